/*
 * Swaps the banner's currency icon on each state change: the dollar icon for true, the token icon
 * for false.
 */
package unnamed;

import com.funny.play.cash.rewards.R;

public final class RewardIconCallback implements DialogCallbacks {
    final ItemBannerBinding binding;
    RewardIconCallback(ItemBannerBinding binding) {
        this.binding = binding;
    }
    @Override
    public void onStateChanged(boolean isDollar) {
        int i;
        i = (isDollar) ? R.mipmap.icon_dollar : R.mipmap.icon_token;
        binding.ivIcon.setImageResource(i);
    }
}
