/*
 * Holder that passes the item_turn_token layout to AspectViewHolder and sets up a lazily built
 * FrameLayoutBinding over its view. bind only checks that rewardSpec is not null and changes
 * nothing on screen, so the binding is never read here.
 */
package unnamed;

import android.view.ViewGroup;

import com.funny.play.cash.rewards.R;

public final class TurnTokenViewHolder extends AspectViewHolder {
  private final LazyDelegate binding;

  public TurnTokenViewHolder(ViewGroup parent) {
    super(parent, R.layout.item_turn_token);
    IntrinsicChecks.checkNotNullParameter(parent, StringDecoder2.decode(""));
    binding = ConfigFactory.create((ResultSupplier<FrameLayoutBinding>) () -> {
      FrameLayoutBinding bind = FrameLayoutBinding.bind(getView());
      IntrinsicChecks.checkNotNullExpressionValue(bind, StringDecoder2.decode(""));
      return bind;
    });
  }

  @Override
  public void bind(int index, SpinSlice rewardSpec) {
    IntrinsicChecks.checkNotNullParameter(rewardSpec, StringDecoder2.decode(""));

  }

}
