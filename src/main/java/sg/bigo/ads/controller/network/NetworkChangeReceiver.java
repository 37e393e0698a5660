/*
 * Keeps one process-wide broadcast receiver, created and registered with the given context on the
 * first call to register. Later calls only add listeners. On each broadcast it checks whether the
 * network is connected and passes that flag to every non-null listener in the order they were
 * added.
 */
package sg.bigo.ads.controller.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.device.NetworkUtils;

import unnamed.StringDecoder2;

public final class NetworkChangeReceiver extends BroadcastReceiver {
  private static volatile NetworkChangeReceiver instance;
  private final List<NetworkListener> listeners = new ArrayList<>();

  public interface NetworkListener {
    void onNetworkChanged(boolean z);
  }

  /**
   * The class-level lock makes sure only one receiver is created and registered. A null listener
   * still triggers registration but is not stored. The same listener added twice is notified
   * twice.
   */
  public static synchronized void register(Context context, @Nullable NetworkListener networkListener) {
    if (instance == null) {
      instance = new NetworkChangeReceiver();
      IntentFilter intentFilter = new IntentFilter(StringDecoder2.decode(""));
      context.registerReceiver(instance, intentFilter);
    }
    NetworkChangeReceiver networkChangeReceiver = instance;
    synchronized (networkChangeReceiver.listeners) {
      if (networkListener != null) {
        networkChangeReceiver.listeners.add(networkListener);
      }
    }
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    boolean isNetworkConnected = NetworkUtils.isNetworkConnected(context);
    AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("").concat(String.valueOf(isNetworkConnected)));
    // Holds the same lock as register, so a listener added while a dispatch is running waits until
    // every callback has returned.
    synchronized (this.listeners) {
      for (NetworkListener networkListener : this.listeners) {
        if (networkListener != null) {
          networkListener.onNetworkChanged(isNetworkConnected);
        } else {
          AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
        }
      }
    }
  }
}
