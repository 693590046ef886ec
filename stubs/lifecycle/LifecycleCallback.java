// Stand-in for Glide's manager.LifecycleListener: told when its host starts.
package lifecycle;

public interface LifecycleCallback {
    void onStart();
}
