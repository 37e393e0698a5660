/*
 * Scroller whose every scroll runs for a configured duration, 2000 ms unless setDuration changes
 * it, eased by a quintic curve by default. startScroll reads the duration each time, so a new
 * value applies from the next scroll on.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class DecelerateScroller extends Scroller
{
   public static final Companion COMPANION = new Companion(null);
   private static final Interpolator decelerateInterpolator = input -> decelerate(input);
   private int duration;
   /**
    * Never assigned in this class, so it stays false and startScroll uses duration.
    */
   private boolean instant;

   public final void setDuration(int duration) {
      this.duration = duration;
   }

   // Ignores the requested duration and uses the configured one instead.
   @Override
   public void startScroll(int startX, int startY, int dx, int dy, int duration) {
      super.startScroll(startX, startY, dx, dy, this.instant ? 0 : this.duration);
   }

   public DecelerateScroller(Context context) {
      // Uses the shared quintic interpolator.
      this(context, decelerateInterpolator);
      Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
   }

   public DecelerateScroller(Context context, Interpolator interpolator) {
      super(context, interpolator);
      Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(interpolator, StringDecoder2.decode(""));
      this.duration = 2000;
   }

   // Quintic ease-out.
   private static final float decelerate(float input) {
      // For input 0.5, shifted is -0.5, its fifth power is -0.03125 and the result is 0.96875; 0
      // maps to 0 and 1 maps to 1.
      float shifted = input - 1.0F;
      return shifted * shifted * shifted * shifted * shifted + 1.0F;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultsMarker constructorMarker) {
         this();
      }
   }
}
