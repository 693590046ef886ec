// Stands in for Material's BottomSheetBehavior: moves a sheet laid out at its parent's bottom between expanded and
// collapsed, pads it for window insets, squares its top corners when expanded and offers the moves to accessibility.
package com.google.android.material.bottomsheet;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import app.sheet.BottomSheetAnimListener;
import app.sheet.BottomSheetInsetsListener;
import app.sheet.BottomSheetStateClick;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import com.google.android.material.internal.ViewUtils;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    /** Weak both ways: the sheet's own listeners keep its behaviour alive as long as the sheet. */
    private static final Map<View, WeakReference<BottomSheetBehavior<?>>> BEHAVIORS = new WeakHashMap<>();

    public MaterialShapeDrawable materialShapeDrawable;
    public int insetTop;
    public int insetBottom;
    public int gestureInsetBottom;
    public boolean paddingBottomSystemWindowInsets = true;
    public boolean paddingLeftSystemWindowInsets = true;
    public boolean paddingRightSystemWindowInsets = true;

    private final V sheet;
    private final ValueAnimator interpolatorAnimator;
    private final SparseArray<AccessibilityViewCommand> accessibilityCommands = new SparseArray<>();
    private int peekHeight;
    private int state = STATE_COLLAPSED;

    private BottomSheetBehavior(V sheet) {
        this.sheet = sheet;
        float density = sheet.getResources().getDisplayMetrics().density;
        // This stub starts with a fixed 64dp peek, whereas Material defaults to an automatic peek
        // height worked out from the parent's size.
        peekHeight = Math.round(64 * density);
        materialShapeDrawable = new MaterialShapeDrawable(16 * density, Color.WHITE);
        sheet.setBackground(materialShapeDrawable);
        interpolatorAnimator = ValueAnimator.ofFloat(0f, 1f);
        interpolatorAnimator.setDuration(500);
        interpolatorAnimator.addUpdateListener(new BottomSheetAnimListener(this));
        ViewUtils.doOnApplyWindowInsets(sheet, new BottomSheetInsetsListener(this, Build.VERSION.SDK_INT >= 29));
        accessibilityCommands.put(AccessibilityNodeInfo.ACTION_EXPAND, new BottomSheetStateClick(this, STATE_EXPANDED));
        accessibilityCommands.put(AccessibilityNodeInfo.ACTION_COLLAPSE, new BottomSheetStateClick(this, STATE_COLLAPSED));
        sheet.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(state == STATE_EXPANDED ? AccessibilityNodeInfo.ACTION_COLLAPSE : AccessibilityNodeInfo.ACTION_EXPAND);
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                AccessibilityViewCommand command = accessibilityCommands.get(action);
                return command != null ? command.perform(host) : super.performAccessibilityAction(host, action, args);
            }
        });
        sheet.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> placeSheet());
    }

    /** The behaviour of this sheet view, made on first use. */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        // This stub makes a behaviour on first use for any view, whereas Material's from throws
        // IllegalArgumentException unless the view's CoordinatorLayout params hold a
        // BottomSheetBehavior.
        WeakReference<BottomSheetBehavior<?>> reference = BEHAVIORS.get(view);
        BottomSheetBehavior<?> behavior = reference != null ? reference.get() : null;
        if (behavior == null) {
            behavior = new BottomSheetBehavior<>(view);
            BEHAVIORS.put(view, new WeakReference<>(behavior));
        }
        return (BottomSheetBehavior<V>) behavior;
    }

    public int getState() {
        return state;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        updatePeekHeight();
    }

    /** Moves the sheet; its top corners square off while expanded and round again when it leaves. */
    public void setState(int state) {
        // This stub rejects every state but expanded and collapsed, whereas Material also accepts
        // the hidden and half-expanded states.
        if (state != STATE_EXPANDED && state != STATE_COLLAPSED) {
            throw new IllegalArgumentException("Illegal state argument: " + state);
        }
        if (this.state == state) {
            return;
        }
        this.state = state;
        placeSheet();
        float target = state == STATE_EXPANDED ? 0f : 1f;
        interpolatorAnimator.cancel();
        interpolatorAnimator.setFloatValues(materialShapeDrawable.getInterpolation(), target);
        interpolatorAnimator.start();
    }

    /** Re-places a collapsed sheet after the peek height or the insets it depends on changed. */
    public void updatePeekHeight() {
        if (state == STATE_COLLAPSED) {
            placeSheet();
        }
    }

    /** Collapsed, the peek shows above the bottom bar it pads for, and never less than the gesture area. */
    private void placeSheet() {
        int height = sheet.getHeight();
        if (state == STATE_EXPANDED) {
            // This stub jumps at once by translation, whereas Material settles the sheet to its
            // new top offset with an animation.
            sheet.setTranslationY(Math.max(0, insetTop - sheet.getTop()));
        } else {
            int peek = Math.max(peekHeight + (paddingBottomSystemWindowInsets ? insetBottom : 0), gestureInsetBottom);
            sheet.setTranslationY(Math.max(0, height - peek));
        }
    }
}
