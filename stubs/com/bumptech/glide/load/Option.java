// Stand-in for Glide's com.bumptech.glide.load.Option: a named request option with a default value.
package com.bumptech.glide.load;

public final class Option<T> {
    public final String key;
    public final T defaultValue;

    public Option(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Option && key.equals(((Option<?>) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
