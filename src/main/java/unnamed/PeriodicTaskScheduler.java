/*
 * Sends periodic analytics events on a timer that survives through both an exact alarm and an
 * in-process handler. The constructor starts checkRunnable after 200 ms. Each run may send the
 * secondary event, then scheduleAlarm compares the stored last-send time with now, sends the main
 * event when a full interval has passed, and arms an alarm whose broadcast comes back through
 * ActionReceiver to checkRunnable again. Every event carries the installer package and device id,
 * is passed to each listener, and only then is enqueued.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * PeriodicTaskScheduler 定时触发事件记录
 *
 */
public class PeriodicTaskScheduler {

    /**
     * Eight hours, or 28,800,000 ms; scheduleAlarm falls back to the same value if this is ever
     * zero or negative.
     */
    private int intervalMillis = 8 * 60 * 60 * 1000;

    private static final String ACTION_SUFFIX = Strings2.decode("");

    private AppComponents2 host;

    private Handler handler;
    private ActionReceiver receiver;
    /**
     * Holds one logger built from the host context; the dispatch methods skip null entries.
     */
    private List<StatusListener> listeners;

    public PeriodicTaskScheduler(AppComponents2 host) {
        this.host = host;
        listeners = new ArrayList<>();
        listeners.add(new FirebaseEventLogger(this.host.getContext()));
        this.handler = new Handler();
        // The first check runs shortly after construction; later checks come from the alarm
        // broadcast or the one-hour handler repost.
        this.handler.postDelayed(checkRunnable, 200);
    }

    // Returns a constant; the result is never used.
    private static int constantOne() {
        return 1;
    }

    /**
     * Falls back to a default registry built from the host context when no shared instance exists
     * yet.
     */
    private EventBuilder createTracker(String action) {
        constantOne();
        ActivityRegistry instance = ActivityRegistry.getInstance();
        instance = instance == null ? ActivityRegistry.createDefault(host.getContext()) : instance;
        return instance.createEvent(action);
    }

    private String getInstallerPackage(Context context) {
        String installer = "";
        constantOne();
        try {
            installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception ignored) {
        }
        // Concatenating with "" turns a null installer into the text "null", so the event value is
        // never null.
        return "" + installer;
    }

    /**
     * Every outgoing event gets the same two common fields before listeners see it.
     */
    private EventBuilder createEventWithCommonParams(String action) {
        constantOne();
        EventBuilder builder = createTracker(action);
        builder.putString(StringDecoder.decode(Strings2.decode("")), getInstallerPackage(host.getContext()));
        builder.putString(StringDecoder.decode(Strings2.decode("")), AnalyticsHelper.getDeviceId());
        return builder;
    }

    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            // Drops any pending repost of this runnable so an alarm-triggered run and the hourly
            // repost do not stack up.
            handler.removeCallbacks(this);

            // The secondary event is sent on every check while the runtime setting is enabled,
            // independent of the interval.
            if (RuntimeSettings.getInstance().isEnabled()) {
                dispatchSecondaryEvent();
            }
            scheduleAlarm();
        }
    };
    /**
     * The same name is used for the receiver filter, the alarm intent, the pending-intent request
     * code and the receiver's match, so all four must stay in step.
     */
    String getActionName() {
        return host.getContext().getPackageName() + StringDecoder.decode(Strings2.decode("")) + ACTION_SUFFIX;
    }

    /**
     * Lets listeners inspect or add to the builder through onLoaded before it is enqueued.
     */
    public void dispatchEvent() {
        constantOne();
        EventBuilder builder = createEventWithCommonParams(StringDecoder.decode(Strings2.decode("")));
        if (null != listeners) {
            for (StatusListener listener : listeners) {
                if (listener != null) {
                    listener.onLoaded(builder);
                }
            }
        }
        builder.enqueue();
    }

    /**
     * Same shape as dispatchEvent, but listeners are called through onError.
     */
    void dispatchSecondaryEvent() {
        EventBuilder builder = createEventWithCommonParams(StringDecoder.decode(Strings2.decode("")));
        if (null != listeners) {
            for (StatusListener listener : listeners) {
                if (listener != null) {
                    listener.onError(builder);
                }
            }
        }
        builder.enqueue();
    }

    /**
     * Identical flow to dispatchEvent, differing only in the action name it decodes.
     */
    public void notifyListeners() {
        constantOne();
        EventBuilder builder = createEventWithCommonParams(StringDecoder.decode(Strings2.decode("")));
        if (null != listeners) {
            for (StatusListener listener : listeners) {
                if (listener != null) {
                    listener.onLoaded(builder);
                }
            }
        }
        builder.enqueue();
    }

    private void scheduleAlarm() {
        constantOne();
        long interval = intervalMillis > 0 ? intervalMillis : 8 * 60 * 60 * 1000;
        // A missing stored time reads as 0, so the very first check always counts as overdue and
        // sends the event.
        long prevTime = host.getKvStore().getLong(StringDecoder.decode(Strings2.decode("")), 0);
        long now = System.currentTimeMillis();
        long skew = now - prevTime;

        // The absolute value also treats a stored time more than one interval in the future as
        // overdue, so a clock set backwards cannot stall sending.
        if (Math.abs(skew) >= interval) {
            host.getKvStore()
                    .edit()
                    .putLong(StringDecoder.decode(Strings2.decode("")), now)
                    .commit();
            dispatchEvent();
        }

        try {
            // Registered lazily and only once, since the receiver field is reused on later calls.
            registerActionReceiver();

            Intent intent = new Intent(getActionName());
            intent.setPackage(host.getContext().getPackageName());
            intent.setComponent(new ComponentName(host.getContext(), ActionReceiver.class));
            PendingIntent pendingIntent;
            // FLAG_IMMUTABLE only exists from API 23, so older devices use FLAG_UPDATE_CURRENT
            // instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Reusing the same request code and intent yields the same PendingIntent, so each
                // setExact replaces the previous alarm rather than adding one.
                pendingIntent = PendingIntent.getBroadcast(host.getContext(), getActionName().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getBroadcast(host.getContext(), getActionName().hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);
            }
            AlarmManager alarmManager = (AlarmManager) host.getContext().getSystemService(StringDecoder.decode(Strings2.decode("")));
            if (null == alarmManager) return;
            // Example with an eight-hour interval: a send two hours ago gives prev+8h, which is
            // now+6h; a stored time one hour ahead of now gives now+8h because min picks now.
            long delay = Math.min(prevTime, now) + interval;
            // When an event was just sent, the next alarm is a full interval from now.
            if (Math.abs(skew) >= interval) {
                delay = now + interval;
            }
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, delay, pendingIntent);

            // A one-hour in-process repost backs up the alarm while the process stays alive.
            handler.postDelayed(checkRunnable, 1 * 60 * 60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registration needs the action name, so the filter matches exactly the intent built in
     * scheduleAlarm.
     */
    private void registerActionReceiver() {
        constantOne();
        if (null == receiver) {
            receiver = new ActionReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(getActionName());

            host.getContext().registerReceiver(receiver, filter);
        }
    }

    private class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts with any other or empty action are ignored; matching ones run the check
            // on the handler's thread.
            if (!TextUtils.isEmpty(action) && getActionName().equals(action)) {
                handler.post(checkRunnable);
            }
        }

    }

    /**
     * An empty channel name allows; a channel with the decoded prefix allows only if a package
     * named from this package, a separator and the channel reports a version code of zero or more;
     * any other channel is refused.
     */
    public static boolean isAllowed(Context context) {
        constantOne();
        String channel = ActivityRegistry.getInstance().getSettings().getChannel().getName();
        if (TextUtils.isEmpty(channel)) {
            return true;
        }
        if (channel.startsWith(StringDecoder.decode(Strings2.decode("")))) {
            if (PackageUpdates.getVersionCode(
                    context,
                    context.getPackageName() + StringDecoder.decode(Strings2.decode("")) + channel
            ) >= 0) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }
}
