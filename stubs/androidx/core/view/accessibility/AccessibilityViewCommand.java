// Stands in for androidx.core's AccessibilityViewCommand: what an accessibility action does to a view.
package androidx.core.view.accessibility;

import android.view.View;

/**
 * perform takes no CommandArguments here, unlike the library's.
 */
public interface AccessibilityViewCommand {
    /** True when the action was handled. */
    boolean perform(View view);
}
