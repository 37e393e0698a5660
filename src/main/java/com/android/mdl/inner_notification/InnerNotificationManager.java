package com.android.mdl.inner_notification;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.android.mdl.inner_notification.core.BaseInnerNotification;
import com.android.mdl.inner_notification.scene.DoubleCollectionInnerNotification;
import com.android.mdl.inner_notification.scene.MultipleRewardInnerNotification;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppCoroutineScope;
import unnamed.AppDispatchers;
import unnamed.AppLog2;
import unnamed.CoroutineBuildersKt;
import unnamed.Job;
import unnamed.DebugRunner;
import unnamed.MmkvPrefs;
import unnamed.Pair2;
import unnamed.PriceRule;
import unnamed.ScaleOptions;
import unnamed.StringDecoder2;
import unnamed.TimeKeeper;
import unnamed.Transform;
import unnamed.Unit;
import unnamed.ValueHolder;

/**
 * Manages and coordinates the lifecycle of various inner notifications,
 * ensuring they are added, shown, and removed with proper timing and sequence.
 */
public final class InnerNotificationManager {
    // Singleton instance for global access to the notification manager
    public static final InnerNotificationManager instance = new InnerNotificationManager();

    // Tag for logging purposes
    private static final String logTag = StringDecoder2.decode("");

    // Cooldown (in milliseconds) per notification type, also the pause between two shown notifications
    private static final int cooldownMillis = 3000;

    // Delay before a shown notification is dismissed
    private static final long dismissDelayMillis = 2000L;

    // Track the last time each notification type was shown to enforce cooldown
    private static long lastMultipleRewardTime = 0L;
    private static long lastDoubleCollectionTime = 0L;

    // LiveData feeding double collection notifications
    private static final MutableLiveData<PriceRule> doubleCollectionLiveData = new MutableLiveData<>(null);

    // LiveData feeding multiple reward notifications
    private static final MutableLiveData<PriceRule> multipleRewardLiveData = new MutableLiveData<>(null);

    // Private constructor to enforce singleton
    private InnerNotificationManager() {}

    public final MutableLiveData<PriceRule> getDoubleCollectionLiveData() {
        return doubleCollectionLiveData;
    }

    public final MutableLiveData<PriceRule> getMultipleRewardLiveData() {
        return multipleRewardLiveData;
    }

    /**
     * Registers observers that collect reward rules from LiveData and queues them
     * for coroutine-based processing. Each rule is processed in order with throttling.
     *
     * @param owner The activity or fragment hosting the notifications
     */
    public final void registerObserve(LifecycleOwner owner) {
        // If activity, this will be stored here
        WeakReference<FragmentActivity> activityRef = null;

        // If fragment, it will be stored here
        WeakReference<Fragment> fragmentRef = null;

        if (owner instanceof FragmentActivity) {
            activityRef = new WeakReference<>((FragmentActivity) owner);
        } else if (owner instanceof Fragment) {
            fragmentRef = new WeakReference<>((Fragment) owner);
        }
        // A thread-safe list to queue Pair messages (Integer: type, PriceRule: data)
        final List<Pair2<Integer, PriceRule>> list = Collections.synchronizedList(new ArrayList<>());

        // Launch coroutine to process and show inner notifications from the list
        final Job job = showInnerNotification(list, activityRef, fragmentRef);

        // Add lifecycle observer to auto-cleanup when the owner is destroyed
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    list.clear();
                    // Cancel the coroutine job
                    Job.JobDefaults.cancelJob(job, null, 1, null);
                }
            }
        });

        // Observe multiple reward LiveData and attempt to enqueue if conditions allow
        InnerNotificationManager.multipleRewardLiveData.observe(owner, (rule) -> collectMultipleReward(list, rule));

        // Observe double collection LiveData and attempt to enqueue if conditions allow
        InnerNotificationManager.doubleCollectionLiveData.observe(owner, (rule) -> collectDoubleCollection(list, rule));
    }

    /**
     * Launches the coroutine that shows queued inner notifications one at a time.
     */
    private Job showInnerNotification(List<Pair2<Integer, PriceRule>> list, WeakReference<FragmentActivity> async, WeakReference<Fragment> async1) {
        return CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getDefaultScope(), null,
                new ShowInnerNotificationSuspend(list, async, async1, null), 2, null);
    }

    /**
     * Validates if the given multiple reward rule is eligible to be shown.
     * Applies time throttle and duplicate check.
     */
    private boolean shouldShowMultipleReward(PriceRule rule) {
        DebugRunner transform;
        Runnable runnable;
        long currentTime = TimeKeeper.instance.getCurrentMillis();

        // Enforce cooldown
        if (currentTime - lastMultipleRewardTime < cooldownMillis) {
            transform = DebugRunner.INSTANCE;
            runnable = () -> logMultipleRewardThrottled();
        } else if (rule.isValid()) {
            // Check if rule is valid

            final Pair2<ScaleOptions, ScaleOptions> displayInfo = rule.findBounds();
            if (displayInfo == null) {
                return false;
            }

            if (!displayInfo.getSecond().isDither()) {
                MmkvPrefs.instance.setFlag(false);
            }

            if (displayInfo.getSecond().isAntialias()) {
                if (rule.getQuantity() <= 0.0f) {
                    MmkvPrefs.instance.setKeyTwo(0.0d);
                }
                if (rule.getTotal() == 0.0f) {
                    MmkvPrefs.instance.setKeyOne(0.0d);
                }
            }

            if (displayInfo.getSecond().isAntialias()) {
                if (rule.getQuantity() <= 0.0f) {
                    return false;
                }
                double key4 = MmkvPrefs.instance.getKeyTwo();

                if (key4 > 0.0d && key4 == rule.getScaledQuantity()) {
                    return false;
                }
            } else {
                if (rule.getTotal() == 0.0f) {
                    return false;
                }
                double key2 = MmkvPrefs.instance.getKeyOne();
                if (key2 > 0.0d && key2 == rule.getTotal()) {
                    return false;
                }
                if (displayInfo.getSecond().isDither()) {
                    boolean key3 = MmkvPrefs.instance.getFlag();
                    if (key3) {
                        return false;
                    }
                }
            }

            if (displayInfo.getSecond().isDither()) {
                if (displayInfo.getSecond().getSampleSize() <= rule.getScaledQuantity()) {
                    MmkvPrefs.instance.setFlag(true);
                }
            } else {
                MmkvPrefs.instance.setFlag(false);
            }
            // Remember the values just accepted
            MmkvPrefs.instance.setKeyOne(rule.getTotal());
            MmkvPrefs.instance.setKeyTwo(rule.getScaledQuantity());
            return true;
        } else {
            transform = DebugRunner.INSTANCE;
            runnable = () -> logMultipleRewardIgnored();
        }
        transform.post(runnable);
        return false;
    }

    /**
     * Validates if the given double collection rule is eligible to be shown.
     * Applies cooldown and duplicate check.
     */
    private boolean shouldCollectDoubleCollection(PriceRule rule) {
        DebugRunner transform;
        Runnable runnable;
        long currentTime = TimeKeeper.instance.getCurrentMillis();
        if (currentTime - lastDoubleCollectionTime < cooldownMillis) {
            transform = DebugRunner.INSTANCE;
            runnable = () -> logDoubleCollectionThrottled();
        } else {
            if (rule.getDiscount() == 0.0f) {
                return false;
            }
            double key5 = MmkvPrefs.instance.getKeyFour();
            if (key5 <= 0.0d || key5 != rule.getDiscount()) {
                MmkvPrefs.instance.setKeyFour(rule.getDiscount());
                return true;
            }
            transform = DebugRunner.INSTANCE;
            runnable = () -> logDoubleCollectionIgnored();
        }
        transform.post(runnable);
        return false;
    }

    /**
     * Adds a validated multiple reward rule into the processing queue.
     * Called when a new rule arrives via LiveData.
     */
    private static final void collectMultipleReward(List<Pair2<Integer, PriceRule>> list, PriceRule rule) {
        if (rule == null || !InnerNotificationManager.instance.shouldShowMultipleReward(rule)) {
            return;
        }
        list.add(new Pair2<>(2, rule));
    }

    /**
     * Adds a validated double collection rule into the processing queue.
     * Called when a new rule arrives via LiveData.
     */
    private static final void collectDoubleCollection(List<Pair2<Integer, PriceRule>> list, PriceRule rule) {
        if (rule == null || !InnerNotificationManager.instance.shouldCollectDoubleCollection(rule)) {
            return;
        }
        list.add(new Pair2<>(1, rule));
    }

    /**
     * Handles display logic for a double collection inner notification.
     * Sets up callbacks and auto-dismisses after a delay using coroutine.
     */
    private boolean doShowDoubleCollection(PriceRule rule, FragmentActivity activity, Fragment fragment, Transform<? super Boolean, Unit> callback) {
        final long currentTime = TimeKeeper.instance.getCurrentMillis();
        final ValueHolder<DoubleCollectionInnerNotification> notificationHolder = new ValueHolder<>();

        final ValueHolder<Job> jobHolder = new ValueHolder<>();

        if (fragment != null) {
            notificationHolder.value = new DoubleCollectionInnerNotification(fragment);
        }
        if (activity != null) {
            notificationHolder.value = new DoubleCollectionInnerNotification(activity);
        }

        if (notificationHolder.value != null) {
            notificationHolder.value.setMission(rule);
            notificationHolder.value.setDismissCallback(new DoubleCollectionResultListener(jobHolder, notificationHolder, callback));
            BaseInnerNotification.showDefault$default(notificationHolder.value, false, 1, null);
            lastDoubleCollectionTime = currentTime;
        }

        return true;
    }

    /**
     * Handles display logic for a multiple reward inner notification.
     * Sets its rewards and rule, its callbacks and auto-dismiss behavior.
     */
    private boolean doShowMultipleReward(PriceRule rule, FragmentActivity activity, Fragment fragment, boolean useAnimate) {
        final long currentTime = TimeKeeper.instance.getCurrentMillis();
        final Pair2<ScaleOptions, ScaleOptions> displayInfo = rule.findBounds();
        if (displayInfo == null) {
            // Nothing to display without reward info
            return false;
        }

        final ValueHolder<MultipleRewardInnerNotification> notificationHolder = new ValueHolder<>();
        final ValueHolder<Job> jobHolder = new ValueHolder<>();

        if (fragment != null) {
            notificationHolder.value = new MultipleRewardInnerNotification(fragment);
        }
        if (activity != null) {
            notificationHolder.value = new MultipleRewardInnerNotification(activity);
        }
        MultipleRewardInnerNotification multipleRewardInnerNotification = notificationHolder.value;
        if (multipleRewardInnerNotification != null) {
            multipleRewardInnerNotification.setRewards(displayInfo);
            multipleRewardInnerNotification.setMission(rule);
            multipleRewardInnerNotification.setDismissCallback(new MultipleRewardResultListener(jobHolder, notificationHolder));

            // Show the notification and mark timestamp
            BaseInnerNotification.showDefault$default(multipleRewardInnerNotification, false, 1, null);
            lastMultipleRewardTime = currentTime;
        }
        return true;
    }

    /**
     * Shows a double collection inner notification attached to an Activity or Fragment.
     *
     * @param priceRule The reward data
     * @param activity  The host activity (nullable)
     * @param fragment  The host fragment (nullable)
     * @param transform Optional callback receiving the result passed to the dismiss callback
     */
    public static final boolean showDoubleCollection(InnerNotificationManager instance, PriceRule priceRule, FragmentActivity activity, Fragment fragment, Transform transform) {
        return instance.doShowDoubleCollection(priceRule, activity, fragment, transform);
    }

    /**
     * Displays a multiple-reward inner notification based on the given rule,
     * attaches it to the appropriate container (Fragment or Activity),
     * and sets up its behavior, callbacks, and auto-dismiss mechanism.
     *
     * @param priceRule  The reward configuration to display in the notification.
     * @param activity   The Activity context where the notification should be shown (nullable).
     * @param fragment   The Fragment context where the notification should be shown (nullable).
     * @param useAnimate Unused flag.
     */
    public static final boolean showMultipleReward(InnerNotificationManager instance, PriceRule priceRule, FragmentActivity activity, Fragment fragment, boolean useAnimate) {
        return instance.doShowMultipleReward(priceRule, activity, fragment, useAnimate);
    }

    /**
     * Logs a message when a double collection notification is skipped as a duplicate.
     */
    private static final void logDoubleCollectionIgnored() {
        AppLog2.error(logTag, StringDecoder2.decode(""));
    }

    /**
     * Logs a message when a double collection notification is skipped due to cooldown.
     */
    private static final void logDoubleCollectionThrottled() {
        AppLog2.error(logTag, StringDecoder2.decode(""));
    }

    /**
     * Logs a message when a multiple reward notification is skipped due to being ineligible.
     */
    private static final void logMultipleRewardIgnored() {
        AppLog2.error(logTag, StringDecoder2.decode(""));
    }

    /**
     * Logs a message when a multiple reward notification is skipped due to cooldown.
     */
    private static final void logMultipleRewardThrottled() {
        AppLog2.error(logTag, StringDecoder2.decode(""));
    }

    public static final int getCooldownMillis() {
        return cooldownMillis;
    }

    public static final long getDismissDelayMillis() {
        return dismissDelayMillis;
    }

}
