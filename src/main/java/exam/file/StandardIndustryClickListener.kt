package exam.file

import android.os.Bundle
import android.view.View
import com.norlaro.exam.activity.home.StandardFileIndustryAc
import com.norlaro.exam.activity.home.StandardFileListAc
import com.norlaro.exam.bean.EnterpriseBean
import y2.b_2
import z2.a_2

class StandardIndustryClickListener(@JvmField val activity: StandardFileIndustryAc):a_2 {
    override fun a(adapter: b_2<*, *>, view: View, position: Int) {
        val enterpriseBean=adapter.u(position) as EnterpriseBean
        val bundle=Bundle()
        // The list screen gets the tapped industry's id under "extra_id"; the item must be an
        // EnterpriseBean.
        bundle.putString("extra_id",enterpriseBean.id)
        activity.startActivity(StandardFileListAc::class.java,bundle)
    }
}
