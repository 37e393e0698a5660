/*
 * Adds a refresh interval and two timestamps to ControllerCache. parseJson reads the interval in
 * seconds and stores it in milliseconds, never below 30 seconds. The three extra fields are
 * written after the parent's fields and read back in the same order. isStale decides freshness
 * from writeTime, readTime and the interval.
 */
package sg.bigo.ads.controller.cache;

import android.os.Parcel;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import sg.bigo.ads.common.ParcelUtils;

import static unnamed.StringDecoder2.decode;

/**
 * Domain rules with a refresh interval read from config, never below {@link #MIN_INTERVAL}.
 */
public final class ExpiringCache extends ControllerCache {

    public static final long DEFAULT_INTERVAL = TimeUnit.HOURS.toMillis(1);

    public static final long STALE_INTERVAL = TimeUnit.MINUTES.toMillis(5);

    public static final long MIN_INTERVAL = TimeUnit.SECONDS.toMillis(30);

    private long interval = DEFAULT_INTERVAL;

    /**
     * Set by callers; isStale compares it with readTime.
     */
    public long writeTime;

    public long readTime;

    public ExpiringCache(@NonNull final String defaultPub) {
        super(defaultPub, "");
    }

    @Override
    public final void writeToParcel(@NonNull final Parcel parcel) {
        super.writeToParcel(parcel);
        parcel.writeLong(interval);
        parcel.writeLong(writeTime);
        parcel.writeLong(readTime);
    }

    @Override
    public final void readFromParcel(@NonNull final Parcel parcel) {
        super.readFromParcel(parcel);
        interval = ParcelUtils.readLong(parcel, DEFAULT_INTERVAL);
        writeTime = ParcelUtils.readLong(parcel, 0L);
        readTime = ParcelUtils.readLong(parcel, 0L);
    }

    @Override
    public final void parseJson(@NonNull final JSONObject jsonObject) {
        super.parseJson(jsonObject);
        // A value of 10 becomes 10,000 ms and is raised to the 30,000 ms floor. A missing value
        // gives 3,600 s, which is one hour.
        interval = Math.max(jsonObject.optLong(decode(""), DEFAULT_INTERVAL / 1000) * 1000, MIN_INTERVAL);
    }

    /**
     * Returns true if the rules should be fetched again.
     */
    public final boolean isStale() {
        // Equal timestamps, including both still 0, count as stale. If writeTime is later, the
        // fixed five-minute window applies; otherwise the interval does. Math.abs keeps a clock
        // set backwards from making the age negative.
        if (writeTime == readTime) {
            return true;
        }
        final long timeNow = System.currentTimeMillis();
        if (writeTime > readTime) {
            return Math.abs(timeNow - writeTime) > STALE_INTERVAL;
        }
        return Math.abs(timeNow - readTime) > interval;
    }
}
