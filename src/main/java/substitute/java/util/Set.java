/*
 * Collection that also tests membership, removes elements and copies them out.
 */
package substitute.java.util;

public interface Set extends Collection {
	public boolean contains(Object o);

	public boolean remove(Object o);

	public Object[] toArray();
}
