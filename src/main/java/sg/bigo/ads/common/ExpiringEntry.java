/*
 * Holds a string value, a boolean flag and the time the entry was saved. The three are written to
 * a Parcel in a fixed order, and the entry reports itself expired once its savedAt is more than a
 * day away from the current time.
 */
package sg.bigo.ads.common;

import android.os.Parcel;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import sg.bigo.ads.common.utils.NumberUtils;

import unnamed.StringDecoder2;

public final class ExpiringEntry implements LocationParcelable {
    public static final ExpiringEntry DEFAULT = new ExpiringEntry();
    public boolean flag;
    private long savedAt;
    public String value;

    /**
     * Used only for DEFAULT, whose savedAt is never set and stays zero.
     */
    private ExpiringEntry() {
        this.value = "";
        this.flag = true;
    }

    /**
     * Restores the fields in the order writeToParcel wrote them: value, then flag as an int, then
     * savedAt.
     */
    public ExpiringEntry(@NonNull Parcel parcel) {
        readFromParcel(parcel);
    }

    public ExpiringEntry(@NonNull String value, boolean flag) {
        this.value = value;
        this.flag = flag;
        this.savedAt = NumberUtils.currentTimeMillis();
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel) {
        parcel.writeString(this.value);
        parcel.writeInt(this.flag ? 1 : 0);
        parcel.writeLong(this.savedAt);
    }

    @Override
    public final void readFromParcel(@NonNull Parcel parcel) {
        this.value = parcel.readString();
        // Any nonzero int reads back as true, which matches the 1 or 0 that writeToParcel writes.
        this.flag = parcel.readInt() != 0;
        this.savedAt = parcel.readLong();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(StringDecoder2.decode(""));
        sb.append(this.value);
        sb.append('\'');
        sb.append(StringDecoder2.decode(""));
        sb.append(this.flag);
        sb.append(StringDecoder2.decode(""));
        sb.append(this.savedAt);
        sb.append('}');
        return sb.toString();
    }

    // Entries older than one day count as expired.
    public final boolean isExpired() {
        // Because of Math.abs, a savedAt in the future also counts as expired once it is more than
        // a day ahead, for example after the clock is moved back by two days.
        return Math.abs(NumberUtils.currentTimeMillis() - this.savedAt) > TimeUnit.DAYS.toMillis(1L);
    }
}
