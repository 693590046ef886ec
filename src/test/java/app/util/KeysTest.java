/*
 * Checks that CachedHashCodeArrayMap's hash code follows puts and removals, and that MultiClassKey
 * works as a HashMap key by value.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class KeysTest {

    @Test
    public void cachedHashFollowsChanges() {
        CachedHashCodeArrayMap<String, Integer> map = new CachedHashCodeArrayMap<>();
        map.put("a", 1);
        int first = map.hashCode();

        map.put("b", 2);
        CachedHashCodeArrayMap<String, Integer> same = new CachedHashCodeArrayMap<>();
        same.putAll(map);
        assertNotEquals(first, map.hashCode());
        // A copy built by putAll hashes the same, so the value after the second put matches a
        // fresh computation. Removing b then brings back the first value.
        assertEquals(same.hashCode(), map.hashCode());

        map.removeAt(map.indexOfKey("b"));
        assertEquals(first, map.hashCode());
    }

    @Test
    public void multiClassKeyFindsEqualKeys() {
        Map<MultiClassKey, String> paths = new HashMap<>();
        paths.put(new MultiClassKey(String.class, Integer.class, null), "two");
        paths.put(new MultiClassKey(String.class, Integer.class, Long.class), "three");

        assertEquals("two", paths.get(new MultiClassKey(String.class, Integer.class, null)));
        assertEquals("three", paths.get(new MultiClassKey(String.class, Integer.class, Long.class)));
        // Keys match on their classes in order, with null allowed as the third. Swapping the first
        // two classes gives a different key.
        assertEquals(null, paths.get(new MultiClassKey(Integer.class, String.class, null)));
    }
}
