/*
 * Abstract base for a video detail screen binding. It keeps the player container, the creation
 * time and read count texts, the player view and a WebView, all passed in by a subclass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.widget.customjzvd.MyJzvdStd;

public abstract class VideoDetailBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final TextView tvCreatTime;
    public final TextView tvReadCount;
    public final MyJzvdStd videoplayer;
    public final WebView webview;

    public VideoDetailBinding(Object bindingComponent, View rootView, RelativeLayout rlVideoplayer, TextView tvCreatTime, TextView tvReadCount, MyJzvdStd videoplayer, WebView webview) {
        super(0, rootView, bindingComponent);
        // The rlVideoplayer argument is stored under the name container.
        this.container = rlVideoplayer;
        this.tvCreatTime = tvCreatTime;
        this.tvReadCount = tvReadCount;
        this.videoplayer = videoplayer;
        this.webview = webview;
    }
}
