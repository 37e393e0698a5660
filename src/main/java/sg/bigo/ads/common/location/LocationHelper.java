/*
 * Builds a LocationInfo from the last known fix of the best enabled provider for coarse, low-power
 * criteria. Every path returns a non-null object. It carries coordinates when a fix exists;
 * otherwise it holds only the current timestamp. It is also flagged permissionDenied when a
 * SecurityException was caught.
 */
package sg.bigo.ads.common.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import sg.bigo.ads.common.log.AdLogger;

import unnamed.StringDecoder2;

public final class LocationHelper {

    @WorkerThread
    @SuppressLint("MissingPermission")
    @NonNull
    public static LocationInfo getLastLocation(@NonNull Context context) {
        LocationInfo locationInfo;
        // The result keeps the application context instead of the caller's context, which may be
        // short-lived.
        Context applicationContext = context.getApplicationContext();
        try {
            // A null manager would throw NullPointerException below, and the catch turns that into
            // a timestamp-only result.
            LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder2.decode(""));
            // 定义 criteria
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);
            criteria.setCostAllowed(true);
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            // 获取启用的 provider
            String provider = locationManager.getBestProvider(criteria, true);
            if (TextUtils.isEmpty(provider)) {
                AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
                return new LocationInfo(applicationContext, System.currentTimeMillis());
            }
            // 从上次位置更新中获取位置信息
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                // 异步查地址
                locationInfo = new LocationInfo(applicationContext, location);
            } else {
                locationInfo = new LocationInfo(applicationContext, System.currentTimeMillis());
                AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
            }
        } catch (Exception e) {
            locationInfo = new LocationInfo(applicationContext, System.currentTimeMillis());
            // Only SecurityException sets the flag; any other failure looks the same as having no
            // location.
            if (e instanceof SecurityException) {
                locationInfo.permissionDenied = true;
            }
        }
        return locationInfo;
    }
}
