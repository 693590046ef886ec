/*
 * Abstract binding for a question layout with an editable answer field and two text views. It
 * holds the current TestQuestionBean; subclasses implement setTestQuestion to store the bean and
 * refresh the views. The view fields are fixed once the constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.net.RespTestQuestionBean;

public abstract class QuestionBaseBinding extends ViewDataBinding {
    public RespTestQuestionBean.TestQuestionBean testQuestion;
    public final EditText edit;
    public final TextView content;
    public final TextView trueAnswer;

    public QuestionBaseBinding(Object obj, View view, EditText editText, TextView textView, TextView textView2) {
        super(0, view, obj);
        this.edit = editText;
        this.content = textView;
        this.trueAnswer = textView2;
    }

    public abstract void setTestQuestion(RespTestQuestionBean.TestQuestionBean testQuestionBean);
}
