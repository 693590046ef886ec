/*
 * Turns a choice in the image-source bottom list into a PictureSelector request for the
 * registration screen. Position 0 opens a one-image gallery picker and position 1 opens the
 * camera. Both turn on the compress engine and send the result to RegistAc.PictureResultListener,
 * which keeps the path for upload and shows the preview.
 */
package com.norlaro.exam.activity.login;

import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;

import app.privacy.BottomListDialog;

import engine.EngineProvider;
import engine.SelectorEngine;

import util.ListUtils;

/**
 * 图片来源回掉
 */
public final class ImageSourceListener implements BottomListDialog.BottomListCallback {

    public final RegistAc activity;

    public ImageSourceListener(RegistAc activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position, String item) {
        // Only the position decides the action and item is never read. Any position other than 0
        // or 1 does nothing, so the order of R.array.image_head_array in RegistAc must match these
        // branches.
        if (position == 0) {
            PictureSelector selector = new PictureSelector(activity);
            PictureSelectionModel builder = new PictureSelectionModel(selector);
            PictureSelectionConfig config = builder.selectionConfig;
            // A min and max of 1 limit the picker to exactly one image. isDisplayCamera false
            // hides the camera tile and leaves capture to position 1.
            config.maxSelectNum = 1;
            config.minSelectNum = 1;
            // These are static fields, so they apply to every later use of PictureSelectionConfig,
            // not only this builder. Both branches set N0 and compressEngine again.
            PictureSelectionConfig.imageEngine = EngineProvider.Holder.INSTANCE;
            config.isDisplayCamera = false;
            PictureSelectionConfig.N0 = new ListUtils();
            PictureSelectionConfig.compressEngine = new SelectorEngine();
            config.isCompressEngine = true;
            builder.forResult(activity.new PictureResultListener());
        } else if (position == 1) {
            PictureSelector selector = new PictureSelector(activity);
            PictureSelectionCameraModel cameraBuilder = new PictureSelectionCameraModel(selector);
            PictureSelectionConfig.N0 = new ListUtils();
            PictureSelectionConfig.compressEngine = new SelectorEngine();
            cameraBuilder.selectionConfig.isCompressEngine = true;
            cameraBuilder.forResult(activity.new PictureResultListener());
        }
    }
}
