/*
 * View binding that finds an icon child and a text child under an inflated LinearLayoutCompat root
 * and wraps them. The root serves both as the binding root and as the container field. A missing
 * child stops the binding with a NullPointerException that names its resource.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class ItemTokensBinding implements ViewBinding {
   @NonNull
   private final LinearLayoutCompat rootView;
   @NonNull
   public final ImageView iconTokens;
   @NonNull
   public final LinearLayoutCompat container;
   @NonNull
   public final AppCompatTextView text;

   private ItemTokensBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView iconTokens, @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView text) {
      this.rootView = rootView;
      this.iconTokens = iconTokens;
      this.container = container;
      this.text = text;
   }

   @Override
   @NonNull
   public LinearLayoutCompat getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemTokensBinding bind(@NonNull View rootView) {
      int id = R.id.icon_tokens;
      ImageView iconTokens = ViewBindings.findChildViewById(rootView, id);
      if (iconTokens != null) {
         // The root is cast once and passed twice, so container and getRoot return the same
         // object; a root of any other type throws here.
         LinearLayoutCompat container = (LinearLayoutCompat)rootView;
         // The text id comes from a different R class than the icon id, so it is passed directly
         // rather than through id.
         AppCompatTextView text = ViewBindings.findChildViewById(rootView, sg.bigo.ads.R.id.text);
         if (text != null) {
            return new ItemTokensBinding(container, iconTokens, container, text);
         }
         // Stores the id that failed so the message below names the text view; if the icon was the
         // missing view, id still holds icon_tokens.
         id = sg.bigo.ads.R.id.text;
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder2.decode("").concat(resourceName));
   }
}
