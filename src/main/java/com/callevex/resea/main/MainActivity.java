/*
 * Hosts the app's main screen: a ViewPager2 whose pages are picked from a tab RecyclerView, plus a
 * promotional banner, a draggable turntable ball, and cash and token counters. onCreate builds the
 * tabs and registers the activity with the reward task, time and sign-in singletons, and onDestroy
 * removes those three listeners. Task changes drive refreshRewardState, which builds the banner
 * text and decides whether the ball and banner show. Time updates and window focus drive
 * updateFloatingBall and the reward-dialog check. setBallVisible and setBannerVisible keep the
 * ball slot and banner gone unless the user is signed in and onboarded, and other code reaches the
 * activity through the static instance and the Companion.
 */
package com.callevex.resea.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mdl.inner_notification.InnerNotificationManager;
import com.callevex.resea.dialog.helper.WithdrawalTipDialogHelper;
import com.callevex.resea.widget.floatingball.DragSuspendedBallView1;
import com.callevex.resea.widget.floatingball.TurntableDragView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import unnamed.IntListStore;
import unnamed.DensityUtils;
import unnamed.Function0;
import unnamed.CashRewardsFragment;
import unnamed.ResultSupplier;
import unnamed.TabIds;
import unnamed.NotificationControl;
import unnamed.ValueHolder;
import unnamed.ArityLambda;
import unnamed.FeedbackMailHelper;
import unnamed.ScreenMetrics2;
import unnamed.MainActivityBinding;
import unnamed.ContextProvider;
import unnamed.Sentinel;
import unnamed.Callback2;
import unnamed.DeviceIdUtil;
import unnamed.ResultLevel;
import unnamed.ValueSupplier;
import unnamed.Continuation;
import unnamed.Transform;
import unnamed.AnchoredTipDialog;
import unnamed.StringUtilsKt;
import unnamed.DelayKt;
import unnamed.QueuedTask;
import unnamed.ItemTokensBinding;
import unnamed.RecordStore;
import unnamed.AppConfig;
import unnamed.RiskManager;
import unnamed.TokenBalanceController;
import unnamed.SpinDialog;
import unnamed.ImmersiveActivity;
import unnamed.LifecycleCallbacks;
import unnamed.PaymentScheduler;
import unnamed.CoroutineHelpersKt;
import unnamed.CoroutineBuildersKt;
import unnamed.DebugMenuDialog;
import unnamed.ReminderStore;
import unnamed.RewardTaskManager;
import unnamed.MoneyFormatKt;
import unnamed.PriceRule;
import unnamed.FrameBudget;
import unnamed.PlaybackPrefs;
import unnamed.StatsSummary;
import unnamed.DefaultsMarker;
import unnamed.AppCoroutineScope;
import unnamed.DialogCallbacks;
import unnamed.UsageSyncManager;
import unnamed.RequestFactoryKt;
import unnamed.Intrinsics;
import unnamed.NoviceRewardDialog;
import unnamed.PagerConfig;
import unnamed.PopupDialog;
import unnamed.ItemsViewModel;
import unnamed.HomeTabAdapter;
import unnamed.ForegroundTracker;
import unnamed.ConfigFactory;
import unnamed.GuideToAppHelper;
import unnamed.ParamBuilder;
import unnamed.ResultKt2;
import unnamed.StringDecoder2;
import unnamed.PaymentEventReporter;
import unnamed.AppLog2;
import unnamed.AppHolder;
import unnamed.InstallTipDialog;
import unnamed.EntryRepository;
import unnamed.BigoAdManager;
import unnamed.DelayToPayManager;
import unnamed.UserProfile;
import unnamed.TimeKeeper;
import unnamed.SpanBuilder;
import unnamed.InstallRewardDialog2;
import unnamed.StatusBarHelper;
import unnamed.DebugRunner;
import unnamed.CashCounterView;
import unnamed.CollectionUtils2;
import unnamed.Config;
import unnamed.AppInitializer;
import unnamed.ClickThrottle;

public final class MainActivity extends ImmersiveActivity implements DialogCallbacks, LifecycleCallbacks, TimeKeeper.Listener2 {
    /**
     * Assigned by Companion.setInstance near the end of onCreate, after the risk check has passed;
     * Companion.getInstance throws while it is still null.
     */
    public static MainActivity instance;
    /**
     * Tag used by the activity's debug log calls.
     */
    private final String logTag = StringDecoder2.decode("");
    /**
     * Holds the inflated view binding; onCreate passes its root to setContentView, and the view
     * holders below read their views from it through getBindingOf.
     */
    private final ValueSupplier binding = ConfigFactory.create(new ResultSupplier<MainActivityBinding>() {
        @Override
        public final MainActivityBinding invoke() {
            MainActivityBinding inflated = MainActivityBinding.inflate(LayoutInflater.from(MainActivity.this));
            Intrinsics.checkNotNullExpressionValue(inflated, StringDecoder2.decode(""));
            return inflated;
        }
    });
    /**
     * Holds the cash counter built on the counter binding; onResume registers it, onDestroy
     * unregisters it, and handleIntentAction starts its countdown.
     */
    private final ValueSupplier notificationController = ConfigFactory.create(new ResultSupplier<CashCounterView>() {
        @Override
        public final CashCounterView invoke() {
            MainActivity activity = MainActivity.this;
            ItemTokensBinding counter = MainActivity.getBindingOf(activity).content.counter;
            Intrinsics.checkNotNullExpressionValue(counter, StringDecoder2.decode(""));
            return new CashCounterView(activity, counter);
        }
    });
    /**
     * The pager, tab recycler and icon holders each read one view from the binding and check it
     * against null.
     */
    private final ValueSupplier pager = ConfigFactory.create(new ResultSupplier<ViewPager2>() {
        @Override
        public final ViewPager2 invoke() {
            ViewPager2 pagerView = MainActivity.getBindingOf(MainActivity.this).content.pager;
            Intrinsics.checkNotNullExpressionValue(pagerView, StringDecoder2.decode(""));
            return pagerView;
        }
    });
    private final ValueSupplier tabRecycler = ConfigFactory.create(new ResultSupplier<RecyclerView>() {
        @Override
        public final RecyclerView invoke() {
            RecyclerView recycler = MainActivity.getBindingOf(MainActivity.this).content.tabRecycler;
            Intrinsics.checkNotNullExpressionValue(recycler, StringDecoder2.decode(""));
            return recycler;
        }
    });
    private final ValueSupplier iconView = ConfigFactory.create(new ResultSupplier<AppCompatImageView>() {
        @Override
        public final AppCompatImageView invoke() {
            AppCompatImageView icon = MainActivity.getBindingOf(MainActivity.this).content.iconView;
            Intrinsics.checkNotNullExpressionValue(icon, StringDecoder2.decode(""));
            return icon;
        }
    });
    /**
     * Unlike the other view holders, this supplier returns titleView without a null check, so
     * getRedeemView makes that check when the value is read.
     */
    private final ValueSupplier redeemView = ConfigFactory.create(new ResultSupplier<AppCompatTextView>() {
        @Override
        public final AppCompatTextView invoke() {
            return MainActivity.getBindingOf(MainActivity.this).content.titleView;
        }
    });
    /**
     * True once the current shown phase of the banner cycle has applied its visibility; cleared
     * when a hidden phase ends so the next shown phase applies it again.
     */
    private boolean bannerShown;
    /**
     * tabTitles and tabIcons are parallel lists filled by setupTabs, one entry per tab in page
     * order.
     */
    private ArrayList<String> tabTitles;
    private ArrayList<Integer> tabIcons;
    private Animation slideAnimation;
    private TurntableDragView turntableView;
    /**
     * Created in onCreate only when StatsSummary reports an active entry, so it stays null
     * otherwise and each use checks for null.
     */
    private TokenBalanceController tokenBalance;
    private View redeemEnter;
    /**
     * Set by the delayed check launched from onPause; when onResume finds it false it resets it to
     * true and runs maybeShowBall again.
     */
    private boolean canShow = true;
    /**
     * offTicks and onTicks count the refreshes spent in the hidden and shown phases of the banner
     * cycle in refreshRewardState.
     */
    private long offTicks;
    /**
     * Number of checkState runs; onWindowFocusChanged uses zero to pick the shorter first delay.
     */
    private int checkCount;
    private HomeTabAdapter tabsAdapter;
    /**
     * Sign-in state read from AppConfig in onCreate and updated by onStateChanged; the ball, the
     * banner, the hint text and the banner template all depend on it.
     */
    private boolean signedIn;
    private final WithdrawalTipDialogHelper withdrawalHelper = new WithdrawalTipDialogHelper();

    {
        // Registering in the initializer makes the helper observe the lifecycle from construction,
        // before onCreate runs.
        getLifecycle().addObserver(withdrawalHelper);
    }

    /**
     * ViewModelProvider scoped to this activity returns the same ItemsViewModel across
     * configuration changes.
     */
    private final ValueSupplier viewModel = ConfigFactory.create(new ResultSupplier<ItemsViewModel>() {
        @Override
        public final ItemsViewModel invoke() {
            return new ViewModelProvider(MainActivity.this).get(ItemsViewModel.class);
        }
    });
    /**
     * -1 marks the banner cycle as not started; the first refreshRewardState picks the starting
     * phase from bonusPending.
     */
    private long onTicks = -1L;
    /**
     * onTickLimit and offTickLimit bound the shown and hidden phases of the banner cycle traced in
     * refreshRewardState.
     */
    private long onTickLimit = 6L;
    private long offTickLimit = 20L;
    private final ValueSupplier tabColor = ConfigFactory.create(DefaultTabColor.INSTANCE);
    /**
     * Set through Companion.requestRefresh; onResume consumes it by clearing it and switching to
     * the my-apps page.
     */
    private static boolean refreshPending;
    public static final MainActivity.Companion Companion = new MainActivity.Companion(null);

    /**
     * Runs after window focus. It does nothing once the activity is finishing; otherwise it counts
     * the run, refreshes the ball, and calls dismissAll only when no PopupDialog is showing and
     * NoviceRewardDialog does not show. The && means the novice dialog is not tried while a popup
     * is up.
     */
    private void checkState() {
        if (this.isFinishing()) {
            return;
        }
        ++this.checkCount;
        this.updateFloatingBall();
        if (!PopupDialog.Companion.isShowing(this) && !NoviceRewardDialog.companion.show(this)) {
            PagerConfig.facade.dismissAll();
        }
    }

    /**
     * Shows or hides the turntable slot. While the user is signed out or not onboarded the slot is
     * set GONE (8) whatever is asked; otherwise visibleState picks VISIBLE (0) or GONE.
     */
    private void setBallVisible(boolean visibleState) {
        if (this.signedIn && PlaybackPrefs.instance.isOnboarded()) {
            View slot = this.getBinding().content.turntableSlot;
            Intrinsics.checkNotNullExpressionValue(slot, StringDecoder2.decode(""));
            slot.setVisibility(visibleState ? 0 : 8);
        } else {
            View slot = this.getBinding().content.turntableSlot;
            Intrinsics.checkNotNullExpressionValue(slot, StringDecoder2.decode(""));
            slot.setVisibility(8);
        }
    }

    /**
     * Runs on the UI thread after a sign-in change: it enables or disables redeem in the tab
     * adapter and refreshes the ball. On failure it also hides the ball slot and banner, which the
     * gates in setBallVisible and setBannerVisible now force anyway, since signedIn is already
     * false.
     */
    private static final void applyLoginState(MainActivity activity, boolean success) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        activity.setTabAdapterEnabled(success);
        activity.updateFloatingBall();
        if (!success) {
            activity.setBallVisible(false);
            activity.setBannerVisible(false);
        }
    }

    /**
     * Static accessors such as this one give the anonymous classes and lambdas access to private
     * members.
     */
    public static final ViewPager2 getPagerOf(MainActivity activity) {
        return activity.getPager();
    }

    /**
     * Decides whether the floating turntable is shown. It is hidden when TimeKeeper has no usable
     * time or FrameBudget lacks data. Otherwise the view is created on first use and shown, an
     * event is queued, and the wheel plays while PaymentScheduler still has a remaining count.
     */
    private void updateFloatingBall() {
        TimeKeeper timeKeeper = TimeKeeper.instance;
        if (!timeKeeper.isTimeAvailable()) {
            DebugRunner.INSTANCE.post(new Runnable() {
                @Override
                public final void run() {
                    logActivityCallback(MainActivity.this);
                }
            });
            // turntableView stays null until the first pass that gets past both checks, so the
            // hide is guarded.
            DragSuspendedBallView1 ball = this.turntableView;
            if (ball != null) {
                ball.hide();
            }
            return;
        }
        if (!FrameBudget.Availability.hasAllData()) {
            DragSuspendedBallView1 ball = this.turntableView;
            if (ball != null) {
                ball.hide();
            }
            DebugRunner.INSTANCE.post(new Runnable() {
                @Override
                public final void run() {
                    logNoBall(MainActivity.this);
                }
            });
            return;
        }
        DebugRunner.INSTANCE.post(new Runnable() {
            @Override
            public final void run() {
                logDebugInfo(MainActivity.this);
            }
        });
        // The view is created once and kept; later passes reuse it.
        if (this.turntableView == null) {
            Lifecycle lifecycle = this.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, StringDecoder2.decode(""));
            FrameLayout decorView = (FrameLayout) this.getWindow().getDecorView();
            final TurntableDragView view = new TurntableDragView(this, lifecycle, decorView);
            // Posted to the view's queue so positionBall runs after the current pass rather than
            // inside construction.
            view.post(new Runnable() {
                @Override
                public final void run() {
                    MainActivity.positionBall(view);
                }
            });
            final MainActivity activity = this;
            view.setOnClickListener(() -> onBallClicked(activity));
            this.turntableView = view;
        }
        DragSuspendedBallView1 ball = this.turntableView;
        Intrinsics.checkNotNull(ball);
        ball.show();
        // Each time the ball is shown, an event is queued with the scheduler's max limit as its
        // type number, today's date, the current time in milliseconds and the stored time-zone id;
        // onBallClicked queues the same fields.
        ParamBuilder request = RequestFactoryKt.createRequestForUrl(StringDecoder2.decode(""));
        PaymentScheduler scheduler = PaymentScheduler.INSTANCE;
        ((QueuedTask) request.setEventTypeNumber(scheduler.getMaxLimit())).putString(StringDecoder2.decode(""), Config.instance.getTodayDate())
                .putNumber(StringDecoder2.decode(""), timeKeeper.getCurrentMillis())
                .putString(StringDecoder2.decode(""), timeKeeper.getStoredZone().getID()).enqueue();
        TurntableDragView turntable = this.turntableView;
        Intrinsics.checkNotNull(turntable);
        // Example: a remaining count of 2 sets the wheel playing; 0 stops it.
        turntable.setPlaying(scheduler.getRemainingCount() > 0);
    }

    private static final void logBallTap(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        AppLog2.debug(activity.logTag, StringDecoder2.decode(""));
    }

    private RecyclerView getTabRecycler() {
        return (RecyclerView) this.tabRecycler.getValue();
    }

    /**
     * Opens the spin reward dialog through showRewardDialog and returns true only then. That needs
     * usable time, complete FrameBudget data, an unset daily flag, a remaining count above zero
     * and a non-zero daysSinceFirstLaunch; every other case only logs and returns false.
     */
    private boolean maybeShowBall() {
        TimeKeeper timeKeeper = TimeKeeper.instance;
        if (!timeKeeper.isTimeAvailable()) {
            DebugRunner.INSTANCE.post(new Runnable() {
                @Override
                public final void run() {
                    logBallTap(MainActivity.this);
                }
            });
            return false;
        }
        if (!FrameBudget.Availability.hasAllData()) {
            if (AppLog2.isEnabled()) {
                AppLog2.debug(this.logTag, StringDecoder2.decode("") + timeKeeper.getCurrentMillis() + StringDecoder2.decode("") + timeKeeper.isTimeAvailable());
            }
            return false;
        }
        if (timeKeeper.isTimeAvailable()) {
            // The current time goes to Config before the daily flag is read.
            Config.instance.startSync(timeKeeper.getCurrentMillis());
        }
        Config config = Config.instance;
        boolean dailyFlag = config.isDailyFlag();
        PaymentScheduler scheduler = PaymentScheduler.INSTANCE;
        int remaining = scheduler.getRemainingCount();
        int daysSinceLast = scheduler.getDaysSinceFirstLaunch();
        // Example: flag false, remaining 3 and days 2 show the dialog; the same values with days
        // 0, remaining 0 or the flag already set return false.
        if (!dailyFlag && remaining > 0 && daysSinceLast != 0) {
            if (AppLog2.isEnabled()) {
                AppLog2.debug(this.logTag, StringDecoder2.decode("") + timeKeeper.getCurrentMillis() + StringDecoder2.decode("") + timeKeeper.isTimeAvailable());
            }
            // The flag is set before the dialog opens, so later calls return false here while it
            // stays set.
            config.setDailyFlag(true);
            this.showRewardDialog();
            return true;
        }
        if (AppLog2.isEnabled()) {
            AppLog2.info(this.logTag, StringDecoder2.decode("") + timeKeeper.getCurrentMillis() + StringDecoder2.decode("") + timeKeeper.isTimeAvailable()
                    + StringDecoder2.decode("") + dailyFlag
                    + StringDecoder2.decode("") + remaining
                    + StringDecoder2.decode("") + daysSinceLast);
        }
        return false;
    }

    /**
     * The select helpers only move the pager; their public callers wrap them in runOnUiThread so
     * any thread can use them.
     */
    private static final void selectMyAppsTab(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        activity.getPager().setCurrentItem(TabIds.Companion.MY_APPS);
    }

    public static final MainActivityBinding getBindingOf(MainActivity activity) {
        return activity.getBinding();
    }

    /**
     * Posted through DebugRunner from updateFloatingBall. It calls reload$default on the scheduler
     * cache and then logs three queries on that cache, along with the status config.
     */
    private static final void logDebugInfo(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        AppLog2.debug(activity.logTag, StringDecoder2.decode(""));
        AppLog2.debug(activity.logTag, StringDecoder2.decode("") + FeedbackMailHelper.INSTANCE.getStatusConfig());
        PaymentScheduler scheduler = PaymentScheduler.INSTANCE;
        EntryRepository.reload$default(scheduler.getCache(), null, true, 1, null);
        AppLog2.debug(activity.logTag, StringDecoder2.decode("") + EntryRepository.queryPairs$default(scheduler.getCache(), null, 1, null));
        AppLog2.debug(activity.logTag, StringDecoder2.decode("") + EntryRepository.queryKind5$default(scheduler.getCache(), null, 1, null));
        AppLog2.debug(activity.logTag, StringDecoder2.decode("") + EntryRepository.queryKind2$default(scheduler.getCache(), null, 1, null));
    }

    /**
     * The event is ignored and the decision comes from PagerConfig alone; onCreate installs this
     * as the content parent's listener.
     */
    private static final boolean shouldInterceptTouch(MotionEvent event) {
        return PagerConfig.facade.shouldIntercept();
    }

    public static final void setBannerVisibleOf(MainActivity activity, boolean visibleState) {
        activity.setBannerVisible(visibleState);
    }

    private static final void logTitleUpdate(MainActivity activity, ValueHolder title, SpannableStringBuilder amount) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(title, StringDecoder2.decode(""));
        AppLog2.debug(activity.logTag, StringDecoder2.decode("") + (String) title.value + StringDecoder2.decode("") + amount + " ");
    }

    private static final void selectHomeTab(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        activity.getPager().setCurrentItem(TabIds.Companion.HOME);
    }

    /**
     * Posted from onWindowFocusChanged after its delay.
     */
    private static final void refreshAfterFocus(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        activity.checkState();
    }

    private static final void selectRedeemTab(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        activity.getPager().setCurrentItem(TabIds.Companion.REDEEM);
    }

    private AppCompatImageView getIconView() {
        return (AppCompatImageView) this.iconView.getValue();
    }

    public static final HomeTabAdapter getTabAdapterOf(MainActivity activity) {
        return activity.tabsAdapter;
    }

    /**
     * Does nothing until setupTabs has created the adapter.
     */
    private void setTabAdapterEnabled(boolean enabled) {
        HomeTabAdapter adapter = this.tabsAdapter;
        if (adapter != null) {
            adapter.setRedeemVisible(enabled);
        }
    }

    /**
     * Acts only on an intent whose action equals the decoded action string: the int extra, 0 when
     * absent, becomes the cash counter's countdown. The action is then set to null so the onResume
     * call, which reads the same intent through getIntent, does not start the countdown again.
     */
    private void handleIntentAction(Intent intent) {
        if (intent != null && intent.getAction() != null
                && Intrinsics.areEqual(intent.getAction(), StringDecoder2.decode(""))) {
            int count = intent.getIntExtra(StringDecoder2.decode(""), 0);
            CashCounterView.Launcher.showDefault$default(CashCounterView.launcher, null, null, 3, null);
            this.getNotificationController().startCountDown(count);
            intent.setAction(null);
        }
    }

    public static final AppCompatImageView getIconViewOf(MainActivity activity) {
        return activity.getIconView();
    }

    /**
     * Logs a failed banner build, with the amount formatted through rdm_title_start_4 as the
     * fallback text is.
     */
    private static final void logActivityCallbackWithError(MainActivity activity, ValueHolder title, Exception e) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(title, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(e, StringDecoder2.decode(""));
        String tag = activity.logTag;
        String prefix = StringDecoder2.decode("");
        String titleText = (String) title.value;
        String separator = StringDecoder2.decode("");
        String template = activity.getString(com.funny.play.cash.rewards.R.string.rdm_title_start_4);
        Intrinsics.checkNotNullExpressionValue(template, StringDecoder2.decode(""));
        String formatted = String.format(template, Arrays.copyOf(new Object[]{title.value}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, StringDecoder2.decode(""));
        AppLog2.debug(tag, prefix + titleText + separator + formatted + StringDecoder2.decode("") + e.getMessage());
    }

    private void showRewardDialog() {
        SpinDialog.Companion.showIfNeeded(this);
    }

    private ViewPager2 getPager() {
        return (ViewPager2) this.pager.getValue();
    }

    /**
     * Bit 1 of mask replaces tabIndex with 0. Example: openPageDefault(a, 3, 1, null) opens 0,
     * while mask 0 keeps 3.
     */
    public static void openPageDefault(MainActivity activity, int tabIndex, int mask, Object marker) {
        activity.openPage((mask & 1) != 0 ? 0 : tabIndex);
    }

    private CashCounterView getNotificationController() {
        return (CashCounterView) this.notificationController.getValue();
    }

    /**
     * Recomputes the hint text, the banner text and the visibility of ball and banner from
     * RewardTaskManager's current items, then advances the banner's shown and hidden cycle.
     */
    private void refreshRewardState() {
        RewardTaskManager rewardTasks = RewardTaskManager.INSTANCE;
        Iterable items = rewardTasks.getCurrentItems();
        // Every read of the items happens while holding the collection's monitor, so other code
        // that synchronizes on the same collection cannot change it during the pass.
        synchronized (items) {
            String hintTitle = "";
            // amount is a holder rather than a plain local because the posted log runnables read
            // it.
            ValueHolder amount = new ValueHolder<>();
            amount.value = "";
            boolean bonusPending;
            // Only when a timed task exists are the hint, the banner text and bonusPending
            // computed; the other branch only adjusts the ball.
            if (rewardTasks.hasTimedTask()) {
                PriceRule timedRule = null;
                // Picks the first rule whose period equals FACTORY's high level and whose deadline
                // is 0; later matches are ignored.
                for (Object item : items) {
                    PriceRule rule = (PriceRule) item;
                    if (Intrinsics.areEqual(rule.getPeriod(), ResultLevel.FACTORY.getHigh()) && rule.getDeadline() == 0L) {
                        timedRule = rule;
                        break;
                    }
                }
                boolean otherPackage;
                if (timedRule != null) {
                    // otherPackage is true when that rule names a package other than this app's.
                    otherPackage = !Intrinsics.areEqual(timedRule.getPackageName(), AppHolder.appInfo.getPackageName());
                    hintTitle = timedRule.getTitle();
                    // Example: maxCount 1.5 is formatted as a currency string, while maxCount 0
                    // leaves the amount empty, which later blanks the banner text.
                    amount.value = timedRule.getMaxCount() > 0.0 ? MoneyFormatKt.formatCurrency$default(Double.valueOf(timedRule.getMaxCount()), false, false, 6, null) : "";
                    // Example: maxCount 2.0 with bonusRate 0.5 gives true; bonusRate 2.0, or
                    // maxCount 0, gives false.
                    bonusPending = timedRule.getMaxCount() > 0.0 && timedRule.getBonusRate() < timedRule.getMaxCount();
                } else {
                    otherPackage = false;
                    bonusPending = false;
                }
                // Signed-out or not-onboarded users get an empty hint and otherPackage false,
                // whatever the rule says.
                if (!this.signedIn || !PlaybackPrefs.instance.isOnboarded()) {
                    hintTitle = "";
                    otherPackage = false;
                }
                HomeTabAdapter adapter = this.tabsAdapter;
                if (adapter != null) {
                    adapter.setHintText(hintTitle, otherPackage);
                }

                try {
                    String template;
                    // The signed-in and signed-out templates differ; either one is split around
                    // the last occurrence of the decoded marker string.
                    if (this.signedIn) {
                        template = this.getResources().getString(com.funny.play.cash.rewards.R.string.rdm_title_start_4);
                    } else {
                        template = this.getResources().getString(com.funny.play.cash.rewards.R.string.rdm_title_start_5);
                    }
                    Intrinsics.checkNotNullExpressionValue(template, StringDecoder2.decode(""));
                    // start is the marker's index and end is the position just past it. head is
                    // the text before the marker and tail the text after it, with the amount
                    // inserted between them in the tab colour. If the marker is missing and start
                    // is negative, substring throws and the catch branch builds the text instead.
                    int start = StringUtilsKt.lastIndexOf(template, StringDecoder2.decode(""), 0, false, 6, null);
                    int end = StringDecoder2.decode("").length() + start;
                    SpanBuilder spanBuilder = new SpanBuilder();
                    String head = template.substring(0, start);
                    Intrinsics.checkNotNullExpressionValue(head, StringDecoder2.decode(""));
                    SpanBuilder withAmount = spanBuilder.append(head).append((CharSequence) amount.value).setColor(this.getTabColor());
                    String tail = template.substring(end, template.length());
                    Intrinsics.checkNotNullExpressionValue(tail, StringDecoder2.decode(""));
                    final SpannableStringBuilder text = withAmount.append(tail).build();
                    // The banner text is cleared whenever the amount is empty, even though the
                    // spanned text was built.
                    this.getBinding().content.banner.text.setText(((CharSequence) amount.value).length() > 0 ? (CharSequence) text : (CharSequence) "");
                    DebugRunner.INSTANCE.post(new Runnable() {
                        @Override
                        public final void run() {
                            logTitleUpdate(MainActivity.this, amount, text);
                        }
                    });
                } catch (final Exception e) {
                    // The fallback always uses the signed-in template, with the amount passed
                    // through String.format, or is empty when there is no amount.
                    TextView bannerText = this.getBinding().content.banner.text;
                    String fallback;
                    if (((CharSequence) amount.value).length() > 0) {
                        String template = this.getString(com.funny.play.cash.rewards.R.string.rdm_title_start_4);
                        Intrinsics.checkNotNullExpressionValue(template, StringDecoder2.decode(""));
                        fallback = String.format(template, Arrays.copyOf(new Object[]{amount.value}, 1));
                        Intrinsics.checkNotNullExpressionValue(fallback, StringDecoder2.decode(""));
                    } else {
                        fallback = "";
                    }
                    bannerText.setText(fallback);
                    DebugRunner.INSTANCE.post(new Runnable() {
                        @Override
                        public final void run() {
                            logActivityCallbackWithError(MainActivity.this, amount, e);
                        }
                    });
                }

                // Tiered rules at FACTORY's medium level take priority. Any such rule hides the
                // banner, shows the ball except on the surveys page, and clears bonusPending so
                // the cycle below cannot show the banner.
                Collection mediumTiered = new ArrayList<>();
                for (Object item : items) {
                    PriceRule rule = (PriceRule) item;
                    if (rule.isTiered() && Intrinsics.areEqual(rule.getPeriod(), ResultLevel.FACTORY.getMedium())) {
                        mediumTiered.add(item);
                    }
                }

                if (mediumTiered.isEmpty()) {
                    // With no medium-level tiered rule and no pending bonus, the ball follows
                    // whether any tiered rule exists; with a pending bonus the ball is left as it
                    // was.
                    if (!bonusPending) {
                        Collection tiered = new ArrayList<>();
                        for (Object item : items) {
                            if (((PriceRule) item).isTiered()) {
                                tiered.add(item);
                            }
                        }
                        if (!tiered.isEmpty()) {
                            this.setBallVisible(this.getPager().getCurrentItem() != TabIds.Companion.SURVEYS);
                        } else {
                            this.setBallVisible(false);
                        }
                    }
                } else {
                    this.setBannerVisible(false);
                    this.setBallVisible(this.getPager().getCurrentItem() != TabIds.Companion.SURVEYS);
                    bonusPending = false;
                }
            } else {
                // Without a timed task, the ball is hidden only when no rule is tiered and
                // ReminderStore is enabled; otherwise it shows except on the surveys page.
                // bonusPending is false, so this branch never lets the cycle show the banner.
                Collection tiered = new ArrayList<>();
                for (Object item : items) {
                    if (((PriceRule) item).isTiered()) {
                        tiered.add(item);
                    }
                }

                if (tiered.isEmpty() && ReminderStore.INSTANCE.getEnabled()) {
                    this.setBallVisible(false);
                } else {
                    this.setBallVisible(this.getPager().getCurrentItem() != TabIds.Companion.SURVEYS);
                }
                bonusPending = false;
            }

            // the banner alternates between a shown phase and a hidden phase, counted in refreshes
            if (this.onTicks < 0L) {
                // Starts the cycle once: in the shown phase (onTicks 1) when a bonus is pending,
                // otherwise in the hidden phase (offTicks 1).
                this.onTicks = 0L;
                this.offTicks = 0L;
                if (bonusPending) {
                    this.onTicks = 1L;
                } else {
                    this.offTicks = 1L;
                }
            }

            // Trace with limits 6 and 20, starting shown: the refreshes with onTicks 1 to 6 stay
            // in the shown phase, and the seventh sets onTicks 0 and offTicks 1 and hides the
            // banner. offTicks then climbs to 21 over twenty hidden refreshes; the next refresh
            // resets to onTicks 1 without touching visibility, and the one after starts a new
            // shown phase.
            long on = this.onTicks;
            long off = this.offTicks;
            if (on > off) {
                if (on <= this.onTickLimit) {
                    // Visibility is set only on the first refresh of a shown phase and the later
                    // ones just count, so a banner hidden elsewhere stays hidden until the next
                    // shown phase.
                    if (!this.bannerShown) {
                        this.bannerShown = true;
                        // Even in the shown phase the banner appears only with a pending bonus and
                        // away from the surveys page.
                        this.setBannerVisible(bonusPending && this.getPager().getCurrentItem() != TabIds.Companion.SURVEYS);
                    }
                    this.onTicks += 1L;
                } else {
                    this.onTicks = 0L;
                    this.offTicks = 1L;
                    this.setBannerVisible(false);
                }
            } else {
                // The counters are never equal after the start step, since each reset sets one of
                // them to 0 and the other to 1 and only the larger one is incremented.
                if (off > on) {
                    if (off > this.offTickLimit) {
                        this.offTicks = 0L;
                        this.onTicks = 1L;
                        // Clearing bannerShown lets the next shown phase apply visibility again.
                        this.bannerShown = false;
                    } else {
                        this.offTicks = off + 1L;
                        this.setBannerVisible(false);
                    }
                }
            }
        }
    }

    /**
     * Observer for the view model's hasError data, added in onCreate only when there is an active
     * stats entry; its value toggles the redeem flag in the tab adapter.
     */
    private static final void onBalanceChanged(MainActivity activity, Boolean show) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        HomeTabAdapter adapter = activity.tabsAdapter;
        if (adapter != null) {
            Intrinsics.checkNotNullExpressionValue(show, StringDecoder2.decode(""));
            adapter.setRedeemVisible(show);
        }
    }

    /**
     * Does nothing while TimeKeeper has no usable time; otherwise it queues the same event as
     * updateFloatingBall and opens the spin reward dialog.
     */
    private static final void onBallClicked(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        TimeKeeper timeKeeper = TimeKeeper.instance;
        if (timeKeeper.isTimeAvailable()) {
            RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).setEventTypeNumber(PaymentScheduler.INSTANCE.getMaxLimit())
                    .putString(StringDecoder2.decode(""), Config.instance.getTodayDate())
                    .putNumber(StringDecoder2.decode(""), timeKeeper.getCurrentMillis())
                    .putString(StringDecoder2.decode(""), timeKeeper.getStoredZone().getID()).enqueue();
            activity.showRewardDialog();
        }
    }

    /**
     * Always switches the pager to the surveys page and hides the banner and ball. tabIndex does
     * not choose the pager page: it is posted to CashRewardsFragment's tab data, and only when
     * StatsSummary has an active entry. Any exception from that step is dropped.
     */
    private static final void openPageInternal(MainActivity activity, int tabIndex) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        activity.getPager().setCurrentItem(TabIds.Companion.SURVEYS);
        activity.setBannerVisible(false);
        activity.setBallVisible(false);

        try {
            if (StatsSummary.instance.hasActiveEntry()) {
                CashRewardsFragment.Companion.getTabLiveData().setValue(tabIndex);
            }
        } catch (Exception e) {
        }
    }

    private int getTabColor() {
        return ((Number) this.tabColor.getValue()).intValue();
    }

    private View getRedeemView() {
        Object value = this.redeemView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder2.decode(""));
        return (View) value;
    }

    /**
     * Builds the tab bar and pager. There are four tabs (home, my apps, surveys, redeem) when
     * RecordStore reports support, otherwise three without surveys. Titles and icons are kept in
     * the same order for HomeTabAdapter, and the grid gets one column per title so all tabs share
     * a single row.
     */
    private void setupTabs() {
        StatusBarHelper.create(this).apply();
        boolean surveysSupported = RecordStore.INSTANCE.isSupported();
        Integer redeemIcon = com.funny.play.cash.rewards.R.drawable.tab_ico_redeem;
        Integer myIcon = com.funny.play.cash.rewards.R.drawable.tab_ico_my;
        Integer homeIcon = com.funny.play.cash.rewards.R.drawable.tab_ico_home;
        ArrayList icons;
        if (surveysSupported) {
            String[] titles = new String[4];
            String home = this.getResources().getString(com.funny.play.cash.rewards.R.string.title_home_new2);
            Intrinsics.checkNotNullExpressionValue(home, StringDecoder2.decode(""));
            titles[0] = home;
            String myApps = this.getResources().getString(com.funny.play.cash.rewards.R.string.title_my_app);
            Intrinsics.checkNotNullExpressionValue(myApps, StringDecoder2.decode(""));
            titles[1] = myApps;
            String surveys = this.getResources().getString(com.funny.play.cash.rewards.R.string.main_tab_label_surveys);
            Intrinsics.checkNotNullExpressionValue(surveys, StringDecoder2.decode(""));
            titles[2] = surveys;
            String redeem = this.getResources().getString(com.funny.play.cash.rewards.R.string.title_redeem);
            Intrinsics.checkNotNullExpressionValue(redeem, StringDecoder2.decode(""));
            titles[3] = redeem;
            this.tabTitles = CollectionUtils2.toArrayList(titles);
            icons = CollectionUtils2.toArrayList(new Integer[]{homeIcon, myIcon,
                    com.funny.play.cash.rewards.R.drawable.tab_ico_surveys, redeemIcon});
        } else {
            String[] titles = new String[3];
            String home = this.getResources().getString(com.funny.play.cash.rewards.R.string.title_home_new2);
            Intrinsics.checkNotNullExpressionValue(home, StringDecoder2.decode(""));
            titles[0] = home;
            String myApps = this.getResources().getString(com.funny.play.cash.rewards.R.string.title_my_app);
            Intrinsics.checkNotNullExpressionValue(myApps, StringDecoder2.decode(""));
            titles[1] = myApps;
            String redeem = this.getResources().getString(com.funny.play.cash.rewards.R.string.title_redeem);
            Intrinsics.checkNotNullExpressionValue(redeem, StringDecoder2.decode(""));
            titles[2] = redeem;
            this.tabTitles = CollectionUtils2.toArrayList(titles);
            icons = CollectionUtils2.toArrayList(new Integer[]{homeIcon, myIcon, redeemIcon});
        }

        this.tabIcons = icons;
        // The pager's pages come from TabIds while the tab bar comes from the lists above; tab
        // clicks and the page-change callback pass the same position index between the two.
        TabIds pagerAdapter = new TabIds(this);
        this.getPager().setAdapter(pagerAdapter);
        ArrayList<String> titleList = this.tabTitles;
        ArrayList sizedTitles = null;
        if (titleList == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            titleList = null;
        }

        ArrayList<Integer> iconList = this.tabIcons;
        if (iconList == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            iconList = null;
        }

        Transform onTabSelected = new Transform() {
            @Override
            public Object invoke(Object position) {
                this.onTabSelected(((Number) position).intValue());
                return Sentinel.instance;
            }

            public final void onTabSelected(int pos) {
                // Choosing the home tab also sets IntListStore's flag before the page changes.
                if (pos == TabIds.Companion.HOME) {
                    IntListStore.INSTANCE.setFlag(true);
                }
                MainActivity.getPagerOf(MainActivity.this).setCurrentItem(pos);
            }
        };
        this.tabsAdapter = new HomeTabAdapter(this, titleList, iconList, onTabSelected);
        RecyclerView recycler = this.getTabRecycler();
        ArrayList<String> currentTitles = this.tabTitles;
        if (currentTitles == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        } else {
            sizedTitles = currentTitles;
        }

        int spanCount = sizedTitles.size();
        recycler.setLayoutManager(new GridLayoutManager(this, spanCount));
        this.getTabRecycler().setAdapter(this.tabsAdapter);
        // Delayed 100 ms so the tab items exist before positionTabIcon reads the location of the
        // third one.
        this.getBinding().content.banner.icon.postDelayed(new Runnable() {
            @Override
            public final void run() {
                positionTabIcon(MainActivity.this);
            }
        }, 100L);
        View bannerRoot = this.getBinding().content.banner.getRoot();
        Intrinsics.checkNotNullExpressionValue(bannerRoot, StringDecoder2.decode(""));
        // The banner starts GONE; refreshRewardState, through setBannerVisible, decides when it
        // appears.
        bannerRoot.setVisibility(8);
        if (this.slideAnimation == null) {
            this.slideAnimation = AnimationUtils.loadAnimation(this, com.funny.play.cash.rewards.R.anim.anim_up_down);
        }

        this.getBinding().content.animatedView.startAnimation(this.slideAnimation);
        // INVISIBLE (4) hides the turntable slot but keeps its layout space until setBallVisible
        // sets it.
        this.getBinding().content.turntableSlot.setVisibility(4);
        this.getPager().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // The redeem slot is shown on every page change except position 2, which also hides
            // the banner and ball; the adapter then highlights the selected tab.
            @Override
            public void onPageSelected(int position) {
                View redeemSlot = MainActivity.getBindingOf(MainActivity.this).content.redeemSlot;
                Intrinsics.checkNotNullExpressionValue(redeemSlot, StringDecoder2.decode(""));
                redeemSlot.setVisibility(0);
                if (position == 2) {
                    View slot = MainActivity.getBindingOf(MainActivity.this).content.redeemSlot;
                    Intrinsics.checkNotNullExpressionValue(slot, StringDecoder2.decode(""));
                    slot.setVisibility(8);
                    MainActivity.setBannerVisibleOf(MainActivity.this, false);
                    MainActivity.setBallVisibleOf(MainActivity.this, false);
                }

                HomeTabAdapter adapter = MainActivity.getTabAdapterOf(MainActivity.this);
                if (adapter != null) {
                    adapter.setSelectedIndex(position);
                }
            }
        });
        Transform onIconClicked = new Transform() {
            @Override
            public Object invoke(Object view) {
                this.onIconClicked((View) view);
                return Sentinel.instance;
            }

            public final void onIconClicked(View it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder2.decode(""));
                MainActivity activity = MainActivity.this;
                AnchoredTipDialog.companion.show3(activity, MainActivity.getIconViewOf(activity));
            }
        };
        // Icon taps go through ClickThrottle with its default interval and open AnchoredTipDialog
        // on the icon view.
        ClickThrottle.setThrottledClick$default(this.getIconView(), onIconClicked, 0L, 2, null);
    }

    public static final void setRefreshPending(boolean pending) {
        refreshPending = pending;
    }

    public static final void setCanShow(MainActivity activity, boolean canShow) {
        activity.canShow = canShow;
    }

    public static final void setBallVisibleOf(MainActivity activity, boolean visibleState) {
        activity.setBallVisible(visibleState);
    }

    private static final void logActivityCallback(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        AppLog2.debug(activity.logTag, StringDecoder2.decode(""));
    }

    private MainActivityBinding getBinding() {
        return (MainActivityBinding) this.binding.getValue();
    }

    /**
     * Places the ball 60 dp below the status bar and docks it on the right edge.
     */
    private static final void positionBall(TurntableDragView view) {
        Intrinsics.checkNotNullParameter(view, StringDecoder2.decode(""));
        view.moveY(ScreenMetrics2.INSTANCE.getStatusBarHeight() + DensityUtils.dpToPx(60.0F));
        view.dock(view.getRIGHT(), false);
    }

    /**
     * Uses the same sign-in and onboarding gate as setBallVisible, applied to the banner root.
     */
    private void setBannerVisible(boolean visibleState) {
        if (this.signedIn && PlaybackPrefs.instance.isOnboarded()) {
            View bannerRoot = this.getBinding().content.banner.getRoot();
            Intrinsics.checkNotNullExpressionValue(bannerRoot, StringDecoder2.decode(""));
            bannerRoot.setVisibility(visibleState ? 0 : 8);
        } else {
            View bannerRoot = this.getBinding().content.banner.getRoot();
            Intrinsics.checkNotNullExpressionValue(bannerRoot, StringDecoder2.decode(""));
            bannerRoot.setVisibility(8);
        }
    }

    /**
     * Lines up the banner's icon with the icon of the third tab item: the target x lies a third of
     * the way across that tab icon, and the banner icon is shifted by the gap. Example: a tab icon
     * at x 600 with width 90 gives 630, so a banner icon at 500 gets translationX 130. With fewer
     * than three children nothing moves, and any exception is dropped.
     */
    private static final void positionTabIcon(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));

        try {
            View child = activity.getTabRecycler().getChildAt(2);
            if (child != null) {
                ImageView icon = (ImageView) child.findViewById(sg.bigo.ads.R.id.icon);
                int[] iconLocation = new int[2];
                icon.getLocationOnScreen(iconLocation);
                float targetX = iconLocation[0] + icon.getWidth() / 3.0F;
                int[] bannerLocation = new int[2];
                activity.getBinding().content.banner.icon.getLocationOnScreen(bannerLocation);
                activity.getBinding().content.banner.icon.setTranslationX(targetX - bannerLocation[0]);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Posted from onUpdate so the ball refresh runs on the UI thread.
     */
    private static final void refreshBall(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        activity.updateFloatingBall();
    }

    private ItemsViewModel getViewModel() {
        return (ItemsViewModel) this.viewModel.getValue();
    }

    private static final void logNoBall(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        AppLog2.debug(activity.logTag, StringDecoder2.decode(""));
    }

    /**
     * The helper gets the current intent and two callbacks. The tip may show only while the pager
     * is not at position 2, and confirming calls openPageDefault with mask 1, that is openPage(0),
     * which moves to the surveys page and posts 0 as its tab.
     */
    private void showWithdrawalTip() {
        WithdrawalTipDialogHelper helper = this.withdrawalHelper;
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, StringDecoder2.decode(""));
        Function0<Boolean> canShowTip = new Function0<Boolean>() {
            @Override
            public final Boolean invoke() {
                return MainActivity.getPagerOf(MainActivity.this).getCurrentItem() != 2;
            }
        };
        Function0 onConfirm = new Function0() {
            @Override
            public Object invoke() {
                this.openHomePage();
                return Sentinel.instance;
            }

            public final void openHomePage() {
                MainActivity.openPageDefault(MainActivity.this, 0, 1, null);
            }
        };
        helper.showDialog(this, intent, canShowTip, onConfirm, true);
    }

    /**
     * Click handler for the title view, wired in onCreate only when AppLog2 logging is enabled; it
     * calls DebugMenuDialog's showIfEnabled.
     */
    private static final void onRedeemClicked(MainActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        DebugMenuDialog.Companion.showIfEnabled(activity);
    }

    @Override
    public void onTasksChanged() {
        // Any exception from refreshRewardState is dropped so the tip check still runs. The tip
        // flag is cleared before the tip shows, so each time the flag is enabled the tip shows
        // once.
        try {
            this.refreshRewardState();
        } catch (Exception e) {
        }

        WithdrawalTipDialogHelper.Companion tipState = WithdrawalTipDialogHelper.Companion;
        if (tipState.getTipEnabled()) {
            tipState.setTipEnabled(false);
            this.showWithdrawalTip();
        }
    }

    /**
     * Posted with runOnUiThread so callers on any thread can switch tabs.
     */
    public final void goHomeTab() {
        this.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                MainActivity.selectHomeTab(MainActivity.this);
            }
        });
    }

    public final View getRedeemEnter() {
        return this.redeemEnter;
    }

    @Override
    public void onStateChanged(final boolean success) {
        // signedIn is written on the calling thread before the UI work is posted, so
        // setBallVisible and setBannerVisible already see the new value when applyLoginState runs.
        this.signedIn = success;
        this.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                applyLoginState(MainActivity.this, success);
            }
        });
    }

    public final void selectRedeemTabOnStart() {
        this.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                MainActivity.selectRedeemTab(MainActivity.this);
            }
        });
    }

    @Override
    public void onAccountChanged() {
    }

    /**
     * TimeKeeper listener callback; the ball refresh is moved onto the UI thread.
     */
    @Override
    public void onUpdate() {
        this.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                refreshBall(MainActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set before the risk check, so a failing check leaves the layout on screen
        // but skips all setup below: no tabs, no listeners and no static instance.
        this.setContentView(this.getBinding().getRoot());
        if (!RiskManager.INSTANCE.checkRiskSafe(this)) {
            return;
        }

        AppInitializer.init(this);
        DeviceIdUtil.getDeviceIdSafe(this);
        // setupTabs must run before the redeem selection, which needs the pager adapter; since
        // onCreate is on the UI thread, runOnUiThread runs the selection at once.
        this.setupTabs();
        this.selectRedeemTabOnStart();

        // Queues an event carrying the stats version string and the user's country code.
        ParamBuilder request = RequestFactoryKt.createRequestForUrl(StringDecoder2.decode(""));
        StatsSummary stats = StatsSummary.instance;
        ((QueuedTask) request.setEventTypeName(stats.getVersionString())).setCountryCode(UserProfile.getInstance().getCountryCode()).enqueue();
        this.getBinding().contentParent.setListener(event -> shouldInterceptTouch(event));

        // The result is discarded; the call only makes the counter holder produce its
        // CashCounterView during onCreate.
        this.getNotificationController();
        // The token counter is created and shown only with an active stats entry; otherwise its
        // root is GONE and tokenBalance stays null.
        if (stats.hasActiveEntry()) {
            ItemTokensBinding tokens = this.getBinding().content.tokens;
            Intrinsics.checkNotNullExpressionValue(tokens, StringDecoder2.decode(""));
            this.tokenBalance = new TokenBalanceController(this, tokens);
            View tokensRoot = this.getBinding().content.tokens.getRoot();
            Intrinsics.checkNotNullExpressionValue(tokensRoot, StringDecoder2.decode(""));
            tokensRoot.setVisibility(0);
        } else {
            View tokensRoot = this.getBinding().content.tokens.getRoot();
            Intrinsics.checkNotNullExpressionValue(tokensRoot, StringDecoder2.decode(""));
            tokensRoot.setVisibility(8);
        }

        PagerConfig.facade.bindPager(this.getPager());
        // touches the singleton so that it is initialised here
        UsageSyncManager usageSync = UsageSyncManager.INSTANCE;
        AppConfig appConfig = AppConfig.INSTANCE;
        // signedIn is read before addListener, so later changes arrive through onStateChanged.
        this.signedIn = appConfig.getSignedFlag();
        appConfig.addListener(this);
        this.setTabAdapterEnabled(this.signedIn);
        if (AppLog2.isEnabled()) {
            this.getRedeemView().setVisibility(0);
            final MainActivity activity = this;
            this.getRedeemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onRedeemClicked(activity, view);
                }
            });
        }

        RewardTaskManager rewardTasks = RewardTaskManager.INSTANCE;
        rewardTasks.addUiListener(this);
        // A task is requested right away only when a timed task already exists.
        if (rewardTasks.hasTimedTask()) {
            RewardTaskManager.requestTask$default(rewardTasks, 0, 1, null);
        }

        // The static instance is set only after this setup, so Companion.getInstance throws if
        // called earlier.
        Companion.setInstance(this);
        this.maybeShowBall();
        TimeKeeper.instance.addListener(this, false);
        InnerNotificationManager.instance.registerObserve(this);
        if (stats.hasActiveEntry()) {
            final MainActivity activity = this;
            this.getViewModel().getHasError().observe(this, show -> onBalanceChanged(activity, show));
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static dialog instances, unregisters the counter and the token controller,
        // and removes the task, time and sign-in listeners added in onCreate.
        super.onDestroy();
        InstallTipDialog.Companion.setInstance(null);
        InstallRewardDialog2.Holder.setInstance(null);
        this.getNotificationController().unregister();
        TokenBalanceController tokens = this.tokenBalance;
        if (tokens != null) {
            tokens.unregisterInstance();
        }

        RewardTaskManager.INSTANCE.removeUiListener(this);
        TimeKeeper.instance.removeListener(this);
        AppConfig.INSTANCE.removeListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back (key code 4, KEYCODE_BACK) sends the task to the background and consumes the event,
        // so the activity is not finished.
        if (keyCode == 4) {
            this.moveTaskToBack(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the new intent the one onResume reads through getIntent;
        // handleIntentAction clears its action first, so onResume does not repeat it.
        this.setIntent(intent);
        this.handleIntentAction(intent);
        BigoAdManager adManager = BigoAdManager.INSTANCE;
        // The ad manager's enabled flag is true only while NotificationControl handles the intent.
        adManager.setEnabled(true);
        NotificationControl.INSTANCE.handleIntent(this);
        adManager.setEnabled(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PaymentEventReporter.clearCaches();

        try {
            // The animation is cleared while paused and restarted in onResume; failures are
            // ignored.
            if (this.slideAnimation != null) {
                this.getBinding().content.animatedView.clearAnimation();
            }
        } catch (Exception e) {
        }

        // Coroutine body kept as a state machine in label. At label 0 it checks the result, moves
        // to 1 and starts a 300 ms delay; if the delay suspends, the call returns and later
        // resumes with label 1. Any other label throws IllegalStateException.
        final class PauseDelayTask extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
            int label;

            PauseDelayTask(Continuation<? super PauseDelayTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
                return (Continuation<Sentinel>) (Continuation) new PauseDelayTask((Continuation) completion);
            }

            @Override
            public final Object invoke(ContextProvider scope, Continuation<? super Sentinel> completion) {
                return ((PauseDelayTask) (Object) create(scope, completion)).invokeSuspend(Sentinel.instance);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = CoroutineHelpersKt.getSentinel();
                int state = this.label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringDecoder2.decode(""));
                    }
                    ResultKt2.throwOnFailure(result);
                } else {
                    ResultKt2.throwOnFailure(result);
                    this.label = 1;
                    if (DelayKt.delay(300L, this) == suspended) {
                        return suspended;
                    }
                }

                // After the delay, canShow records whether MainActivity is on top; when it is
                // false, the next onResume resets it and reruns maybeShowBall.
                MainActivity activity = MainActivity.this;
                MainActivity.setCanShow(activity, ForegroundTracker.INSTANCE.isActivityOnTop(activity, MainActivity.class));
                return Sentinel.instance;
            }
        }
        // Launched on AppCoroutineScope.instance rather than on a scope owned by this activity.
        CoroutineBuildersKt.launch$default(AppCoroutineScope.instance, null, null, new PauseDelayTask(null), 3, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counter and token controller are registered on each resume and unregistered in
        // onDestroy.
        this.getNotificationController().register();
        TokenBalanceController tokens = this.tokenBalance;
        if (tokens != null) {
            tokens.registerInstance();
        }

        this.handleIntentAction(this.getIntent());
        // A pending refresh from Companion.requestRefresh is consumed once: the flag is cleared
        // and the my-apps page is selected.
        if (refreshPending) {
            refreshPending = false;
            this.openMyAppsTab();
        }

        PagerConfig.facade.bindActivity(this);

        try {
            if (this.slideAnimation != null) {
                this.getBinding().content.animatedView.startAnimation(this.slideAnimation);
            }
        } catch (Exception e) {
        }

        PaymentScheduler.INSTANCE.startSync();
        if (!this.canShow) {
            this.canShow = true;
            this.maybeShowBall();
        }

        NotificationControl.INSTANCE.handleIntent(this);
        GuideToAppHelper.INSTANCE.dismissDialog();
        DelayToPayManager.INSTANCE.findToCheckShow();
        BigoAdManager adManager = BigoAdManager.INSTANCE;
        // When the ad manager is disabled, an onboarded user gets an ad shown with the flag
        // enabled just around the call; otherwise an error is logged.
        if (!adManager.getEnabled()) {
            if (PlaybackPrefs.instance.isOnboarded()) {
                adManager.setEnabled(true);
                BigoAdManager.showAd$default(adManager, this, null, null, 6, null);
                adManager.setEnabled(false);
            } else {
                AppLog2.error(StringDecoder2.decode(""), StringDecoder2.decode(""));
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first focus waits 200 ms before checkState, later ones 1000 ms; checkCount stays 0
        // until the first posted checkState has run.
        if (hasFocus) {
            long delay = this.checkCount == 0 ? 200L : 1000L;
            this.getBinding().getRoot().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    refreshAfterFocus(MainActivity.this);
                }
            }, delay);
        }
    }

    public final void openMyAppsTab() {
        this.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                MainActivity.selectMyAppsTab(MainActivity.this);
            }
        });
    }

    public final void setRedeemEnter(View view) {
        this.redeemEnter = view;
    }

    /**
     * Wraps openPageInternal in runOnUiThread, so its live-data update happens on the main thread.
     */
    public final void openPage(final int tabIndex) {
        this.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                openPageInternal(MainActivity.this, tabIndex);
            }
        });
    }

    public static final class Companion {
        /**
         * Returns the instance set in onCreate; before that it calls
         * throwUninitializedPropertyAccessException.
         */
        public final MainActivity getInstance() {
            MainActivity activity = MainActivity.instance;
            if (activity != null) {
                return activity;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            return null;
        }

        public final void setInstance(MainActivity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
            MainActivity.instance = activity;
        }

        public final void requestRefresh(boolean refresh) {
            MainActivity.setRefreshPending(refresh);
        }

        /**
         * Extras of the given intent are copied only when NotificationControl recognises it as a
         * notification intent; otherwise MainActivity starts with a bare intent.
         */
        public final void start(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
            Intent mainIntent = new Intent(context, MainActivity.class);
            if (intent != null && NotificationControl.INSTANCE.isNotificationIntent(intent)) {
                mainIntent.putExtras(intent);
            }

            context.startActivity(mainIntent);
        }

        /**
         * Bit 2 of mask replaces intent with null. Example: mask 2 starts the activity with no
         * extras copied.
         */
        public static void start$default(MainActivity.Companion companion, Context context, Intent intent, int mask, Object marker) {
            companion.start(context, (mask & 2) != 0 ? null : intent);
        }

        private Companion() {
        }

        public Companion(DefaultsMarker marker) {
            this();
        }
    }
}
