// Stand-in for the picture selector's OnResultCallbackListener.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    /** The picked items. */
    void onResult(ArrayList<T> result);

    void onCancel();
}
