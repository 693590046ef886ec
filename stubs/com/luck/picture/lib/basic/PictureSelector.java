// Stand-in for the picture selector's entry class (PictureSelector): runs a pick on the system's
// own picker or camera for an activity and hands the results, copied into the app's cache, on.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import engine.SelectorEngine;

public final class PictureSelector {
    private static final String TAG = "PictureSelector";
    private static final String FRAGMENT_TAG = "picture_selector";

    public final Activity activity;

    /**
     * This stub has a public constructor, whereas the library's entry point is
     * PictureSelector.create(activity).
     */
    public PictureSelector(Activity activity) {
        this.activity = activity;
    }

    /** The directory that picked and taken pictures are kept in. */
    public File directory() {
        File dir = new File(activity.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return dir;
    }

    /**
     * Starts intent for a result. On success the picked content (or, with no content, the given
     * file) becomes a LocalMedia whose paths are files in directory(); compressed when config.isCompressEngine.
     */
    public void start(Intent intent, File output, PictureSelectionConfig config, OnResultCallbackListener<LocalMedia> listener) {
        ResultFragment fragment = new ResultFragment();
        fragment.selector = this;
        fragment.intent = intent;
        fragment.output = output;
        fragment.config = config;
        fragment.listener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    void deliver(Intent data, File output, PictureSelectionConfig config, OnResultCallbackListener<LocalMedia> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<LocalMedia> result = new ArrayList<>();
            try {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data == null ? null : data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && (config.maxSelectNum <= 0 || i < config.maxSelectNum); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data != null && data.getData() != null) {
                    uris.add(data.getData());
                }
                if (uris.isEmpty() && output != null && output.length() > 0) {
                    result.add(media(output, config));
                }
                for (Uri uri : uris) {
                    result.add(media(copy(uri), config));
                }
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "Cannot read the picked picture", e);
                result.clear();
            }
            main.post(() -> {
                if (result.isEmpty()) {
                    listener.onCancel();
                } else {
                    listener.onResult(result);
                }
            });
        }, "picture-selector").start();
    }

    private File copy(Uri uri) throws IOException {
        String type = activity.getContentResolver().getType(uri);
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (extension == null) {
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        File file = new File(directory(), "picked_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode())
                + (extension == null || extension.isEmpty() ? "" : "." + extension));
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }

    private LocalMedia media(File file, PictureSelectionConfig config) throws IOException {
        LocalMedia media = new LocalMedia();
        media.path = file.getAbsolutePath();
        media.realPath = file.getAbsolutePath();
        // This stub always fills cutPath, whereas the library sets it only when the picture was
        // cropped.
        media.cutPath = file.getAbsolutePath();
        SelectorEngine compressor = PictureSelectionConfig.compressEngine != null ? PictureSelectionConfig.compressEngine : new SelectorEngine();
        // Without compression this stub still gives compressPath the file's path, whereas the
        // library leaves it null unless the picture was compressed.
        media.compressPath = config.isCompressEngine ? compressor.compress(file, directory()).getAbsolutePath() : file.getAbsolutePath();
        return media;
    }

    /** Headless fragment that starts the picker and receives its result. */
    public static final class ResultFragment extends Fragment {
        PictureSelector selector;
        Intent intent;
        File output;
        PictureSelectionConfig config;
        OnResultCallbackListener<LocalMedia> listener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (selector == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            try {
                startActivityForResult(intent, 1);
            } catch (RuntimeException e) {
                Log.w(TAG, "No app to pick a picture with", e);
                listener.onCancel();
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode == Activity.RESULT_OK) {
                selector.deliver(data, output, config, listener);
            } else {
                listener.onCancel();
            }
        }
    }
}
