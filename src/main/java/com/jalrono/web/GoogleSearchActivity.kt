/*
 * Shows a search box that loads a results page into a WebView once a query is submitted, and runs
 * a timed reward task alongside it. initContent builds the layout and starts in search mode. When
 * the shared ExtraTaskTimeHelper reports its task ready, it hands the WebView to the helper with
 * three callbacks: one updates the progress circle, one shows the collected-tokens tip and
 * animation, and one hides the clock. Tokens from the collect callback build up in taskReward and
 * rewardGranted until exitToMain passes the total to MainActivity and clears both. Back navigation
 * first walks the WebView history, then returns to the search box, then exits.
 */
package com.jalrono.web

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.funny.play.cash.rewards.R
import com.callevex.resea.main.MainActivity
import com.callevex.resea.main.MainActivity.Companion as MainActivityCompanion
import unnamed.DebugMenuDialog.Companion as DebugMenuCompanion
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppConfig
import kotlinx.coroutines.Dispatchers
import unnamed.AppLog2
import unnamed.DebugMenuDialog
import unnamed.DensityUtils
import unnamed.EventSyncManager
import unnamed.ExtraTaskTimeHelper
import unnamed.GoogleSearchBinding
import unnamed.JsBridge
import unnamed.PlaybackPrefs
import unnamed.PreferenceStore
import unnamed.Sentinel
import unnamed.SpanBuilder
import unnamed.StatusBarHelper
import unnamed.TokensRecord
import unnamed.BaseWebViewActivity
import unnamed.RequestFactoryKt.createRequest
import unnamed.MoneyFormatKt.formatPlain
import unnamed.StringUtilsKt

class GoogleSearchActivity : BaseWebViewActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GoogleSearchActivity::class.java))
        }
    }

    /**
     * Running total of tokens collected during this visit; it is reset to zero only in exitToMain,
     * after being reported.
     */
    private var taskReward = 0
    /**
     * Set whenever tokens are collected; it decides whether exitToMain opens MainActivity with the
     * finish-task action and reward extra or with the plain start.
     */
    private var rewardGranted: Boolean = false

    /**
     * Kept as a Lazy so the binding is inflated on first access, which setContentView in
     * initContent triggers.
     */
    private val bindingLazy = lazy { GoogleSearchBinding.inflate(LayoutInflater.from(this)) }

    private val binding by bindingLazy

    override fun initContent() {
        setContentView(binding.root)
        StatusBarHelper.create(this)
            .setStatusBarColor2(Color.parseColor("#393939"))
            .apply()
        setSearchMode(true, true)
        // Hide the tips after a while unless the alarm animation is still running
        lifecycleScope.launch {
            // lifecycleScope cancels this job when the activity is destroyed, so the views are not
            // touched after that.
            delay(5000)
            withContext(Dispatchers.Main) {
                // If a reward animation started within these five seconds, the tip belongs to that
                // animation, and the animation's own timer hides it.
                if (!binding.alarmAnimation.isAnimating) {
                    binding.tipsGroup.isVisible = false
                }
            }
        }
        createRequest("search_page_s").send()
        val helper = ExtraTaskTimeHelper.instance
        if (helper.isTaskReady) {
            // If the reward is already ready, the clock is made INVISIBLE (keeping its layout
            // space) and the tip is hidden; otherwise both are shown.
            val isRewardReady = helper.isRewardReady(2)
            binding.alarmClockLayout.visibility = if (isRewardReady) View.INVISIBLE else View.VISIBLE
            binding.tipsGroup.isVisible = !isRewardReady
            // The !! throws if the helper has no task with this id, so a ready task must include
            // it.
            val cacheKey = helper.findTaskById(2)!!
            binding.progressCircle.progressMax = cacheKey.height.toFloat()
            val count = PreferenceStore.INSTANCE.getCount()
            val count2 = PreferenceStore.INSTANCE.getTotalCount()
            // Starting progress is getCount minus getTotalCount; for example, 30 and 10 give 10 on
            // a circle whose maximum is the task's height.
            binding.progressCircle.progress = (count - count2).toFloat()
            // Callbacks in order: progress update, tokens collected (with the amount and whether
            // to hide the clock afterwards), and hide clock.
            helper.attachTaskWebView(
                binding.webView,
                { progress ->
                    binding.progressCircle.progress = progress.toFloat()
                    binding.alarmClockLayout.visibility =
                        if (binding.alarmAnimation.isAnimating) View.INVISIBLE else View.VISIBLE
                    Sentinel.instance
                },
                { tokens, hideImage ->
                    binding.tipsText.text = SpanBuilder().append(resources.getString(R.string.string_collected))
                        .icon(
                            this,
                            if (AppConfig.settings.isCashMode) R.mipmap.icon_dollar else R.mipmap.icon_token
                        )
                        .bounds(Rect(0, 0, DensityUtils.dpToPx(24f), DensityUtils.dpToPx(24f)))
                        .append(formatPlain(tokens))
                        .color(Color.parseColor("#FFE712"))
                        .build()
                    // Play animation
                    binding.tipsGroup.visibility = View.VISIBLE
                    binding.alarmClockLayout.visibility = View.INVISIBLE
                    binding.alarmAnimation.visibility = View.VISIBLE
                    binding.alarmAnimation.playAnimation()
                    // After five seconds the animation and tip are removed, and the clock comes
                    // back unless hideImage asked to keep it hidden.
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(5000)
                        binding.alarmAnimation.clearAnimation()
                        binding.alarmAnimation.visibility = View.GONE
                        binding.tipsGroup.visibility = View.GONE
                        binding.alarmClockLayout.visibility =
                            if (hideImage) View.INVISIBLE else View.VISIBLE
                        // 重置Progress
                        binding.progressCircle.progress = 0f
                    }
                    // isGrant
                    rewardGranted = true
                    // Adds up across several collections; for example, 50 then 30 leave 80 to be
                    // passed on exit.
                    taskReward += tokens
                    // Records the collected tokens before the event below reads the total play
                    // time, so that total already includes this collection.
                    PlaybackPrefs.`recordPlaybackCount$default`(PlaybackPrefs.instance, tokens, 0, 0L, false, 14, null)
                    // The event is tagged "novice_reward" and carries the tokens, with the updated
                    // total play time as its amount.
                    EventSyncManager.INSTANCE.submitEvent(TokensRecord(0, 1, 0L, 0, 0, "").apply {
                        this.tokens = tokens
                        this.text = "novice_reward"
                        this.amount = PlaybackPrefs.instance.getTotalPlayTime()
                    })
                    Sentinel.instance
                },
                {
                    // Only hides when no reward animation is running, so a running animation's
                    // five-second timer stays in control of these views.
                    if (!binding.alarmAnimation.isAnimating) {
                        binding.alarmClockLayout.visibility = View.INVISIBLE
                        binding.tipsGroup.visibility = View.GONE
                    }
                    Sentinel.instance
                }
            )
            // The animation and the clock both log the same redeem event and exit; they are
            // clickable only when the task was ready.
            binding.alarmAnimation.setOnClickListener(::onRedeemClicked)
            binding.alarmClockLayout.setOnClickListener(::onRedeemTipClicked)
        } else {
            // Without a ready task no reward callbacks are installed, so taskReward stays zero and
            // exit takes the plain path.
            binding.alarmClockLayout.visibility = View.INVISIBLE
            binding.tipsGroup.visibility = View.GONE
        }
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        binding.searchIcon.setOnClickListener(::onSearchClicked)
        binding.backButton.setOnClickListener(::onBackClicked)
        binding.closeButton.setOnClickListener(::onCloseClicked)
        // The debug entry point is shown only when AppLog2 reports that logging is enabled.
        if (AppLog2.isEnabled()) {
            binding.testText.visibility = View.VISIBLE
            binding.testText.setOnClickListener(::onTestClicked)
        }
        addJsBridge()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the Lottie-style animation; pending lifecycleScope delays are already cancelled by
        // destruction.
        binding.alarmAnimation.clearAnimation()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The hardware back key follows the same steps as the on-screen back button and is always
        // consumed, so it never falls through to the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                if (binding.webView.isVisible) {
                    setSearchMode(true, false)
                } else {
                    exitToMain()
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun addJsBridge() {
        // Page scripts reach JsBridge through the global name "Android".
        binding.webView.addJavascriptInterface(JsBridge(), "Android")
    }

    private fun onTestClicked(v: View) {
        DebugMenuCompanion.showIfEnabled(this)
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search IME action is handled; returning false leaves other actions to the
        // default handling.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch()
            true
        } else {
            false
        }
    }

    private fun onSearchClicked(v: View) {
        performSearch()
    }

    private fun onBackClicked(v: View) {
        // Steps back through page history first; only when none is left does it return from
        // results to the search box, or leave from the search box.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            if (binding.webView.isVisible) {
                setSearchMode(isSearch = true, isAuto = false)
            } else {
                exitToMain()
            }
        }
    }

    private fun onCloseClicked(v: View) {
        exitToMain()
    }

    /**
     * Same behaviour as onRedeemClicked; both routes report through exitToMain, so any collected
     * reward is forwarded.
     */
    private fun onRedeemTipClicked(v: View) {
        createRequest("h5_redeem_c").send()
        exitToMain()
    }

    private fun onRedeemClicked(v: View) {
        createRequest("h5_redeem_c").send()
        exitToMain()
    }

    private fun performSearch() {
        val keyword = binding.searchInput.text.toString()
        // Empty input does nothing: no load, no mode change and no helper update.
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        // Tells the helper a page load is pending before the WebView starts loading.
        ExtraTaskTimeHelper.instance.updateAwaitingLoad(true)
        setSearchMode(isSearch = false, isAuto = false)
        // The keyword is URL-encoded and replaces the placeholder; for example, "a b" becomes
        // search_term=a%20b.
        val url = "https://m.websearch.example/search/?search_term={keyword}&brand=google6"
        binding.webView.loadUrl(StringUtilsKt.replaceSimple(url, "{keyword}", Uri.encode(binding.searchInput.text.toString()), false))
        hideKeyboard(binding.searchInput)
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun setSearchMode(isSearch: Boolean, isAuto: Boolean) {
        // Search mode shows only the input; result mode shows the WebView and progress bar.
        binding.webView.isVisible = !isSearch
        binding.progressBar.isVisible = !isSearch
        binding.searchInput.isVisible = isSearch
        if (isSearch) {
            binding.searchInput.requestFocus()
        } else {
            // Logged each time result mode is entered, including from every performSearch.
            createRequest("search_result_s").send()
        }
    }

    private fun exitToMain() {
        // The pending reward is reported once, and both fields are cleared first, so a later exit
        // does not report it again.
        if (rewardGranted) {
            rewardGranted = false
            val reward = taskReward
            taskReward = 0
            val intent = Intent(this, MainActivity::class.java)
            intent.action = "action_finish_task"
            intent.putExtra("finish_extra_task_reward", reward)
            startActivity(intent)
        } else {
            MainActivityCompanion.start(this, null)
        }
        // Finishes on both paths, so this screen does not remain on the back stack under
        // MainActivity.
        finish()
    }
}
