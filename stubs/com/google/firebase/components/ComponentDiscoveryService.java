// Stand-in for firebase-components' ComponentDiscoveryService (Firebase is not served by the
// build's Maven repositories): a service that is never started; the manifest lists component
// registrars in its meta-data.
package com.google.firebase.components;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ComponentDiscoveryService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
