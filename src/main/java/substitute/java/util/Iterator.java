/*
 * Forward cursor whose remove drops the element last returned by next.
 */
package substitute.java.util;

public interface Iterator {
	public boolean hasNext();

	public Object next();

	public void remove();
}
