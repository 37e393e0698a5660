/*
 * Renders one reward-task row in a list and handles taps on it, switching between a countdown
 * "waiting" layout and a task layout with an app icon, play-time progress, reward amounts and an
 * action button. bindData stores the session in item and picks the layout; every other method
 * reads that field, so bindData must run before any click. onClick routes each tap by session
 * state: a permission prompt, an install dialog, a reward claim, or launching the installed app.
 * After a claim the session is refreshed from RangeSampler and rebound, or the row is scheduled
 * for removal. When AppLog2 is enabled, extra buttons shift the stored usage counter and rebuild
 * the row.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import com.funny.play.cash.rewards.R
import com.callevex.resea.MainApp
import com.callevex.resea.widget.CountDownTextView
import kotlin.math.abs

/**
 * The holder registers itself as the click listener for both the whole row and the action area;
 * RemovableViewHolder supplies scheduleRemove, which is used once a claimed task has no follow-up.
 */
open class TaskRewardViewHolder(
    view: View,
    callbacks: ActionCallbacks
) :
    RemovableViewHolder(view, callbacks), View.OnClickListener {
    /**
     * Assigned at the start of each bindData and read by onClick, showClaimReady and the debug
     * buttons, so reading it before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var item: UsageSession
    /**
     * Bound once to itemView on first use; the view properties below are lazy too, so one lookup
     * per holder serves every rebind.
     */
    private val binding: ListItemBinding by lazy { ListItemBinding.bind(itemView) }
    private val appIconView: ImageView by lazy { binding.taskLy.iconImage }
    private val appNameText: TextView by lazy { binding.taskLy.titleText }
    private val descriptionText: TextView by lazy { binding.taskLy.descText }
    private val permissionDivider: View by lazy { binding.taskLy.pView }
    private val permissionHintText: TextView by lazy { binding.taskLy.tipsText }
    private val actionButton: TextView by lazy { binding.taskLy.buttonText }
    private val actionLayout: View by lazy { binding.taskLy.barBgLayout }
    private val progressText: TextView by lazy { binding.taskLy.rewardText }
    private val progressBar: ProgressBar by lazy { binding.taskLy.progressBar }
    private val timeText: TextView by lazy { binding.taskLy.progressText }
    private val rewardIcon: ImageView by lazy { binding.taskLy.rewardIcon }
    private val resetTimeOption: TextView by lazy { binding.taskLy.testClear }
    private val minuteOption: TextView by lazy { binding.taskLy.test1 }
    private val tenMinutesOption: TextView by lazy { binding.taskLy.test10 }
    private val halfHourOption: TextView by lazy { binding.taskLy.test30 }
    private val hourOption: TextView by lazy { binding.taskLy.test1h }
    private val dayOption: TextView by lazy { binding.taskLy.test1d }
    /**
     * A single listener per holder, passed to the countdown each time the waiting layout is bound.
     */
    private val dismissListener = CountDownFinishListener()
    private fun isCashMode() = AppConfig.INSTANCE.isCashMode()
    private fun Number.format() = MoneyFormatKt.formatPlain(this)
    private fun OfferRecord.isTaskCached() = DownloadTasksKt.isTaskCached(this)

    @SuppressLint("")
    override fun bindData(usage: UsageSession) {
        item = usage
        // An enabled session shows only the waiting layout with its countdown and returns early;
        // cash mode alone then decides whether that layout stays visible.
        if (item.isEnabled()) {
            binding.taskLy.root.visibility = View.GONE
            binding.itemDelayWaitingTime.root.visibility = View.VISIBLE
            bindAppInfo()
            if (!isCashMode()) {
                binding.itemDelayWaitingTime.root.visibility = View.GONE
            } else {
                binding.itemDelayWaitingTime.root.visibility = View.VISIBLE
            }
            return
        }
        binding.taskLy.root.visibility = View.VISIBLE
        binding.itemDelayWaitingTime.root.visibility = View.GONE
        // Pauses any countdown left running from an earlier waiting-state bind of this reused
        // holder.
        binding.itemDelayWaitingTime.countDown.pause()
        item.save()
        appNameText.text = item.getAppName()
        // A target of 0 yields 0 and so avoids dividing by zero.
        val targetSecond = item.getSettings().getTaskTargetSecond()
        // Scales the total reward by count over target in Int arithmetic. Example: total 500,
        // count 30, target 60 gives 15000 / 60 = 250; count 90 gives 750, which the coerceAtMost
        // below caps at 500.
        val progressSecondValue = if (targetSecond != 0) {
            val i = item.getSettingsTotal() * item.getCount()
            abs(i / item.getSettings().getTaskTargetSecond())
        } else 0

        progressText.text = StringDecoder2.decode("").format(
            progressSecondValue.coerceAtMost(item.getSettingsTotal()).format(),
            item.getSettingsTotal().format()
        )

        // Same proportional formula applied to the second reward amount, whose text and icon
        // appear only when that amount is positive.
        val tokenSecondValue = if (targetSecond != 0) {
            val i = item.getSettingsMode() * item.getCount()
            abs(i / item.getSettings().getTaskTargetSecond())
        } else 0
        binding.taskLy.rewardTextT2.text = StringDecoder2.decode("").format(
            tokenSecondValue.coerceAtMost(item.getSettingsMode()).format(),
            item.getSettingsMode().format()
        )
        binding.taskLy.rewardTextT2.visibility =
            if (item.getSettingsMode() > 0) View.VISIBLE else View.GONE
        binding.taskLy.rewardIconT2.visibility =
            if (item.getSettingsMode() > 0) View.VISIBLE else View.GONE
        // The primary reward icon depends on cash mode, while the second reward always uses the
        // token icon.
        rewardIcon.setImageResource(if (isCashMode()) R.mipmap.icon_dollar else R.mipmap.icon_token)
        binding.taskLy.rewardIconT2.setImageResource(R.mipmap.icon_token)
        // The app label is used as a package name; if the package is not installed,
        // getApplicationIcon throws and the icon is loaded by id with a placeholder instead.
        try {
            val packageManager = MainApp.getInstance().packageManager
            val applicationIcon = packageManager.getApplicationIcon(item.getAppLabel())
            appIconView.setImageDrawable(BitmapDrawable(applicationIcon.toBitmap()))
        } catch (e: Exception) {
            appIconView.load(
                item.getId(),
                R.drawable.shape_install_reward_item_ic,
                false
            )
        }
        val defaultColor = appNameText.resources.getColor(R.color.text_declare)
        // Description priority: an inactive session asks for permissions; otherwise an uncached
        // offer shows the not-found text, full progress shows congratulations, and anything else
        // shows "play for Ns" with the target seconds in bold.
        descriptionText.text = when {
            item.isActive() -> {
                when {
                    !item.getOffer().isTaskCached() -> {
                        SpanBuilder()
                            .append(descriptionText.resources.getString(if (isCashMode()) R.string.app_no_found_detail_ else R.string.app_no_found_detail))
                            .color(defaultColor)
                            .build()
                    }

                    item.getProgress() >= 1F -> {
                        SpanBuilder()
                            .append(descriptionText.resources.getString(R.string.congratulations_reward))
                            .color(defaultColor)
                            .build()
                    }

                    else -> {
                        val secondsRes = if (isCashMode()) R.string.seconds2Earn_ else R.string.seconds2Earn
                        SpanBuilder()
                            .append(descriptionText.resources.getString(R.string.play_for))
                            .append(" ")
                            .append("${item.getSettings().getTaskTargetSecond()}s")
                            .color(defaultColor)
                            .typeface(Typeface.DEFAULT_BOLD)
                            .append(" ")
                            .append(descriptionText.resources.getString(secondsRes))
                            .build()
                    }
                }
            }

            else -> descriptionText.resources.getString(if (isCashMode()) R.string.open_permissions_ else R.string.open_permissions)
        }
        // The permission hint and its divider are shown together, and only while the session is
        // inactive.
        permissionHintText.visibility = if (!item.isActive()) View.VISIBLE else View.GONE
        permissionDivider.visibility = permissionHintText.visibility
        // A max of 1000 maps fractional progress to thousandths, e.g. 0.4567 becomes 456; the
        // animated setProgress overload exists only from API 24.
        progressBar.max = 1000
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress((item.getProgress() * 1000).toInt(), true)
        } else {
            progressBar.progress = (item.getProgress() * 1000).toInt()
        }
        timeText.text = StringBuilder()
            .append(item.getCount())
            .append(StringDecoder2.decode(""))
            .append(item.getSettings().getTaskTargetSecond())
            .append('s')
            .toString()
        // Button choice follows the same inactive / full-progress / otherwise order as the
        // description, but without the cached check.
        when {
            !item.isActive() -> {
                actionButton.setText(if (isCashMode()) R.string.open_earn_ else R.string.open_earn)
                actionButton.setBackgroundResource(R.drawable.shape_my_item_button_bg)
            }

            item.getProgress() >= 1F -> {
                actionButton.setText(R.string.collect)
                actionButton.setBackgroundResource(R.drawable.shape_my_item_button_claim_bg)
            }

            else -> {
                actionButton.setText(if (isCashMode()) R.string.play_earn_ else R.string.install_earn)
                actionButton.setBackgroundResource(R.drawable.shape_my_item_button_bg)
            }
        }
        // Both listeners lead to onClick, which tells the action area apart by comparing the view.
        actionLayout.setOnClickListener(this)
        itemView.setOnClickListener(this)
        setupTimeOptions()
        // Runs after the normal binding because it may overwrite the progress bar, progress text
        // and button.
        showClaimReady(item, progressSecondValue)

        // In token mode the reward area stays invisible until count reaches the target seconds.
        // The early return skips the lines below, which otherwise make those views visible again
        // on a reused holder.
        if (!isCashMode()) {
            if (item.getCount() < item.getSettings().getTaskTargetSecond()) {
                binding.taskLy.rewardLayout.visibility = View.INVISIBLE
                rewardIcon.visibility = View.INVISIBLE
                binding.taskLy.progressText.visibility = View.INVISIBLE
                return
            }
        }
        binding.taskLy.rewardLayout.visibility = View.VISIBLE
        rewardIcon.visibility = View.VISIBLE
        binding.taskLy.progressText.visibility = View.VISIBLE
    }

    /**
     * Fills the waiting layout: icon by package or fallback, name, the attempts amount, and a
     * token row only when the index is positive; it then starts the countdown with the session
     * duration.
     */
    private fun bindAppInfo() {
        with(binding.itemDelayWaitingTime) {
            try {
                val packageManager = MainApp.getInstance().packageManager
                appIcon.setImageDrawable(packageManager.getApplicationIcon(item.getAppLabel()))
            } catch (e: Exception) {
                appIcon.load(
                    item.getId(),
                    R.drawable.shape_install_reward_item_ic,
                    false
                )
            }
            nameText.text = item.getAppName()
            coinIcon.setImageResource(if (isCashMode()) R.mipmap.icon_dollar else R.mipmap.icon_token)
            amountText.text = item.getAttempts().format()
            if (item.getIndex() > 0) {
                tokenIcon.setImageResource(R.mipmap.icon_token)
                tokenCountText.text = item.getIndex().format()
                tokenIcon.visibility = View.VISIBLE
                tokenCountText.visibility = View.VISIBLE
            } else {
                tokenIcon.visibility = View.GONE
                tokenCountText.visibility = View.GONE
            }
            binding.itemDelayWaitingTime.countDown.setCountDown(item.getDuration(), dismissListener, true).resume()
        }
    }

    /**
     * Enabled sessions only post a log call and return. Every other tap calls item.cancel() first
     * and then branches; the first two branches need the view's context to be an Activity.
     */
    override fun onClick(v: View) {
        if (item.isEnabled()) {
            DebugRunner.INSTANCE.post {
                logWaitingItemClick()
            }
            return
        }
        item.cancel()
        when {
            !item.isActive() -> {
                PermissionDialog.companion.showInstallPrompt(v.context as Activity)
            }

            !item.getOffer().isTaskCached() -> {
                val activity = v.context as Activity
                (InstallRewardDialog.Companion as InstallRewardDialog.Companion).showDialog(
                    activity,
                    item.getOffer(),
                    item.getSettings().getTaskId()
                )
            }

            else -> {
                // Claiming needs a tap on the action area with full progress; a tap elsewhere on
                // the row at full progress falls through and launches the app.
                if (v == actionLayout) {
                    if (item.getProgress() >= 1F) {
                        CashCounterView.launcher.show(null, v)
                        if (item.getSettingsMode() > 0) {
                            (TokenBalanceController.Companion as TokenBalanceController.Companion).showRewardDialog(null, v)
                        }
                        // After the reward dialogs, the claim is committed and a refreshed session
                        // is requested; its settings, active flag, progress and count are copied
                        // into the same item and rebound, or the row is removed when the result is
                        // null.
                        item.commit()
                        val refreshed = RangeSampler.instance.refreshUsageItem(item)
                        if (refreshed != null) {
                            item.setSettings(refreshed.getSettings())
                            item.setActive(refreshed.isActive())
                            item.setProgress(refreshed.getProgress())
                            item.setCount(refreshed.getCount())
                            bindData(item)
                        } else {
                            scheduleRemove()
                        }
                        // The rating prompt is offered only when nextCounter() returns exactly 2.
                        if (PlaybackPrefs.instance.nextCounter() == 2) {
                            RateDialog.COMPANION.shouldShow(itemView.context, 2)
                        }
                        // Notifies all tasks and returns so that a claim never also launches the
                        // app.
                        RangeSampler.instance.notifyAllTaskChange(true)
                        return
                    }
                }
                // Launches the installed app via its launcher intent; assigning flags replaces any
                // existing flags with FLAG_ACTIVITY_NEW_TASK. A missing intent is logged, and any
                // throwable is printed and swallowed.
                try {
                    val packageManager = v.context.packageManager
                    val intent =
                        packageManager?.getLaunchIntentForPackage(item.getOffer().getPackageName())
                    if (intent != null) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        v.context.startActivity(intent)
                    } else {
                        AppLog2.error(
                            StringDecoder2.decode(""),
                            StringBuilder().append(StringDecoder2.decode("")).append(item.getOffer().getPackageName())
                                .append(StringDecoder2.decode(""))
                                .toString()
                        )
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

        }
    }

    /**
     * Applies only to task id 1, a session that is not enabled, and an app code in the watched
     * ids; with a count of zero or less and an inactive session, the row is shown as fully earned
     * with a Collect button.
     */
    private fun showClaimReady(usage: UsageSession, progress: Int) {
        val watchedIds = PlaybackPrefs.instance.getWatchedIds()
        if (usage.getSettings().getTaskId() == 1 &&
            !usage.isEnabled() &&
            watchedIds.contains(usage.getAppCode().toString())
        ) {
            if (usage.getCount() <= 0 && !usage.isActive()) {
                StatsSummary.instance.getEntries().find { it.offsetX == 1 }
                // Resets the max from 1000 to 100, so a progress of 100 fills the bar; the text
                // shows total over total.
                progressBar.max = 100
                progressText.text = StringDecoder2.decode("").format(
                    item.getSettingsTotal().format(),
                    item.getSettingsTotal().format()
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progressBar.setProgress(100, true)
                } else {
                    progressBar.progress = 100
                }
                actionButton.apply {
                    text = SpanBuilder()
                        .append(itemView.context.resources.getString(R.string.collect))
                        .build()
                    setBackgroundResource(R.drawable.shape_my_item_button_claim_bg)
                }
            }
        }
    }

    // Debug-only buttons that shift the recorded usage time of the app
    private fun setupTimeOptions() {
        // The options are made visible and wired only when AppLog2 reports enabled.
        val isDebug = AppLog2.isEnabled()

        if (isDebug) {
            resetTimeOption.visibility = View.VISIBLE
            minuteOption.visibility = View.VISIBLE
            tenMinutesOption.visibility = View.VISIBLE
            halfHourOption.visibility = View.VISIBLE
            hourOption.visibility = View.VISIBLE
            dayOption.visibility = View.VISIBLE
            // Adds the negative of the current counter so it returns to zero, e.g. 1234 plus
            // -1234; the counter is read at bind time, not at click time.
            bindDelayedClick(resetTimeOption, (-MmkvCounter.INSTANCE.getCounter(item.getAppCode())).toLong())
            // The other options add fixed amounts from 60 up to 86400 to the counter.
            bindDelayedClick(minuteOption, 60L)
            bindDelayedClick(tenMinutesOption, 600L)
            bindDelayedClick(halfHourOption, 1800L)
            bindDelayedClick(hourOption, 3600L)
            bindDelayedClick(dayOption, 86400L)
        }
    }

    private fun bindDelayedClick(
        view: View,
        value_: Long
    ) {
        // After changing the counter, builds a new session from the same offer, settings and
        // active flag plus fresh usage stats for the package, and binds it; that replaces item.
        view.setOnClickListener {
            MmkvCounter.INSTANCE.addValue(item.getAppCode(), value_)
            val stats = UsageStatsHelper.INSTANCE.findStatsForPackage(item.getAppLabel())
            val task = item.getOffer()
            val settings = item.getSettings()
            bindData(RangeSampler.instance.createUsageItem(task, settings, item.isActive(), stats))
        }
    }

    /**
     * When the countdown ends, runs the interface's default handling and then notifies all tasks
     * of a change, so rows leave the waiting state.
     */
    class CountDownFinishListener internal constructor() : CountDownTextView.CountDownListener {
        override fun onCountDownFinish() {
            CountDownTextView.CountDownListener.DefaultImpls.onCountDownFinish(this)
            RangeSampler.instance.notifyAllTaskChange(true)
        }
    }


    companion object {
        /**
         * Posted from onClick through DebugRunner when a waiting row is tapped.
         */
        private fun logWaitingItemClick() {
            AppLog2.debug(
                StringDecoder2.decode(""),
                StringDecoder2.decode("")
            )
        }

    }
}
