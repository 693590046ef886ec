// Stand-in for the picture selector's camera selection model: takes one photo with the camera app.
package com.luck.picture.lib.basic;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public final class PictureSelectionCameraModel {
    public final PictureSelector selector;
    public final PictureSelectionConfig selectionConfig = new PictureSelectionConfig();

    public PictureSelectionCameraModel(PictureSelector selector) {
        this.selector = selector;
    }

    /** Opens the camera; the listener gets the photo or onCancel. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        File photo = new File(selector.directory(), "camera_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(selector.activity, selector.activity.getPackageName() + ".fileProvider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        selector.start(intent, photo, selectionConfig, listener);
    }
}
