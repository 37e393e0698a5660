package unnamed;

import android.view.View;

/** Cash-out list row for a free auto-pay entry to activate (item_auto_pay_free_2activate); its layout carries no bound views, so the base binding applies. */
public final class AutoPayFreeActivateViewHolder extends ItemViewHolder {
    public AutoPayFreeActivateViewHolder(View itemView) {
        super(itemView);
    }
}
