/*
 * A list row holder with no binding logic of its own; it rejects a null itemView and passes it to
 * ItemViewHolder.
 */
package unnamed;

import android.view.View;

public final class SimpleViewHolder extends ItemViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
        Preconditions2.checkParameterNotNull(itemView, Strings2.decode(""));
    }
}
