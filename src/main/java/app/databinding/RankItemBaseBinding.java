/*
 * Declares the two views of a rank row and the slot for its bean. Each subclass decides, in
 * setRank, how the bean reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.RankBean;

/**
 * Base for an enterprise rank row: the medal icon and the rank number are fixed at construction,
 * and the RankBean is assigned through setRank.
 */
public abstract class RankItemBaseBinding extends ViewDataBinding {
    /**
     * Not final: it starts null and holds whatever a subclass's setRank stores in it.
     */
    public RankBean rank;
    public final ImageView ivRankIcon;
    public final TextView tvRankNumber;

    public RankItemBaseBinding(Object bindingComponent, View rootView, ImageView rankIcon, TextView rankNumber) {
        super(0, rootView, bindingComponent);
        this.ivRankIcon = rankIcon;
        this.tvRankNumber = rankNumber;
    }

    public abstract void setRank(RankBean bean);
}
