/*
 * Applies system window insets to a bottom sheet view. It records the top inset on the behavior
 * and adds the bottom, left and right insets to the view's initial padding where the behavior's
 * flags ask for it. It can also store the bottom gesture inset, and it recalculates the peek
 * height whenever a bottom value may have changed.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public final class BottomSheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior behavior;
    public final boolean syncBottomInset;

    public BottomSheetInsetsListener(BottomSheetBehavior bottomSheetBehavior, boolean syncBottomInset) {
        this.behavior = bottomSheetBehavior;
        this.syncBottomInset = syncBottomInset;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        this.behavior.insetTop = insets.getTopInset();
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (this.behavior.paddingBottomSystemWindowInsets) {
            this.behavior.insetBottom = insets.getBottomInset();
            // Built from the initial padding, not the current one, so repeated inset passes do not
            // stack: an initial 16 plus an inset of 48 gives 64.
            paddingBottom = initialPadding.bottom + this.behavior.insetBottom;
        }
        if (this.behavior.paddingLeftSystemWindowInsets) {
            // In RTL the left edge is the end side, so end padding is used there; the right side
            // mirrors this.
            paddingLeft = (isRtl ? initialPadding.end : initialPadding.start) + insets.getLeftInset();
        }
        if (this.behavior.paddingRightSystemWindowInsets) {
            int endPadding = isRtl ? initialPadding.start : initialPadding.end;
            paddingRight = insets.getRightInset() + endPadding;
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (this.syncBottomInset) {
            this.behavior.gestureInsetBottom = insets.impl.getGestureInsets().bottom;
        }
        if (this.behavior.paddingBottomSystemWindowInsets || this.syncBottomInset) {
            this.behavior.updatePeekHeight();
        }
        return insets;
    }
}
