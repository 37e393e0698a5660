/*
 * Static forwarders for LocationListenerCompat events; only notifyLocationsChanged has an effect,
 * and the others have empty bodies.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

import java.util.List;

public final class LocationListenerKt {
   public static void notifyProviderEnabled(LocationListenerCompat instance, @NonNull String provider) {
   }

   public static void notifyStatusChanged(LocationListenerCompat instance, @NonNull String provider, int status, @Nullable Bundle extras) {
   }

   public static void notifyProviderDisabled(LocationListenerCompat instance, @NonNull String provider) {
   }

   public static void notifyLocationsChanged(LocationListenerCompat instance, @NonNull List locations) {
      // Each element is cast to Location and passed to onLocationChanged in list order; an empty
      // list makes no calls, and a non-Location element throws ClassCastException.
      int i = 0;

      for(int locationsSize = locations.size(); i < locationsSize; ++i) {
         instance.onLocationChanged((Location)locations.get(i));
      }

   }

   public static void notifyProgress(LocationListenerCompat instance, int progress) {
   }
}
