/*
 * Holds a coordinate pair, lowercase country, admin-area and locality names, and a timestamp, and
 * can be written to a Parcel. The constructor taking a Location starts reverse geocoding on a
 * TaskDispatcher thread, which fills the address fields later. The other constructors build an
 * empty, timestamp-only or parcel-restored object. writeToParcel and readFromParcel share one
 * fixed field order, and neither the context nor permissionDenied is parcelled.
 */
package sg.bigo.ads.common.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import sg.bigo.ads.common.LocationParcelable;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.thread.TaskDispatcher;

import unnamed.StringDecoder2;

/**
 * 地址信息
 */
public final class LocationInfo implements LocationParcelable {

    /**
     * One hour, which is 3,600,000 ms.
     */
    public static final long CACHE_TTL_MILLIS = TimeUnit.HOURS.toMillis(1);

    @NonNull private final Context context;

    public double longitude;
    public double latitude;

    public String countryCode;
    public String adminArea;
    public String locality;

    /**
     * Milliseconds since the epoch from System.currentTimeMillis, 0 from the single-argument
     * constructor, or the value read from a parcel.
     */
    public long timestamp;

    /**
     * Never written to a parcel, so a restored object always has false.
     */
    public boolean permissionDenied;
    /**
     * True from the moment geocoding is posted until the task reaches its end.
     */
    private final AtomicBoolean resolving = new AtomicBoolean(false);

    public LocationInfo(@NonNull Context context) {
        this(context, 0L);
    }

    LocationInfo(@NonNull Context context, long timestamp) {
        permissionDenied = false;
        this.context = context;
        this.timestamp = timestamp;
    }

    LocationInfo(@NonNull Context context, @NonNull Location location) {
        permissionDenied = false;
        // This constructor keeps the application context; the others keep the context they are
        // given.
        this.context = context.getApplicationContext();
        timestamp = System.currentTimeMillis();
        longitude = location.getLongitude();
        latitude = location.getLatitude();
        // The flag is raised before posting. geocodeTask is already set here because field
        // initializers run before the constructor body, even though the field is declared further
        // down.
        if (!resolving.compareAndSet(false, true)) {
            TaskDispatcher.cancel(geocodeTask);
        }
        TaskDispatcher.post(1, geocodeTask);
    }

    public LocationInfo(@NonNull Context context, @NonNull Parcel source) {
        permissionDenied = false;
        this.context = context;
        readFromParcel(source);
    }

    /**
     * Reads latitude and longitude and writes the address fields on the worker thread, so a reader
     * on another thread may see null fields until the task ends.
     */
    private Runnable geocodeTask = new Runnable() {
        @Override public final void run() {
            Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
            List<Address> addresses = null;
            try {
                // Asks for at most one result. An IOException leaves the list null, which falls
                // into the not-found log branch.
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
            } catch (IOException e) {
                AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode("").concat(String.valueOf(longitude))
                        + StringDecoder2.decode("").concat(String.valueOf(latitude))
                        + StringDecoder2.decode("").concat(String.valueOf(e.getMessage())));
            }
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                if (address != null) {
                    String temp = address.getLocality();
                    // locality
                    if (!TextUtils.isEmpty(temp)) {
                        // Lowercasing uses the ENGLISH locale, so the result does not depend on
                        // the device locale.
                        locality = temp.toLowerCase(Locale.ENGLISH);
                    }
                    // admin area
                    temp = address.getAdminArea();
                    // An empty admin area falls back to the sub-admin area.
                    if (TextUtils.isEmpty(temp)) {
                        temp = address.getSubAdminArea();
                    }
                    if (!TextUtils.isEmpty(temp)) {
                        adminArea = temp.toLowerCase(Locale.ENGLISH);
                    }
                    // country code
                    temp = address.getCountryCode();
                    if (!TextUtils.isEmpty(temp)) {
                        countryCode = temp.toLowerCase(Locale.ENGLISH);
                    }
                }
            } else {
                AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode("").concat(String.valueOf(longitude))
                        + StringDecoder2.decode("").concat(String.valueOf(latitude))
                );
            }
            AdLogger.print(0, Log.DEBUG, StringDecoder2.decode(""), String.valueOf(LocationInfo.this));
            resolving.set(false);
        }
    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest) {
        // The order is longitude, latitude, countryCode, adminArea, locality, timestamp. It must
        // match readFromParcel exactly, because a Parcel stores values by position.
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeString(countryCode);
        dest.writeString(adminArea);
        dest.writeString(locality);

        dest.writeLong(timestamp);
    }

    @Override
    public final void readFromParcel(@NonNull Parcel source) {
        // Reads in the same order as writeToParcel. Changing one side without the other shifts
        // every later field.
        longitude = source.readDouble();
        latitude = source.readDouble();
        countryCode = source.readString();
        adminArea = source.readString();
        locality = source.readString();

        timestamp = source.readLong();
    }

    @Override
    public final String toString() {
        return StringDecoder2.decode("").concat(String.valueOf(longitude)) +
                StringDecoder2.decode("").concat(String.valueOf(latitude)) +
                StringDecoder2.decode("").concat(String.valueOf(countryCode)) + '\'' +
                StringDecoder2.decode("").concat(String.valueOf(adminArea)) + '\'' +
                StringDecoder2.decode("").concat(String.valueOf(locality)) + '\'' +
                StringDecoder2.decode("").concat(String.valueOf(timestamp)) + '\'' + '}';
    }

}
