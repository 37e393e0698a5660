package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View holder of a list row that keeps its view binding, its adapter and the item it shows.
 * The adapter calls bind (then the row's onBind), onAttach and onDetach (then onUnbind).
 */
public abstract class AbstractPairBinding<T, B extends ViewBinding, A extends RecyclerView.Adapter<?>> extends RecyclerView.ViewHolder {
    private final B binding;
    private final A adapter;
    private T item;

    public AbstractPairBinding(B binding, A adapter) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = adapter;
    }

    public final B getBinding() {
        return binding;
    }

    public final A getAdapter() {
        return adapter;
    }

    public final T getItem() {
        return item;
    }

    public final Context getContext() {
        return itemView.getContext();
    }

    public final void bind(int position, T item) {
        this.item = item;
        onBind(position, item);
    }

    public abstract void onBind(int position, T item);

    public void onAttach() {
    }

    public final void onDetach() {
        onUnbind();
    }

    public void onUnbind() {
    }
}
