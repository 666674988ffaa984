/*
 * Searches and compares arrays; the search orders elements by their toString strings, not by
 * Comparable, and needs a non-empty array sorted in that order.
 */
package substitute.java.util;

public class Arrays {
	public static int binarySearch(Object a[], Object key) {
		if (a[0].toString().compareTo(key.toString()) > 0) {
			return -1;
		} else if (a[a.length - 1].toString().compareTo(key.toString()) < 0) {
			return a.length;
		} else {
			// Keys below the first or above the last element are settled before recursing; inside,
			// a missing key gives -(i + 1) for the nearest smaller element i, so for ["a","c","e"]
			// and "d" the run narrows to index 1 and -2 comes back.
			return binarySearch(a, key, 0, a.length);
		}
	}

	private static int binarySearch(Object[] a, Object key, int startIndex,
			int runLength) {
		if (runLength == 1) {
			int sign = a[startIndex].toString().compareTo(key.toString());
			if (sign == 0) {
				return startIndex;
			} else if (sign < 0) {
				return -startIndex - 1;
			} else {
				return -startIndex - 2;
			}
		} else {
			int newIndex = startIndex + runLength / 2;
			int sign = a[newIndex].toString().compareTo(key.toString());
			if (sign == 0) {
				return newIndex;
			} else if (sign < 0) {
				return binarySearch(a, key, newIndex, runLength
						- (newIndex - startIndex));
			} else {
				return binarySearch(a, key, startIndex, newIndex - startIndex);
			}
		}
	}

	public static boolean equals(byte[] a, byte[] a2) {
		if (a == null && a2 == null) {
			return true;
		} else if (a == null || a2 == null) {
			return false;
		} else if (a.length != a2.length) {
			return false;
		} else {
			for (int i = 0; i < a.length; i++) {
				if (a[i] != a2[i]) {
					return false;
				}
			}
			return true;
		}
	}
}
