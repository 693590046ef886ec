/*
 * Abstract base for an exam list item binding. It holds the ExamBean in exam and keeps the button
 * layout, the button text and the exam and time texts that the subclass passes in. setExam() is
 * left to the concrete class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.ExamBean;

public abstract class ExamItemBinding2 extends ViewDataBinding {
    public ExamBean exam;
    public final LinearLayout layoutBtn;
    public final TextView tvBtn;
    public final TextView tvExam;
    public final TextView tvTime;

    /**
     * Views are stored as given; the subclass supplies them from its mapped slots.
     */
    public ExamItemBinding2(Object bindingComponent, View rootView, LinearLayout layoutBtn, TextView tvBtn, TextView tvExam, TextView tvTime) {
        super(0, rootView, bindingComponent);
        this.layoutBtn = layoutBtn;
        this.tvBtn = tvBtn;
        this.tvExam = tvExam;
        this.tvTime = tvTime;
    }

    public abstract void setExam(ExamBean bean);
}
