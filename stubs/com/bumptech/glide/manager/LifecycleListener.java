// Stand-in for Glide's manager.LifecycleListener: told when its host starts.
package com.bumptech.glide.manager;

public interface LifecycleListener {
    /**
     * Glide's listener also has onStop and onDestroy.
     */
    void onStart();
}
