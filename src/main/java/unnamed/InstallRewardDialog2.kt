/*
 * Shows a full-screen dialog for one RewardRecord, filled in one of two ways chosen in onCreate by
 * AppConfig.jsonFlagReader.isEnabled: the app's name and icon, or a three-row reward list. The
 * same flag decides whether the task section is visible. The companion keeps one process-wide
 * showing flag: show sets it and pauses ElapsedTimeTracker, dismiss clears it, and the dismiss
 * listener resumes the tracker. The redeem path dismisses the dialog, then saves and reports the
 * item under a new session id. The close path sends an event and then dismisses.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.funny.play.cash.rewards.R
import com.callevex.resea.MainApp
import com.callevex.resea.widget.RadiusImageView

class InstallRewardDialog2(context: Context, private val model: RewardRecord) :
    BaseDialog(context, R.style.transparent_dialog), View.OnClickListener {
    /**
     * The binding is inflated on first access, normally through setContentView in onCreate. Every
     * view property below reads from this one binding.
     */
    private val binding by lazy {
        CollectTipsDialogBinding.inflate(LayoutInflater.from(context), null, false)
    }

    private val buttonText: AppCompatTextView by lazy { binding.btn }
    private val actionButton: View by lazy { binding.closeButton }
    private val appIcon: RadiusImageView by lazy { binding.appLogo }
    private val titleText: TextView by lazy { binding.appName }


    /**
     * This state lives at class level, so every dialog instance shares it. If any dialog is
     * dismissed, showing becomes false, even if another dialog is still open.
     */
    companion object Holder {
        private var instance: InstallRewardDialog2? = null
        private var showing = false

        fun setInstance(dialog: InstallRewardDialog2?) {
            this.instance = dialog
        }

        fun isShowing() = showing

        fun getInstance() = instance


    }


    /**
     * When open is true, it hides the task title, task list, ad label and learn-more button, and
     * shows the bottom spacer. When false, it does the reverse.
     */
    private fun setContentVisible(open: Boolean) {
        if (open) {
            binding.taskTitle.visibility = View.GONE
            binding.tasksLayout.visibility = View.GONE
            binding.adLabel.visibility = View.GONE
            binding.btnLearnMore.visibility = View.GONE
            binding.bottomMarginView.visibility = View.VISIBLE

        } else {
            binding.taskTitle.visibility = View.VISIBLE
            binding.tasksLayout.visibility = View.VISIBLE
            binding.adLabel.visibility = View.VISIBLE
            binding.btnLearnMore.visibility = View.VISIBLE
            binding.bottomMarginView.visibility = View.GONE
        }
    }

    /**
     * This runs only when the flag was false in onCreate, so it normally shows the task section.
     */
    private fun bindNotInstalledState() {
        setContentVisible(AppConfig.jsonFlagReader.isEnabled)
        binding.btnLearnMore.setOnClickListener(this)
        // In this state, btn forwards to the close button, so it sends the close event instead of
        // redeeming.
        binding.btn.setOnClickListener {
            actionButton.performClick()
        }
        loadRewardList()
    }

    private fun loadRewardList() {
        // It asks for 3 items because onBindViewHolder gives labels only to positions 0 to 2. Any
        // further row gets an empty label.
        val rewardItems = StatsSummary.instance.buildItems(model.item, 3)
        val adapter = RewardAdapter(rewardItems)
        binding.taskList.adapter = adapter
    }

    class RewardAdapter(private val items: List<RewardItem>) : RecyclerView.Adapter<RewardAdapter.RewardViewHolder>() {

        inner class RewardViewHolder(val binding: RewardItemBinding3) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
            val binding = RewardItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
            return RewardViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
            val item = items[position]
            // For example, position 1 takes the second label, and position 3 or above takes "".
            val dailyLabel = when (position) {
                0 -> StringDecoder2.decode("")
                1 -> StringDecoder2.decode("")
                2 -> StringDecoder2.decode("")
                else -> ""
            }
            val playFor = holder.itemView.context.resources.getString(R.string.play_for).lowercase()
            // The text is the label, the lower-cased play_for string and the amount, joined by
            // spaces. With an empty label, the text starts with a space.
            holder.binding.rewardText.text = "$dailyLabel $playFor ${item.amount}"
        }

        override fun getItemCount(): Int = items.size
    }




    private fun bindAppInfo() {
        setContentVisible(AppConfig.jsonFlagReader.isEnabled)
        binding.btn.setOnClickListener(this)
        this.model.item.apply {
            titleText.text = this.eventName
            try {
                val packageManager = MainApp.instance.context.packageManager
                // The item's url is used as a package name. If no app by that name is installed,
                // the lookup throws, and the catch loads filePath with a placeholder instead.
                val packageInfo = packageManager.getApplicationIcon(this.url)
                appIcon.setImageDrawable(BitmapDrawable(packageInfo.toBitmap()))
            } catch (e: Exception) {
                ImageLoader.load(
                    appIcon,
                    this.filePath,
                    R.drawable.shape_install_reward_item_ic,
                    false
                )
            }
        }
    }


    /**
     * The shared flag is cleared only after the base dismiss has run.
     */
    override fun dismiss() {
        super.dismiss()
        showing = false
    }

    override fun onClick(v: View) {
        when (v) {
            // Only the redeem path reaches this branch: btn when the flag is on, and learn-more
            // when it is off. The dialog closes first, and then one new id goes to trackRedeem,
            // save and requestCm. saveRecord instead uses the item's own sessionId.
            buttonText, binding.btnLearnMore -> {
                dismiss()
                val sessionId = DownloadTasksKt.newRandomId()
                model.trackRedeem(sessionId)

                model.item.apply {
                    save(context, false, sessionId)
                    OfferMonitorRequest.INSTANCE.requestCm(context, urls, type, model.label , sessionId, model.item.sessionId )

                    PlaybackPrefs.instance.saveRecord(this.type, this.url, this.sessionId)
                }
            }
            // It reports the record count, the item priority and whether the referrer is empty,
            // then closes the dialog.
            actionButton -> {
                RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                    .setEventType(model.item.type)
                    .addParam(StringDecoder2.decode(""), model.count.toString())
                    .addParam(StringDecoder2.decode(""), model.item.priority.toString())
                    .addParam(StringDecoder2.decode(""), if (model.item.isReferrerEmpty) StringDecoder2.decode("") else StringDecoder2.decode(""))
                    .send()
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content and the full-screen window size are set before super.onCreate. Every window
        // access assumes the dialog already has a window.
        setContentView(binding.root)
        window!!.setGravity(Gravity.FILL)
        val attributes = window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = attributes
        super.onCreate(savedInstanceState)
        // The close button gets its listener here in both states. The other buttons get theirs in
        // the bind methods called below.
        this.actionButton.setOnClickListener(this)
        this.buttonText.setText(if (AppConfig.jsonFlagReader.isEnabled) R.string.btn_start else R.string.dialog_collection_btn_got_it)

        if (AppConfig.jsonFlagReader.isEnabled) {
            bindAppInfo()
        } else {
            bindNotInstalledState()
        }
    }

    override fun show() {
        super.show()
        showing = true
        model.trackClick()
        ElapsedTimeTracker.INSTANCE.setEnabled(false)

        // Each show registers this listener again, replacing the one set before.
        setOnDismissListener(::onDialogDismissed)
    }


    private fun onDialogDismissed(di: DialogInterface?) {
        ElapsedTimeTracker.INSTANCE.setEnabled(true)
    }
}
