/*
 * Collection that also reads elements by index.
 */
package substitute.java.util;

public interface List extends Collection {
	public Object get(int index);
}
