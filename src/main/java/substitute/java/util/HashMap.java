/*
 * Wraps a Hashtable with map calls; keySet gives a view whose iterator walks a snapshot of the
 * keys taken at the call, while its size, contains, remove and toArray read the live table, and
 * removing through it removes the entry from the map.
 */
package substitute.java.util;

import java.util.Enumeration;
import java.util.Hashtable;

public class HashMap {
	private Hashtable hashtable;

	public HashMap() {
		hashtable = new Hashtable();
	}

	public HashMap(int initialCapacity) {
		hashtable = new Hashtable(initialCapacity);
	}

	public Object get(Object key) {
		return hashtable.get(key);
	}

	public boolean isEmpty() {
		return hashtable.isEmpty();
	}

	public Set keySet() {
		ArrayList arrayList = new ArrayList(hashtable.size());
		for (Enumeration e = hashtable.keys(); e.hasMoreElements();) {
			arrayList.add(e.nextElement());
		}
		return new Set() {
			// The view never adds; keys enter only through put.
			public boolean add(Object o) {
				return false;
			}

			public Iterator iterator() {
				return arrayList.iterator();
			}

			public int size() {
				return hashtable.size();
			}

			public boolean contains(Object o) {
				return hashtable.containsKey(o);
			}

			public boolean remove(Object o) {
				if (hashtable.containsKey(o)) {
					hashtable.remove(o);
					return true;
				} else {
					return false;
				}
			}

			public Object[] toArray() {
				Object result[] = new Object[hashtable.size()];
				Enumeration e = hashtable.keys();

				for (int i = 0; i < hashtable.size(); i++) {
					result[i] = e.nextElement();
				}
				return result;
			}
		};
	}

	public Object put(Object key, Object value) {
		// A null key or value is skipped and null returned, where Hashtable itself would throw.
		if (key == null || value == null) {
			return null;
		}
		return hashtable.put(key, value);
	}

	public Object remove(Object key) {
		return hashtable.remove(key);
	}

	public int size() {
		return hashtable.size();
	}

	public Object clone() {
		// Copies only the key and value references, so both maps then share the same value
		// objects.
		HashMap result = new HashMap(hashtable.size());

		for (Enumeration e = hashtable.keys(); e.hasMoreElements();) {
			Object key = e.nextElement();
			result.put(key, hashtable.get(key));
		}
		return result;
	}
}
