// Stand-in for Glide's manager.Lifecycle: a host that lifecycle callbacks register with.
package lifecycle;

public interface LifecycleHost {
    void addListener(LifecycleCallback listener);

    void removeListener(LifecycleCallback listener);
}
