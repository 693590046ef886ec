// Stand-in for the picture selector's OnResultCallbackListener.
package i7;

import java.util.ArrayList;

public interface l_2<T> {
    /** The picked items. */
    void a(ArrayList<T> result);

    void onCancel();
}
