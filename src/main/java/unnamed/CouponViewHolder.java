/*
 * Binds one PriceRule to a row view and handles its two click targets. bind stores the rule in
 * item and reports it through PaymentEventReporter.reportStatusChange. It then registers this
 * holder as click listener on the root and on btnRdm, and fills in the label, an optional provider
 * icon, the code text and, only when AppLog2.isEnabled(), a debug line. onClick reads the stored
 * item: a root click reports it, and a btnRdm click copies the memo to the clipboard and records
 * the kind in PlaybackPrefs. bind must run before any click, because every read of item throws
 * while it is unset.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.funny.play.cash.rewards.R;

public final class CouponViewHolder extends ItemViewHolder implements View.OnClickListener {
   private final View view;
   private final ValueSupplier binding$delegate;
   /**
    * Set by bind and null until then; each read checks it and throws
    * UninitializedPropertyAccessException when it is null.
    */
   private PriceRule item;

   public CouponViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, StringCipher.decode(""));
      this.view = view;
      // Creates the view binding from the item view on first access
      final class BindingFactory extends LambdaBase<ItemBannerBinding2> implements ResultSupplier<ItemBannerBinding2> {
         BindingFactory() {
            super(0);
         }

         @Override
         public final ItemBannerBinding2 invoke() {
            return ItemBannerBinding2.bind(CouponViewHolder.this.itemView);
         }
      }
      this.binding$delegate = ConfigFactory.create(new BindingFactory());
   }

   private final ItemBannerBinding2 getBinding() {
      return (ItemBannerBinding2)this.binding$delegate.getValue();
   }

   @Override
   public void onClick(View view) {
      PriceRule stored;
      PriceRule current;
      // The clicked view is matched by equality against the two targets; a view matching neither
      // does nothing.
      if (Intrinsics.areEqual(view, this.getBinding().getRoot())) {
         current = this.item;
         if (current == null) {
            // This call throws, so the null assignment after it never takes effect.
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode(""));
            current = null;
         }

         PaymentEventReporter.reportSimpleStatus(current);
      } else if (Intrinsics.areEqual(view, this.getBinding().btnRdm)) {
         stored = this.item;
         if (stored == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode(""));
            stored = null;
         }

         // Copying runs before the kind is recorded, so if the clipboard step throws, the kind is
         // not added to PlaybackPrefs.
         this.copyToClipboard(stored.getMemo());
         PlaybackPrefs prefs = PlaybackPrefs.instance;
         stored = this.item;
         if (stored == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode(""));
            current = null;
         } else {
            current = stored;
         }

         prefs.addClickedId(current.getKind());
      }

   }

   @Override
   @SuppressLint("")
   public void bind(BindParams param) {
      Intrinsics.checkNotNullParameter(param, StringCipher.decode(""));
      // The item from param replaces any earlier one before anything is reported or displayed.
      PriceRule current = param.getItem();
      this.item = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode(""));
         current = null;
      }

      PaymentEventReporter.reportStatusChange(current);
      this.getBinding().getRoot().setOnClickListener(this);
      this.getBinding().btnRdm.setOnClickListener(this);
      this.itemView.getResources();
      TextView rewardView = this.getBinding().tvReward;
      PriceRule rule = this.item;
      if (rule == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode(""));
         rule = null;
      }

      rewardView.setText(rule.getLabel());
      Tag.Companion companion = Tag.Companion;
      rule = this.item;
      if (rule == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode(""));
         rule = null;
      }

      // The region string is looked up as a Tag name; a null result leaves iconRes at 0.
      Tag tag = companion.findByName(rule.getRegion());
      int iconRes;
      if (tag != null) {
         iconRes = PaymentEventReporter.getProviderIcon(tag);
      } else {
         iconRes = 0;
      }

      // Only a positive resource id shows ivPay (visibility 0, VISIBLE) with that image; 0 or
      // below hides it with visibility 8, GONE.
      if (iconRes > 0) {
         this.getBinding().ivPay.setVisibility(0);
         this.getBinding().ivPay.setImageResource(iconRes);
      } else {
         this.getBinding().ivPay.setVisibility(8);
      }

      TextView codeView = this.getBinding().tvCode;
      // The code text is the string_code resource, then a decoded string, then the rule's memo.
      StringBuilder codeText = new StringBuilder()
            .append(this.getBinding().tvCode.getContext().getResources().getString(R.string.string_code))
            .append(StringCipher.decode(""));
      rule = this.item;
      if (rule == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode(""));
         rule = null;
      }

      codeView.setText(codeText.append(rule.getMemo()).toString());
      // Reset to GONE on every bind so the debug line appears only while AppLog2.isEnabled()
      // returns true.
      this.getBinding().tvRightMsg.setVisibility(8);
      if (AppLog2.isEnabled()) {
         this.getBinding().tvRightMsg.setVisibility(0);
         TextView rightMsgView = this.getBinding().tvRightMsg;
         StringBuilder message = new StringBuilder().append(StringCipher.decode(""));
         rule = this.item;
         if (rule == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode(""));
            rule = null;
         }

         // The debug text is a decoded prefix, the kind, a decoded string, then the mode's
         // message.
         message = message.append(rule.getKind()).append(StringCipher.decode(""));
         PriceRule modeRule = this.item;
         if (modeRule == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode(""));
            modeRule = null;
         }

         rightMsgView.setText(message.append(modeRule.getMode().getMessage()).toString());
      }

   }

   private final void copyToClipboard(String text) {
      // A system service is fetched by a decoded name and cast to ClipboardManager; a null service
      // raises NullPointerException before any copy or toast.
      Object service = this.view.getContext().getSystemService(StringCipher.decode(""));
      if (service == null) {
         throw new NullPointerException(StringCipher.decode(""));
      } else {
         ((ClipboardManager)service).setPrimaryClip(ClipData.newPlainText(StringCipher.decode(""), text));
         // Duration 0 is Toast.LENGTH_SHORT.
         Toast.makeText(this.view.getContext(), this.view.getContext().getResources().getString(R.string.string_copy_success), 0).show();
      }
   }
}
