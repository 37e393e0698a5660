/*
 * Row holder in a RecyclerView that shows a pulsing hand hint over the item and, when the row is
 * tapped, sends a request and then opens a web view screen. While the hint shows, the holder
 * listens to ForegroundTicker; from the second tick on it posts a hide to the main thread that
 * clears shouldShow for good. bind registers the holder weakly with PagerConfig.facade and applies
 * the current shouldShow state, so a rebound holder keeps its hidden state.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.funny.play.cash.rewards.R;
import com.jalrono.web.GbWebViewActivity;

import java.lang.ref.WeakReference;

public final class RateItemViewHolder extends RecyclerView.ViewHolder implements ForegroundTicker.TickListener {
  private final ItemGameBoxBinding binding;

  private final Animation animation;

  private boolean shouldShow;

  private int tickCount;

  public RateItemViewHolder(ItemGameBoxBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
    Context context = this.itemView.getContext();
    Animation animation = AnimationUtils.loadAnimation(context, R.anim.rate_scale_anim);
    this.animation = animation;
    this.shouldShow = true;
  }

  private static final void bind$lambda$0(RateItemViewHolder this$0, View vx) {
    RequestFactoryKt.createRequest(StringDecoder2.decode("")).send();
    GbWebViewActivity.Companion companion = GbWebViewActivity.Companion;
    Context context = this$0.itemView.getContext();
    companion.launch(context);
  }

  public final void bind(int position) {
    PagerConfig.facade.register(new WeakReference<>(this));
    this.binding.root.setOnClickListener(v -> bind$lambda$0(this, v));
    // Exceptions from the view or ticker calls are swallowed, so a partly applied state can remain
    // on the row.
    try {
      if (this.shouldShow) {
        ItemGameBoxBinding itemGameBoxBinding = this.binding;
        itemGameBoxBinding.hand.setVisibility(0);
        ForegroundTicker.INSTANCE.addPersistentListener(this);
        // Cancelling and clearing first makes the animation restart from its beginning each time
        // the holder is bound again.
        this.animation.cancel();
        this.binding.hand.clearAnimation();
        this.binding.hand.startAnimation(this.animation);
      } else {
        ItemGameBoxBinding itemGameBoxBinding = this.binding;
        itemGameBoxBinding.hand.setVisibility(8);
        ForegroundTicker.INSTANCE.removeListener(this);
        this.animation.cancel();
        this.binding.hand.clearAnimation();
      } 
    } catch (Exception exception) {}
  }

  @Override
  public void onTick(boolean isForeground) {
    // tickCount is never reset, so every tick from the second onward posts another hide.
    this.tickCount++;
    if (this.tickCount >= 2) {
      this.itemView.post(() -> hideItem$lambda$1(this));
    } 
  }

  private static final void hideItem$lambda$1(RateItemViewHolder this$0) {
    this$0.shouldShow = false;
    ItemGameBoxBinding itemGameBoxBinding = this$0.binding;
    itemGameBoxBinding.hand.setVisibility(8);
    ForegroundTicker.INSTANCE.removeListener(this$0);
    this$0.animation.cancel();
    this$0.binding.hand.clearAnimation();
  }
}
