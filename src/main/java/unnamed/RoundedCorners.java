/*
 * Bitmap transformation that rounds every corner with one radius by delegating to
 * BitmapTransforms.roundBitmap, ignoring the requested width and height. Two instances are equal
 * when their radii match, and both the hash and the disk-cache key combine a fixed key with the
 * radius, so cached results are kept apart by radius.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

 /**
  * A {@link BitmapTransformation} which rounds each corner of the Bitmap a uniform size.
  */
 public final class RoundedCorners extends BitmapTransformation {
   private static final String cacheKey = Strings2.decode("");
   private static final byte[] cacheKeyBytes = Strings2.decode("").getBytes(CacheKey3.CHARSET);

   private final int roundingRadius;

   /**
    * A zero or negative radius fails Checks.checkArgument, so every stored radius is positive.
    */
   public RoundedCorners(int roundingRadius) {
     Checks.checkArgument(roundingRadius > 0, Strings2.decode(""));
     this.roundingRadius = roundingRadius;
   }

   @Override
   protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
       int outHeight) {
     return BitmapTransforms.roundBitmap(pool, toTransform, roundingRadius);
   }

   @Override
   public boolean equals(Object o) {
     if (o instanceof RoundedCorners) {
       RoundedCorners other = (RoundedCorners) o;
       return roundingRadius == other.roundingRadius;
     }
     return false;
   }

   @Override
   public int hashCode() {
     return Utils.combineHashes(
         cacheKey.hashCode(),
         Utils.hashInt(roundingRadius));
   }

   @Override
   public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
     messageDigest.update(cacheKeyBytes);
     // The radius is written as four big-endian bytes, so 16 feeds 00 00 00 10 into the digest.
     messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
   }
 }
