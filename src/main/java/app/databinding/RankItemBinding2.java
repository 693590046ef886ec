/*
 * Abstract base for a rank item binding. It holds an ExamRankBean in examRank plus the avatar
 * image and rank text supplied by a subclass, which must implement setRank().
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.ExamRankBean;

public abstract class RankItemBinding2 extends ViewDataBinding {
    public ExamRankBean examRank;
    public final ImageView ivAvatar;
    public final TextView tvRank;

    public RankItemBinding2(Object bindingComponent, View rootView, ImageView avatar, TextView rank) {
        super(0, rootView, bindingComponent);
        this.ivAvatar = avatar;
        this.tvRank = rank;
    }

    public abstract void setRank(ExamRankBean bean);
}
