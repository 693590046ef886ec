// Stand-in for Glide's request.SingleRequest: fetches, decodes and transforms off the main thread,
// then sets the result (or the error image) on the ImageView on the main thread.
package com.bumptech.glide.request;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import app.image.transform.IdentityTransformation;
import app.request.options.BaseRequestOptions;
import app.request.options.ResourceCallback;
import app.util.ContentLengthInputStream;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import view.util.ViewUtils;

public final class SingleRequest<T> implements ResourceCallback<T>, Runnable, Comparable<SingleRequest<?>> {
    private static final String TAG = "Glide";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(2, 2, 10, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(), r -> {
                Thread t = new Thread(r, "glide-source");
                t.setDaemon(true);
                return t;
            });
    /** The request each view shows last; touched on the main thread only. */
    private static final Map<ImageView, SingleRequest<?>> CURRENT = new WeakHashMap<>();

    static {
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    private final Context context;
    private final String model;
    private final BaseRequestOptions<?> options;
    private final Class<T> transcodeClass;
    private final ImageView target;
    private final long sequence = SEQUENCE.incrementAndGet();
    private int width = BitmapTransformation.SIZE_ORIGINAL;
    private int height = BitmapTransformation.SIZE_ORIGINAL;

    public SingleRequest(Context context, String model, BaseRequestOptions<?> options, Class<T> transcodeClass, ImageView target) {
        this.context = context;
        this.model = model;
        this.options = options;
        this.transcodeClass = transcodeClass;
        this.target = target;
    }

    public void begin() {
        // Glide clears the view's earlier request and keeps the new one in the view's tag; here
        // the earlier load keeps running and only its result is dropped, because isCurrent no
        // longer matches it.
        CURRENT.put(target, this);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        // Glide waits for layout when the view has no size yet; this takes the laid-out size, then
        // positive layout params, and otherwise loads at the original size.
        if (target.getWidth() > 0 && target.getHeight() > 0) {
            width = target.getWidth();
            height = target.getHeight();
        } else if (lp != null && lp.width > 0 && lp.height > 0) {
            width = lp.width;
            height = lp.height;
        }
        target.setImageDrawable(drawable(options.placeholderDrawable, options.placeholderId));
        if (model == null || model.isEmpty()) {
            onLoadFailed();
        } else {
            EXECUTOR.execute(this);
        }
    }

    @Override
    public int compareTo(SingleRequest<?> other) {
        int byPriority = options.priority.compareTo(other.options.priority);
        return byPriority != 0 ? byPriority : Long.compare(sequence, other.sequence);
    }

    @Override
    public void run() {
        try {
            Object result = load();
            if (result == null) {
                onLoadFailed();
            } else {
                onResourceReady(result);
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Load failed for " + model, e);
            onLoadFailed();
        }
    }

    @Override
    public void onResourceReady(Object resource) {
        MAIN.post(() -> {
            if (isCurrent()) {
                target.setImageDrawable(resource instanceof Bitmap
                        ? new BitmapDrawable(context.getResources(), (Bitmap) resource) : (Drawable) resource);
            }
        });
    }

    @Override
    public void onLoadFailed() {
        MAIN.post(() -> {
            if (!isCurrent()) {
                return;
            }
            Drawable shown = null;
            // Glide shows the fallback only for a null model; here an empty string also counts.
            if (model == null || model.isEmpty()) {
                shown = drawable(options.fallbackDrawable, options.fallbackId);
            }
            if (shown == null) {
                shown = drawable(options.errorDrawable, options.errorId);
            }
            if (shown == null) {
                shown = drawable(options.placeholderDrawable, options.placeholderId);
            }
            target.setImageDrawable(shown);
        });
    }

    private boolean isCurrent() {
        if (CURRENT.get(target) != this) {
            return false;
        }
        return !(context instanceof Activity) || !(((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    private Drawable drawable(Drawable drawable, int id) {
        return drawable != null ? drawable : id != 0 ? context.getResources().getDrawable(id, options.theme) : null;
    }

    @SuppressWarnings("unchecked")
    private Object load() throws IOException {
        if (isVideo()) {
            return transform(Bitmap.class, new BitmapResource(videoFrame(), new BitmapPool()));
        }
        byte[] data = fetch();
        boolean gif = data.length > 4 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F' && data[3] == '8';
        Bitmap bitmap = decode(data);
        if (bitmap == null && !model.startsWith("http")) {
            bitmap = videoFrame();
        }
        if (bitmap == null) {
            return null;
        }
        if (gif && transcodeClass != Bitmap.class) {
            return transform(GifDrawable.class, new GifResource(new GifDrawable(data, bitmap)));
        }
        return transform(Bitmap.class, new BitmapResource(bitmap, new BitmapPool()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <R> R transform(Class<R> resourceClass, Resource<R> resource) {
        // Glide also tries transformations registered for a superclass and throws when a required
        // transformation is missing for this type; this looks up the exact class only and
        // otherwise applies IdentityTransformation.
        Transformation<R> transformation = (Transformation<R>) options.transformations.get(resourceClass);
        if (transformation == null) {
            transformation = IdentityTransformation.INSTANCE;
        }
        return transformation.transform(context, resource, width, height).get();
    }

    private boolean isVideo() {
        String extension = MimeTypeMap.getFileExtensionFromUrl(model);
        String mime = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return mime != null && mime.startsWith("video/");
    }

    private Bitmap videoFrame() throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (model.startsWith("http")) {
                retriever.setDataSource(model, new HashMap<String, String>());
            } else if (model.contains("://")) {
                retriever.setDataSource(context, Uri.parse(model));
            } else {
                retriever.setDataSource(model);
            }
            long frameUs = options.options.get(VideoDecoder.TARGET_FRAME);
            return frameUs < 0 ? retriever.getFrameAtTime()
                    : retriever.getFrameAtTime(frameUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            Log.w(TAG, "No video frame in " + model, e);
            return null;
        } finally {
            retriever.release();
        }
    }

    private Bitmap decode(byte[] data) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            int reqWidth = width;
            int reqHeight = height;
            DownsampleStrategy strategy = options.options.get(DownsampleStrategy.OPTION);
            if (!strategy.coverBoth && opts.outWidth > 0 && opts.outHeight > 0) {
                float scale = Math.min((float) width / opts.outWidth, (float) height / opts.outHeight);
                reqWidth = Math.round(opts.outWidth * scale);
                reqHeight = Math.round(opts.outHeight * scale);
            }
            opts.inSampleSize = ViewUtils.calculateInSampleSize(opts, reqWidth, reqHeight);
            opts.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
    }

    private byte[] fetch() throws IOException {
        if (!model.startsWith("http://") && !model.startsWith("https://")) {
            InputStream in = model.contains("://")
                    ? context.getContentResolver().openInputStream(Uri.parse(model)) : new FileInputStream(model);
            if (in == null) {
                throw new IOException("Cannot open " + model);
            }
            return readAll(in);
        }
        // Glide keeps remote data in a size-limited DiskLruCache whose key also holds the request
        // signature; here each response is a plain file named by the SHA-256 of the URL, and
        // nothing is ever evicted.
        File cached = options.diskCacheStrategy.cachesData
                ? new File(new File(context.getCacheDir(), "image_manager_disk_cache"), cacheName()) : null;
        if (cached != null && cached.isFile()) {
            return readAll(new FileInputStream(cached));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(model).openConnection();
        // Glide's URL fetcher times out after 2500 ms by default and follows up to five redirects
        // itself, across protocols too.
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + model);
            }
            long length = connection.getContentLengthLong();
            InputStream body = connection.getInputStream();
            byte[] data = readAll(length >= 0 ? new ContentLengthInputStream(body, length) : body);
            if (cached != null) {
                File parent = cached.getParentFile();
                File temp = new File(parent, cached.getName() + ".tmp");
                if (parent.isDirectory() || parent.mkdirs()) {
                    try (FileOutputStream out = new FileOutputStream(temp)) {
                        out.write(data);
                    }
                    temp.renameTo(cached);
                }
            }
            return data;
        } finally {
            connection.disconnect();
        }
    }

    private String cacheName() {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return Util.toHex(digest.digest(model.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }

    private static final class GifResource implements Resource<GifDrawable> {
        private final GifDrawable drawable;

        GifResource(GifDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public GifDrawable get() {
            return drawable;
        }

        @Override
        public void recycle() {
        }
    }
}
