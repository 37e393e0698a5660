/*
 * Wraps one string, which may be null, so it can be written to and read back from an Android
 * Parcel through the LocationParcelable contract. The shared EMPTY instance and the instances that
 * CREATOR makes all start with a null text.
 */
package sg.bigo.ads.api.model;

import android.os.Parcel;

import androidx.annotation.NonNull;

import sg.bigo.ads.common.LocationParcelable;
import sg.bigo.ads.common.utils.StringUtils;

import unnamed.StringDecoder2;

public final class ParcelableText implements LocationParcelable {
    public static final ParcelableText EMPTY = new ParcelableText();
    /**
     * Makes an instance with no text set, which readFromParcel fills in afterwards.
     */
    public static final Creator<ParcelableText> CREATOR = new Creator() {
        @Override // sg.bigo.ads.common.LocationParcelable.Creator
        public final LocationParcelable create() {
            return new ParcelableText();
        }
    };
    private String text;

    private ParcelableText() {
    }

    public ParcelableText(String text) {
        this.text = text;
    }

    @Override // sg.bigo.ads.common.LocationParcelable
    public final void writeToParcel(@NonNull Parcel out) {
        out.writeString(this.text);
    }

    @Override // sg.bigo.ads.common.LocationParcelable
    public final void readFromParcel(@NonNull Parcel in) {
        this.text = in.readString();
    }

    @Override
    public final String toString() {
        return StringUtils.nullToEmpty(this.text);
    }

    @NonNull
    public final boolean isBlank() {
        // Compares the text to decoded constants, ignoring case. A null text gives false, because
        // equalsIgnoreCase returns false for a null argument.
        return StringDecoder2.decode("").equalsIgnoreCase(this.text) || StringDecoder2.decode("").equalsIgnoreCase(this.text);
    }
}
