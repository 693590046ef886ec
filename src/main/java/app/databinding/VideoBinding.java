/*
 * Abstract base for a video screen. It keeps final references to a submit button, a duration text,
 * a video player view and the binding of the included white title bar. Subclasses supply all four,
 * and the constructor only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import databinding.TitleBaseWhiteBinding;
import com.norlaro.exam.widget.customjzvd.MyJzvdStd;

public abstract class VideoBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final TextView duration;
    @NonNull
    public final MyJzvdStd jzVideo;
    @NonNull
    public final TitleBaseWhiteBinding titleInclude;

    public VideoBinding(Object _bindingComponent, View _root
        , Button btnSubmit
        , TitleBaseWhiteBinding titleInclude
        , TextView duration
        , MyJzvdStd jzVideo
    ) {
        super(1, _root, _bindingComponent);
        this.btnSubmit = btnSubmit;
        this.titleInclude = titleInclude;
        this.duration = duration;
        this.jzVideo = jzVideo;
    }
}
