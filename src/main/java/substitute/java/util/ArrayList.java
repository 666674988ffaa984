/*
 * Implements List over a Vector it owns, mapping each call to the matching Vector method; the
 * iterator reads that live Vector by index, so changes made meanwhile shift what it returns.
 */
package substitute.java.util;

import java.util.Vector;

public class ArrayList implements List {
	private Vector vector;

	public ArrayList() {
		vector = new Vector();
	}

	public ArrayList(Collection c) {
		// Capacity is the source size plus ten percent, rounded down: 20 elements give room for
		// 22, and 5 give 5.
		vector = new Vector(c.size() * (100 + 10) / 100);
		for (Iterator i = c.iterator(); i.hasNext();) {
			vector.addElement(i.next());
		}
	}

	public ArrayList(int initialCapacity) {
		vector = new Vector(initialCapacity);
	}

	public boolean add(Object o) {
		vector.addElement(o);
		return true;
	}

	public void add(int index, Object element) {
		vector.insertElementAt(element, index);
	}

	public void clear() {
		vector.removeAllElements();
	}

	public boolean contains(Object elem) {
		return vector.contains(elem);
	}

	public Object get(int index) {
		return vector.elementAt(index);
	}

	public int indexOf(Object elem) {
		return vector.indexOf(elem);
	}

	public Object remove(int index) {
		Object result = vector.elementAt(index);
		vector.removeElementAt(index);
		return result;
	}

	public boolean remove(Object o) {
		return vector.removeElement(o);
	}

	public Iterator iterator() {
		return new Iterator() {
			private int position = 0;

			public boolean hasNext() {
				return position < vector.size();
			}

			public Object next() {
				Object result = vector.elementAt(position);
				position += 1;
				return result;
			}

			public void remove() {
				// position points just past the element last returned, so that element sits at
				// position - 1; stepping back makes the element that shifted down the next one
				// returned, and calling this before next indexes -1 and throws.
				vector.removeElementAt(position - 1);
				position -= 1;
			}
		};
	}

	public int size() {
		return vector.size();
	}

	public Object[] toArray(Object[] a) {
		Object[] result;

		// An array big enough is filled and returned with slots past the size left as they were;
		// otherwise a new Object[] is made.
		if (a.length >= vector.size()) {
			result = a;
		} else {
			result = new Object[vector.size()];
		}
		vector.copyInto(result);
		return result;
	}
}
