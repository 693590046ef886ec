// Stand-in for androidx.fragment.app.FragmentManager (androidx.fragment is an AAR): keeps the activity's
// fragments, puts their views into containers and moves them along with the activity's lifecycle.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity host;
    private final List<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    public Fragment findFragmentByTag(String tag) {
        // Returns the earliest added fragment with the tag; the library searches from the latest
        // added and also looks at fragments kept on the back stack.
        for (Fragment fragment : fragments) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public BackStackRecord beginTransaction() {
        return new BackStackRecord(this);
    }

    /** Adds a fragment whose view goes into the given container (for pages that hold fragments). */
    public void add(Fragment fragment, ViewGroup container, String tag) {
        add(fragment, container.getId(), container, tag);
    }

    /** Adds a fragment whose view goes into the given container (the container id is looked up if null). */
    void add(Fragment fragment, int containerId, ViewGroup container, String tag) {
        if (fragments.contains(fragment)) {
            return;
        }
        fragment.host = host;
        fragment.manager = this;
        fragment.containerId = containerId;
        fragment.container = container != null ? container : (ViewGroup) host.findViewById(containerId);
        fragment.tag = tag;
        fragments.add(fragment);
        moveTo(fragment, host.getLifecycle().getCurrentState());
    }

    void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            moveTo(fragment, Lifecycle.State.DESTROYED);
        }
    }

    /** Moves every fragment to the host's state. */
    void dispatch() {
        Lifecycle.State target = host.getLifecycle().getCurrentState();
        for (Fragment fragment : getFragments()) {
            moveTo(fragment, target);
        }
    }

    private static void moveTo(Fragment fragment, Lifecycle.State target) {
        if (target == Lifecycle.State.INITIALIZED) {
            return;
        }
        while (fragment.state() != target) {
            Lifecycle.State at = fragment.state();
            if (at.compareTo(target) < 0) {
                fragment.dispatch(Lifecycle.Event.upFrom(at));
            } else if (at == Lifecycle.State.CREATED && target == Lifecycle.State.DESTROYED) {
                fragment.dispatch(Lifecycle.Event.ON_DESTROY);
                return;
            } else {
                fragment.dispatch(Lifecycle.Event.downFrom(at));
            }
        }
    }
}
