/*
 * Builds and runs the page of a full-screen ad inside the SDK's activity. onCreate takes the ad
 * handed to the page and builds a frame with the ad image, an optional video over it and a close
 * button on top. It then starts the impression, the close-button timing and the reward timer. The
 * ad's own values set the close delay, count-down and reward time, each 0 when the ad has none.
 * Video completion brings the end card; back, the close button or closeWithAction report the phase
 * and close once, and onDestroy cancels pending callbacks.
 */
package sg.bigo.ads.ad.interstitial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.api.VideoController;
import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.api.core.RichAdItem;
import sg.bigo.ads.api.model.ExtData;
import sg.bigo.ads.common.image.ImageDownloader;
import sg.bigo.ads.controller.landing.AdClick;
import sg.bigo.ads.controller.ui.BaseAdActivity;
import sg.bigo.ads.core.report2.AdEventReporter;

import unnamed.StringDecoder2;

/**
 * The page of the SDK's activity that shows a full-screen ad: its creative, a close button with
 * an optional count-down, and an end card once the ad has played. Phases: 0 playing, 1 end card,
 * 3 interrupted (a dialog over the ad).
 */
public class InterstitialController extends BaseAdActivity<InterstitialAdBaseImpl> {

    /** A view laid over the ad, such as its end card. */
    public static final class Overlay {
        /**
         * Set active once the end card is shown.
         */
        public final Status status = new Status();
        final View view;

        Overlay(View view) {
            this.view = view;
        }
    }

    public static final class Status {
        private boolean active;

        public boolean isActive() {
            return active;
        }
    }

    /** Runs once after a delay unless cancelled: marks the time of the reward as reached. */
    public final class RewardTimer {
        /**
         * Sets playCompleted after the delay; finishPlay sets it at once and cancels the timer.
         */
        private final Runnable done = () -> playCompleted = true;

        void start(long delayMillis) {
            // Removing first means a second start replaces the pending run instead of adding
            // another.
            handler.removeCallbacks(done);
            handler.postDelayed(done, Math.max(delayMillis, 0L));
        }

        public void cancel() {
            handler.removeCallbacks(done);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    protected InterstitialAdBaseImpl interstitialAd;
    /** The ad's own values (never null). */
    @NonNull
    protected ExtData config = key -> 0;
    /** The slot's values, when the slot has any. */
    @Nullable
    protected ExtData adConfig;
    /**
     * 0 playing, 1 end card, 3 interrupted; back does nothing in phase 3, and the video resumes
     * only in phase 0.
     */
    protected int phase;
    protected boolean playCompleted;
    protected boolean ended;
    protected final RewardTimer rewardTimer = new RewardTimer();
    @Nullable
    protected Overlay overlay;
    @Nullable
    protected VideoController videoController;

    private FrameLayout rootView;
    private AdCountDownButton closeButton;
    private final Point lastTouch = new Point();
    /**
     * Guards closeWithAction so the close is reported and handed to the ad once.
     */
    private boolean closing;

    protected InterstitialController(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initAd();
        // initAd may have finished the activity, and buildView needs the ad because it reads the
        // ad's item.
        if (activity.isFinishing() || interstitialAd == null) {
            return;
        }
        rootView = buildView(activity);
        activity.setContentView(rootView);
        // onAdReady starts the count-down before onAdPrepared checks it, so a running count-down
        // keeps onAdPrepared from showing the button early.
        onAdReady();
        onAdPrepared();
    }

    /** Takes the ad handed to the page; the page ends when there is none. */
    public void initAd() {
        interstitialAd = currentAd;
        if (interstitialAd == null) {
            activity.finish();
            return;
        }
        // An ad without its own values keeps the default, which reads 0 for every key.
        ExtData ext = interstitialAd.getAdItem().getExtData();
        if (ext != null) {
            config = ext;
        }
        // Holds the slot's params when the request info exists; otherwise adConfig is null.
        adConfig = interstitialAd.adInfo.requestInfo == null ? null : interstitialAd.adInfo.requestInfo.getParams();
    }

    public final boolean isAdLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded() && interstitialAd.isValid();
    }

    public final void finishWithError(String msg) {
        if (interstitialAd != null) {
            // Reports code 2005 with the message to the ad before the page finishes.
            interstitialAd.handleError(2005, msg);
        }
        activity.finish();
    }

    /** The creative is ready to be seen. */
    public void onAdPrepared() {
        // The button shows at once only with no count-down and no close delay; otherwise
        // setupCountDown decides when.
        if (!closeButton.isCounting() && getAdOptions().closeDelay <= 0) {
            showCloseButton(true);
        }
    }

    /** The ad shows: its impression counts, the close button and the reward time start. */
    public void onAdReady() {
        phase = 0;
        interstitialAd.onShown(rootView);
        setupCountDown(closeButton);
        // The value is in seconds: 10 sets playCompleted after 10000 ms, and 0 or less sets it as
        // soon as the main thread runs it, since start clamps to 0.
        rewardTimer.start(config.getInt(StringDecoder2.decode("")) * 1000L);
    }

    /** 0: no reward; a rewarded page says how it rewards. */
    public int getRewardMode() {
        return 0;
    }

    @NonNull
    public AdOptions getAdOptions() {
        AdOptions options = new AdOptions();
        options.closeDelay = config.getInt(StringDecoder2.decode(""));
        int countdown = config.getInt(StringDecoder2.decode(""));
        // A count-down of 0 or less becomes -1, meaning none; setupCountDown then falls back to
        // closeDelay.
        options.closeCountdown = countdown > 0 ? countdown : -1;
        return options;
    }

    public void setupCountDown(@NonNull AdCountDownButton countDownButton) {
        AdOptions options = getAdOptions();
        // The count-down wins over closeDelay: with 5 the button shows 5, 4, and so on, then reads
        // Close at 0, when onEnd shows it. Without a count-down the button hides, and a close
        // delay of 3 shows it after 3000 ms.
        if (options.closeCountdown > 0) {
            countDownButton.start(options.closeCountdown, () -> showCloseButton(true));
        } else {
            showCloseButton(false);
            if (options.closeDelay > 0) {
                handler.postDelayed(() -> showCloseButton(true), options.closeDelay * 1000L);
            }
        }
    }

    public final void showCloseButton(boolean show) {
        // Ignored while counting, so the count-down button alone decides its visibility until the
        // count ends.
        if (closeButton != null && !closeButton.isCounting()) {
            closeButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public final void setPhase(int phase) {
        this.phase = phase;
    }

    @Nullable
    public final VideoController getVideoController() {
        return videoController;
    }

    /** Ends the ad's play: the reward time is reached and its end card shows. */
    public final void finishPlay() {
        ended = true;
        playCompleted = true;
        rewardTimer.cancel();
        setPhase(1);
        // The end card is built once. Index childCount - 1 puts it just below the last child, the
        // close button added last in buildView, so the button stays on top and usable.
        if (overlay == null && rootView != null) {
            TextView endCard = new TextView(activity);
            endCard.setText(interstitialAd.getAdItem().getTitle());
            endCard.setTextColor(Color.BLACK);
            endCard.setBackgroundColor(Color.WHITE);
            endCard.setGravity(Gravity.CENTER);
            endCard.setOnClickListener(v -> click(v.getContext()));
            rootView.addView(endCard, rootView.getChildCount() - 1, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            overlay = new Overlay(endCard);
        }
        if (overlay != null) {
            overlay.status.active = true;
        }
        // After the end card, close is offered whatever the delays were.
        showCloseButton(true);
    }

    /** Closes the page once; action says why (reported with the phase it closed in). */
    public final void closeWithAction(int action) {
        if (closing) {
            return;
        }
        closing = true;
        rewardTimer.cancel();
        if (closeButton != null) {
            closeButton.cancel();
        }
        if (interstitialAd != null) {
            // Reports the phase the page closed in with the reason, before the ad hears of the
            // close.
            AdEventReporter.reportItemCodes(interstitialAd.getAdItem(), phase, action);
        }
        onAdClosed();
        activity.finish();
    }

    @Override
    public final boolean onBackPressed() {
        // Always consumes back; in phase 3 the press is swallowed and the page stays.
        onBackPressed(true);
        return true;
    }

    /** Returns true when the page closes. */
    public boolean onBackPressed(boolean fromUser) {
        if (phase == 3) {
            return false;
        }
        // Action 1 for a user press, 0 otherwise.
        closeWithAction(fromUser ? 1 : 0);
        return true;
    }

    public void onAdClosed() {
        if (interstitialAd != null) {
            // The ad's own guard lets its close run once even if this is called again.
            interstitialAd.onClosed();
        }
    }

    @Override
    public final void onResume() {
        onAdResume();
    }

    /** The page left the screen: its video pauses and plays on when it comes back. */
    @Override
    public final void onPause() {
        // Only a playing video pauses; onResume plays it again through resume while the page is
        // still resumable.
        VideoController controller = getVideoController();
        if (controller != null && controller.isPlaying()) {
            controller.pause();
        }
    }

    public void onAdResume() {
        if (isResumable()) {
            resume();
        }
    }

    public final boolean isResumable() {
        // False after the end card, a finished play or a started close.
        return phase == 0 && !ended && !closing;
    }

    public final void resume() {
        VideoController controller = getVideoController();
        // Only a paused video plays, so a video not yet prepared is left to its prepared listener.
        if (controller != null && controller.isPaused()) {
            controller.play();
        }
    }

    @Override
    public void onDestroy() {
        rewardTimer.cancel();
        // Drops the delayed close-button show along with any other pending posts on this handler.
        handler.removeCallbacksAndMessages(null);
        if (closeButton != null) {
            closeButton.cancel();
        }
        super.onDestroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    private FrameLayout buildView(Context context) {
        AdItem item = interstitialAd.getAdItem();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The icon image is the bottom layer and stays as the creative when there is no video.
        ImageDownloader.downloadInto(item.getIconUrl(), image);

        String mediaUrl = item instanceof RichAdItem ? ((RichAdItem) item).getMediaUrl() : null;
        if (!TextUtils.isEmpty(mediaUrl)) {
            // The ad's video plays over its image; its end ends the play.
            VideoView video = new VideoView(context);
            VideoViewController controller = new VideoViewController(video);
            video.setOnPreparedListener(mp -> {
                controller.onPrepared(mp);
                // A video prepared after the page closed, ended or left phase 0 does not start.
                if (isResumable()) {
                    controller.play();
                }
            });
            video.setOnCompletionListener(mp -> finishPlay());
            video.setVideoURI(android.net.Uri.parse(mediaUrl));
            root.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            videoController = controller;
        }

        closeButton = new AdCountDownButton(context);
        closeButton.setTextColor(Color.BLACK);
        // Goes through onBackPressed, so in phase 3 the button does nothing either.
        closeButton.setOnClickListener(v -> onBackPressed(true));
        // Added last so it is the top child; finishPlay relies on this order.
        root.addView(closeButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        root.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Records the touch-down point for the click report; returning false lets the
                // click listener still fire.
                lastTouch.set((int) event.getX(), (int) event.getY());
            }
            return false;
        });
        root.setOnClickListener(v -> click(v.getContext()));
        return root;
    }

    /** Opens the ad's deeplink or landing page and reports the click. */
    void click(Context context) {
        if (interstitialAd == null) {
            return;
        }
        // The point is the last touch-down in the root frame, or (0, 0) before any touch.
        AdClick.perform(context, interstitialAd, interstitialAd.getAdItem(), lastTouch);
    }
}
