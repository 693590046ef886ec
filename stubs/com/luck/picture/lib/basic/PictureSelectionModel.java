// Stand-in for the picture selector's gallery selection model: picks pictures with the system picker.
package com.luck.picture.lib.basic;

import android.content.Intent;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public final class PictureSelectionModel {
    public final PictureSelector selector;
    public final PictureSelectionConfig selectionConfig = new PictureSelectionConfig();

    public PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    /** Opens the picker; the listener gets the picked pictures or onCancel. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        // This stub uses the system's content picker, whereas the library's gallery shows its own
        // album screen and enforces minSelectNum.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (selectionConfig.maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        selector.start(intent, null, selectionConfig, listener);
    }
}
