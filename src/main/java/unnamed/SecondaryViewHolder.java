package unnamed;

import android.view.ViewGroup;

import com.funny.play.cash.rewards.R;

/** A spin-wheel slot of the second kind (an amount): shows the slot's amount text. */
public final class SecondaryViewHolder extends AspectViewHolder {
    private final TurnCashItemBinding binding;

    public SecondaryViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_turn_cash);
        this.binding = TurnCashItemBinding.bind(getView());
    }

    @Override
    public void bind(int index, SpinSlice record) {
        binding.text.setText(record.getValue());
    }
}
