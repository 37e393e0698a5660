/*
 * Adapter that creates one holder per item, without recycling, and reports each bound view to an
 * optional listener. populate needs setParent first. It calls onBegin with the item count, then
 * creates and binds a holder for each position in order and passes its view and aspect ratio to
 * onItemBound, and finishes with onEnd.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewGroupAdapter<VH extends LayoutHolder> {
    public ViewGroup parent;
    private ViewGroupAdapter.Listener2 listener;

    public abstract VH createViewHolder(ViewGroup parent, int viewType);

    public abstract void bindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public abstract int getItemType(int position);

    // Throws when the parent has not been set yet.
    public final ViewGroup getParent() {
        ViewGroup parent = this.parent;
        if (parent != null) {
            return parent;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        return null;
    }

    public final void setParent(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder2.decode(""));
        this.parent = parent;
    }

    public final void setListener(ViewGroupAdapter.Listener2 listener) {
        this.listener = listener;
    }

    public final void populate() {
        // When no parent is set, the exception from getParent stops populate before any callback
        // runs.
        if (this.getParent() != null) {
            int size = this.getItemCount();
            // The listener is read again before each callback, so one replaced during population
            // takes effect for the remaining calls. A null listener skips them.
            ViewGroupAdapter.Listener2 beginListener = this.listener;
            if (beginListener != null) {
                beginListener.onBegin(size);
            }

            // Each call creates every holder again, so calling populate twice builds the items
            // twice.
            for (int index = 0; index < size; ++index) {
                VH viewHolder = this.createViewHolder(this.getParent(), this.getItemType(index));
                this.bindViewHolder(viewHolder, index);
                ViewGroupAdapter.Listener2 itemListener = this.listener;
                if (itemListener != null) {
                    itemListener.onItemBound(index, viewHolder.getView(), viewHolder.getAspectRatio());
                }
            }

            ViewGroupAdapter.Listener2 endListener = this.listener;
            if (endListener != null) {
                endListener.onEnd();
            }
        }

    }

    public interface Listener2 {
        void onBegin(int count);

        void onEnd();

        void onItemBound(int position, View view, float aspectRatio);
    }
}
