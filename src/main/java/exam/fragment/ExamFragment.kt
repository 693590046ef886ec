/*
 * Builds the exam home screen from two ViewPager2 pagers, each with a tab indicator. One pager
 * holds two ExamListFragment instances and the other holds the training video and file fragments.
 * initNetRequest posts the exam_index request, asks the presenter for the message count and,
 * unless login_industry_id is "4", requests the banner list. onHttpResultSuccess branches on the
 * request url to bind the index bean, show the first banner and store its exam_id, or show the
 * message badge. In onClick, the stored examId decides whether the iv_exam view opens
 * ExamQuestionActivity or shows a toast.
 */
package exam.fragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import exam.adapter.ExamFragmentAdapter
import exam.adapter.ResultTitleAdapter
import com.common.app.base.BaseFragment
import com.common.app.base.BasePresenter
import com.norlaro.exam.R
import com.norlaro.exam.activity.exam.ExamQuestionActivity
import com.norlaro.exam.activity.exam.TrainDataAc
import com.norlaro.exam.bean.BannerBean
import com.norlaro.exam.bean.ExamIndexBean
import com.norlaro.exam.bean.MsgNumBean
import config.AppBuildConfig
import app.databinding.ExamIndexBindingBase
import exam.presenter2.ExamIndexObserver
import exam.presenter2.ExamIndexPresenter
import image.ImageLoader
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.network.HttpClientProvider
import app.network.RequestHelper
import app.main.SecurePrefs
import exam.presenter.BannerRequest
import util.ListUtils

/**
 * 考试项目首页
 */

class ExamFragment : BaseFragment<ViewDataBinding, BasePresenter<*>>() {

    /**
     * Starts empty and is replaced with the first banner's exam_id, which may be null. onClick
     * treats null or empty as no exam to open.
     */
    var examId: String? = ""
    /**
     * Assigned only when the exam_index response arrives, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bean: ExamIndexBean

    companion object {
        /**
         * Index of the banner list entry whose picture and exam_id are used; only that one entry
         * is read.
         */
        private const val DEFAULT_PAGE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_exam
    }

    override fun createPresenter(): BasePresenter<*> {
        return ExamIndexPresenter(this)
    }

    override fun initView() {
        val fragments = ArrayList<Fragment>()

        fragments.add(TrainVideoFragment())
        fragments.add(TrainFileFragment())

        (mBinding as ExamIndexBindingBase).vpBottom.adapter =
            ExamFragmentAdapter(mContext, fragments)

        // Titles are matched to pages by position, so this order must follow the order in which
        // the fragments were added above.
        val bottomTabList = AppBuildConfig.toArrayList(arrayOf("培训视频", "考试培训资料"))

        val navigatorBottom = CommonNavigator(mContext)
        val adapterBottom = ResultTitleAdapter(bottomTabList, (mBinding as ExamIndexBindingBase).vpBottom)
        navigatorBottom.adapter = adapterBottom
        (mBinding as ExamIndexBindingBase).indicatorBottom.navigator = navigatorBottom

        val fragmentsTop = ArrayList<Fragment>()

        // Both top pages use the same fragment class and are told apart only by the extra_type
        // argument: 0 for the first tab and 1 for the second.
        val pendingFragment = ExamListFragment()
        val pendingArgs = Bundle()
        pendingArgs.putInt("extra_type", 0)
        pendingFragment.arguments = pendingArgs

        fragmentsTop.add(pendingFragment)

        val takenFragment = ExamListFragment()
        val takenArgs = Bundle()
        takenArgs.putInt("extra_type", 1)
        takenFragment.arguments = takenArgs

        fragmentsTop.add(takenFragment)

        (mBinding as ExamIndexBindingBase).vpTop.adapter =
            ExamFragmentAdapter(mContext, fragmentsTop)

        val topTabList = AppBuildConfig.toArrayList(arrayOf("待考试", "已考试"))

        val navigatorTop = CommonNavigator(mContext)
        val adapterTop = ResultTitleAdapter(topTabList, (mBinding as ExamIndexBindingBase).vpTop)
        navigatorTop.adapter = adapterTop

        (mBinding as ExamIndexBindingBase).indicatorTop.navigator = navigatorTop
    }

    override fun initNetRequest() {
        // When no ExamIndexPresenter is attached, the index request is skipped rather than
        // failing. Any exception while building or subscribing the request is printed and
        // swallowed.
        val indexPresenter = mPresenter as ExamIndexPresenter?
        if (indexPresenter != null) {
            val requestMap = HashMap<String, Any>()
            val observer = ExamIndexObserver(indexPresenter, indexPresenter.view)
            try {
                HttpClientProvider.SingletonHolder.instance.apiService.postJson("exam_index", requestMap)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        (mPresenter as ExamIndexPresenter?)?.loadMsgNum()
        // For login_industry_id "4" the banner image is hidden and never requested. Any other
        // value, including a missing one, triggers the banner request.
        if ("4" == SecurePrefs.SingletonHolder.instance.getString("login_industry_id")) {
            (mBinding as ExamIndexBindingBase).ivBack.visibility = View.GONE
        } else {
            val bannerPresenter = mPresenter as ExamIndexPresenter?
            if (bannerPresenter != null) {
                val bannerMap = HashMap<String, Any>()
                RequestHelper.getRequest(
                    "v1/banner_list",
                    bannerMap,
                    BannerRequest(bannerPresenter, bannerPresenter.view)
                )
            }
        }
    }

    override fun initViewListener() {
        (mBinding as ExamIndexBindingBase).tvTotal.setOnClickListener(this)
        (mBinding as ExamIndexBindingBase).ivBack.setOnClickListener(this)

        (mBinding as ExamIndexBindingBase).vpBottom.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // The pager callbacks forward every scroll event to the indicator's navigator so the
            // tab highlight follows swiping. The null-safe call skips forwarding while no
            // navigator is set.
            override fun onPageScrollStateChanged(state: Int) {
                (mBinding as ExamIndexBindingBase).indicatorBottom.navigator?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                (mBinding as ExamIndexBindingBase).indicatorBottom.navigator?.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                (mBinding as ExamIndexBindingBase).indicatorBottom.navigator?.onPageSelected(position)
            }
        })

        (mBinding as ExamIndexBindingBase).vpTop.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                (mBinding as ExamIndexBindingBase).indicatorTop.navigator?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                (mBinding as ExamIndexBindingBase).indicatorTop.navigator?.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                (mBinding as ExamIndexBindingBase).indicatorTop.navigator?.onPageSelected(position)
            }
        })

        (mBinding as ExamIndexBindingBase).flContainer.setOnClickListener(NoticeClickListener(this))
    }

    /**
     * Each response is routed by the url it was requested with, and urls not listed here are
     * ignored after the base class has handled them.
     */
    override fun onHttpResultSuccess(url: String?, resultObj: Any?) {
        super.onHttpResultSuccess(url, resultObj)

        when (url) {
            "exam_index" -> {

                bean = resultObj as ExamIndexBean
                (mBinding as ExamIndexBindingBase).setExamIndex(bean)
            }

            "v1/banner_list" -> {
                (mBinding as ExamIndexBindingBase).ivBack.visibility = View.GONE
                // The image starts hidden and becomes visible only if the first entry has a
                // non-empty pics_url. An empty list leaves it hidden and leaves examId unchanged.
                val bannerList = resultObj as List<BannerBean?>
                if (ListUtils.isNotEmpty(bannerList)) {

                    val picsUrl = bannerList[DEFAULT_PAGE]?.pics_url
                    // Set even when pics_url is empty, so a banner with an exam but no picture
                    // still lets the iv_exam click open that exam.
                    examId = bannerList[DEFAULT_PAGE]?.exam_id
                    if (ListUtils.isNotEmpty(picsUrl)) {
                        (mBinding as ExamIndexBindingBase).ivBack.visibility = View.VISIBLE
                        picsUrl?.let {
                            (mBinding as ExamIndexBindingBase).ivBack.let { it1 -> ImageLoader.load(it1, it) }
                        }
                    }
                }
            }

            "msg_num" -> {
                val msgNumber = resultObj as MsgNumBean

                // A positive count is shown as the badge text, so a count of 3 shows "3". Zero or
                // less hides the badge with INVISIBLE, which keeps its layout space.
                if (msgNumber.count > 0) {
                    (mBinding as ExamIndexBindingBase).tvCurPosition.visibility = View.VISIBLE
                    (mBinding as ExamIndexBindingBase).tvCurPosition.text =
                        msgNumber.count.toString()
                } else {
                    (mBinding as ExamIndexBindingBase).tvCurPosition.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Handles clicks by view id after the base class does; ids other than these two do nothing
     * here.
     */
    override fun onClick(viewId: Int) {
        super.onClick(viewId)
        when (viewId) {

            R.id.iv_exam -> {
                // With a non-empty examId, the exam page opens with that id as extra_id; otherwise
                // only a toast is shown.
                if (ListUtils.isNotEmpty(examId)) {
                    val bundle = Bundle()
                    bundle.putString("extra_id", examId)
                    startActivity(ExamQuestionActivity::class.java, bundle)
                } else {
                    showToast("考试已通过")
                }
            }
            R.id.tv_train_more -> {
                startActivity(TrainDataAc::class.java)
            }
        }
    }
}
