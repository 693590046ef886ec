// Stand-in for androidx.fragment.app.BackStackRecord (androidx.fragment is an AAR), the FragmentTransaction
// the screens build directly; replace puts a fragment into a container in place of what was there.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class BackStackRecord {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public BackStackRecord replace(final int containerId, final Fragment fragment) {
        ops.add(() -> {
            for (Fragment old : manager.getFragments()) {
                if (old.containerId == containerId) {
                    manager.remove(old);
                }
            }
            manager.add(fragment, containerId, null, null);
        });
        return this;
    }

    public int commit() {
        // Runs the operations at once; the library's commit schedules them for a later pass on the
        // main thread.
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return -1;
    }
}
