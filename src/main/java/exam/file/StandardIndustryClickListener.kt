/*
 * A tap on an industry row opens StandardFileListAc, passing that row's EnterpriseBean id under
 * "extra_id" in a Bundle.
 */
package exam.file

import android.os.Bundle
import android.view.View
import com.norlaro.exam.activity.home.StandardFileIndustryAc
import com.norlaro.exam.activity.home.StandardFileListAc
import com.norlaro.exam.bean.EnterpriseBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class StandardIndustryClickListener(@JvmField val activity: StandardFileIndustryAc):OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast expects every item in this adapter to be an EnterpriseBean; any other item type
        // throws here.
        val enterpriseBean=adapter.getItem(position) as EnterpriseBean
        val bundle=Bundle()
        bundle.putString("extra_id",enterpriseBean.id)
        activity.startActivity(StandardFileListAc::class.java,bundle)
    }
}
