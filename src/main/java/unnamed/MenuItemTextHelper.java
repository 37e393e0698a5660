/*
 * Static adapters that set a SupportMenuItem's tooltip or content description and return the
 * MenuItem its own setter returns, so calls can be chained.
 */
package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemTextHelper {
   @NonNull
   public static MenuItem setTooltipText(SupportMenuItem item, @Nullable CharSequence text) {
      return item.setTooltipText(text);
   }

   @NonNull
   public static MenuItem setContentDescription(SupportMenuItem item, @Nullable CharSequence text) {
      return item.setContentDescription(text);
   }
}
