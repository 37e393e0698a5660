package sg.bigo.ads.controller.cache;

import android.os.Parcel;

import androidx.annotation.NonNull;

import sg.bigo.ads.common.LocationParcelable;

/** Timeouts of the SDK's requests (ms) from the domain config; 0 keeps the default. */
public final class TimeoutConfig implements LocationParcelable {
    public long firstTimeoutMs;
    public long secondTimeoutMs;
    public long thirdTimeoutMs;
    public long fourthTimeoutMs;
    public long fifthTimeoutMs;

    @Override
    public void writeToParcel(@NonNull Parcel parcel) {
        parcel.writeLong(firstTimeoutMs);
        parcel.writeLong(secondTimeoutMs);
        parcel.writeLong(thirdTimeoutMs);
        parcel.writeLong(fourthTimeoutMs);
        parcel.writeLong(fifthTimeoutMs);
    }

    @Override
    public void readFromParcel(@NonNull Parcel parcel) {
        firstTimeoutMs = parcel.readLong();
        secondTimeoutMs = parcel.readLong();
        thirdTimeoutMs = parcel.readLong();
        fourthTimeoutMs = parcel.readLong();
        fifthTimeoutMs = parcel.readLong();
    }
}
