/*
 * Builds a new JSON object of device details: manufacturer and model joined into one value, the
 * SDK level as a string, and one fixed entry, each written through Guard.put.
 */
package unnamed;

import android.os.Build;

import org.json.JSONObject;

public final class DeviceInfo {
   public static JSONObject buildDeviceInfo() {
      JSONObject info = new JSONObject();
      Guard.put(info, StringDecoder2.decode(""), Build.MANUFACTURER + StringDecoder2.decode("") + Build.MODEL);
      Guard.put(info, StringDecoder2.decode(""), Integer.toString(Build.VERSION.SDK_INT));
      Guard.put(info, StringDecoder2.decode(""), StringDecoder2.decode(""));
      return info;
   }
}
