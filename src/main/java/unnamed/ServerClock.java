/*
 * Tracks server time once a start timestamp arrives and falls back to the device's wall clock
 * until then. startAsync hands the timestamp to start on the IO executor. start stores it, records
 * the elapsed-realtime moment, switches to running mode and tells the waiting listeners. Listeners
 * added before the start wait in a list, while those added afterwards are answered at once. Both
 * stored values are write-once: each is written only while its stored value is still 0.
 */
package unnamed;

import android.os.SystemClock;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Date;

/**
 * Keeps a clock based on a start timestamp plus elapsed realtime, and stores the
 * first start timestamp and the first run time.
 */
public class ServerClock implements Runnable {

    public static ServerClock INSTANCE = new ServerClock();
    private static final String startTimeKey = TextDecoder.decode(StringDecoder.decode(""));
    private static final String firstRunKey = TextDecoder.decode(StringDecoder.decode(""));
    private boolean running;
    private long startRealtime;
    private static long timeout = 300000L;
    private static int retryCount = 3;
    private static long interval = 120000L;
    private ArrayList<LongListener> listeners = new ArrayList<>();
    private long baseTime;

    private void start(long startTimestamp) {
        // Zero or negative timestamps are ignored, so the clock keeps returning wall-clock time.
        if (startTimestamp <= 0) {
            return;
        }
        saveStartTime(startTimestamp);
        this.baseTime = startTimestamp;
        // elapsedRealtime does not change when the user changes the wall clock. Time measured from
        // this moment therefore follows the server, not the device's setting.
        this.startRealtime = SystemClock.elapsedRealtime();
        this.running = true;
        // Listeners are told only after running is set, so getElapsedTime already gives them
        // server time.
        notifyListeners();
        if (AppLog.isEnabled()) {
            AppLog.logInfo(
                    TextDecoder.decode(StringDecoder.decode("")),
                    TextDecoder.decode(StringDecoder.decode("")),
                    new Date(startTimestamp).toString(),
                    TextDecoder.decode(StringDecoder.decode("")) + startTimestamp
            );
        }
    }

    public static void initialize() {
        getVersion();
        INSTANCE.initFirstRun();
    }

    public void saveStartTime(long startTimestamp) {
        checkVersion();
        MMKV kvStore = AppCore.getKvStore();
        // Only the first start timestamp ever received is stored. Later starts still move baseTime
        // but leave the store as it is.
        if (kvStore.getLong(startTimeKey, 0L) == 0) {
            kvStore.putLong(startTimeKey, startTimestamp);
        }
    }

    private void initFirstRun() {
        checkVersion();
        MMKV kvStore = AppCore.getKvStore();
        long firstRun = kvStore.getLong(firstRunKey, 0L);
        if (firstRun == 0) {
            // The first-run time is written once, on the first initialize call that finds no
            // value.
            kvStore.putLong(firstRunKey, System.currentTimeMillis());
        }
    }

    public void startAsync(long startTimestamp) {
        getVersion();
        ServerClock sealedValue = this;
        TaskRunner.executeOnIo(() -> sealedValue.start(startTimestamp));
    }

    public long getElapsedTime() {
        checkVersion();
        // For example, with a baseTime of 1,000,000 and 5,000 ms of realtime since start, the
        // result is 1,005,000. Before any start the result is System.currentTimeMillis().
        return !this.running ? System.currentTimeMillis() : this.baseTime + (SystemClock.elapsedRealtime() - this.startRealtime);
    }

    public boolean isRunning() {
        checkVersion();
        return this.running;
    }

    public synchronized void addListener(LongListener listener) {
        checkVersion();
        // A listener added after the start gets the current time at once and is not kept. Before
        // the start, duplicates are skipped so each listener is told only once.
        if (this.running) {
            listener.onValue(getElapsedTime());
        } else if (!this.listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private static int getVersion()  { return 1; }
    private static int checkVersion() { return 1; }
    private synchronized void notifyListeners() {
        getVersion();
        // Listeners stay in the list after being told, so a second start tells them again.
        for (LongListener listener : this.listeners) {
            listener.onValue(getElapsedTime());
        }
    }

    @Override
    public void run() {
        ConfigManager.INSTANCE.scheduleRetry();
    }
    
}
