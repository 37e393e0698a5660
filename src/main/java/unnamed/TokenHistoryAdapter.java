/*
 * Shows a list of TokensRecord items in a RecyclerView, inflating one tokens_history_item row per
 * item and letting TransactionViewHolder fill the row from the record at its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.funny.play.cash.rewards.R;

import java.util.ArrayList;
import java.util.List;

public final class TokenHistoryAdapter extends RecyclerView.Adapter<TransactionViewHolder> {
    private List<TokensRecord> items;

    public TokenHistoryAdapter(List<TokensRecord> items) {
        super();
        Intrinsics.checkNotNullParameter(items, StringDecoder2.decode(""));
        this.items = items;
    }

    public TokenHistoryAdapter(List items, int mask, DefaultsMarker defaultsMarker) {
        // When bit 0 of mask is set, the given list is ignored and a new empty ArrayList is used,
        // so mask 1 gives an empty adapter.
        this((mask & 1) != 0 ? new ArrayList() : items);
    }

    /**
     * Only swaps the reference; no notify call is made here, so the list on screen changes only
     * once the caller notifies the adapter.
     */
    public final void setItems(List<TokensRecord> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder2.decode(""));
        this.items = list;
    }

    public int getItemCount() {
        return this.items.size();
    }


    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder2.decode(""));
        // Passing parent supplies its layout params, and false leaves adding the row to the
        // RecyclerView itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tokens_history_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, StringDecoder2.decode(""));
        return new TransactionViewHolder(itemView);
    }


    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder2.decode(""));
        holder.bind(this.items.get(position));
    }
}
