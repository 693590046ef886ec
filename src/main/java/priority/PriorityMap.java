/*
 * Sorted map that refuses a second put for an existing key, throwing with the key in
 * duplicateMessage instead of replacing.
 */
package priority;

import java.util.TreeMap;

// 拦截器优先级集合（通过优先级排序）
public final class PriorityMap<K, V> extends TreeMap<K, V> {

    public String duplicateMessage = "More than one interceptors use same priority [%s]";

    @Override public V put(K key, V value) {
        if (containsKey(key)) {
            throw new RuntimeException(String.format(duplicateMessage, key));
        }
        return super.put(key, value);
    }
}
