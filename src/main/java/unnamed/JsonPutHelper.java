/*
 * Base class whose helpers write a typed value into a JSONObject under a key, printing and
 * swallowing any JSONException so callers never see it.
 */
package unnamed;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonPutHelper {
   protected void putNumber(JSONObject json, String what, Number value) {
      alwaysOne();
      try {
         json.put(what, value);
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   protected void putDate(JSONObject json, String what, Date date) {
      alwaysOne();
      try {
         // Dates are stored as epoch milliseconds, so new Date(0) becomes 0; a null date throws
         // NullPointerException from toMillis, which this catch does not handle.
         json.put(what, toMillis(date));
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   public static long toMillis(Date date) {
      alwaysOne();
      return date.getTime();
   }

   private static int alwaysOne() {
      return 1;
   }

   protected void putString(JSONObject json, String what, String value) {
      alwaysOne();
      try {
         json.put(what, value);
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   protected void putBoolean(JSONObject json, String what, Boolean value) {
      alwaysOne();
      try {
         json.put(what, value);
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }
}
