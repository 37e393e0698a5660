/*
 * Shows a web page in a WebView and, when the extra task helper reports that a task is ready, lays
 * a countdown circle, an alarm animation and reward tips over it. The helper drives that overlay
 * through the three callbacks given to calGameTime: the first fills the circle, the second
 * announces and adds up a reward, and the third hides the clock. The back button, the close
 * button, the hardware back key and clock taps all leave through exitToMain. It reads the rewarded
 * flag and rewardTotal filled in by the reward callback, hands the total to MainActivity and
 * resets both.
 */
package com.jalrono.web

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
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
import unnamed.EventReporter
import unnamed.EventSyncManager
import unnamed.ExtraTaskTimeHelper
import unnamed.GbWebViewBinding
import unnamed.PlaybackPrefs
import unnamed.Sentinel
import unnamed.SpanBuilder
import unnamed.StatusBarHelper
import unnamed.TokensRecord
import unnamed.BaseWebViewActivity
import unnamed.MoneyFormatKt.formatPlain

class GbWebViewActivity : BaseWebViewActivity() {

    /**
     * Set by the reward callback and cleared in exitToMain; it chooses which way exitToMain opens
     * MainActivity.
     */
    private var rewarded = false
    /**
     * Adds up every reward callback until the next exit; for example, rewards of 50 and 30 reach
     * MainActivity as 80 in finish_extra_task_reward.
     */
    private var rewardTotal = 0
    /**
     * Inflated on first access, which is the setContentView call in initContent, so every later
     * access uses the same views.
     */
    private val binding by lazy { GbWebViewBinding.inflate(LayoutInflater.from(this)) }

    override fun initContent() {
        setContentView(binding.root)
        StatusBarHelper.create(this@GbWebViewActivity)
            .setStatusBarColor2(Color.parseColor("#393939"))
            .apply()
        val eventId = "h5gamebox_in"
        val reporter = EventReporter.createRequest(eventId)
        reporter.send()
        setupWebView()
        // The web_url extra must be present, as launch always sets it; without it the non-null
        // assertion throws.
        val url = intent.getStringExtra("web_url")!!
        binding.webView.loadUrl(url)
        binding.webView.requestFocus()

        if (ExtraTaskTimeHelper.instance.isTaskReady()) {
            val eventId = "h5_redeem_s"
            val reporter = EventReporter.createRequest(eventId)
            reporter.send()

            val taskId = 1
            // For task 1, a ready reward starts with the clock invisible and the tips gone, and
            // otherwise both are shown.
            val tmp = ExtraTaskTimeHelper.instance.isRewardReady(taskId)
            binding.alarmClockLayout.visibility = if (tmp) View.INVISIBLE else View.VISIBLE
            binding.tipsGroup.visibility = if (tmp) View.GONE else View.VISIBLE
            // Hide the tips after a few seconds unless the alarm animation is still running
            lifecycleScope.launch {
                delay(5 * 1000)
                withContext(Dispatchers.Main) {
                    if (!binding.alarmAnimation.isAnimating) {
                        binding.tipsGroup.visibility = View.GONE
                    }
                }
            }
            // The maximum is the task's height times 60, so a height of 5 gives 300 as the scale
            // for the progress callback's values. The assertion throws if task 1 is not found.
            binding.progressCircle.progressMax = ExtraTaskTimeHelper.instance.findTaskById(taskId)!!.height * 60f
            ExtraTaskTimeHelper.instance.calGameTime(
                lifecycle,
                {
                    // The clock stays hidden while the alarm animation runs, so the clock and the
                    // animation never show together.
                    binding.progressCircle.progress = it.toFloat()
                    binding.alarmClockLayout.visibility =
                        if (binding.alarmAnimation.isAnimating) {
                            View.INVISIBLE
                        } else {
                            View.VISIBLE
                        }
                    Sentinel.instance
                },
                {
                    // The tip text is built from the collected string, then a 24dp dollar or token
                    // icon picked by AppConfig, then the formatted amount in a highlight color.
                    val reward = it.toInt()
                    binding.tipsText.text =
                        SpanBuilder().appendText(resources.getString(R.string.string_collected))
                            .appendImage(
                                this,
                                if (AppConfig.INSTANCE.isDollarMode()) R.mipmap.icon_dollar else R.mipmap.icon_token
                            )
                            .bounds(Rect(0, 0, DensityUtils.dpToPx(24f), DensityUtils.dpToPx(24f)))
                            .appendText(formatPlain(reward))
                            .color(Color.parseColor("#FFE712"))
                            .build()
                    binding.tipsGroup.visibility = View.VISIBLE
                    binding.alarmClockLayout.visibility = View.INVISIBLE
                    binding.alarmAnimation.visibility = View.VISIBLE
                    binding.alarmAnimation.playAnimation()
                    // After five seconds the animation and the tips are hidden. This block does
                    // not bring the clock back; the next progress callback does.
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(5 * 1000)
                        binding.alarmAnimation.clearAnimation()
                        binding.alarmAnimation.visibility = View.GONE
                        binding.tipsGroup.visibility = View.GONE
                    }
                    rewarded = true
                    rewardTotal += reward
                    PlaybackPrefs.`recordPlaybackCount$default`(PlaybackPrefs.instance, reward, 0, 0L, false, 14, null)
                    // Sends a TokensRecord carrying this reward as tokens, the novice_reward text,
                    // and the total play time from PlaybackPrefs as amount.
                    EventSyncManager.INSTANCE.submitEvent(TokensRecord(0, 1, 0L, 0, 0, "").apply {
                        tokens = reward
                        text = "novice_reward"
                        amount = PlaybackPrefs.instance.getTotalPlayTime()
                    })
                    Sentinel.instance
                },
                {
                    // The third callback only hides the clock and leaves the circle and tips as
                    // they are.
                    binding.alarmClockLayout.visibility = View.INVISIBLE
                    Sentinel.instance
                }
            )
            // A tap on the animation or on the clock reports h5_redeem_c and then exits, which
            // delivers any reward gathered so far.
            binding.alarmAnimation.setOnClickListener {
                val eventId = "h5_redeem_c"
                val reporter = EventReporter.createRequest(eventId)
                reporter.send()
                exitToMain()
            }
            binding.alarmClockLayout.setOnClickListener {
                val eventId = "h5_redeem_c"
                val reporter = EventReporter.createRequest(eventId)
                reporter.send()
                exitToMain()
            }
        }

        // Steps back through the page history first and leaves the activity only when there is no
        // history left, the same as the hardware back key in onKeyDown.
        binding.backButton.setOnClickListener {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return@setOnClickListener
            }
            exitToMain()
        }
        binding.closeButton.setOnClickListener {
            exitToMain()
        }

        if (AppLog2.isEnabled()) {
            binding.testButton.visibility = View.VISIBLE
            binding.testButton.setOnClickListener {
                DebugMenuCompanion.showIfEnabled(this)
            }
        }
    }

    private fun setupWebView() {
        // Installs a client that keeps link navigation inside this WebView.
        binding.webView?.webViewClient = UrlOverrideClient()
    }

    private fun exitToMain() {
        // The flag and the total are cleared before MainActivity starts, so a second call sends no
        // reward again.
        if (rewarded) {
            rewarded = false
            val reward = rewardTotal
            rewardTotal = 0
            val intent = Intent(this, MainActivity::class.java)
            intent.action = "action_finish_task"
            intent.putExtra("finish_extra_task_reward", reward)
            startActivity(intent)
        } else {
            // With no reward gathered, MainActivity opens through its companion start with null.
            MainActivityCompanion.start(this, null)
        }
        // Runs in both branches, so this activity always closes after handing control to
        // MainActivity.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the alarm animation's view animation when the activity is destroyed.
        binding.alarmAnimation.clearAnimation()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
            exitToMain()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private class UrlOverrideClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Loads every requested URL in the same WebView and returns true to mark the
            // navigation as handled.
            view.loadUrl(url)
            return true
        }
    }

    companion object {
        /**
         * Starts the activity with a fixed web_url extra, which initContent needs.
         */
        fun launch(context: Context) {
            val intent = Intent(context, GbWebViewActivity::class.java)
            intent.putExtra("web_url", "https://games.example/")
            context.startActivity(intent)
        }
    }
}
