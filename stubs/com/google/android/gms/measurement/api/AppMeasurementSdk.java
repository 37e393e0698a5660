// Stand-in for play-services-measurement's AppMeasurementSdk (Google's analytics service, not part
// of this build): the handle the analytics connector copy keeps; it records whether collection is on.
package com.google.android.gms.measurement.api;

public class AppMeasurementSdk {
    private volatile boolean measurementEnabled = true;

    /** Turns measurement on or off. */
    public void zza(boolean enabled) {
        measurementEnabled = enabled;
    }
}
