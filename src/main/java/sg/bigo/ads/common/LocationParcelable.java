package sg.bigo.ads.common;

import android.os.Parcel;

/** An object the SDK keeps in its files: it writes itself to a Parcel and reads itself back. */
public interface LocationParcelable {
    void writeToParcel(Parcel parcel);

    void readFromParcel(Parcel parcel);

    /** Makes an empty object to read into. */
    interface Factory<T extends LocationParcelable> {
        T create();
    }

    interface Creator<T extends LocationParcelable> extends Factory<T> {
    }
}
