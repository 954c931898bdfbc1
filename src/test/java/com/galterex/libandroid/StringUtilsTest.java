/*
 * Pins StringUtils edge cases. Only null and "" count as empty. join separates with a comma by
 * default and adds nothing for a null separator. It returns "" for an empty array and null for a
 * null array.
 */
package com.galterex.libandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {
	@Test
	public void nullAndEmptyAreEmptyButWhitespaceIsNot() {
		assertTrue(StringUtils.isEmpty(null));
		assertTrue(StringUtils.isEmpty(""));
		// Whitespace is not trimmed before the check.
		assertFalse(StringUtils.isEmpty(" "));
		assertTrue(StringUtils.isNotEmpty("a"));
		assertFalse(StringUtils.isNotEmpty(""));
	}

	@Test
	public void joinPutsTheSeparatorBetweenElements() {
		assertEquals("a,b,c", StringUtils.join(new String[] { "a", "b", "c" }));
		assertEquals("a-b", StringUtils.join(new String[] { "a", "b" }, "-"));
		assertEquals("ab", StringUtils.join(new String[] { "a", "b" }, null));
		assertEquals("", StringUtils.join(new String[0]));
		assertNull(StringUtils.join(null, ","));
	}
}
