/*
 * Checks LinkedCachedHashMap eviction with a limit of two. A third put drops one entry and hands
 * its value to the callback, which records it in removed.
 */
package com.galterex.libandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LinkedCachedHashMapTest {
	private final List<String> removed = new ArrayList<String>();

	private LinkedCachedHashMap<Integer, String> map(boolean isLRUType) {
		return new LinkedCachedHashMap<Integer, String>(2, 0.75f, isLRUType,
				deleteObj -> removed.add(deleteObj));
	}

	@Test
	public void fifoEvictsTheFirstPutAndLruTheLeastRecentlyRead() {
		for (boolean isLRUType : new boolean[] { false, true }) {
			removed.clear();
			LinkedCachedHashMap<Integer, String> map = map(isLRUType);
			map.put(1, "one");
			map.put(2, "two");
			// Only LRU mode counts this read as a use, so the next put evicts "two" under LRU and
			// "one" under FIFO.
			map.get(1);
			map.put(3, "three");
			assertEquals(List.of(isLRUType ? "two" : "one"), removed);
			assertEquals(isLRUType, map.containsKey(1));
			assertEquals(2, map.size());
		}
	}

	@Test
	public void ensureCapacityRaisesTheLimitAndNeverLowersIt() {
		LinkedCachedHashMap<Integer, String> map = map(false);
		map.ensureCapacity(3);
		// Ignored because it is below the current limit of 3, so puts 1 to 3 evict nothing and put
		// 4 evicts "one".
		map.ensureCapacity(1);
		map.put(1, "one");
		map.put(2, "two");
		map.put(3, "three");
		assertTrue(removed.isEmpty());
		map.put(4, "four");
		assertEquals(List.of("one"), removed);
	}
}
