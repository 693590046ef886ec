/*
 * Displays one enterprise's basic details. The id from the launching Intent is posted as enter_id
 * to the enterprise endpoint on the IO scheduler. The EnterpriseBean result is then bound into the
 * layout on the main thread through onHttpResultSuccess.
 */
package com.norlaro.exam.activity.mine

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.databinding.ViewDataBinding
import com.common.app.base.BaseActivity
import com.common.app.base.BasePresenter
import com.norlaro.exam.R
import com.norlaro.exam.bean.EnterpriseBean
import app.databinding.EnterpriseBindingBase
import enterprise.EnterpriseCallback
import presenter.EnterprisePresenter
import app.network.HttpClientProvider

/**
 * 企业信息
 */

class EnterpriseInfoAc : BaseActivity<ViewDataBinding, BasePresenter<*>>() {

    var enterpriseId: String? = ""

    override fun createPresenter(): BasePresenter<*> {
        return EnterprisePresenter(this)
    }

    override fun getIntentData() {
        super.getIntentData()
        // Overwrites the empty default with null when the extra_id extra is missing, and
        // initNetRequest then sends that null as enter_id.
        enterpriseId = intent.extras?.getString("extra_id")
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_enterprise_info
    }

    override fun initView() {
        initBaseTitle("企业基本情况")
    }

    override fun initNetRequest() {
        val presenter = mPresenter as EnterprisePresenter
        val requestMap = HashMap<String, Any?>()
        requestMap["enter_id"] = enterpriseId
        // The callback is handed EnterpriseBean::class.java, which is the type onHttpResultSuccess
        // later casts the result to.
        val callback = EnterpriseCallback(presenter, presenter.view, EnterpriseBean::class.java)
        try {
            HttpClientProvider.SingletonHolder.instance.apiService.postJson("enterprise", requestMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onHttpResultSuccess(url: String?, resultObj: Any?) {
        super.onHttpResultSuccess(url, resultObj)
        // A null binding skips the update, while a result that is not an EnterpriseBean throws
        // ClassCastException.
        val enterpriseBinding = mBinding as EnterpriseBindingBase?
        enterpriseBinding?.setEnterprise(resultObj as EnterpriseBean)
    }

    override fun initViewListener() {
    }

}
