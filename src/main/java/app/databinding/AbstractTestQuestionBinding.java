/*
 * Base binding for a test-question layout with an options list and a question text. It keeps the
 * bound TestQuestionBean and leaves setTestQuestion to a subclass, while the options list still
 * needs an adapter from the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.bean.net.RespTestQuestionBean;

public abstract class AbstractTestQuestionBinding extends ViewDataBinding {

    public final RecyclerView rcvOptions;
    public final TextView tvQuestion;

    public RespTestQuestionBean.TestQuestionBean testQuestion;

    public AbstractTestQuestionBinding(Object bindingComponent, View root, RecyclerView rcvOptions, TextView tvQuestion) {
        super(0, root, bindingComponent);
        this.rcvOptions = rcvOptions;
        this.tvQuestion = tvQuestion;
    }

    public abstract void setTestQuestion(RespTestQuestionBean.TestQuestionBean testQuestion);

}
