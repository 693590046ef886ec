// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime is an AAR): moves its observers through
// the states the owner reaches, on the real Lifecycle API of lifecycle-common.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, State> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // Adding the same observer again replays its events from INITIALIZED; the library ignores
        // a second add.
        observers.put(observer, State.INITIALIZED);
        sync(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        List<LifecycleObserver> copy = new ArrayList<>(observers.keySet());
        for (LifecycleObserver observer : copy) {
            sync(observer);
        }
    }

    private void sync(LifecycleObserver observer) {
        State at = observers.get(observer);
        while (at != null && at != state && observers.containsKey(observer)) {
            Event event = at.compareTo(state) < 0 ? Event.upFrom(at) : Event.downFrom(at);
            at = event.getTargetState();
            observers.put(observer, at);
            // Only LifecycleEventObserver is called; the library also adapts other observer kinds.
            if (observer instanceof LifecycleEventObserver) {
                ((LifecycleEventObserver) observer).onStateChanged(owner, event);
            }
        }
    }
}
