/*
 * Holds seven int limits with preset defaults and copies them to and from an Android Parcel one
 * field at a time.
 */
package sg.bigo.ads.controller.cache;

import android.os.Parcel;

import androidx.annotation.NonNull;

import sg.bigo.ads.common.LocationParcelable;

/** Retry and count limits of the SDK from the domain config. */
public final class LimitConfig implements LocationParcelable {
    /**
     * These defaults stay in place until readFromParcel overwrites every field, so an object that
     * was never restored keeps them.
     */
    public int firstLimit = 3;
    public int secondLimit = 2;
    public int thirdLimit = 12;
    public int fourthLimit = 3;
    public int fifthLimit = 3;
    public int sixthLimit = 10;
    public int seventhLimit = 5;

    @Override
    public void writeToParcel(@NonNull Parcel parcel) {
        // A Parcel carries no field names, so this write order must match readFromParcel exactly.
        // A new field has to be appended to both methods at the same position.
        parcel.writeInt(firstLimit);
        parcel.writeInt(secondLimit);
        parcel.writeInt(thirdLimit);
        parcel.writeInt(fourthLimit);
        parcel.writeInt(fifthLimit);
        parcel.writeInt(sixthLimit);
        parcel.writeInt(seventhLimit);
    }

    @Override
    public void readFromParcel(@NonNull Parcel parcel) {
        firstLimit = parcel.readInt();
        secondLimit = parcel.readInt();
        thirdLimit = parcel.readInt();
        fourthLimit = parcel.readInt();
        fifthLimit = parcel.readInt();
        sixthLimit = parcel.readInt();
        seventhLimit = parcel.readInt();
    }
}
