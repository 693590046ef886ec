/*
 * Abstract base for an option row. It holds the key TextView and the current option, which
 * subclasses set through setOption and read when they bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.net.RespTestQuestionBean;

public abstract class OptionsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvKey;

    public RespTestQuestionBean.Options mOption;

    public OptionsBinding(Object _bindingComponent, View _root
        , TextView tvKey
    ) {
        super(0, _root, _bindingComponent);
        this.tvKey = tvKey;
    }

    public abstract void setOption(@Nullable RespTestQuestionBean.Options option);
}
