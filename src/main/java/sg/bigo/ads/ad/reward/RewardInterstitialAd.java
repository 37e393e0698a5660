/*
 * Runs a rewarded ad on top of the generic interstitial controller: it decides when closing is
 * allowed, confirms early closes, and grants the reward. initAd binds rewardAd and ends with an
 * error if the ad is not a loaded reward video ad. onAdReady narrows closeEnabled from config
 * before calling the base, and getAdOptions, setupCountDown and the back handler read that value.
 * rewardGranted stops the back-press path and the close path from both calling notifyRewarded.
 */
package sg.bigo.ads.ad.reward;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.ad.interstitial.AdCountDownButton;
import sg.bigo.ads.ad.interstitial.AdOptions;
import sg.bigo.ads.ad.interstitial.InterstitialController;
import sg.bigo.ads.api.VideoController;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.core.report2.AdEventReporter;

import unnamed.StringDecoder2;

class RewardInterstitialAd extends InterstitialController {

    @Nullable protected RewardVideoAdImpl rewardAd;
    /**
     * Only ever narrowed with &=; once false it stays false for this controller.
     */
    private boolean closeEnabled = true;
    /**
     * Checked before each call to notifyRewarded so the listener gets at most one onAdRewarded
     * from this controller.
     */
    private boolean rewardGranted = false;


    protected RewardInterstitialAd(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public final void initAd() {
        super.initAd();
        // With no ad at all this returns without going through the error path below.
        if (interstitialAd == null) {
            return;
        }
        if (interstitialAd instanceof RewardVideoAdImpl) {
            rewardAd = (RewardVideoAdImpl) interstitialAd;
        }
        // Only a loaded reward video ad passes; any other ad type leaves rewardAd null and goes to
        // finishWithError.
        if (rewardAd != null && isAdLoaded()) {
            return;
        }
        finishWithError(StringDecoder2.decode(""));
    }

    @Override
    public final void onAdPrepared() {
        // The close button is shown only in phase 0 and only while closing is allowed.
        if (!closeEnabled || phase != 0) {
            return;
        }
        showCloseButton(true);
    }

    /**
     * Get reward mode.
     *
     * @return 2 if the config value is 2, otherwise 1.
     */
    @Override
    public final int getRewardMode() {
        // Any config value other than 2 gives mode 1, e.g. 0 or 5.
        return config.getInt(StringDecoder2.decode("")) != 2
                ? 1 : 2;
    }

    @Override
    @NonNull
    public final AdOptions getAdOptions() {
        AdOptions options = super.getAdOptions();
        if (!closeEnabled) {
            // With closing disabled, the delay becomes 0 and the countdown -1.
            options.closeDelay = 0;
            options.closeCountdown = -1;
        }
        return options;
    }

    @Override
    public final void setupCountDown(@NonNull AdCountDownButton countDownButton) {
        super.setupCountDown(countDownButton);
        // Show the close button during the countdown only when closing is enabled.
        countDownButton.setShowCloseButtonInCountdown(closeEnabled);
    }

    @Override
    public final boolean onBackPressed(boolean fromUser) {
        // After play completes, a back press cancels the timer and grants the reward, then still
        // reaches the base handler at the end.
        if (playCompleted && !rewardGranted) {
            rewardTimer.cancel();
            if (rewardAd != null) {
                rewardGranted = true;
                rewardAd.notifyRewarded();
            }
        } else if (closeEnabled && phase == 0) {
            // Ask for confirmation before closing.
            VideoController videoController = getVideoController();
            RewardAdDialog closeAdDialog = new RewardAdDialog(activity);
            closeAdDialog.show(new RewardAdDialog.DialogListener() {

                private int savedPhase = -1;
                private boolean wasPlaying = false;
                private boolean closed = false;

                private void restorePhase() {
                    if (phase == 3) {
                        setPhase(savedPhase);
                    }
                }

                @Override
                public final void onShow() {
                    // Phase 3 marks the dialog as open; restorePhase puts the saved phase back
                    // only if the phase is still 3.
                    savedPhase = phase;
                    setPhase(3);
                    if (videoController != null && videoController.isPlaying()) {
                        videoController.pause();
                        wasPlaying = true;
                    }
                    if (rewardAd != null) {
                        AdEventReporter.reportItemCodes(rewardAd.getAdItem(), phase, 2);
                    }
                }

                @Override
                public final void onDismiss() {
                    restorePhase();
                    // The video is resumed only if this dialog paused it and the user did not
                    // confirm the close.
                    if (closed || !wasPlaying) {
                        return;
                    }
                    // Continue playing.
                    if (videoController != null && videoController.isPaused()) {
                        videoController.play();
                    }
                }

                @Override
                public final void onConfirmClose() {
                    closed = true;
                    // While the overlay is active the confirmation only restores the phase and
                    // closes nothing.
                    if (overlay != null && overlay.status.isActive()) {
                        restorePhase();
                        return;
                    }
                    // When playback has not ended and the config value is not 2, play is finished
                    // instead of closing, and the phase is left at 3.
                    if (!ended && config.getInt(StringDecoder2.decode("")) != 2) {
                        finishPlay();
                        return;
                    }
                    restorePhase();
                    closeWithAction(6);
                }
            });
            // Returns false without calling the base handler; the dialog callbacks decide what
            // happens next.
            return false;
        }
        return super.onBackPressed(fromUser);
    }

    @Override
    public final void onAdReady() {
        if (adConfig != null) {
            // The ad's own config takes priority, where -1 disables closing; otherwise the general
            // config's value 2 disables it.
            closeEnabled &= adConfig.getInt(StringDecoder2.decode("")) != -1;
        } else {
            closeEnabled &= config.getInt(StringDecoder2.decode("")) != 2;
        }
        super.onAdReady();
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();

        // Closing grants the reward if it has not been given yet, whether or not playback
        // completed.
        rewardTimer.cancel();
        if (rewardAd != null && !rewardGranted) {
            rewardGranted = true;
            rewardAd.notifyRewarded();
        } else {
            AdLogger.log(2, "",
                    StringDecoder2.decode(""));
        }
    }

    @Override
    public final void onAdResume() {
        // Resumes only when the base reports that resuming is allowed.
        if (!isResumable()){
            return ;
        }
        resume();
    }
}
