/*
 * Measures a rectangle as a fixed fraction of its height, and gives instances value equality based
 * only on that fraction.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import java.util.Arrays;

public final class FractionalHeight implements RectFunction {
   private final float fraction;

   public FractionalHeight(@FloatRange(
      from = 0.0D,
      to = 1.0D
   ) float fraction) {
      this.fraction = fraction;
   }

   @Override
   public boolean equals(Object o) {
      boolean result = true;
      if (this == o) {
         return true;
      } else if (!(o instanceof FractionalHeight)) {
         return false;
      } else {
         FractionalHeight other = (FractionalHeight)o;
         // The fractions are compared exactly with ==, with no tolerance.
         return this.fraction == other.fraction ? result : false;
      }
   }

   @Override
   public int hashCode() {
      // The fraction is boxed into a one-element array, so the hash comes from Float.hashCode of
      // that value.
      return Arrays.hashCode(new Object[]{this.fraction});
   }

   @Override
   public float measure(@NonNull RectF rect) {
      // For example, a fraction of 0.25 on a rect 200 tall measures 50.
      return this.fraction * rect.height();
   }
}
