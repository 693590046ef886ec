/*
 * Holds the home page views that a generated subclass finds in the layout, so page code reaches
 * each widget as a public final field instead of looking it up by id. The constructor only stores
 * what it is given and adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * Base for the home page: banner, notices with their unread badge tv1, law and standard entries,
 * the exam entry and the enterprise list.
 */
public abstract class HomeBaseBinding extends ViewDataBinding {
    public final BGABanner banner;
    public final FrameLayout flNotice;
    public final ImageView ivExam;
    public final RecyclerView rvEnterprise;
    public final TextView tvEnterpriseMore;
    public final TextView tvLaw;
    public final TextView tvNotice;
    public final TextView tv1;
    public final TextView tvStandard;

    /**
     * Every view argument is stored as it is, and nothing here checks it for null.
     */
    public HomeBaseBinding(Object bindingComponent, View rootView, BGABanner banner, FrameLayout flNotice, ImageView ivExam,
                           RecyclerView rvEnterprise, TextView tvEnterpriseMore, TextView tvLaw, TextView tvNotice,
                           TextView tv1, TextView tvStandard) {
        super(0, rootView, bindingComponent);
        this.banner = banner;
        this.flNotice = flNotice;
        this.ivExam = ivExam;
        this.rvEnterprise = rvEnterprise;
        this.tvEnterpriseMore = tvEnterpriseMore;
        this.tvLaw = tvLaw;
        this.tvNotice = tvNotice;
        this.tv1 = tv1;
        this.tvStandard = tvStandard;
    }
}
