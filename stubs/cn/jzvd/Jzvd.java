// Stand-in for Jzvd: a video view that plays a URL through android.media.MediaPlayer on a
// TextureView, shows its progress, goes full screen inside the activity and remembers positions.
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class Jzvd extends FrameLayout implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 3;
    public static final int STATE_AUTO_COMPLETE = 4;
    public static final int STATE_ERROR = 5;
    private static final String TAG = "Jzvd";

    /** When true the position of each URL is kept when playback stops and taken up again on start. */
    public static boolean SAVE_PROGRESS = true;
    public static Jzvd CURRENT_JZVD;
    private static boolean pausedByLifecycle;

    public String url;
    public String title;
    public int screen = SCREEN_NORMAL;
    public int state = STATE_NORMAL;
    protected MediaPlayer mediaPlayer;
    protected final TextureView textureView;
    private Surface surface;
    private boolean prepared;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url, String title, int screen) {
        reset();
        this.url = url;
        this.title = title;
        this.screen = screen;
        setState(STATE_NORMAL);
    }

    /** Prepares the video and starts it as soon as it is ready. */
    public void startVideoAfterPreloading() {
        // This always prepares the video from scratch, while Jzvd starts an already preloaded
        // player without preparing it again.
        startVideo();
    }

    public void startVideo() {
        if (CURRENT_JZVD != null && CURRENT_JZVD != this) {
            CURRENT_JZVD.reset();
        }
        CURRENT_JZVD = this;
        reset();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        setState(STATE_PREPARING);
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url));
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "Cannot play " + url, e);
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        int saved = SAVE_PROGRESS ? savedPosition() : 0;
        if (saved > 0 && saved < mp.getDuration()) {
            mp.seekTo(saved);
        }
        mp.start();
        setState(STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        savePosition(0);
        onAutoCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.w(TAG, "Playback error " + what + "/" + extra + " for " + url);
        release();
        setState(STATE_ERROR);
        return true;
    }

    /** Called when the video has played to its end. */
    public void onAutoCompletion() {
        release();
        setState(STATE_AUTO_COMPLETE);
    }

    public void pause() {
        if (state == STATE_PLAYING && prepared) {
            mediaPlayer.pause();
            setState(STATE_PAUSE);
        }
    }

    public void resume() {
        if (state == STATE_PAUSE && prepared) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    public int getCurrentPositionWhenPlaying() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public void seekTo(int position) {
        if (prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    /** Stops playback, keeping the position when SAVE_PROGRESS is on. */
    public void reset() {
        if (prepared && state != STATE_AUTO_COMPLETE) {
            savePosition(mediaPlayer.getCurrentPosition());
        }
        release();
        if (state != STATE_NORMAL) {
            setState(STATE_NORMAL);
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    protected void setState(int state) {
        // Only the field is set here, whereas Jzvd also calls its per-state callbacks such as
        // onStatePlaying.
        this.state = state;
    }

    private void savePosition(int position) {
        if (SAVE_PROGRESS && url != null) {
            getContext().getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE).edit()
                    .putInt("progress_" + url, position).apply();
        }
    }

    private int savedPosition() {
        return getContext().getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE).getInt("progress_" + url, 0);
    }

    /** Moves this view over the whole activity content, or back where it was. */
    public void setFullscreen(boolean fullscreen) {
        // This only moves the view into the activity content, while Jzvd also turns the screen to
        // landscape and hides the system bars.
        Activity activity = activity();
        if (fullscreen == (screen == SCREEN_FULLSCREEN) || activity == null) {
            return;
        }
        if (fullscreen) {
            normalParent = (ViewGroup) getParent();
            normalIndex = normalParent.indexOfChild(this);
            normalParams = getLayoutParams();
            normalParent.removeView(this);
            ((ViewGroup) activity.findViewById(android.R.id.content))
                    .addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            screen = SCREEN_FULLSCREEN;
        } else {
            ((ViewGroup) getParent()).removeView(this);
            normalParent.addView(this, normalIndex, normalParams);
            screen = SCREEN_NORMAL;
        }
        setState(state);
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Leaves full screen if the playing view is in it; true when the back press was used so. */
    public static boolean backPress() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.screen == SCREEN_FULLSCREEN) {
            CURRENT_JZVD.setFullscreen(false);
            return true;
        }
        return false;
    }

    public static void goOnPlayOnPause() {
        pausedByLifecycle = CURRENT_JZVD != null && CURRENT_JZVD.state == STATE_PLAYING;
        if (pausedByLifecycle) {
            CURRENT_JZVD.pause();
        }
    }

    public static void goOnPlayOnResume() {
        if (pausedByLifecycle && CURRENT_JZVD != null) {
            CURRENT_JZVD.resume();
        }
        pausedByLifecycle = false;
    }

    public static void releaseAllVideos() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.reset();
            CURRENT_JZVD = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    protected static String formatTime(int millis) {
        // Always minutes and seconds, so 3600000 ms gives 3600 s and shows as 60:00, where Jzvd's
        // formatter adds an hours field.
        int seconds = millis / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    protected static void show(View view, boolean shown) {
        view.setVisibility(shown ? VISIBLE : GONE);
    }
}
