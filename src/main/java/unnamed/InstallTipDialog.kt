/*
 * Shows a full-screen tip for one RewardRecord's item, with its reward amount, name and icon, and
 * offers an install button and a close button. The install button dismisses the dialog and then
 * passes one fresh id to redeem tracking, the item's saved state, a monitor request and a playback
 * record, so all four can be matched. The close button sends an event with the record's count and
 * the item's priority before dismissing. show and dismiss flip a flag shared in the companion.
 * ElapsedTimeTracker stays disabled from show until the dismiss listener runs.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.toBitmap
import com.funny.play.cash.rewards.R
import com.callevex.resea.MainApp
import unnamed.DownloadTasksKt.newRandomId
import unnamed.MoneyFormatKt.formatPlain
import unnamed.RequestFactoryKt.createRequest

internal class InstallTipDialog(context: Context, private val presenter: RewardRecord) : BaseDialog(context, R.style.transparent_dialog), View.OnClickListener {

    /**
     * The binding is inflated without a parent on its first access. Every view getter reads
     * through it, so the first touch in onCreate triggers the inflation.
     */
    private val bindingLazy = LazyFactory.create { DialogCollectTipsBinding.inflate(LayoutInflater.from(context), null, false) }

    private val binding: DialogCollectTipsBinding get() = bindingLazy.getValue()
    private val installButtonLazy = LazyFactory.create { binding.btn }
    private val installButton: AppCompatTextView get() = installButtonLazy.getValue()
    private val tipsViewLazy = LazyFactory.create { binding.tvDesc }
    private val tipsView: TextView get() = tipsViewLazy.getValue()
    private val cancelButtonLazy = LazyFactory.create { binding.close }
    private val cancelButton: View get() = cancelButtonLazy.getValue()
    private val iconViewLazy = LazyFactory.create { binding.ivAppLogo }
    private val iconView: ImageView get() = iconViewLazy.getValue()
    private val titleViewLazy = LazyFactory.create { binding.tvAppName }
    private val titleView: TextView get() = titleViewLazy.getValue()

    override fun dismiss() {
        super.dismiss()
        // showing lives in the companion, so it reflects the last dialog shown or dismissed, not
        // this one alone.
        showing = false
    }

    override fun onClick(v: View) {
        if (v === installButton) {
            dismiss()
            // The id is created once and handed to all four calls below, so their records share
            // it.
            val uuid = newRandomId()
            this.presenter.trackRedeem(uuid)
            this.presenter.getItem().save(this.context, false, uuid)
            OfferMonitorRequest.INSTANCE.requestCm(this.context, this.presenter.getItem().getUrls(), this.presenter.getItem().getType(), this.presenter.getLabel(), uuid, this.presenter.getItem().getSessionId())
            PlaybackPrefs.instance.saveRecord(this.presenter.getItem().getType(), this.presenter.getItem().getUrl(), this.presenter.getItem().getSessionId())
        } else if (v === cancelButton) {
            // The event carries three params: the record's count, the item's priority, and a value
            // chosen by whether the item's referrer is empty. It is sent before the dialog closes.
            createRequest(StringCodec.decode("")).setEventType(this.presenter.getItem().getType()).addParam(StringCodec.decode(""), this.presenter.getCount().toString()).addParam(StringCodec.decode(""), this.presenter.getItem().getPriority().toString()).addParam(StringCodec.decode(""), StringCodec.decode(if (this.presenter.getItem().isReferrerEmpty()) "" else "")).send()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // 119 is Gravity.FILL
        window!!.setGravity(119)
        // Both 2.let { -(it - 1) } expressions give -1, which is MATCH_PARENT. Together with the
        // fill gravity, the window covers the whole screen.
        val layoutParams = window!!.attributes
        layoutParams.width = 2.let { -(it - 1) }
        layoutParams.height = 2.let { -(it - 1) }
        window!!.attributes = layoutParams
        super.onCreate(savedInstanceState)
        cancelButton.setOnClickListener(this)
        // binding.btn is the same view as installButton. Both views share this listener, and
        // onClick tells them apart by reference identity.
        binding.btn.setOnClickListener(this)
        // The plain-formatted priority is colored and inserted into the install-tips string
        // resource.
        tipsView.text = SpannableUtils.formatRes(context, R.string.string_install_tips, SpanBuilder().append(formatPlain(presenter.getItem().getPriority())).foregroundColor(Color.parseColor(StringCodec.decode(""))).build())
        binding.tvReward.text = MoneyFormatKt.`formatCurrency$default`(presenter.getItem().getPriority(), false, false, 6, null)
        titleView.text = presenter.getItem().getEventName()
        try {
            // getUrl is used as a package name here. If that app is installed its icon is shown;
            // otherwise getApplicationIcon throws and the catch loads getFilePath with a
            // placeholder drawable.
            val icon = MainApp.getInstance().packageManager.getApplicationIcon(presenter.getItem().getUrl())
            iconView.setImageDrawable(BitmapDrawable(icon.toBitmap()))
        } catch (e: Exception) {
            ImageLoader.display(iconView, presenter.getItem().getFilePath(), R.drawable.shape_install_reward_item_ic, false)
        }
    }

    override fun show() {
        super.show()
        showing = true
        presenter.trackClick()
        ElapsedTimeTracker.INSTANCE.setEnabled(false)
        // A new dismiss listener is set on every show, replacing the earlier one. It turns
        // ElapsedTimeTracker back on.
        setOnDismissListener { onDismissed(it) }
    }

    companion object {
        /**
         * instance is only stored and returned by the companion; this class never sets it itself.
         */
        private var instance: InstallTipDialog? = null
        private var showing: Boolean = false

        private fun onDismissed(dialogInterface: DialogInterface) {
            ElapsedTimeTracker.INSTANCE.setEnabled(true)
        }

        fun setInstance(dialog: InstallTipDialog?) {
            instance = dialog
        }
        val isShowing: Boolean
            get() = showing
        fun getInstance(): InstallTipDialog? = instance
    }
}
