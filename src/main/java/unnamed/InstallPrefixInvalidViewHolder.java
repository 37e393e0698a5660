package unnamed;

import android.view.View;

/** Cash-out list row for an install-first entry that can no longer be reached (item_rdm_install_prefix_invalid); its layout carries no bound views, so the base binding applies. */
public final class InstallPrefixInvalidViewHolder extends ItemViewHolder {
    public InstallPrefixInvalidViewHolder(View itemView) {
        super(itemView);
    }
}
