/*
 * Gives refresh components access to the layout's ViewGroup.
 */
package refresh.header;

import android.view.ViewGroup;

public interface LayoutProvider {
    ViewGroup getLayout();
}
