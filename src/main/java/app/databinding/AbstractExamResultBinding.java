/*
 * Base binding for an exam result screen. It holds eight views handed in by a subclass constructor
 * and the current ExamResultBean, and leaves setResult abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.bean.ExamResultBean;

public abstract class AbstractExamResultBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final Button btnOk;
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutCert;
    public final TextView tvRank;
    public final RecyclerView rv;
    public final TextView tvTitle;
    public final TextView tvMsg;

    /**
     * Holds the last bean passed to setResult, and the subclass reads it when it rebinds.
     * Assigning it directly sets no dirty flag, so no refresh is scheduled.
     */
    public ExamResultBean result;

    public AbstractExamResultBinding(Object bindingComponent, View root, ImageView ivBack, Button btnOk, LinearLayout layoutBottom, LinearLayout layoutCert, TextView tvRank, RecyclerView rv, TextView tvTitle, TextView tvMsg) {
        super(0, root, bindingComponent);
        this.ivBack = ivBack;
        this.btnOk = btnOk;
        this.layoutBottom = layoutBottom;
        this.layoutCert = layoutCert;
        this.tvRank = tvRank;
        this.rv = rv;
        this.tvTitle = tvTitle;
        this.tvMsg = tvMsg;
    }

    public abstract void setResult(ExamResultBean result);

}
