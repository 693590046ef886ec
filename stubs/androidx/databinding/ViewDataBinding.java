// Stand-in for androidx.databinding.ViewDataBinding (the data-binding runtime is an AAR).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {

    /** Creates the listener that watches one observed field of a binding. */
    public interface CreateWeakListener {
        FieldListener create(ViewDataBinding binding, int localFieldId);
    }

    /** Watches one target for a binding's local field. */
    public abstract static class FieldListener {
        /**
         * Held strongly here; the library's listener keeps the binding in a weak reference, so an
         * observed object does not keep the binding alive.
         */
        final ViewDataBinding binding;
        final int localFieldId;
        Object target;

        FieldListener(ViewDataBinding binding, int localFieldId) {
            this.binding = binding;
            this.localFieldId = localFieldId;
        }

        void setTarget(Object newTarget) {
            if (target != null) {
                removeListener(target);
            }
            target = newTarget;
            if (target != null) {
                addListener(target);
            }
        }

        abstract void addListener(Object target);

        abstract void removeListener(Object target);
    }

    private static final class PropertyListener extends FieldListener {
        private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (sender == target) {
                    binding.handleFieldChange(localFieldId, sender, propertyId);
                }
            }
        };

        PropertyListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void addListener(Object target) {
            if (target instanceof Observable) {
                ((Observable) target).addOnPropertyChangedCallback(callback);
            }
        }

        @Override
        void removeListener(Object target) {
            if (target instanceof Observable) {
                ((Observable) target).removeOnPropertyChangedCallback(callback);
            }
        }
    }

    /** LiveData is observed only with a lifecycle owner, and none is ever set: registration is inert. */
    private static final class LiveDataListener extends FieldListener {
        LiveDataListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void addListener(Object target) {
        }

        @Override
        void removeListener(Object target) {
        }
    }

    protected static final CreateWeakListener CREATE_PROPERTY_LISTENER = PropertyListener::new;
    protected static final CreateWeakListener CREATE_LIVE_DATA_LISTENER = LiveDataListener::new;

    private final View mRoot;
    /** The binding that includes this one. */
    public ViewDataBinding mContainingBinding;
    /** True while a LiveData registration is made: field changes are ignored then. */
    protected boolean mInLiveDataRegisterObserver;

    private final FieldListener[] localFieldObservers;
    private boolean pendingRebind;
    private boolean executing;
    private final Runnable rebindRunnable = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        // Runs even when the root is detached; on API 19+ the library waits until the root is
        // attached again.
        executePendingBindings();
    };

    /**
     * The component is ignored here, and no looper-thread check is made; the library stores the
     * component and throws when the binding is built off a looper thread.
     */
    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        this.mRoot = root;
        this.localFieldObservers = new FieldListener[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    /** Maps a change of an observed field to dirty flags; true when a rebind is needed. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    /** The containing binding rebinds for its includes; else one rebind is posted. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // A plain main-looper post here; on API 16+ the library waits for the next Choreographer
        // frame.
        new Handler(Looper.getMainLooper()).post(rebindRunnable);
    }

    /** Runs the pending bindings of the outermost binding now. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /** Runs an included binding's own pending bindings (called by its parent). */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // No OnRebindCallback is told of this rebind or can halt it here, unlike the library.
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Observes the new target of a local field; true when the target changed. */
    protected boolean updateRegistration(int localFieldId, Object observable, CreateWeakListener creator) {
        FieldListener listener = localFieldObservers[localFieldId];
        if (listener != null && listener.target == observable) {
            return false;
        }
        if (listener == null) {
            if (observable == null) {
                return false;
            }
            listener = creator.create(this, localFieldId);
            localFieldObservers[localFieldId] = listener;
        }
        listener.setTarget(observable);
        return true;
    }

    void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** setIncludes without the parent index: includes are matched by layout name. */
    public static class IncludedLayouts {
        String[] names = new String[0];
        int[] slots = new int[0];
        int[] ids = new int[0];

        public IncludedLayouts(int bindingCount) {
        }

        public void setIncludes(String[] layouts, int[] indexes, int[] layoutIds) {
            this.names = layouts;
            this.slots = indexes;
            this.ids = layoutIds;
        }
    }

    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings, IncludedLayouts includes,
                                          SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings((DataBindingComponent) bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (DataBindingUtil.getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        boolean bound = false;
        if (isRoot && tagText != null && tagText.startsWith("layout/")) {
            // Always slot 0 here; the library takes the slot from the number after the tag's last
            // underscore.
            if (bindings[0] == null) {
                bindings[0] = view;
            }
            bound = true;
        } else if (tagText != null && tagText.startsWith("binding_")) {
            int index = Integer.parseInt(tagText.substring("binding_".length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            bound = true;
        }
        if (!bound && viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int c = 0; c < group.getChildCount(); c++) {
            View child = group.getChildAt(c);
            int include = includeIndex(includes, child.getTag());
            if (include >= 0) {
                int slot = includes.slots[include];
                if (bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind(component, child, includes.ids[include]);
                }
            } else {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int includeIndex(IncludedLayouts includes, Object tag) {
        if (includes == null || !(tag instanceof String)) {
            return -1;
        }
        // The first entry with the name always wins here; the library searches past the last
        // match, so a layout included twice fills two slots.
        for (int x = 0; x < includes.names.length; x++) {
            if (tag.equals("layout/" + includes.names[x] + "_0")) {
                return x;
            }
        }
        return -1;
    }
}
