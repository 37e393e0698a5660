/*
 * Fills a guide's content view with the coin step tip text. If the view group is not null, it
 * finds the child TextView by id and sets its text from a string resource.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import sg.bigo.ads.R;

public final class CoinTipStep extends ViewHolderBinder {
   CoinTipStep() {}

   @Override
   public void bindView(HighlightBuilder hightLight, ViewGroup viewGroup) {
      if (viewGroup != null) {
         TextView textView = (TextView)viewGroup.findViewById(R.id.text);
         if (textView != null) {
            Intrinsics.checkNotNullExpressionValue(textView, StringDecoder2.decode(""));
            textView.setText(textView.getResources().getString(com.funny.play.cash.rewards.R.string.coin_step_tips1));
         }

      }
   }
}
