/*
 * Orders two objects by the sign of an int, as TreeSet reads it.
 */
package substitute.java.util;

public interface Comparator {
	public int compare(Object o1, Object o2);

	public boolean equals(Object obj);
}
