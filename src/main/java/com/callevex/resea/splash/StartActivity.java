/*
 * Splash screen that shows a spinning logo and a progress bar, runs a chain of startup tasks, then
 * hands off to MainActivity once that chain finishes and the bar has filled. init registers the
 * tasks on a ConsentStore with this activity as listener, so onChainStarted and onChainFinished
 * are its callbacks, and a finished chain posts finishSplash to the UI thread. Two ValueAnimators
 * drive one bar scaled to countdownTarget: a slow ramp, used only when consentRequired, that
 * creeps to a random point, and a one-second countdown that completes it. The countdown's last
 * tick calls tryLaunch, which waits for window focus, runs at most once, and hands RiskManager two
 * callbacks: one shows a no-network dialog and the other starts the main screen and reports timing
 * stats.
 */
package com.callevex.resea.splash;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrono.web.WebViewActivity;
import com.callevex.resea.MainApp;
import com.callevex.resea.main.MainActivity;

import unnamed.ActivitySplashBinding;
import unnamed.AdController;
import unnamed.AdLoader;
import unnamed.BigoAdManager;
import unnamed.ConsentStore;
import unnamed.CouponDialog;
import unnamed.EventBuilder;
import unnamed.Function0;
import unnamed.ImmersiveActivity;
import unnamed.Lambda;
import unnamed.Lazy;
import unnamed.LazyFactory;
import unnamed.LifecycleHandlers;
import unnamed.NoNetworkDialog;
import unnamed.Intrinsics;
import unnamed.PlaybackPrefs;
import unnamed.PrivacyCheckPresenter;
import unnamed.RemoteConfigProvider;
import unnamed.RequestFactoryKt;
import unnamed.RangeUtils;
import unnamed.RiskManager;
import unnamed.Rounding;
import unnamed.SplashLoadGate;
import unnamed.StatsSummary;
import unnamed.Strings2;
import unnamed.TaskChainListener;
import unnamed.Unit;

public final class StartActivity extends ImmersiveActivity implements View.OnClickListener, TaskChainListener {
    /**
     * First task in the chain; startMainActivity reads its load time and load state for the final
     * stats event, and SplashLoadGate also receives it.
     */
    private AdController interstitialLoader;
    /**
     * Created only when consentRequired, so it stays null otherwise and the stats event then
     * reports -1 for its load time.
     */
    private AdLoader progressTracker;
    /**
     * CouponDialog task that is always created in init; startMainActivity dereferences it without
     * a null check to read its show count.
     */
    private CouponDialog adLoader;
    private long startTime;
    /**
     * Copied from PlaybackPrefs.isOptedIn() in init; it picks the layout visibility, whether the
     * ramp runs, the gate timeout and the stats status code.
     */
    private boolean consentRequired;
    /**
     * Runs the startup tasks in the order they were added and reports start and finish back
     * through the TaskChainListener methods.
     */
    private final ConsentStore lifecycleDispatcher = new ConsentStore();
    /**
     * Every view getter below goes through this binding, so the layout is inflated once, on the
     * first access in onCreate.
     */
    private final Lazy binding$delegate = LazyFactory.create(new BindingInflater());
    private final Lazy termsLink$delegate = LazyFactory.create(new TermsLinkGetter());
    private final Lazy privacyLink$delegate = LazyFactory.create(new PrivacyLinkGetter());
    private final Lazy consentCheckBox$delegate = LazyFactory.create(new ConsentCheckBoxGetter());
    private final Lazy titleView$delegate = LazyFactory.create(new TitleViewGetter());
    private final Lazy descriptionView$delegate = LazyFactory.create(new DescriptionViewGetter());
    private final Lazy footerView$delegate = LazyFactory.create(new FooterViewGetter());
    private final Lazy logoView$delegate = LazyFactory.create(new LogoViewGetter());
    private final Lazy progressBar$delegate = LazyFactory.create(new ProgressBarGetter());
    private final Lazy progressText$delegate = LazyFactory.create(new ProgressTextGetter());
    private final Lazy containerLayout$delegate = LazyFactory.create(new ContainerLayoutGetter());
    /**
     * Mirrors the last onWindowFocusChanged value; tryLaunch does nothing while it is false.
     */
    private boolean hasWindowFocus;
    /**
     * Set once a launch has been requested, so regaining focus later can retry a launch that focus
     * blocked.
     */
    private boolean navigationPending;
    /**
     * Latched true by the first tryLaunch that gets past the focus check and never cleared, which
     * keeps repeated countdown ticks from launching twice.
     */
    private boolean launching;
    /**
     * Slow 30-second animation from 1 to rampTarget, started only when consent is required.
     */
    private final ValueAnimator rampAnimator = new ValueAnimator();
    /**
     * One-second animation that fills the bar up to countdownTarget and triggers the launch on its
     * last tick.
     */
    private final ValueAnimator countdownAnimator = new ValueAnimator();
    /**
     * Last value the ramp reached; finishSplash restarts the countdown from here so the bar does
     * not jump backwards.
     */
    private int countdownProgress = 1;
    private final Lazy progressUpdateListener$delegate = LazyFactory.create(new ProgressUpdateListenerFactory());
    /**
     * Used as the progress bar maximum for both animators, so progress is on a 0 to 1000 scale.
     */
    private int countdownTarget = 1000;
    private final Lazy countdownListener$delegate = LazyFactory.create(new CountdownListenerFactory());
    /**
     * Stays 1 when consent is not required, so the countdown then runs from 1 to 1000.
     */
    private int rampTarget = 1;

    /**
     * The remaining getters resolve each view from the binding on first use and cache it in its
     * Lazy.
     */
    private final ActivitySplashBinding getBinding() {
        return (ActivitySplashBinding) binding$delegate.getValue();
    }

    private final TextView getTermsLink() {
        return (TextView) termsLink$delegate.getValue();
    }

    private final TextView getPrivacyLink() {
        return (TextView) privacyLink$delegate.getValue();
    }

    private final CheckBox getConsentCheckBox() {
        return (CheckBox) consentCheckBox$delegate.getValue();
    }

    private final ConstraintLayout getContainerLayout() {
        return (ConstraintLayout) containerLayout$delegate.getValue();
    }

    private final ImageView getLogoView() {
        return (ImageView) logoView$delegate.getValue();
    }

    private final ProgressBar getProgressBar() {
        return (ProgressBar) progressBar$delegate.getValue();
    }

    private final TextView getProgressText() {
        return (TextView) progressText$delegate.getValue();
    }

    private final TextView getDescriptionView() {
        return (TextView) descriptionView$delegate.getValue();
    }

    private final ValueAnimator.AnimatorUpdateListener getProgressUpdateListener() {
        return (ValueAnimator.AnimatorUpdateListener) progressUpdateListener$delegate.getValue();
    }

    private final ValueAnimator.AnimatorUpdateListener getCountdownListener() {
        return (ValueAnimator.AnimatorUpdateListener) countdownListener$delegate.getValue();
    }

    /**
     * Handles taps on the two links registered in init; any other view is ignored.
     */
    @Override
    public void onClick(View v) {
        if (Intrinsics.areEqual(v, getTermsLink())) {
            WebViewActivity.launcher.openTerms(this);
        } else if (Intrinsics.areEqual(v, getPrivacyLink())) {
            WebViewActivity.launcher.openPrivacy(this);
        }
    }

    /**
     * Hides the system UI before the content view is set, then runs init, which builds and starts
     * the task chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemUi();
        setContentView(getBinding().getRoot());

        // Recorded before init so the duration sent in startMainActivity also covers the time
        // spent setting up tasks.
        startTime = System.currentTimeMillis();
        MainApp.Companion.onSplashCreated();
        init();
        BigoAdManager.loadAds$default(BigoAdManager.INSTANCE, false, 1, null);
    }

    /**
     * Order matters: visibility follows consentRequired, the task chain is built and started, then
     * the animators are configured; the ramp starts now, while the countdown only starts from
     * finishSplash.
     */
    private final void init() {
        getTermsLink().setOnClickListener(this);
        getPrivacyLink().setOnClickListener(this);

        Animation rotateAnimation = AnimationUtils.loadAnimation(this, com.funny.play.cash.rewards.R.anim.rate_anim);
        getLogoView().startAnimation(rotateAnimation);

        // When this is false the checkbox is made invisible but keeps its space, while the
        // description and tips container are removed from layout.
        consentRequired = PlaybackPrefs.instance.isOptedIn();

        if (consentRequired) {
            getConsentCheckBox().setVisibility(View.VISIBLE);
            getContainerLayout().setVisibility(View.VISIBLE);
        } else {
            getConsentCheckBox().setVisibility(View.INVISIBLE);
            getDescriptionView().setVisibility(View.GONE);
            getContainerLayout().setVisibility(View.GONE);
        }

        // Sends a request tagged with the version string as soon as the splash is set up.
        RequestFactoryKt.createRequestForUrl(Strings2.decode("")).setVersion(StatsSummary.instance.getVersionString()).send();

        // The listener must be set before start so the chain's start and finish callbacks reach
        // this activity.
        lifecycleDispatcher.setListener(this);
        interstitialLoader = new AdController(this);
        lifecycleDispatcher.addTask(interstitialLoader);

        // The presenter gets the consent checkbox and the dispatcher itself, so it can act on the
        // checkbox from inside the chain.
        lifecycleDispatcher.addTask(new PrivacyCheckPresenter(this, getConsentCheckBox(), lifecycleDispatcher));

        adLoader = new CouponDialog(this);
        lifecycleDispatcher.addTask(adLoader);

        if (consentRequired) {
            // Set as the CouponDialog's listener so it hears that task's events, and then queued
            // after it.
            progressTracker = new AdLoader(this, adLoader);
            adLoader.setListener(progressTracker);
            lifecycleDispatcher.addTask(progressTracker);
        }

        // Added last, so the gate runs after the ad and consent tasks; it waits up to 15000 ms
        // when consent is required and 200 ms otherwise.
        lifecycleDispatcher.addTask(new SplashLoadGate(this, consentRequired ? 15000L : 200L, consentRequired, interstitialLoader, progressTracker));
        lifecycleDispatcher.start();

        if (consentRequired) {
            // Random ramp end between 500 and 899 so the bar stops at a varying point
            int randomOffset = RangeUtils.unpackRange(System.currentTimeMillis()).nextIntTo(400);
            // For example an offset of 123 gives rampTarget 623, so over 30 seconds the bar creeps
            // from 1 toward 62%.
            rampTarget = randomOffset + 500;

            if (rampAnimator != null) {
                rampAnimator.cancel();

                rampAnimator.setIntValues(1, rampTarget);
                rampAnimator.setDuration(30000L);
            }
            rampAnimator.addUpdateListener(getProgressUpdateListener());
            rampAnimator.start();
        }

        // Configured here but not started; without consent it goes 1 to 1000, with consent
        // rampTarget to 1000, though finishSplash may reset its start value.
        if (countdownAnimator != null) {
            countdownAnimator.cancel();
            countdownAnimator.setIntValues(rampTarget, countdownTarget);
            countdownAnimator.setDuration(1000L);
        }
        countdownAnimator.addUpdateListener(getCountdownListener());
    }

    /**
     * Stops the logo animation and both animators so their update listeners stop touching views;
     * any exception during this teardown is ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            getLogoView().clearAnimation();
            if (rampAnimator != null) {
                rampAnimator.cancel();
            }
            if (countdownAnimator != null) {
                countdownAnimator.cancel();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Back key presses are consumed so the user cannot leave the splash before it navigates away.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public int getDisplayMode() {
        return 1;
    }

    @Override
    public void onReset() {
        LifecycleHandlers.onReset(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.hasWindowFocus = hasFocus;
        // Resumes a launch that tryLaunch skipped because the window lacked focus when it was
        // requested.
        if (hasFocus && this.navigationPending) {
            tryLaunch();
        }
    }

    /**
     * Called off the UI thread, so finishSplash is posted with runOnUiThread because it touches
     * animators and views.
     */
    @Override
    public void onChainFinished() {
        LifecycleHandlers.onStop(this);
        runOnUiThread(() -> finishSplashOnUi(this));
    }

    @Override
    public void onChainStarted() {
        LifecycleHandlers.onStart(this);
    }

    /**
     * Freezes the ramp at its current value, then either plays the countdown to fill the bar or,
     * when the countdown has already started, asks for the launch directly.
     */
    private final void finishSplash() {
        navigationPending = true;
        if (rampAnimator != null) {
            rampAnimator.cancel();
        }

        if (countdownAnimator != null && !countdownAnimator.isStarted()) {
            // Example: if the chain ends when the ramp is at 300, the countdown is re-set to 300
            // to 1000 and fills the remaining 70% in one second.
            if (this.consentRequired && this.countdownProgress < this.countdownTarget) {
                this.countdownAnimator.setIntValues(this.countdownProgress, this.countdownTarget);
            }
            this.countdownAnimator.start();
        } else {
            // Reached when finishSplash runs again after the countdown has begun; tryLaunch's
            // flags keep this from launching a second time.
            tryLaunch();
        }
    }

    // Launches only once, and only while the window has focus
    private final void tryLaunch() {
        navigationPending = true;
        // Without focus it returns early, but navigationPending stays true so onWindowFocusChanged
        // can call back in.
        boolean gated = !this.hasWindowFocus;
        if (gated) {
            return;
        }
        if (this.launching) {
            return;
        }
        this.launching = true;

        // RiskManager receives two callbacks: ShowDialogAction reports and shows the no-network
        // dialog, and NavigateAction calls startMainActivity.
        RiskManager.INSTANCE.checkRisk(
                new ShowDialogAction(),
                new NavigateAction()
        );
    }

    /**
     * Starts the main screen and finishes the splash first, then sends stats; the stats part is
     * wrapped so a failure there cannot disturb the navigation already done.
     */
    private final void startMainActivity() {
        // Elapsed seconds since onCreate; for example 3450 ms gives 3.45, which is later cut to 3
        // by the int cast.
        float durationInSeconds = ((float) (System.currentTimeMillis() - this.startTime)) / 1000.0f;

        RiskManager.INSTANCE.getWithdrawInProgress().set(true);

        MainActivity.Companion.start(this, this.getIntent());

        boolean isOptedIn = this.consentRequired;

        // Called after the opted-in state was read into isOptedIn, so the stats still reflect how
        // this launch began.
        PlaybackPrefs.instance.setOptOut();
        RemoteConfigProvider.INSTANCE.load();

        this.finish();

        RequestFactoryKt.createRequestForUrl(Strings2.decode("")).setVersion(StatsSummary.instance.getVersionString()).send();

        try {
            // Status is 1 when consent was required and 2 otherwise, followed by the whole-second
            // duration.
            EventBuilder eventBuilder = RequestFactoryKt.createRequestForUrl(Strings2.decode("")).setStatus(isOptedIn ? 1 : 2).setDuration((int) durationInSeconds);

            String str = Strings2.decode("");
            AdController adController = this.interstitialLoader;
            // Each task value falls back to -1.0f when that task is null, so the put receives a
            // Number of either Integer or Float type.
            eventBuilder = eventBuilder.put(str, adController != null ? (Number) Integer.valueOf(Rounding.roundFloat(adController.getLoadTime())) : Float.valueOf(-1.0F));

            str = Strings2.decode("");
            AdController adController2 = this.interstitialLoader;
            eventBuilder = eventBuilder.put(str, adController2 != null ? (Number) Integer.valueOf(adController2.getLoadState()) : Float.valueOf(-1.0F));

            str = Strings2.decode("");
            AdLoader adLoader = this.progressTracker;
            eventBuilder = eventBuilder.put(str, adLoader != null ? (Number) Integer.valueOf(Rounding.roundFloat(adLoader.getLoadTime())) : Float.valueOf(-1.0F));

            str = Strings2.decode("");
            CouponDialog couponDialog = this.adLoader;
            // The show count is cast to int before sending the event.
            eventBuilder.put(str, (int) couponDialog.getShowCount()).send();
        } catch (Exception e) {
        }
    }

    private static final void finishSplashOnUi(StartActivity activity) {
        activity.finishSplash();
    }

    /**
     * Ramp ticks store the value in countdownProgress so finishSplash can resume the countdown
     * from it; nothing is done once the activity is destroyed.
     */
    private static final void onProgressTick(StartActivity activity, ValueAnimator anim) {
        if (activity.isDestroyed()) {
            return;
        }
        int progress = (Integer) anim.getAnimatedValue();
        activity.countdownProgress = progress;
        updateProgressFor(activity, activity.countdownTarget, progress);
    }

    /**
     * Countdown ticks update the bar and trigger the launch near the end; the destroyed check
     * keeps late frames off dead views.
     */
    private static final void onCountdownTick(StartActivity activity, ValueAnimator anim) {
        if (activity.isDestroyed()) {
            return;
        }
        int it = (Integer) anim.getAnimatedValue();
        updateProgressFor(activity, activity.countdownTarget, it);
        // Launch fires at 999 or above rather than exactly 1000, so a last frame that lands just
        // short still counts; later frames reach tryLaunch again but are blocked by launching.
        if (it >= activity.countdownTarget - 1) {
            onCountdownEnd(activity);
        }
    }

    /**
     * Sets the bar maximum to targetProgress and shows the value as a whole percent.
     */
    @SuppressLint("")
    private final void updateProgress(int targetProgress, int currentProgress) {
        if (getProgressBar() != null) {
            getProgressBar().setMax(targetProgress);
            int sdkInt = Build.VERSION.SDK_INT;
            getProgressBar().setProgress(currentProgress);
            // Percent is truncated: current 637 of target 1000 gives 63.7, shown as "63%".
            getProgressText().setText((int) (currentProgress * 100.0F / targetProgress) + "%");
        }
    }

    /**
     * Lazy factory for the binding; it inflates the splash layout with this activity's
     * LayoutInflater.
     */
    private final class BindingInflater extends Lambda implements Function0 {
        BindingInflater() {
            super(0);
        }

        @Override
        public final ActivitySplashBinding invoke() {
            return ActivitySplashBinding.inflate(LayoutInflater.from(StartActivity.this));
        }
    }

    private final class TermsLinkGetter extends Lambda implements Function0 {
        TermsLinkGetter() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            return StartActivity.this.getBinding().termsOfUse;
        }
    }

    private final class PrivacyLinkGetter extends Lambda implements Function0 {
        public PrivacyLinkGetter() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            return StartActivity.this.getBinding().privacyPolicy;
        }
    }

    private final class ConsentCheckBoxGetter extends Lambda implements Function0 {
        public ConsentCheckBoxGetter() {
            super(0);
        }

        @Override
        public final CheckBox invoke() {
            return StartActivity.this.getBinding().checkbox;
        }
    }

    private final class TitleViewGetter extends Lambda implements Function0 {
        public TitleViewGetter() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            return StartActivity.this.getBinding().tvAppName;
        }
    }

    private final class DescriptionViewGetter extends Lambda implements Function0 {
        public DescriptionViewGetter() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            return StartActivity.this.getBinding().disclaimer;
        }
    }

    private final class FooterViewGetter extends Lambda implements Function0 {
        public FooterViewGetter() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            return StartActivity.this.getBinding().loading;
        }
    }

    private final class LogoViewGetter extends Lambda implements Function0 {
        public LogoViewGetter() {
            super(0);
        }

        @Override
        public final ImageView invoke() {
            return StartActivity.this.getBinding().imageView;
        }
    }

    private final class ProgressBarGetter extends Lambda implements Function0 {
        public ProgressBarGetter() {
            super(0);
        }

        @Override
        public final ProgressBar invoke() {
            return StartActivity.this.getBinding().progressBar;
        }
    }

    private final class ProgressTextGetter extends Lambda implements Function0 {
        public ProgressTextGetter() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            return StartActivity.this.getBinding().progressBarText;
        }
    }

    private final class ContainerLayoutGetter extends Lambda implements Function0 {
        public ContainerLayoutGetter() {
            super(0);
        }

        @Override
        public final ConstraintLayout invoke() {
            return StartActivity.this.getBinding().clTips;
        }
    }

    /**
     * Callback handed to RiskManager that sends a status-1 request and then shows a
     * NoNetworkDialog over the splash.
     */
    private final class ShowDialogAction extends Lambda implements Function0 {
        public ShowDialogAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            showDialog();
            return Unit.instance;
        }

        public final void showDialog() {
            RequestFactoryKt.createRequest(Strings2.decode("")).setStatus(1).send();
            new NoNetworkDialog(StartActivity.this).show();
        }
    }

    /**
     * Callback handed to RiskManager that continues to startMainActivity through the static
     * bridge.
     */
    private final class NavigateAction extends Lambda implements Function0 {
        public NavigateAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            navigateToMain();
            return Unit.instance;
        }

        public final void navigateToMain() {
            onNavigateToMain(StartActivity.this);
        }
    }

    /**
     * Builds one update listener for the ramp; it is created lazily and attached in init.
     */
    private final class ProgressUpdateListenerFactory extends Lambda implements Function0 {
        public ProgressUpdateListenerFactory() {
            super(0);
        }

        @Override
        public final ValueAnimator.AnimatorUpdateListener invoke() {
            StartActivity startActivity = StartActivity.this;
            return anim -> onProgressTick(startActivity, anim);
        }
    }

    /**
     * Builds one update listener for the countdown; init attaches it once, before the countdown
     * ever starts.
     */
    private final class CountdownListenerFactory extends Lambda implements Function0 {
        public CountdownListenerFactory() {
            super(0);
        }

        @Override
        public final ValueAnimator.AnimatorUpdateListener invoke() {
            StartActivity startActivity = StartActivity.this;
            return anim -> onCountdownTick(startActivity, anim);
        }
    }

    /**
     * Static bridges that let the nested callback classes reach private members of a given
     * StartActivity instance.
     */
    public static final void onNavigateToMain(StartActivity startActivity) {
        startActivity.startMainActivity();
    }

    /**
     * Overwrites the value finishSplash uses as the countdown start point.
     */
    public static final void setCountdownProgress(StartActivity startActivity, int i) {
        startActivity.countdownProgress = i;
    }

    public static final void updateProgressFor(StartActivity startActivity, int i, int i1) {
        startActivity.updateProgress(i, i1);
    }

    public static final int getCountdownTarget(StartActivity startActivity) {
        return startActivity.countdownTarget;
    }

    public static final ActivitySplashBinding getBindingOf(StartActivity startActivity) {
        return startActivity.getBinding();
    }

    /**
     * Same entry point the countdown uses; it goes through tryLaunch, so the focus and once-only
     * checks still apply.
     */
    public static final void onCountdownEnd(StartActivity startActivity) {
        startActivity.tryLaunch();
    }
}
