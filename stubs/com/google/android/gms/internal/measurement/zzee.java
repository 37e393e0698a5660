// Stand-in for play-services-measurement's internal client (Google's analytics service, not part of
// this build): one client a process, handing out the AppMeasurementSdk handle.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public class zzee {
    private static volatile zzee instance;
    private final AppMeasurementSdk sdk = new AppMeasurementSdk();

    private zzee() {
    }

    /** The process's client (created on first use). */
    public static zzee zzg(Context context, String origin, String appId, String appInstanceId, Bundle options) {
        if (instance == null) {
            synchronized (zzee.class) {
                if (instance == null) {
                    instance = new zzee();
                }
            }
        }
        return instance;
    }

    public AppMeasurementSdk zzd() {
        return sdk;
    }
}
