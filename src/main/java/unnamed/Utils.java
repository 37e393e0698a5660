/*
 * Static helpers for bitmap byte sizes, hex encoding, hash combining, null-aware equality,
 * main-thread checks and small collection tasks. The hash helpers chain through combineHashes and
 * start from seed 17 when no running result is given. Hex encoding writes into one shared static
 * buffer and takes a lock on it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

public final class Utils {
   /**
    * Holds 64 chars at two per byte, so it has room for 32 input bytes.
    */
   private static final char[] hexBuffer = new char[64];
   /**
    * Digit table indexed by a nibble value from 0 to 15.
    */
   private static final char[] HEX_DIGITS = StringDecoder2.decode("").toCharArray();

   public static int getBitmapSize(int width, int height, @Nullable Bitmap.Config config) {
      // For example, 100 by 50 with RGB_565 gives 100*50*2 = 10000 bytes; a null config counts as
      // 4 bytes per pixel.
      return width * height * getBytesPerPixel(config);
   }

   @NonNull
   public static String toHexString(@NonNull byte[] bytes) {
      char[] buffer = hexBuffer;
      // Locking the shared buffer stops concurrent callers from overwriting each other's digits
      // before the String is built.
      synchronized (buffer) {
         return encodeHex(bytes, buffer);
      }
   }

   public static int hashBoolean(boolean value, int result) {
      // true folds in as 1 and false as 0.
      return combineHashes(value ? 1 : 0, result);
   }

   public static int hashFloat(float value) {
      // Uses the same seed 17 as hashInt.
      return hashFloatSeeded(value, 17);
   }

   public static boolean objectsEqual(@Nullable Object a, @Nullable Object b) {
      return a == null ? b == null : a.equals(b);
   }

   public static boolean isNotOnMainThread() {
      return !isOnMainThread();
   }

   public static int hashObject(@Nullable Object object, int result) {
      int hash = 0;
      if (object != null) {
         hash = object.hashCode();
      }

      return combineHashes(hash, result);
   }

   private static int getBytesPerPixel(@Nullable Bitmap.Config config) {
      if (config == null) {
         config = Bitmap.Config.ARGB_8888;
      }

      // 4 bytes is the default, covering ARGB_8888, which null maps to, and any config not listed
      // below.
      int bytes = 4;
      switch (config) {
      case ALPHA_8:
         bytes = 1;
         break;
      case RGB_565:
      case ARGB_4444:
         bytes = 2;
         break;
      case RGBA_F16:
         bytes = 8;
         break;
      default:
         break;
      }

      return bytes;
   }

   @NonNull
   public static <T> Queue<T> newQueue(int size) {
      return new ArrayDeque<>(size);
   }

   @TargetApi(19)
   public static int getBitmapByteCount(@NonNull Bitmap bitmap) {
      // A recycled bitmap throws, with its width, height and config in the message, instead of
      // returning a count.
      if (bitmap.isRecycled()) {
         StringBuilder message = new StringBuilder();
         message.append(StringDecoder2.decode(""));
         message.append(bitmap);
         message.append(StringDecoder2.decode(""));
         message.append(bitmap.getWidth());
         message.append(StringDecoder2.decode(""));
         message.append(bitmap.getHeight());
         message.append(StringDecoder2.decode(""));
         message.append(bitmap.getConfig());
         throw new IllegalStateException(message.toString());
      } else {
         try {
            return bitmap.getAllocationByteCount();
         } catch (NullPointerException e) {
            // If getAllocationByteCount throws NullPointerException, the size falls back to height
            // times bytes per row.
            return bitmap.getHeight() * bitmap.getRowBytes();
         }
      }
   }

   @NonNull
   private static String encodeHex(@NonNull byte[] bytes, @NonNull char[] hexChars) {
      for(int idx = 0; idx < bytes.length; ++idx) {
         // Masking with 255 turns the signed byte into 0 to 255; for example, byte -1 becomes 255,
         // with high and low nibbles both 15.
         int unsignedByte = bytes[idx] & 255;
         hexChars[idx * 2] = HEX_DIGITS[unsignedByte >>> 4];
         hexChars[idx * 2 + 1] = HEX_DIGITS[unsignedByte & 15];
      }

      return new String(hexChars);
   }

   private static boolean isPositiveOrMinInt(int value) {
      // Integer.MIN_VALUE counts as true along with every positive value; zero and the other
      // negatives give false.
      return value > 0 || value == Integer.MIN_VALUE;
   }

   public static int hashInt(int value) {
      return combineHashes(value, 17);
   }

   public static boolean deepEquals(@Nullable Object a, @Nullable Object b) {
      // An ObjectMatcher on the left decides the match itself, so swapping a and b can change the
      // result.
      if (a == null) {
         return b == null;
      } else if (a instanceof ObjectMatcher) {
         return ((ObjectMatcher)a).matches(b);
      } else {
         return a.equals(b);
      }
   }

   public static int hashFloatSeeded(float value, int result) {
      // floatToIntBits maps every NaN to one bit pattern, so all NaNs hash alike.
      return combineHashes(Float.floatToIntBits(value), result);
   }

   public static boolean isOnMainThread() {
      // A thread with no looper gets null from myLooper and so counts as off the main thread.
      return Looper.myLooper() == Looper.getMainLooper();
   }

   public static void assertMainThread() {
      if (!isOnMainThread()) {
         throw new IllegalArgumentException(StringDecoder2.decode(""));
      }
   }

   public static void assertBackgroundThread() {
      // Throws when called on the main thread.
      if (!isNotOnMainThread()) {
         throw new IllegalArgumentException(StringDecoder2.decode(""));
      }
   }

   public static int combineHashes(int one, int two) {
      // The second argument is the running result; for example, combineHashes(5, 17) = 17*31 + 5 =
      // 532.
      return two * 31 + one;
   }

   public static boolean bothPositiveOrMin(int a, int b) {
      return isPositiveOrMinInt(a) && isPositiveOrMinInt(b);
   }

   @NonNull
   public static <T> List<T> copyNonNull(@NonNull Collection<T> collection) {
      // The list is sized for the whole collection; items keep their order and nulls are dropped.
      List<T> result = new ArrayList<>(collection.size());
      for (T item : collection) {
         if (item != null) {
            result.add(item);
         }
      }

      return result;
   }
}
