// Stand-in for Glide's com.bumptech.glide.load.Options: the option values of one request.
package com.bumptech.glide.load;

import app.util.CachedHashCodeArrayMap;

/**
 * Has no set method, unlike Glide's Options, so values go straight into the public map.
 */
public final class Options {
    public final CachedHashCodeArrayMap<Option<?>, Object> map = new CachedHashCodeArrayMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        return map.containsKey(option) ? (T) map.get(option) : option.defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Options && map.equals(((Options) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
