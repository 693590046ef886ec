/*
 * Abstract base holding final references to a container row, a RecyclerView, the
 * SmartRefreshLayout and three text views, each assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RankBindingBase extends ViewDataBinding {

    public final LinearLayout llRoot;
    public final RecyclerView rcvRank;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvCity;
    public final TextView tvCounty;
    public final TextView tvType;

    /**
     * The three TextView parameters come last in city, county, type order. A subclass must keep
     * that order, since swapping them still compiles.
     */
    public RankBindingBase(Object bindingComponent, View root, LinearLayout llRoot,
                           RecyclerView rcvRank, SmartRefreshLayout refreshLayout, TextView tvCity,
                           TextView tvCounty, TextView tvType) {
        super(0, root, bindingComponent);
        this.llRoot = llRoot;
        this.rcvRank = rcvRank;
        this.refreshLayout = refreshLayout;
        this.tvCity = tvCity;
        this.tvCounty = tvCounty;
        this.tvType = tvType;
    }

}
