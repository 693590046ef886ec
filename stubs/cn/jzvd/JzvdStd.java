// Stand-in for JzvdStd: Jzvd with a poster, a play/pause button, a seek bar with times, a title and
// a full-screen button.
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class JzvdStd extends Jzvd {
    private static final int PROGRESS_INTERVAL = 300;

    public final ImageView posterImageView;
    public final ImageView startButton;
    public final SeekBar progressBar;
    public final TextView currentTimeTextView;
    public final TextView totalTimeTextView;
    public final TextView titleTextView;
    /**
     * A TextView with text labels here, whereas Jzvd's full-screen button is an ImageView.
     */
    public final TextView fullscreenButton;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (state == STATE_PLAYING || state == STATE_PAUSE) {
                postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        // The few controls are built in code here, while JzvdStd inflates a layout with more, such
        // as loading and retry views.
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        posterImageView = new ImageView(context);
        posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(posterImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setPadding(16, 8, 16, 8);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setOnClickListener(v -> {
            if (state == STATE_PLAYING) {
                pause();
            } else if (state == STATE_PAUSE) {
                resume();
            } else if (url != null) {
                startVideo();
            }
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(0x66000000);
        currentTimeTextView = time(context);
        progressBar = new SeekBar(context);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    currentTimeTextView.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                removeCallbacks(progressTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo(seekBar.getProgress());
                post(progressTask);
            }
        });
        totalTimeTextView = time(context);
        fullscreenButton = time(context);
        fullscreenButton.setOnClickListener(v -> setFullscreen(screen != SCREEN_FULLSCREEN));
        bottom.addView(currentTimeTextView);
        bottom.addView(progressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(totalTimeTextView);
        bottom.addView(fullscreenButton);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setState(STATE_NORMAL);
    }

    private static TextView time(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setPadding(16, 8, 16, 8);
        return view;
    }

    @Override
    public void setUp(String url, String title, int screen) {
        super.setUp(url, title, screen);
        titleTextView.setText(title);
    }

    @Override
    protected void setState(int state) {
        super.setState(state);
        if (startButton == null) {
            return;
        }
        show(posterImageView, state == STATE_NORMAL || state == STATE_PREPARING || state == STATE_AUTO_COMPLETE || state == STATE_ERROR);
        startButton.setImageResource(state == STATE_PLAYING ? android.R.drawable.ic_media_pause
                : state == STATE_ERROR ? android.R.drawable.stat_notify_error : android.R.drawable.ic_media_play);
        fullscreenButton.setText(screen == SCREEN_FULLSCREEN ? "退出全屏" : "全屏");
        removeCallbacks(progressTask);
        if (state == STATE_PLAYING) {
            post(progressTask);
        } else if (state == STATE_AUTO_COMPLETE) {
            progressBar.setProgress(progressBar.getMax());
            currentTimeTextView.setText(totalTimeTextView.getText());
        } else if (state == STATE_NORMAL) {
            progressBar.setProgress(0);
            currentTimeTextView.setText(formatTime(0));
        }
    }

    private void updateProgress() {
        int duration = getDuration();
        progressBar.setMax(duration);
        progressBar.setProgress(getCurrentPositionWhenPlaying());
        currentTimeTextView.setText(formatTime(getCurrentPositionWhenPlaying()));
        totalTimeTextView.setText(formatTime(duration));
    }
}
