/*
 * Tracks the first launch after install and records when its startup wait ends. init reads a task
 * id from AppCore, and a launch whose MMKV flag is already set finishes at once with code 0; the
 * first launch sets the flag, reports an event, and finishes with 1 when offline. Otherwise it
 * registers itself with AppCore, and reload either finishes with 4 or schedules message 100 on a
 * handler, whose handling finishes with 5 or 3. markFinished sets the finished flag and the code
 * read by isDone and getRetryCount, and all elapsed-time math uses the start time set in init.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

/**
 * Tracks the app's first launch and reports its initialization state.
 */
public class AppLaunchTracker implements ConfigListener {

    private static final String LOG_TAG = StringDecoder.decode(Strings2.text(""));

    private static final String FIRST_LAUNCH_KEY = StringDecoder.decode(Strings2.text(""));
    private static final String EVENT_INIT = StringDecoder.decode(Strings2.text(""));
    private static final String EVENT_WAIT = StringDecoder.decode(Strings2.text(""));
    private static final String EVENT_RETRY = StringDecoder.decode(Strings2.text(""));

    private static final String KEY_COUNT = StringDecoder.decode(Strings2.text(""));
    private static final String KEY_DELAY = StringDecoder.decode(Strings2.text(""));


    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AppLaunchTracker instance;


    public static AppLaunchTracker getInstance() {
        checkState();
        if (instance == null) {
            synchronized (AppLaunchTracker.class) {
                if (instance == null) {
                    instance = new AppLaunchTracker();
                }
            }
        }
        return instance;
    }


    private AppLaunchTracker() {}


    /**
     * Read from AppCore in init; a negative value stops init before any other field is set.
     */
    private int taskId;
    private Handler handler = new Handler();
    private Context appContext;
    /**
     * Set in init; the base for every elapsed-time value reported or logged.
     */
    private long startTimeMillis;

    private boolean finished;
    /**
     * Outcome code given to markFinished: 0 for a repeat launch, 1 offline, 2 from message 99, 3
     * or 5 from message 100, 4 from reload.
     */
    private int retryCount;
    private boolean started;


    private static int checkState() {
        return 1;
    }

    // Seconds since init, rounded up and capped at maxDelay.
    private int getElapsedSeconds(int maxDelay) {
        checkState();
        // Integer division drops the remainder and 1 is added, so 2500 ms gives 2 + 1 = 3, then
        // min(3, 15) = 3; an exact 2000 ms also gives 3. Math.abs keeps the value positive if the
        // clock moved back.
        return Math.min(1 + (int) Math.abs(System.currentTimeMillis() - startTimeMillis) / 1000, maxDelay);
    }

    /**
     * Sends a named event through ActivityRegistry; empty count or delay strings are left out of
     * the task. When no registry exists yet it is built from appContext, which init sets.
     */
    private void reportEvent(String event, String count, String delay) {
        checkState();
        if (TextUtils.isEmpty(event)) {
            return;
        }

        ActivityRegistry registry = ActivityRegistry.peekInstance();
        if (registry == null) {
            registry = ActivityRegistry.getInstance(
                    appContext.getApplicationContext());
        }
        QueuedTask call = registry.newTask(event);
        if (!TextUtils.isEmpty(count)) {
            call.putString(KEY_COUNT, count);
        }
        if (!TextUtils.isEmpty(delay)) {
            call.putString(KEY_DELAY, delay);
        }
        call.enqueue();
    }

    /**
     * A retry event is sent only for a positive code, with elapsed seconds capped at 15, before
     * the code is stored and tracking is marked done.
     */
    private void markFinished(int retries) {
        checkState();
        if (retries > 0) {
            reportEvent(EVENT_RETRY, String.valueOf(retries), getElapsedSeconds(15) + "");
        }
        retryCount = retries;
        boolean states = true;
        finished = states;

        if (AppLog.isEnabled()) {
            AppLog.logDebugPair(LOG_TAG, StringDecoder.decode(Strings2.text("")) + getElapsedSeconds(100));
        }
    }

    public boolean isDone() {
        checkState();
        return finished;
    }

    public int getRetryCount() {
        checkState();
        return retryCount;
    }

    /**
     * Sets startTimeMillis, appContext and the handler that markFinished, reportEvent and reload
     * rely on.
     */
    public void init(Context app) {
        checkState();
        if (AppLog.isEnabled()) {
            AppLog.logDebugPair(LOG_TAG, StringDecoder.decode(Strings2.text("")));
        }

        taskId = AppCore.getInstance().getIntValue(StringDecoder.decode(Strings2.text("")));
        if (taskId < 0) {
            AppLog.logWarn(LOG_TAG, StringDecoder.decode(Strings2.text("")));
            return;
        }

        appContext = app.getApplicationContext();

        MMKV storage = MMKV.mmkvWithID(StringDecoder.decode(Strings2.text("")));

        startTimeMillis = System.currentTimeMillis();
        started = true;
        boolean states = false;
        finished = states;
        retryCount = 0;

        // A stored true flag means an earlier launch already ran this path, so tracking ends with
        // code 0 and started is cleared.
        if (storage.getBoolean(FIRST_LAUNCH_KEY, false)) {
            started = false;
            markFinished(0);
            return;
        }

        // The flag is written before the event and the network check, so an offline first launch
        // still counts as done for later launches.
        storage.putBoolean(FIRST_LAUNCH_KEY, true);

        reportEvent(EVENT_INIT, "", "");

        // Without a network no callback is awaited; code 1 ends tracking at once.
        if (!NetworkUtils.isNetworkConnected(appContext)) {
            markFinished(1);
            if (AppLog.isEnabled()) {
                AppLog.logDebugPair(LOG_TAG, StringDecoder.decode(Strings2.text("")) + getElapsedSeconds(100));
            }
            return;
        }

        // Replaces the default handler with one on the calling thread's looper, so messages 100
        // and 99 are handled on that thread.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case 100: {
                        // Timeout path: code 5 when auto sync is on, 3 otherwise.
                        markFinished(UserProfile.getInstance().getAutoSync()
                                ? 5
                                : 3);

                        if (AppLog.isEnabled()) {
                            AppLog.logDebugPair(StringDecoder.decode(Strings2.text("")), StringDecoder.decode(Strings2.text("")) + getElapsedSeconds(100) + "");
                        }
                        return;
                    }
                    case 99: {
                        reportEvent(StringDecoder.decode(Strings2.text("")), String.valueOf(2), getElapsedSeconds(5) + "");
                        markFinished(2);

                        if (AppLog.isEnabled()) {
                            AppLog.logDebugPair(StringDecoder.decode(Strings2.text("")), StringDecoder.decode(Strings2.text("")) + getElapsedSeconds(100) + "");
                        }
                        return;
                    }
                }
            }
        };
        // Registers this object as listener for taskId; reload is its ConfigListener method.
        AppCore.getInstance().registerCallback(taskId, this, true);
    }


    @Override
    public void reload(int code, boolean fromCache) {
        // A null result skips all handling except logging the taskId.
        FeatureFlags2 value = AppCore.getInstance().getObject(StringDecoder.decode(Strings2.text("")), FeatureFlags2.class);
        AppLog.logDebugPair(LOG_TAG, StringDecoder.decode(Strings2.text("")) + code);
        if (value != null) {
            if (AppLog.isEnabled()) {
                AppLog.logDebugPair(LOG_TAG,
                        StringDecoder.decode(Strings2.text("")) + getElapsedSeconds(100)
                        + StringDecoder.decode(Strings2.text("")) + value
                        + StringDecoder.decode(Strings2.text("")) + UserProfile.getInstance().getAutoSync()
                        + StringDecoder.decode(Strings2.text("")) + UserProfile.getInstance().getCountryCode()
                        + StringDecoder.decode(Strings2.text("")) + UserProfile.getInstance().getLanguageCode());
            }

            boolean anyAbTests = value.isAnyEnabled();
            int maxDelay = value.getMaxLevel();

            // Auto sync plus any enabled flag ends tracking now with code 4 and cancels a pending
            // timeout message.
            if (UserProfile.getInstance().getAutoSync() && anyAbTests) {
                handler.removeMessages(100);
                markFinished(4);
                if (AppLog.isEnabled()) {
                    AppLog.logDebugPair(LOG_TAG, StringDecoder.decode(Strings2.text("")) + getElapsedSeconds(100));
                }
            } else {
                // Skipped while a timeout is pending, so repeated reload calls do not push it
                // later.
                if (!handler.hasMessages(100)) {
                    // Caps the wait at 15 s: maxLevel 10 gives 10000 ms, maxLevel 30 gives 15000
                    // ms, and 0 sends message 100 at once.
                    long delay = Math.min(15 * 1000L, maxDelay * 1000L);
                    handler.sendEmptyMessageDelayed(100, delay);
                }
            }
        } else {
            AppLog.logDebugPair(LOG_TAG, StringDecoder.decode(Strings2.text("")) + taskId);
        }
    }
}
