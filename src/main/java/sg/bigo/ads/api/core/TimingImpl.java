/*
 * Keeps the config's expiry time and writes only that long to a Parcel; value is rebuilt on read.
 */
package sg.bigo.ads.api.core;

import android.os.Parcel;

import sg.bigo.ads.api.model.Timing;
import sg.bigo.ads.common.LocationParcelable;

public class TimingImpl implements Timing, LocationParcelable {
    public long expiredAt;
    public String value = "";

    @Override
    public long getExpiredAt() {
        return expiredAt;
    }

    @Override
    public void writeToParcel(Parcel parcel) {
        parcel.writeLong(expiredAt);
    }

    @Override
    public void readFromParcel(Parcel parcel) {
        expiredAt = parcel.readLong();
        // value mirrors expiredAt as decimal text after a read, for example 0 gives "0"; before
        // any read it stays "".
        value = String.valueOf(expiredAt);
    }
}
