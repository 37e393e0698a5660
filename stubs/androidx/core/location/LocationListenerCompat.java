// Stand-in for androidx.core.location.LocationListenerCompat of core 1.7 (the build uses core 1.6,
// whose resources Debian's aapt can compile; 1.6 lacks this interface): a LocationListener whose
// other callbacks do nothing unless overridden.
package androidx.core.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface LocationListenerCompat extends LocationListener {
    @Override
    default void onStatusChanged(@NonNull String provider, int status, @Nullable Bundle extras) {
    }

    @Override
    default void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    default void onProviderDisabled(@NonNull String provider) {
    }

    @Override
    default void onLocationChanged(@NonNull List<Location> locations) {
        for (int i = 0; i < locations.size(); i++) {
            onLocationChanged(locations.get(i));
        }
    }
}
