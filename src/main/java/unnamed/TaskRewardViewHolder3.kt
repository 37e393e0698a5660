/*
 * Shows two reward task rows, gives each row an offer, and pays out when an assigned row is
 * tapped. bindData registers the holder with PagerConfig.facade, clears the companion's claim
 * flags and calls renderTips. renderTips takes offer ids from the adapter's ready or finished
 * cached items, saves them in PlaybackPrefs and fills each row through bindItem. onClick marks an
 * assigned slot collected, sends a claim request, records token and optional cash amounts, submits
 * events and renders again. The claim flags live in the companion object, so every instance shares
 * them and only bindData clears them.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.graphics.drawable.toBitmap
import com.funny.play.cash.rewards.R
import unnamed.MoneyFormatKt.formatPlain
import com.callevex.resea.MainApp

class TaskRewardViewHolder3(view: View, callback: ActionCallbacks) :
    RemovableViewHolder(view, callback), View.OnClickListener {
    private val lazyBinding by lazy { RewardTaskBinding.bind(itemView) }

    /**
     * The four counts are read from StatsSummary on first use and then kept for this holder's
     * life. renderTips passes slots 1 and 2 as the token rewards of task1 and task2, and slots 3
     * and 4 as their cash rewards.
     */
    private val lazySlot1Count by lazy {
        StatsSummary.instance.getCountA()
    }
    private val lazySlot2Count by lazy {
        StatsSummary.instance.getCountE()
    }
    private val lazySlot3Count by lazy {
        StatsSummary.instance.getCountI()
    }
    private val lazySlot4Count by lazy {
        StatsSummary.instance.getCountM()
    }

    /**
     * Loaded when the holder is built; renderTips starts it on the hand view.
     */
    private val rateScaleAnim: Animation =
        AnimationUtils.loadAnimation(itemView.context, R.anim.rate_scale_anim)

    companion object {
        // Each list holds one flag per slot, indexed by slot minus one. claimedC guards claimOnce,
        // claimedB guards claimReward and claimedA guards claimRewardSecond. Only slots 1 and 2
        // are used here, and an index below 1 or above 3 would throw.
        private val claimedC = arrayListOf(false, false, false)
        private val claimedA = arrayListOf(false, false, false)
        private val claimedB = arrayListOf(false, false, false)

        // Fills one task row; data null means the slot has no offer yet.
        fun bindItem(
            index: Int,
            holder: ItemTaskBinding,
            data: OfferRecord?,
            tokenReward: Int,
            cashReward: Int,
            installed: Boolean,
            sent: Boolean
        ) {
            holder.apply {
                // Both text views show the token amount.
                this.tvReward.text = formatPlain(tokenReward)

                this.tvTokens.text = formatPlain(tokenReward)

                // The cash amount and its icon show only for a positive cash reward; zero hides
                // both.
                if (cashReward > 0) {
                    this.tvRewardT2.text = formatPlain(cashReward)
                    this.tvRewardT2.visibility = View.VISIBLE
                    this.ivRewardIconT2.visibility = View.VISIBLE
                } else {
                    this.tvRewardT2.visibility = View.GONE
                    this.ivRewardIconT2.visibility = View.GONE
                }

                tvIndex.text = index.toString()

                // 显示桌面图标和真实应用名
                if (data != null) {
                    // With an offer the index number stays in the layout but is hidden, and the
                    // offer's title is shown.
                    this.tvIndex.visibility = View.INVISIBLE

                    // 设置真实应用名
                    this.tvTitle.text = data.title

                    // 设置桌面图标
                    try {
                        // Uses the installed app's icon when there is one; if the package is not
                        // installed, getApplicationIcon throws and the catch loads the offer's
                        // icon address with a placeholder instead.
                        val packageManager = MainApp.instance.packageManager
                        val appIcon = packageManager.getApplicationIcon(data.packageName)
                        val drawable = BitmapDrawable(appIcon.toBitmap())
                        this.ivIcon.setImageDrawable(drawable)
                    } catch (e: Exception) {
                        // 获取桌面图标失败时加载图标地址
                        this.ivIcon.load(data.icon, R.drawable.shape_install_reward_item_ic_b, false)
                    }
                } else {
                    // With no offer the title is formatted with the index, the index is shown, and
                    // claimOnce sends a one-time request for this slot.
                    this.tvTitle.text = String.format(StringDecoder2.decode(""), index)
                    this.tvIndex.visibility = View.VISIBLE
                    claimOnce(index)
                }

                // sent chooses the dollar icon over the token icon.
                this.ivRewardIcon.setImageResource(if (sent) R.mipmap.icon_dollar else R.mipmap.icon_token)
                this.llTaskSuccess.visibility = if (installed) View.VISIBLE else View.GONE

                // 任务尚未分配时显示"安装"或"玩"，否则显示"收集"
                this.btnCollect.text = if (index == 1) {
                    if (PlaybackPrefs.instance.getSessionCount() == 0) {
                        if (sent) btnCollect.resources.getString(R.string.install) else btnCollect.resources.getString(R.string.play)
                    } else {
                        btnCollect.resources.getString(R.string.collect)
                    }
                } else {
                    if (PlaybackPrefs.instance.getCounterBase() == 0) {
                        if (sent) btnCollect.resources.getString(R.string.install) else btnCollect.resources.getString(R.string.play)
                    } else {
                        btnCollect.resources.getString(R.string.collect)
                    }
                }

                // A collected task hides the button but keeps its space, and the success banner
                // above is shown.
                this.btnCollect.visibility = if (installed) View.INVISIBLE else View.VISIBLE
            }
        }

        // Sends at most one request per slot until bindData clears claimedC; the flag is set after
        // enqueue.
        private fun claimOnce(index: Int) {
            val arrayIndex = index - 1
            if (!claimedC[arrayIndex]) {
                RequestFactoryKt.createRequestForUrl(StringDecoder2.decode(""))
                    .withPosition(index)
                    .enqueue()
                claimedC[arrayIndex] = true
            }
        }
    }

    private fun applyCount(q: QueuedTask, index: Int): QueuedTask {
        // Adds two numbers to the request: the slot's token count (slot 1 or 2, any other index 0)
        // and the total play time divided by 1000 with integer division, so 12345 becomes 12.
        // Returns the same request for chaining.
        q.putNumber(StringDecoder2.decode(""), when (index) {
            1 -> getSlot1Count()
            2 -> getSlot2Count()
            else -> 0
        }).putNumber(StringDecoder2.decode(""), PlaybackPrefs.instance.getTotalPlayTime() / 1000)
        return q
    }

    /**
     * Called from onClick when a slot is collected; once per slot per bind because of claimedB.
     */
    private fun claimReward(sessionId: Int, index: Int) {
        val arrayIndex = index - 1
        if (claimedB[arrayIndex]) {
            return
        }
        applyCount(
            RequestFactoryKt.createRequestForUrl(StringDecoder2.decode(""))
                .withOfferId(sessionId)
                .withPosition(index),
            index
        ).enqueue()
        claimedB[arrayIndex] = true
    }
    /**
     * Builds the same request as claimReward but is guarded by claimedA and called from renderTips
     * when a slot is assigned. The separate flags let the assignment request and the collect
     * request each go out once.
     */
    private fun claimRewardSecond(sessionId: Int, index: Int) {
        val arrayIndex = index - 1
        if (claimedA[arrayIndex]) {
            return
        }
        applyCount(
            RequestFactoryKt.createRequestForUrl(StringDecoder2.decode(""))
                .withOfferId(sessionId)
                .withPosition(index),
            index
        ).enqueue()
        claimedA[arrayIndex] = true
    }

    private fun getBinding(): RewardTaskBinding = lazyBinding

    private fun getSlot1Count(): Int = lazySlot1Count
    private fun getSlot2Count(): Int = lazySlot2Count
    private fun getSlot3Count(): Int = lazySlot3Count
    private fun getSlot4Count(): Int = lazySlot4Count


    /**
     * Removal is scheduled only when isPremiumReady is true.
     */
    private fun refreshIfEnabled() {
        if (PlaybackPrefs.instance.isPremiumReady()) {
            scheduleRemove()
        }
    }

    private fun renderTips() {
        val context = getBinding().rootLayout.context
        // The sum of all four counts, formatted plain and as money, fills the two colored spans of
        // the guide text.
        val count = formatPlain(getSlot1Count() + getSlot2Count() + getSlot3Count() + getSlot4Count())
        val count2 = MoneyFormatKt.formatMoney(getSlot1Count() + getSlot2Count() + getSlot3Count() + getSlot4Count(), false, false, 6, null)
        getBinding().taskTitle.text = SpannableUtils.formatRes(
            context,
            R.string.item_task_guide_tips_4,
            SpanBuilder()
                .append(count)
                .setForegroundColor(Color.parseColor(StringDecoder2.decode("")))
                .build(),
            SpanBuilder()
                .append(count2)
                .setForegroundColor(Color.parseColor(StringDecoder2.decode("")))
                .build(),
        )
        // Offer ids already assigned to the two task slots (0 if not yet assigned)
        val playPrefs = PlaybackPrefs.instance
        // Local copies are updated inside the loop so slot 2 cannot take the id just given to slot
        // 1.
        var sessionId = playPrefs.getSessionCount()
        var counterBaseId = playPrefs.getCounterBase()

        // Candidates are items whose state is READY or FINISHED and whose offer is cached.
        val readySessions = getAdapter().getItems()
            .filter { session -> session.getState() == ActionCallbacks.Status.READY || session.getState() == ActionCallbacks.Status.FINISHED }
            .filter { session -> DownloadTasksKt.isTaskCached(session.getOffer()) }

        // Assign offer ids to the slots that don't have one yet
        for (session in readySessions) {
            val sid = session.getOffer().getId()
            // An empty slot 1 takes the first candidate; an empty slot 2 takes a later candidate
            // with a different id. Example: both 0 and ids 7, 7, 9 give slot 1 = 7, skip the
            // second 7, and give slot 2 = 9. If slot 1 is already set, the first different
            // candidate goes to slot 2.
            if (sessionId == 0) {
                playPrefs.setSessionCount(sid)
                claimRewardSecond(sid,1)
                sessionId = sid
            } else if (counterBaseId == 0 && sid != sessionId) {
                playPrefs.setCounterBase(sid)
                claimRewardSecond(sid,2)
                counterBaseId = sid
            }
        }

        // Get offer records
        val task1Data = ItemRegistry2.instance.findById(sessionId)
        val task2Data = ItemRegistry2.instance.findById(counterBaseId)

        // isPremium marks task1 as collected and isWelcomeShown marks task2; each is passed as the
        // row's installed flag.
        val premiumFinished = PlaybackPrefs.instance.isPremium()
        val welcomeShown = PlaybackPrefs.instance.isWelcomeShown()
        bindItem(1, getBinding().task1, task1Data, getSlot1Count(), getSlot3Count(), premiumFinished, isChecked())
        // The hand pointer animates only while task1 has an offer and is not collected; otherwise
        // its animation is cleared and it is hidden.
        if (task1Data != null && premiumFinished.not()) {
            getBinding().hand.visibility = View.VISIBLE
            getBinding().hand.startAnimation(rateScaleAnim)
        } else {
            getBinding().hand.animation = null
            getBinding().hand.visibility = View.GONE
        }
        bindItem(2, getBinding().task2, task2Data, getSlot2Count(), getSlot4Count(), welcomeShown, isChecked())
    }

    override fun bindData(session: UsageSession) {
        // Callback & State
        PagerConfig.facade.setHost(this)
        PagerConfig.facade.setPresenter(this)

        // Listener
        getBinding().task2.root.setOnClickListener(this)
        getBinding().task1.root.setOnClickListener(this)
        // Clearing the shared flags on each bind lets every request be sent once again, for all
        // instances.
        claimedA[0] = false
        claimedA[1] = false
        claimedA[2] = false
        claimedB[0] = false
        claimedB[1] = false
        claimedB[2] = false
        claimedC[0] = false
        claimedC[1] = false
        claimedC[2] = false
        renderTips()
    }

    override fun onClick(v: View?) {
        when {
            // Compares view identity to find which row was tapped.
            v == getBinding().task1.root -> {
                val playPrefs = PlaybackPrefs.instance
                val sessionCount: Int = playPrefs.getSessionCount()
                // For an assigned slot an earlier collect returns at once; setPremiumActive runs
                // before the payout, so a second tap returns too.
                if (sessionCount != 0) {
                    if (playPrefs.isPremium()) return

                    playPrefs.setPremiumActive()
                    claimReward(sessionCount,1)

                    // 更新 PlaybackPrefs
                    PlaybackPrefs.`recordPlaybackTime$default`(playPrefs, getSlot1Count(), 0, 0L, false, 14, null)
                    // 上报代币
                    TokensRecord(0, 1, 0L, 0, 0, null, 61, null).apply {
                        tokens = getSlot1Count()
                        text = StringDecoder2.decode("")
                        amount = playPrefs.getTotalPlayTime()
                        EventSyncManager.INSTANCE.submitEvent(this)
                    }
                    // The counter animation starts at the row's reward text.
                    CashCounterView.launcher.show(null, getBinding().task1.tvReward)

                    // 上报现金
                    if (getSlot3Count() > 0) {
                        val cashReward = getSlot3Count()
                        PlaybackPrefs.`recordPlaybackCount$default`(playPrefs, cashReward, 0, 0L, false, 14, null)
                        TokensRecord(0, 2, 0L, 0, 0, null, 61, null).apply {
                            tokens = cashReward
                            text = StringDecoder2.decode("")
                            amount = playPrefs.getTotalPlayCount()
                            EventSyncManager.INSTANCE.submitEvent(this)
                        }
                        // 通知UI更新
                        (TokenBalanceController.Companion).showRewardDialog(null, null)
                    }
                    // Renders again, may schedule removal, then returns so notifyMainActivity is
                    // skipped.
                    renderTips()
                    refreshIfEnabled()
                    return
                } else {
                    // With no offer in slot 1, a request for position 1 is sent and control falls
                    // through to notifyMainActivity.
                    RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).withPosition(1).enqueue()
                }
            }
            v == getBinding().task2.root -> {
                val playPrefs = PlaybackPrefs.instance
                val counterBase = playPrefs.getCounterBase()
                // Same flow as slot 1, using isWelcomeShown and setWelcomeShown with the slot 2
                // token and slot 4 cash counts.
                if (counterBase != 0) {
                    if (playPrefs.isWelcomeShown()) return
                    playPrefs.setWelcomeShown()
                    claimReward(counterBase,2)

                    // 更新 PlaybackPrefs
                    PlaybackPrefs.`recordPlaybackTime$default`(playPrefs, getSlot2Count(), 0, 0L, false, 14, null)
                    // 上报代币
                    TokensRecord(0, 1, 0L, 0, 0, null, 61, null).apply {
                        tokens = getSlot2Count()
                        text = StringDecoder2.decode("")
                        amount = playPrefs.getTotalPlayTime()
                        EventSyncManager.INSTANCE.submitEvent(this)
                    }
                    CashCounterView.launcher.show(null, getBinding().task2.tvReward)

                    // 上报现金
                    val cashReward = getSlot4Count()
                    if (cashReward > 0) {
                        PlaybackPrefs.`recordPlaybackCount$default`(playPrefs, cashReward, 0, 0L, false, 14, null)
                        TokensRecord(0, 2, 0L, 0, 0, null, 61, null).apply {
                            tokens = cashReward
                            text = StringDecoder2.decode("")
                            amount = playPrefs.getTotalPlayCount()
                            EventSyncManager.INSTANCE.submitEvent(this)
                        }
                        // 通知UI更新
                        (TokenBalanceController.Companion).showRewardDialog(null, null)
                    }

                    val ctx = itemView.context
                    // Only the slot 2 collect path passes through this call.
                    RateDialog.COMPANION.shouldShow(ctx, 1)
                    renderTips()
                    refreshIfEnabled()
                    return
                } else {
                    RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).withPosition(2).enqueue()
                }
            }
            else -> return
        }
        // Reached only when the tapped row's slot has no offer; every other path returns earlier.
        notifyMainActivity()
    }


}
