package unnamed;

import android.view.View;

/** Title row of the redeem results list (RewardListAdapter view types 66 and 67, layout item_redeem_result_title). */
public final class RewardTitleViewHolder extends ItemViewHolder {
    public RewardTitleViewHolder(View itemView) {
        super(itemView);
    }
}
