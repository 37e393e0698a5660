/*
 * Fills the guide overlay's text views when a HighlightBuilder shows its content: a tab label and
 * a tip whose wording depends on AppConfig.
 */
package unnamed;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

public final class RedeemGuideBinder extends ViewHolderBinder {

    RedeemGuideBinder() {
    }

    @Override
    public void bindView(HighlightBuilder dialog, ViewGroup tipIV) {
        if (tipIV != null) {
            TextView tab = (TextView)tipIV.findViewById(R.id.tv_tab);
            if (tab != null) {
                Resources resources = tab.getResources();
                tab.setText(resources.getString(R.string.title_redeem));
            }

            // Unlike the tab lookup, this result is not null-checked, so the layout must contain
            // this text view.
            TextView txtTip = tipIV.findViewById(sg.bigo.ads.R.id.text);
            txtTip.setText(AppConfig.config.isEnabled() ? R.string.guild_auto_pay_redeem_tip : R.string.guide_download_title5_1);
        }
    }
}
