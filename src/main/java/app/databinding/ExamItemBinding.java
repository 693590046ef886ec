/*
 * Declares what an exam list item binding exposes: the bound ExamBean plus the picture, status,
 * button and status text views, stored once by the constructor. Subclasses implement setExam() to
 * store the bean and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.ExamBean;

public abstract class ExamItemBinding extends ViewDataBinding {
    public ExamBean exam;
    public final ImageView ivPic;
    public final ImageView ivStatus;
    public final LinearLayout layoutBtn;
    public final TextView tvBtn;
    public final TextView tvStatus;

    public ExamItemBinding(Object bindingComponent, View root, ImageView ivPic, ImageView ivStatus, LinearLayout layoutBtn, TextView tvBtn, TextView tvStatus) {
        super(0, root, bindingComponent);
        this.ivPic = ivPic;
        this.ivStatus = ivStatus;
        this.layoutBtn = layoutBtn;
        this.tvBtn = tvBtn;
        this.tvStatus = tvStatus;
    }

    public abstract void setExam(ExamBean exam);
}
