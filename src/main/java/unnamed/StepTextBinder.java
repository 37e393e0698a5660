/*
 * Sets the guide's texts when the highlight is bound. It writes a tab title, then chooses a tip
 * from a feature flag and the payment scheduler's default check.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

public final class StepTextBinder extends ViewHolderBinder {
  StepTextBinder() {
  }

  @Override
  public void bindView(HighlightBuilder builder, ViewGroup group) {
    // With no group, nothing is bound.
    if (group != null) {
      TextView tvTab = group.findViewById(R.id.tv_tab);
      if (tvTab != null) {
        Preconditions2.checkNotNullExpressionValue(tvTab, TokenPayload.decode(""));
        tvTab.setText(tvTab.getResources().getString(R.string.title_my_app));
      }

      TextView text = group.findViewById(sg.bigo.ads.R.id.text);
      int res;
      // Both flag branches fall back to string_guide_117 when the scheduler check fails. Only the
      // tip for an enabled scheduler depends on the flag: step3_tip when the flag is on,
      // step3_tip1 when it is off.
      if (AppConfig.flagReader.isEnabled()) {
        if (PaymentScheduler.isEnabledFor$default(PaymentScheduler.INSTANCE, null, 1, null)) {
          res = R.string.guild_auto_pay_step3_tip;
        } else {
          text.setText(R.string.string_guide_117);
          return;
        }
      } else if (PaymentScheduler.isEnabledFor$default(PaymentScheduler.INSTANCE, null, 1, null)) {
        res = R.string.guild_auto_pay_step3_tip1;
      } else {
        text.setText(R.string.string_guide_117);
        return;
      }

      text.setText(res);
    }
  }
}
