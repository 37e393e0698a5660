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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppConfig
import unnamed.AppDispatchers
import unnamed.AppLog2
import unnamed.DebugMenuDialog
import unnamed.DensityUtils
import unnamed.EventReporter
import unnamed.EventSyncManager
import unnamed.ExtraTaskTimeHelper
import unnamed.GbWebViewBinding
import unnamed.PlaybackPrefs
import unnamed.SpanBuilder
import unnamed.StatusBarHelper
import unnamed.TokensRecord
import unnamed.WebViewActivity2
import unnamed.MoneyFormatKt.formatPlain

class GbWebViewActivity : WebViewActivity2() {

    private var rewarded = false
    private var rewardTotal = 0
    private val binding by lazy { GbWebViewBinding.inflate(LayoutInflater.from(this)) }

    override fun initContent() {
        setContentView(binding.root)
        StatusBarHelper.create(this@GbWebViewActivity)
            .setStatusBarColor2(Color.parseColor("#393939"))
            .apply()
        val eventId = "h5gamebox_in"
        val reporter = EventReporter.createRequest(eventId)
        reporter.report()
        setupWebView()
        // This throws if the activity is started without "web_url"; launch() always supplies it.
        val url = intent.getStringExtra("web_url")!!
        binding.webView.loadUrl(url)
        binding.webView.requestFocus()

        if (ExtraTaskTimeHelper.isTaskReady()) {
            val eventId = "h5_redeem_s"
            val reporter = EventReporter.createRequest(eventId)
            reporter.report()

            val taskId = 1
            val tmp = ExtraTaskTimeHelper.isRewardReady(taskId)
            // The clock is shown only while the reward is not yet ready. INVISIBLE keeps its
            // layout space, so the tips do not shift.
            binding.alarmClockLayout.visibility = if (tmp) View.INVISIBLE else View.VISIBLE
            binding.tips.visibility = if (tmp) View.GONE else View.VISIBLE
            // Hide the tips after a few seconds unless the alarm animation is still running
            lifecycleScope.launch {
                delay(5 * 1000)
                withContext(AppDispatchers.ioDispatcher) {
                    if (!binding.lavAlarm.isAnimating) {
                        binding.tips.visibility = View.GONE
                    }
                }
            }
            // The task's height is scaled by 60 to match the progress values from calGameTime; a
            // height of 5 gives a maximum of 300.
            binding.progressCircle.progressMax = ExtraTaskTimeHelper.findTaskById(taskId)!!.height * 60f
            ExtraTaskTimeHelper.calGameTime(
                lifecycle,
                {
                    binding.progressCircle.progress = it.toLong()
                    // The clock stays hidden while the collect animation plays so the two never
                    // overlap.
                    binding.alarmClockLayout.visibility =
                        if (binding.lavAlarm.isAnimating) {
                            View.INVISIBLE
                        } else {
                            View.VISIBLE
                        }
                },
                {
                    val reward = it.toInt()
                    binding.tipsText.text =
                        SpanBuilder().appendText(resources.getString(R.string.string_collected))
                            .appendImage(
                                this,
                                if (AppConfig.isDollarMode()) R.mipmap.icon_dollar else R.mipmap.icon_token
                            )
                            .bounds(Rect(0, 0, DensityUtils.dpToPx(24f), DensityUtils.dpToPx(24f)))
                            .appendText(reward.formatPlain())
                            .color(Color.parseColor("#FFE712"))
                            .build()
                    binding.tips.visibility = View.VISIBLE
                    binding.alarmClockLayout.visibility = View.INVISIBLE
                    binding.lavAlarm.visibility = View.VISIBLE
                    binding.lavAlarm.playAnimation()
                    lifecycleScope.launch(AppDispatchers.ioDispatcher) {
                        delay(5 * 1000)
                        binding.lavAlarm.clearAnimation()
                        binding.lavAlarm.visibility = View.GONE
                        binding.tips.visibility = View.GONE
                    }
                    rewarded = true
                    // This adds up across every reward callback while the page stays open, not
                    // only the latest one.
                    rewardTotal += reward
                    PlaybackPrefs.recordPlaybackCount(reward)
                    EventSyncManager.submitEvent(TokensRecord(type = 1).apply {
                        tokens = reward
                        text = "novice_reward"
                        amount = PlaybackPrefs.getTotalPlayTime()
                    })
                },
                {
                    // The third callback hides the clock for good; progress updates can make it
                    // visible again.
                    binding.alarmClockLayout.visibility = View.INVISIBLE
                }
            )
            binding.lavAlarm.setOnClickListener {
                val eventId = "h5_redeem_c"
                val reporter = EventReporter.createRequest(eventId)
                reporter.report()
                exitToMain()
            }
            binding.alarmClockLayout.setOnClickListener {
                val eventId = "h5_redeem_c"
                val reporter = EventReporter.createRequest(eventId)
                reporter.report()
                exitToMain()
            }
        }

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

        // The debug menu entry exists only when logging is enabled.
        if (AppLog2.isEnabled()) {
            binding.test.visibility = View.VISIBLE
            binding.test.setOnClickListener {
                DebugMenuDialog.show(this)
            }
        }
    }

    private fun setupWebView() {
        binding.webView?.webViewClient = UrlOverrideClient()
    }

    private fun exitToMain() {
        // The flag and total are cleared before MainActivity starts, so accumulated rewards are
        // handed over once. Rewards of 30 and 20 arrive as a single 50 in
        // "finish_extra_task_reward".
        if (rewarded) {
            rewarded = false
            val reward = rewardTotal
            rewardTotal = 0
            val intent = Intent(this, MainActivity::class.java)
            intent.action = "action_finish_task"
            intent.putExtra("finish_extra_task_reward", reward)
            startActivity(intent)
        } else {
            MainActivity.Companion.start(this, null)
        }
        // This runs on both paths so the game page never stays on the back stack under
        // MainActivity.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.lavAlarm.clearAnimation()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // This matches the on-screen back button: page history is walked first, and the activity
        // exits only when there is none.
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
        /**
         * Loading the URL here and returning true keeps every navigation inside this WebView
         * rather than handing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, GbWebViewActivity::class.java)
            intent.putExtra("web_url", "https://games.example/")
            context.startActivity(intent)
        }
    }
}
