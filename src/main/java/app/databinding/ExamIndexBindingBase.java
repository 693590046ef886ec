/*
 * Abstract base holding references to a layout's views and the ExamIndexBean to display. The views
 * are a container frame, a back image, two ViewPager2 pagers each with a MagicIndicator, and
 * position and total text views. The view fields are final and set once in the constructor. The
 * bean field is public and mutable, and setExamIndex is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norlaro.exam.bean.ExamIndexBean;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ExamIndexBindingBase extends ViewDataBinding {

    public final FrameLayout flContainer;
    public final ImageView ivBack;
    public final MagicIndicator indicatorTop;
    public final MagicIndicator indicatorBottom;
    public final TextView tvCurPosition;
    public final TextView tvTotal;
    public final ViewPager2 vpTop;
    public final ViewPager2 vpBottom;
    public ExamIndexBean examIndex;

    /**
     * Parameters are assigned in declared order. The two pager and two indicator arguments share
     * types, so passing them swapped would still compile.
     */
    public ExamIndexBindingBase(Object bindingComponent, View root,
                                FrameLayout flContainer, ImageView ivBack,
                                MagicIndicator indicatorTop, MagicIndicator indicatorBottom, TextView tvCurPosition,
                                TextView tvTotal, ViewPager2 vpTop, ViewPager2 vpBottom) {
        super(0, root, bindingComponent);
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.indicatorTop = indicatorTop;
        this.indicatorBottom = indicatorBottom;
        this.tvCurPosition = tvCurPosition;
        this.tvTotal = tvTotal;
        this.vpTop = vpTop;
        this.vpBottom = vpBottom;
    }


    public abstract void setExamIndex(ExamIndexBean examIndex);

}
