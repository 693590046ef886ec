/*
 * A SimpleArrayMap whose hashCode is memoised in cachedHash. Every overridden mutator clears the
 * cache before delegating, so the next hashCode call recomputes from the current contents.
 */
package app.util;

import androidx.collection.SimpleArrayMap;

/**
 * Caches hashCode until a mutating override resets it. Zero means not yet computed, so a map whose
 * real hash is 0 recomputes it on every call.
 */
public final class CachedHashCodeArrayMap<K, V> extends SimpleArrayMap<K, V> {

    public int cachedHash;
    
    @Override
    public final void clear() {
        cachedHash = 0;
        super.clear();
    }
    
    @Override
    public final int hashCode() {
        // Example: after put("a", 1) cachedHash is 0, so the first hashCode computes and stores
        // the value. Later calls return it without walking the entries until another put, remove,
        // set or clear.
        if (cachedHash == 0) {
         cachedHash = super.hashCode();
        }
        return cachedHash;
    }
    
    @Override
    public final void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        cachedHash = 0;
        super.putAll(map);
    }
    
    @Override
    public final V removeAt(int index) {
        cachedHash = 0;
        return super.removeAt(index);
    }
    
    @Override
    public final V setValueAt(int index, V value) {
        cachedHash = 0;
        return super.setValueAt(index, value);
    }
    
    @Override
    public final V put(K key, V value) {
        cachedHash = 0;
        return super.put(key, value);
    }
    
}
