/*
 * Stores a timestamp per key in SharedPreferences and reports whether a new time falls on a
 * different calendar day from the stored one, through one lazily created instance. Two times are
 * compared by formatting both with a single shared SimpleDateFormat, and the synchronized methods
 * serialise updates. Callers must go through getInstance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

class DateRecorder {
   private final SharedPreferences prefs;
   private final SharedPreferences statePrefs;
   /**
    * Created on the first getInstance call and then kept; contexts passed in later calls are
    * ignored.
    */
   private static DateRecorder instance = null;

   static {
      dateKey = StringDecoder2.decode("");
      lastDate = StringDecoder2.decode("");
      count = StringDecoder2.decode("");
      reservedKey = StringDecoder2.decode("");
      dayFormat = new SimpleDateFormat(StringDecoder2.decode(""));
   }

   private DateRecorder(Context context) {
      // Mode 0 opens both preference files in private mode.
      this.prefs = context.getSharedPreferences(StringDecoder2.decode(""), 0);
      this.statePrefs = context.getSharedPreferences(StringDecoder2.decode(""), 0);
   }

   synchronized boolean recordIfNewDay(String key, long time) {
      // A missing key counts as a new day, so the time is stored and true is returned; otherwise
      // the time replaces the stored value only when the day differs, so two calls on the same day
      // return true, then false.
      if (this.prefs.contains(key)) {
         if (isDifferentDay(this.prefs.getLong(key, -1L), time)) {
            // apply() writes in the background, so this call does not wait for the disk.
            this.prefs.edit().putLong(key, time).apply();
            return true;
         } else {
            return false;
         }
      } else {
         this.prefs.edit().putLong(key, time).apply();
         return true;
      }
   }

   static synchronized DateRecorder getInstance(Context context) {
      if (instance == null) {
         instance = new DateRecorder(context);
      }

      return instance;
   }

   synchronized boolean recordToday(long time) {
      // Uses the fixed dateKey, so every caller shares one recorded day.
      return this.recordIfNewDay(dateKey, time);
   }

   static boolean isDifferentDay(long first, long second) {
      Date firstDate = new Date(first);
      Date secondDate = new Date(second);
      SimpleDateFormat format = dayFormat;
      // XOR with true negates the comparison, so equal day strings give false; which times count
      // as the same day depends on the format pattern and the default time zone.
      return format.format(firstDate).equals(format.format(secondDate)) ^ true;
   }

   private static final String dateKey;
   private static final String lastDate;
   private static final String count;
   private static final String reservedKey;
   private static final SimpleDateFormat dayFormat;
}
