package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads nullable parcelables as a binder call carries them: a 0/1 marker, then the object. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeBundle(Parcel parcel, Bundle bundle) {
        if (bundle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        }
    }

    public static <T extends Parcelable> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
