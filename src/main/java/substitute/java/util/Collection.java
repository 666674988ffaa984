/*
 * Minimal collection contract: add, size and an iterator, without generics.
 */
package substitute.java.util;

public interface Collection {
	public boolean add(Object o);

	public Iterator iterator();

	public int size();
}
