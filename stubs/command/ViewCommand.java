// Stands in for androidx.core's AccessibilityViewCommand: what an accessibility action does to a view.
package command;

import android.view.View;

public interface ViewCommand {
    /** True when the action was handled. */
    boolean perform(View view);
}
