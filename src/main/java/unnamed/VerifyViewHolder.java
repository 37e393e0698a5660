package unnamed;

import android.view.View;

/** Cash-out list row for a rule waiting for identity verification (item_rdm_3verify); its layout carries no bound views, so the base binding applies. */
public final class VerifyViewHolder extends ItemViewHolder {
    public VerifyViewHolder(View itemView) {
        super(itemView);
    }
}
