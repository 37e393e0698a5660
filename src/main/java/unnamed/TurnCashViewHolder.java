/*
 * Shows a SpinSlice's value as text in a list item inflated from item_turn_cash. The view binding
 * is created lazily from the holder's view on first use and reused afterwards.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import com.funny.play.cash.rewards.R;

public final class TurnCashViewHolder extends AspectViewHolder {
   private final LazyValue binding;

   private final TurnCashItemBinding getBinding() {
      Object value = this.binding.getValue();
      return (TurnCashItemBinding)value;
   }

   @Override
   @SuppressLint({""})
   public void bind(int index, SpinSlice data) {
      Preconditions2.checkNotNullParameter(data, Strings.cookie(""));
      // The binding is resolved here on the first bind, and later binds reuse it.
      this.getBinding().text.setText(String.valueOf(data.getValue()));
   }

   public TurnCashViewHolder(ViewGroup parent) {
      super(parent, R.layout.item_turn_cash);
      Preconditions2.checkNotNullParameter(parent, Strings.cookie(""));

      final class BindingProvider extends FunctionBase<TurnCashItemBinding> implements NoArgFunction<TurnCashItemBinding> {
         BindingProvider() {
            super(0);
         }

         @Override
         public final TurnCashItemBinding invoke() {
            // Binds to the view the superclass inflated from item_turn_cash, so this must run only
            // after the super constructor has finished.
            TurnCashItemBinding itemBinding = TurnCashItemBinding.bind(TurnCashViewHolder.this.getView());
            Preconditions2.checkNotNullResult(itemBinding, Strings.cookie(""));
            return itemBinding;
         }
      }

      // Deferring creation means bind never calls TurnCashItemBinding.bind more than once per
      // holder.
      this.binding = LazyFactory.create(new BindingProvider());
   }
}
