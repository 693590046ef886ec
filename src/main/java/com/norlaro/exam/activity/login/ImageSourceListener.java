package com.norlaro.exam.activity.login;

import androidx.appcompat.widget.i_2;

import b7.j_2;

import app.privacy.BottomListDialog;

import engine.EngineProvider;
import engine.SelectorEngine;

import j2.b_2;

import util.ListUtils;

/**
 * 图片来源回掉
 */
public final class ImageSourceListener implements BottomListDialog.BottomListCallback {

    /**
     * Needed to build the selectors and to create its inner PictureResultListener.
     */
    public final RegistAc activity;

    public ImageSourceListener(RegistAc activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position, String item) {
        // Only positions 0 and 1 act. Any other item does nothing.
        if (position == 0) {
            i_2 selector = new i_2(activity);
            b_2 builder = new b_2(selector);
            c7.a_2 config = (c7.a_2) builder.a;
            config.j = 1;
            config.k = 1;
            // These are static fields, so they apply to every later use of c7.a_2, not only this
            // builder. Both branches set N0 and M0 again.
            c7.a_2.L0 = EngineProvider.Holder.INSTANCE;
            config.D = false;
            c7.a_2.N0 = new ListUtils();
            c7.a_2.M0 = new SelectorEngine();
            config.v0 = true;
            builder.c(activity.new PictureResultListener());
        } else if (position == 1) {
            i_2 selector = new i_2(activity);
            j_2 cameraBuilder = new j_2(selector);
            c7.a_2.N0 = new ListUtils();
            c7.a_2.M0 = new SelectorEngine();
            ((c7.a_2) cameraBuilder.a).v0 = true;
            cameraBuilder.c(activity.new PictureResultListener());
        }
    }
}
