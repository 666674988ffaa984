/*
 * Checks TreeSet, ArrayList, HashMap and Arrays from substitute.java.util by their results alone.
 * Each result is turned into text with java.util's list formatting, so one string holds both the
 * order and the content.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import substitute.java.util.ArrayList;
import substitute.java.util.Arrays;
import substitute.java.util.HashMap;
import substitute.java.util.Iterator;
import substitute.java.util.Set;
import substitute.java.util.TreeSet;

/**
 * The collection stand-ins of substitute/java/util.
 */
public class CollectionsTest {
    /**
     * Wraps the array in a java.util list to get the "[a, b]" form of its toString.
     */
    private static String text(Object[] values) {
        return java.util.Arrays.asList(values).toString();
    }

    @Test
    public void treeSetKeepsOrderRefusesDuplicatesAndRemovesAnyNode() {
        TreeSet set = new TreeSet();
        // Middle values come first, so a binary tree that inserts without rebalancing puts d at
        // the top, b and f below it and a, c, e and g as leaves; the removals below then take a
        // leaf (g), a node left with one child (f), one with two (b) and the top (d).
        String[] values = {"d", "b", "f", "a", "c", "e", "g"};
        for (int i = 0; i < values.length; i++) {
            assertTrue(set.add(values[i]));
        }
        assertFalse(set.add("c"));
        assertEquals("[a, b, c, d, e, f, g]", text(set.toArray()));

        assertTrue(set.remove("g"));
        assertEquals("[a, b, c, d, e, f]", text(set.toArray()));
        assertTrue(set.remove("f"));
        assertEquals("[a, b, c, d, e]", text(set.toArray()));
        assertTrue(set.remove("b"));
        assertEquals("[a, c, d, e]", text(set.toArray()));
        assertTrue(set.remove("d"));
        assertEquals("[a, c, e]", text(set.toArray()));
        // "a" is now the root, with no left child
        assertTrue(set.remove("a"));
        assertEquals("[c, e]", text(set.toArray()));
        assertTrue(set.contains("e"));
        assertFalse(set.contains("d"));
        // Seven adds, the refused duplicate and five removals leave 7 - 5 = 2.
        assertEquals(2, set.size());
    }

    @Test
    public void arrayListIteratorRemovesWhatNextReturned() {
        ArrayList list = new ArrayList();
        list.add("a");
        list.add("b");
        list.add("c");
        Iterator i = list.iterator();
        i.next();
        i.next();
        i.remove();
        // After remove took "b", next gives "c", so the removal skipped no element.
        assertEquals("c", i.next());
        assertEquals("[a, c]", text(list.toArray(new Object[0])));
    }

    @Test
    public void hashMapSkipsNullsAndItsKeySetActsOnTheMap() {
        HashMap map = new HashMap();
        assertNull(map.put(null, "value"));
        assertNull(map.put("key", null));
        // Both puts return null and store nothing, which leaves the map empty.
        assertTrue(map.isEmpty());
        map.put("key", "value");
        Set keys = map.keySet();
        assertTrue(keys.contains("key"));
        // The key set acts on the map, so removing the key here takes the entry out of the map; a
        // second remove finds nothing and returns false.
        assertTrue(keys.remove("key"));
        assertNull(map.get("key"));
        assertFalse(keys.remove("key"));
    }

    @Test
    public void binarySearchFindsEveryElementAndCodesTheMisses() {
        String[] sorted = {"a", "b", "c", "d", "e", "f", "g", "h"};
        for (int i = 0; i < sorted.length; i++) {
            // Each of the eight positions is searched for, so the first, the last and the middle
            // are all covered; the element is the failure message.
            assertEquals(sorted[i], i, Arrays.binarySearch(sorted, sorted[i]));
        }
        // "0" sorts before "a", so the miss is at index 0 and comes back as -0 - 1 = -1.
        assertEquals(-1, Arrays.binarySearch(sorted, "0"));
        assertEquals(8, Arrays.binarySearch(sorted, "z"));
        // one element left, smaller than the key: -index - 1
        assertEquals(-3, Arrays.binarySearch(sorted, "cc"));
    }
}
