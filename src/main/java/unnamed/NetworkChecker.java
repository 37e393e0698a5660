/*
 * Reports whether the active network is connected; the two public aliases both delegate to
 * isConnected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

	/**
	 * Returns whether the active network is connected, provided the required permission is granted.
	 */
	public static boolean isAvailable(Context context) {
		return isConnected(context);
	}

	public static boolean isNetworkAvailable(Context context) {
		return isConnected(context);
	}

	public static boolean isConnected(Context context) {
		boolean connected = false;
		// Returns false without querying when the context is null or the permission named through
		// StringDecoder2 has not been granted.
		if (context != null && PermissionUtils.hasPermission(context,
				StringDecoder2.decode(""))) {
			try {
				ConnectivityManager connectivityMgr = (ConnectivityManager) context.getSystemService(
						StringDecoder2.decode(""));
				if (connectivityMgr != null) {
					NetworkInfo networkInfo = connectivityMgr.getActiveNetworkInfo();
					// A missing ConnectivityManager or no active network also gives false.
					connected = (networkInfo != null && networkInfo.isConnected());
				}
			} catch (NoSuchFieldError e) {
				e.printStackTrace();
			}
		}
		return connected;
	}

}
