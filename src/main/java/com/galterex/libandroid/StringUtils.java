package com.galterex.libandroid;

public class StringUtils {
	/**
	 * 
	 * 说明：string是否为空
	 * 
	 * @param str
	 * @return 为空返回true，否则返回false
	 */
	public static boolean isEmpty(String str) {
		// "".equals(null) is false, so null is caught by the second check. Whitespace-only strings
		// count as non-empty.
		if ("".equals(str) || str == null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @param str
	 * @return 不为空返回true，否则返回false
	 */
	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * 说明：像php的implode一样
	 * 
	 * @param arr
	 *            String数组
	 * @param sep
	 *            分隔符
	 * @return 连接后的字符串
	 */
	public static String join(String[] arr, String sep) {
		// A null array gives null, an empty array gives "", and a null separator acts as "". Null
		// elements append "null". Example: {"a","b"} with "," gives "a,b".
		if (arr == null) {
			return null;
		}

		if (arr.length == 0) {
			return "";
		}

		if (sep == null) {
			sep = "";
		}

		StringBuilder result = new StringBuilder();

		int i = 0;
		for (String str : arr) {
			if (i != 0) {
				result.append(sep);
			}
			result.append(str);
			i++;
		}
		return result.toString();
	}

	/**
	 * 说明：像php的implode一样
	 * 
	 * @param arr
	 *            String数组
	 * @return 连接后的字符串
	 * @see #join(String[], String)
	 */
	public static String join(String[] arr) {
		return join(arr, ",");
	}
}
