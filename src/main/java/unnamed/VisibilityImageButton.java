/*
 * ImageButton that remembers the visibility set through setVisibility separately from visibility
 * applied internally.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.widget.ImageButton;

import androidx.annotation.RestrictTo;

@SuppressLint("AppCompatCustomView")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class VisibilityImageButton extends ImageButton {
   /**
    * Defaults to 0, the value of View.VISIBLE.
    */
   private int userVisibility;

   protected VisibilityImageButton() {
      super(null);
   }

   public final int getUserSetVisibility() {
      return this.userVisibility;
   }

   /**
    * With fromUser false the visibility changes but userVisibility does not, so
    * getUserSetVisibility still reports the caller's last choice.
    */
   public final void setVisibilityInternal(int visibility, boolean fromUser) {
      super.setVisibility(visibility);
      if (fromUser) {
         this.userVisibility = visibility;
      }
   }

   @Override
   public void setVisibility(int visibility) {
      this.setVisibilityInternal(visibility, true);
   }
}
