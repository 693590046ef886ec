/*
 * Supplies BGABanner with the drawing of each page: the banner hands in the page's ImageView and
 * its BannerBean, and Glide loads that bean's pics_url into the view.
 */
package adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.BannerBean;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * Fills each home banner page with the picture of its BannerBean; the default image shows while it
 * loads and when it fails.
 */
public final class BannerImageAdapter implements BGABanner.Adapter<ImageView, BannerBean> {

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, BannerBean model, int position) {
        // The Glide request is tied to the item view's context.
        Glide.with(itemView.getContext()).load(model.pics_url)
                .placeholder(R.drawable.img_default).error(R.drawable.img_default).into(itemView);
    }
}
