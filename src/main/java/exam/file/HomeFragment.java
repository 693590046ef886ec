/*
 * Home screen fragment that wires adapters, sends the home requests and fills views from the
 * replies. initView creates the enterprise list and banner adapters, initNetRequest and
 * initViewListener send the requests, and onHttpResultSuccess routes each result by its key string
 * to the view it fills. Replies fill the banner pages, the enterprise list, an unread-count badge
 * and an exam entry image whose exam id is kept in examId. A dialog opens when a no-exam message
 * has content. Taps arrive at onClick(int id), which opens a list activity or the exam questions.
 */
package exam.file;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import adapter.BannerImageAdapter;

import app.databinding.HomeBaseBinding;
import app.exam.home.BannerListCallback;
import app.exam.home.ContentPresenter;
import app.exam.home.EnterpriseIntroCallback;
import app.exam.home.NoExamMsgCallback;
import app.network.RequestHelper;
import app.privacy.MessageDialog;
import util.ListUtils;
import exam.adapter.FactoryAdapter;
import exam.presenter.BannerRequest;
import image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.common.app.base.BaseFragment;
import com.norlaro.exam.R;
import com.norlaro.exam.activity.common.ContentDetailActivity;
import com.norlaro.exam.activity.exam.ExamQuestionActivity;
import com.norlaro.exam.activity.home.EnterpriseListAc;
import com.norlaro.exam.activity.home.LawListAc;
import com.norlaro.exam.activity.home.NoticeListAc;
import com.norlaro.exam.activity.home.StandardFileIndustryAc;
import com.norlaro.exam.bean.BannerBean;
import com.norlaro.exam.bean.CommonBean;
import com.norlaro.exam.bean.EnterpriseBean;
import com.norlaro.exam.bean.MsgNumBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeBaseBinding, ContentPresenter> {

    /**
     * Created in initView. initViewListener sets its click listener and the enterprise_intro
     * result replaces its list, so both rely on initView having run first, or this field is still
     * null.
     */
    public FactoryAdapter enterpriseAdapter;
    /**
     * Set from the first entry of the v1/banner_list result, even when that entry's image URL is
     * blank. It stays null until then, so an exam-image tap before that shows a toast instead of
     * opening questions.
     */
    public String examId;

    public HomeFragment() {
    }

    @Override
    public final void initNetRequest() {
        // Only the banner_list request carries a parameter, site with an empty value; the other
        // requests send empty maps.
        HashMap<String, String> bannerParams = new HashMap<>();
        bannerParams.put("site", "");
        RequestHelper.getRequest("banner_list", bannerParams,
                new BannerListCallback(mPresenter, mPresenter.getView()));
        RequestHelper.getRequest("enterprise_intro", new HashMap<String, String>(),
                new EnterpriseIntroCallback(mPresenter, mPresenter.getView(), EnterpriseBean.class, 4));
        mPresenter.loadMsgNum();
        RequestHelper.getRequest("v1/banner_list", new HashMap<String, String>(),
                new BannerRequest(mPresenter, mPresenter.getView()));
    }

    @Override
    public final void initViewListener() {
        mBinding.tvEnterpriseMore.setOnClickListener(this);
        mBinding.tvLaw.setOnClickListener(this);
        mBinding.tvStandard.setOnClickListener(this);
        mBinding.flNotice.setOnClickListener(this);
        mBinding.tvNotice.setOnClickListener(this);
        mBinding.ivExam.setOnClickListener(this);
        enterpriseAdapter.itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Items are cast to EnterpriseBean, so the list set from enterprise_intro must
                // hold EnterpriseBean entries. The bean is passed as extra_bean, then its id
                // raises the enterprise view count.
                Intent intent = new Intent(mContext, ContentDetailActivity.class);
                intent.putExtra("extra_bean", (EnterpriseBean) adapter.getItem(position));
                mContext.startActivity(intent);
                mPresenter.addViewCount("enterprise", ((EnterpriseBean) adapter.getItem(position)).id);
            }
        };
        // Sent here, after the listeners are set, rather than in initNetRequest; the no_exam_msg
        // case below matches its key.
        RequestHelper.getRequest("no_exam_msg", new HashMap<String, String>(),
                new NoExamMsgCallback(mPresenter, mPresenter.getView(), CommonBean.class));
    }

    @Override
    public final void onHttpResultSuccess(String key, Object obj) {
        super.onHttpResultSuccess(key, obj);
        switch (key) {
            case "banner_list":
                BGABanner banner = mBinding.banner;
                List<BannerBean> bannerList = (List<BannerBean>) obj;
                List<String> desc = null;
                // The page views are rebuilt on every result, so a repeated response replaces the
                // pages instead of appending to them.
                banner.views = new ArrayList<>();
                // A null result becomes an empty list with an empty description list; otherwise
                // desc stays null when passed to setData.
                if (null == bannerList) {
                    bannerList = new ArrayList<>();
                    desc = new ArrayList<>();
                }
                // one item view per banner entry
                for (int i = 0; i < bannerList.size(); i++) {
                    banner.views.add(banner.inflateItemView());
                }
                // extra views so that looping works with fewer than three pages
                if (banner.autoPlayAble && banner.views.size() < 3) {
                    banner.hackyViews = new ArrayList<>(banner.views);
                    banner.hackyViews.add(banner.inflateItemView());
                    if (banner.hackyViews.size() == 2) {
                        banner.hackyViews.add(banner.inflateItemView());
                    }
                }
                banner.setData(banner.views, bannerList, desc);
                mBinding.banner.startAutoPlay();
                break;
            case "enterprise_intro":
                // Replaces the adapter's whole list with the response; the element type is not
                // checked by this raw cast.
                enterpriseAdapter.setList((List) obj);
                break;
            case "msg_num":
                MsgNumBean bean = (MsgNumBean) obj;
                // A zero or negative count hides the badge with INVISIBLE, which keeps its layout
                // space, rather than GONE.
                if (bean.count > 0) {
                    mBinding.tv1.setVisibility(View.VISIBLE);
                    mBinding.tv1.setText(bean.count + "");
                } else
                    mBinding.tv1.setVisibility(View.INVISIBLE);
                break;
            case "v1/banner_list":
                List<BannerBean> beans = (List<BannerBean>) obj;
                // Hidden first and shown again only when the first entry is non-null and has a
                // non-blank pics_url. An empty or null list leaves the image hidden and examId
                // unchanged.
                mBinding.ivExam.setVisibility(View.GONE);
                if (ListUtils.isNotEmpty(beans) && null != beans.get(0)) {
                    String url = beans.get(0).pics_url;
                    examId = beans.get(0).exam_id;
                    if (ListUtils.isNotBlank(url)) {
                        mBinding.ivExam.setVisibility(View.VISIBLE);
                        ImageLoader.load(mBinding.ivExam, url);
                    }
                }
                break;
            case "no_exam_msg":
                CommonBean commonBean = (CommonBean) obj;
                // A null bean or blank contents shows no dialog. The listener records the view
                // count for the bean's id whichever button is used.
                if (null != commonBean && ListUtils.isNotBlank(commonBean.contents)) {
                    MessageDialog dialog = new MessageDialog(mContext);
                    dialog.showMessage(commonBean.title, commonBean.contents, "稍后再去", "前去考试",
                            new NoExamDialogListener(this, commonBean));
                }
                break;
        }
    }

    @Override
    public final ContentPresenter createPresenter() {
        return new ContentPresenter(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fm_home_page;
    }

    @Override
    public final void initView() {
        enterpriseAdapter = new FactoryAdapter();
        mBinding.rvEnterprise.setAdapter(enterpriseAdapter);
        mBinding.banner.setAdapter(new BannerImageAdapter());
    }

    @Override
    public final void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_enterprise_more:
                startActivity(EnterpriseListAc.class);
                break;
            case R.id.tv_standard:
                startActivity(StandardFileIndustryAc.class);
                break;
            case R.id.fl_notice:
            case R.id.tv_notice:
                startActivity(NoticeListAc.class);
                break;
            case R.id.tv_law:
                startActivity(LawListAc.class);
                break;
            case R.id.iv_exam:
                // A null or blank examId shows a toast instead of opening ExamQuestionActivity
                // with extra_id. This happens, for example, before v1/banner_list has answered or
                // when its first entry had no exam_id.
                if (ListUtils.isNotBlank(examId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_id", examId);
                    startActivity(ExamQuestionActivity.class, bundle);
                } else
                    showToast("考试已通过");
                break;
        }
    }

    public static final int INITIAL_INDEX = 0;

}
