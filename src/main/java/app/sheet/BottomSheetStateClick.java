/*
 * Accessibility action that moves a bottom sheet to a fixed state given at construction; perform
 * reports the action as handled by always returning true.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class BottomSheetStateClick implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int targetState;

    public BottomSheetStateClick(BottomSheetBehavior bottomSheetBehavior, int targetState) {
        this.behavior = bottomSheetBehavior;
        this.targetState = targetState;
    }

    @Override
    public final boolean perform(View view) {
        this.behavior.setState(this.targetState);
        return true;
    }
}
