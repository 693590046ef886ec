/*
 * Shows a non-cancelable consent dialog. Its body text has two tappable ranges that open web
 * pages. The confirm button notifies listener and closes the dialog, and the decline button is
 * handled by PrivacyDeclineClickListener. The constructor builds the whole view once. show() sizes
 * the window before displaying it, and both show() and dismiss() swallow exceptions so callers
 * never see them.
 */
package app.privacy

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.norlaro.exam.R
import com.norlaro.exam.activity.common.WebViewActivity
import compat.ColorCompat
import config.AppBuildConfig
import app.databinding.TripleTextBaseBinding
import util.ListUtils

class PrivacyDialog : Dialog {

    /**
     * Kept apart from the Dialog's own context so show() can check whether the Activity is
     * finishing. It must be an Activity; otherwise the cast in show() fails inside the try and
     * nothing is shown.
     */
    var activityContext: Context? = null
    @JvmField var listener: DialogCallback? = null

    constructor(activity: Context) : super(activity, R.style.DialogTheme) {
        this.activityContext = activity
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        val privacyDialogBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_privacy_show,
            null,
            false
        ) as TripleTextBaseBinding

        setContentView(privacyDialogBinding.root)

        // The listener is called before dismiss, and a null listener still lets the dialog close.
        privacyDialogBinding.rightText.setOnClickListener { listener?.onConfirm(); dismiss() }
        privacyDialogBinding.leftText.setOnClickListener(PrivacyDeclineClickListener(this))

        // 创建一个 SpannableString对象
        // 自定义私密性策略的 ClickableSpan
        var contentStr = "感谢您使用我们的APP，我们非常重视您的隐私保护和个人信息保护，请认真阅读《用户隐私政策》和《用户服务协议》全部条款。如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务。若您点击“拒绝”即将退出使用"

        var messageSpan = SpannableString(contentStr)
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理点击事件
                // 使用 WebView 显示用户隐私政策页面
                WebViewActivity.start(context, "用户隐私政策", AppBuildConfig.baseUrl() + "user_text")

            }

            // Overrides the default drawing without calling super, so only the color is applied
            // and no link underline is drawn.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ColorCompat.getColor(context, R.color.color_blue)
            }
        }
        val agreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理点击事件
                // 使用 WebView 显示用户服务协议页面
                WebViewActivity.start(context, "用户服务协议", AppBuildConfig.baseUrl() + "user_content")

            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ColorCompat.getColor(context, R.color.color_blue)
            }
        }
        // 设置自定义的 ClickableSpan
        messageSpan.setSpan(privacySpan, 37, 45, 0)
        // Both span ranges are fixed character offsets into contentStr, so if that text changes
        // the offsets must be recomputed or the links will cover the wrong characters.
        messageSpan.setSpan(agreementSpan, 46, 54, 0)
        privacyDialogBinding.contentText.movementMethod = LinkMovementMethod.getInstance();//让 ClickableSpan 响应点击
        privacyDialogBinding.contentText.text = messageSpan//设置内容
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show() {
        try {
            // Does nothing when the Activity is finishing or the dialog is already showing, so
            // repeated calls display it only once.
            if (!((activityContext as Activity).isFinishing) && !isShowing) {
                val params = window!!.attributes

                // 80% of ListUtils.getScreenWidth(); for example, 1080 gives 864.
                params.width = (ListUtils.getScreenWidth() * 0.8).toInt()  // 设置宽度

                // The attributes are written back before super.show() so the window opens at the
                // computed width.
                window!!.attributes = params

                super.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
