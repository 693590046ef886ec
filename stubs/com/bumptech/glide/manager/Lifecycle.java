// Stand-in for Glide's manager.Lifecycle: a host that lifecycle callbacks register with.
package com.bumptech.glide.manager;

public interface Lifecycle {
    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}
