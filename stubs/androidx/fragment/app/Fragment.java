// Stand-in for androidx.fragment.app.Fragment (androidx.fragment is an AAR). Its own class, not
// android.app.Fragment, so that getActivity() can answer a FragmentActivity. The FragmentManager drives it.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner {
    FragmentActivity host;
    FragmentManager manager;
    String tag;
    int containerId;
    ViewGroup container;
    View view;
    private Bundle arguments;
    private boolean userVisibleHint = true;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public Fragment() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public void setArguments(Bundle args) {
        // No check here; the library throws when the fragment is added and its state has already
        // been saved.
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final String getTag() {
        return tag;
    }

    public View getView() {
        return view;
    }

    public final boolean isAdded() {
        return host != null;
    }

    public final boolean isResumed() {
        return lifecycle.getCurrentState() == Lifecycle.State.RESUMED;
    }

    @Deprecated
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    @Deprecated
    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    /** Moves this fragment one lifecycle event; called by its FragmentManager. */
    void dispatch(Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                onAttach(host);
                // Saved state is always null here; the library passes the state it saved for the
                // fragment.
                onCreate(null);
                lifecycle.handleLifecycleEvent(event);
                view = onCreateView(LayoutInflater.from(host), container, null);
                if (view != null) {
                    if (container != null && view.getParent() == null) {
                        container.addView(view);
                    }
                    onViewCreated(view, null);
                }
                break;
            case ON_START:
                onStart();
                lifecycle.handleLifecycleEvent(event);
                break;
            case ON_RESUME:
                onResume();
                lifecycle.handleLifecycleEvent(event);
                break;
            case ON_PAUSE:
                lifecycle.handleLifecycleEvent(event);
                onPause();
                break;
            case ON_STOP:
                lifecycle.handleLifecycleEvent(event);
                onStop();
                break;
            case ON_DESTROY:
                if (view != null) {
                    onDestroyView();
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    view = null;
                }
                lifecycle.handleLifecycleEvent(event);
                onDestroy();
                onDetach();
                host = null;
                break;
            default:
                break;
        }
    }

    Lifecycle.State state() {
        return lifecycle.getCurrentState();
    }
}
