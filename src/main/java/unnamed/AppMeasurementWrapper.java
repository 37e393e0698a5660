/*
 * Creates one process-wide LoaderMarker wrapping an AppMeasurementSdk on the first getInstance
 * call and returns that same object afterwards. For the default app it also subscribes to
 * ConsentPayload events and forwards each event's enabled flag to the wrapper's
 * appMeasurement.zza.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppMeasurementWrapper implements LoaderMarker {
    @VisibleForTesting
    final AppMeasurementSdk appMeasurement;
    @VisibleForTesting
    final Map<String, Object> listeners;
    /**
     * volatile so the unlocked first check in getInstance sees a fully constructed wrapper.
     */
    private static volatile LoaderMarker instance = null;

    AppMeasurementWrapper(AppMeasurementSdk appMeasurement) {
        Preconditions.checkNotNull(appMeasurement);
        this.appMeasurement = appMeasurement;
        this.listeners = new ConcurrentHashMap<>();
    }

    @KeepForSdk
    @RequiresPermission(
            allOf = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WAKE_LOCK"}
    )
    @NonNull
    public static LoaderMarker getInstance(@NonNull ComponentApp firebaseApp, @NonNull Context context, @NonNull CallbackRegistry2 publisher) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(publisher);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (AppMeasurementWrapper.class) {
                // Second check under the class lock, so a thread that lost the race returns the
                // wrapper already built instead of creating another.
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.isDefaultApp()) {
                        // Runnable::run handles events on the publishing thread; the handler takes
                        // the class lock, so events from another thread wait until this block has
                        // assigned instance.
                        publisher.registerListener(ConsentPayload.class, Runnable::run, event -> {
                            boolean enabled = ((ConsentPayload) event.getPayload()).enabled;
                            synchronized (AppMeasurementWrapper.class) {
                                ((AppMeasurementWrapper) Preconditions.checkNotNull(instance)).appMeasurement.zza(enabled);
                            }
                        });
                        // For other apps the bundle stays empty; here it carries the heartbeat
                        // flag under a key from StringDecoder.
                        bundle.putBoolean(StringDecoder.decode(""), firebaseApp.shouldSendHeartBeat());
                    }
                    instance = new AppMeasurementWrapper(zzee.zzg(context, null, null, null, bundle).zzd());
                }
            }
        }
        return instance;
    }
}
