/*
 * Holds a load policy made of a mode, two strings and four int settings. It exposes the mode and
 * the four ints through PolicyInfo and copies all seven fields through a Parcel. In this file,
 * only readFromParcel assigns the fields.
 */
package sg.bigo.ads.controller.config2;

import android.os.Parcel;

import sg.bigo.ads.api.model.PolicyInfo;
import sg.bigo.ads.common.LocationParcelable;

/** The load policy of the SDK config. */
final class LoadPolicy implements PolicyInfo, LocationParcelable {
    int mode;
    /**
     * label and detail start as "", but readFromParcel replaces them with whatever readString
     * returns. No getter here exposes them.
     */
    String label = "";
    String detail = "";
    int limit;
    int interval;
    int delay;
    int duration;

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public int getInterval() {
        return interval;
    }

    @Override
    public int getDelay() {
        return delay;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public void writeToParcel(Parcel parcel) {
        // Ints and strings are interleaved, so readFromParcel must follow the same sequence: mode,
        // label, detail, limit, interval, delay, duration.
        parcel.writeInt(mode);
        parcel.writeString(label);
        parcel.writeString(detail);
        parcel.writeInt(limit);
        parcel.writeInt(interval);
        parcel.writeInt(delay);
        parcel.writeInt(duration);
    }

    @Override
    public void readFromParcel(Parcel parcel) {
        mode = parcel.readInt();
        label = parcel.readString();
        detail = parcel.readString();
        limit = parcel.readInt();
        interval = parcel.readInt();
        delay = parcel.readInt();
        duration = parcel.readInt();
    }
}
