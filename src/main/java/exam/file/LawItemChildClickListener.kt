/*
 * Opens the law document behind a tapped row. An empty URL only shows a toast. A file type ending
 * in pdf starts PdfFileViewActivity with title and URL extras. Any other type opens
 * WordFileViewActivity on an online viewer page with the URL as its src parameter. The row's view
 * count is then reported under "law".
 */
package exam.file

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.norlaro.exam.activity.common.PdfFileViewActivity
import com.norlaro.exam.activity.common.WordFileViewActivity
import com.norlaro.exam.activity.home.LawListAc
import com.norlaro.exam.bean.CommonBean
import app.update.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class LawItemChildClickListener(@JvmField val activity: LawListAc) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val title = (adapter.getItem(position) as CommonBean).title
        val url = (adapter.getItem(position) as CommonBean).contents
        if (TextUtils.isEmpty(url)) {
            activity.showToast("文件下载地址为空")
            return
        }
        val type = FileUtils.getFileType(url)
        if (type.endsWith("pdf")) {
            val intent = Intent(activity, PdfFileViewActivity::class.java)
            intent.putExtra("view_title", title)
            intent.putExtra("view_url", url)
            intent.putExtra("exam_id", "")
            activity.startActivity(intent)
        } else {
            // Uri.encode escapes the whole file URL, so its own query characters stay inside the
            // src parameter.
            WordFileViewActivity.start(activity, title,"https://view.officeapps.live.com/op/view.aspx?src=${Uri.encode(url)}","")
        }
        // Runs after either viewer starts; empty-URL taps return earlier and are never counted.
        activity.mPresenter.addViewCount("law",(adapter.getItem(position) as CommonBean).id)
    }
}
