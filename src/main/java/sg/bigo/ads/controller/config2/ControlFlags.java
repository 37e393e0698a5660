/*
 * A small parcelable record of an enabled flag, a muted flag and a count, exposed through
 * ControlState. writeToParcel and readFromParcel use the same order. When data is missing on read,
 * ParcelUtils falls back to true, false and 0, the same values the fields start with.
 */
package sg.bigo.ads.controller.config2;

import android.os.Parcel;

import androidx.annotation.NonNull;

import sg.bigo.ads.api.model.ControlState;
import sg.bigo.ads.common.LocationParcelable;
import sg.bigo.ads.common.ParcelUtils;

import unnamed.StringDecoder2;

public final class ControlFlags implements ControlState, LocationParcelable {
    boolean enabled = true;
    boolean muted = false;
    int count = 0;

    @Override // sg.bigo.ads.common.LocationParcelable
    public final void writeToParcel(@NonNull Parcel parcel) {
        ParcelUtils.writeBoolean(parcel, this.enabled);
        ParcelUtils.writeBoolean(parcel, this.muted);
        parcel.writeInt(this.count);
    }

    @Override // sg.bigo.ads.api.model.ControlState
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override // sg.bigo.ads.common.LocationParcelable
    public final void readFromParcel(@NonNull Parcel parcel) {
        // These defaults match the field initializers, so a record read from short data looks like
        // a freshly created one.
        this.enabled = ParcelUtils.readBoolean(parcel, true);
        this.muted = ParcelUtils.readBoolean(parcel, false);
        this.count = ParcelUtils.readInt(parcel, 0);
    }

    @Override // sg.bigo.ads.api.model.ControlState
    public final boolean isMuted() {
        return this.muted;
    }

    @Override // sg.bigo.ads.api.model.ControlState
    public final int getCount() {
        return this.count;
    }

    @Override // java.lang.Object
    @NonNull
    public final String toString() {
        StringBuilder sb = new StringBuilder(StringDecoder2.decode(""));
        sb.append(this.enabled);
        sb.append(StringDecoder2.decode(""));
        sb.append(this.enabled);
        sb.append(StringDecoder2.decode(""));
        sb.append(this.count);
        sb.append('}');
        return sb.toString();
    }
}
