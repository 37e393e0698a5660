/*
 * Holds five long timeout values and copies them to and from an Android Parcel in a fixed order.
 */
package sg.bigo.ads.controller.cache;

import android.os.Parcel;

import androidx.annotation.NonNull;

import sg.bigo.ads.common.LocationParcelable;

/** Timeouts of the SDK's requests (ms) from the domain config; 0 keeps the default. */
public final class TimeoutConfig implements LocationParcelable {
    /**
     * All five fields start at 0, the Java default for long; in this class only readFromParcel
     * assigns them.
     */
    public long splashTimeout;
    public long videoTimeout;
    public long interstitialTimeout;
    public long feedTimeout;
    public long timeoutDelay;

    @Override
    public void writeToParcel(@NonNull Parcel parcel) {
        // The order must match readFromParcel, and each value is a long, so the reader must use
        // readLong at each position to stay aligned.
        parcel.writeLong(splashTimeout);
        parcel.writeLong(videoTimeout);
        parcel.writeLong(interstitialTimeout);
        parcel.writeLong(feedTimeout);
        parcel.writeLong(timeoutDelay);
    }

    @Override
    public void readFromParcel(@NonNull Parcel parcel) {
        splashTimeout = parcel.readLong();
        videoTimeout = parcel.readLong();
        interstitialTimeout = parcel.readLong();
        feedTimeout = parcel.readLong();
        timeoutDelay = parcel.readLong();
    }
}
