/*
 * One named config address that also serves as a CacheItem. FACTORY makes blank instances, and
 * readFromParcel fills in the name, the url and the built-in flag. The usable flag is not part of
 * the parcel.
 */
package sg.bigo.ads.controller.cache;

import android.os.Parcel;

import androidx.annotation.NonNull;

import sg.bigo.ads.common.LocationParcelable;
import sg.bigo.ads.common.ParcelUtils;
import sg.bigo.ads.controller.config.CacheItem;

/** A config address: its name, url, whether it is built in, and whether it may be tried now. */
public class UrlEntry implements CacheItem, LocationParcelable {
    /**
     * Returns a blank entry that readFromParcel then fills, which is what the no-argument
     * constructor is for.
     */
    static final LocationParcelable.Creator<UrlEntry> FACTORY = new LocationParcelable.Creator<UrlEntry>() {
        @Override
        public UrlEntry create() {
            return new UrlEntry();
        }
    };

    String name;
    String url;
    boolean isDefault;
    /**
     * Starts true on every new instance, so an entry rebuilt through FACTORY and readFromParcel is
     * usable.
     */
    boolean usable = true;

    public UrlEntry() {
    }

    public UrlEntry(String name, String url, boolean isDefault) {
        this.name = name;
        this.url = url;
        this.isDefault = isDefault;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel) {
        // The order name, url, flag is the parcel layout that readFromParcel reads back.
        parcel.writeString(name);
        parcel.writeString(url);
        ParcelUtils.writeBoolean(parcel, isDefault);
    }

    @Override
    public void readFromParcel(@NonNull Parcel parcel) {
        // Reads in the same order as writeToParcel, handing "" and false to ParcelUtils as the
        // default values.
        name = ParcelUtils.readString(parcel, "");
        url = ParcelUtils.readString(parcel, "");
        isDefault = ParcelUtils.readBoolean(parcel, false);
    }

    @Override
    public String toString() {
        // For name a, url b and isDefault true this gives "a b (built in)"; when isDefault is
        // false the suffix is left off.
        return name + " " + url + (isDefault ? " (built in)" : "");
    }
}
