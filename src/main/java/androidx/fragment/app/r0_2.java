package androidx.fragment.app;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norlaro.exam.bean.BannerBean;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * Fills each home banner page with the picture of its BannerBean.
 */
public final class r0_2 implements BGABanner.Adapter<ImageView, BannerBean> {

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, BannerBean model, int position) {
        Glide.with(itemView.getContext()).load(model.pics_url).into(itemView);
    }
}
