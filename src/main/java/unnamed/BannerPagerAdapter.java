/*
 * Feeds a ViewPager with banner pages that seem to loop without end. instantiateItem maps the
 * pager position to a real item, inflates a page and registers a RewardIconCallback in AppConfig.
 * It sends a request through OfferMonitorRequest and attaches a BannerItemClick to the image.
 * destroyItem unregisters that callback and removes the view. The holders map, keyed by pager
 * position, links those two calls.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.funny.play.cash.rewards.R;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

/** 轮播图适配器：展示 TrackedEvent 图片并绑定点击 */
public final class BannerPagerAdapter extends PagerAdapter {


    private final List<SessionWrapper> items;
    /**
     * Receives the real item index from BannerItemClick, never the pager position.
     */
    private final Transform<Integer, UnitValue> onItemClick;
    /**
     * Callbacks are held through SoftReference, so the garbage collector may clear an entry before
     * destroyItem reads it.
     */
    private final HashMap<Integer, SoftReference<DialogCallbacks>> holders;

    public BannerPagerAdapter(
            List<SessionWrapper> items,
            Transform<? super Integer, UnitValue> onItemClick
    ) {
        super();
        Preconditions2.checkNotNull((items), (StringDecoder.decode("")));
        Preconditions2.checkNotNull((onItemClick), (StringDecoder.decode("")));
        this.items = items;
        this.onItemClick = (Transform<Integer, UnitValue>) onItemClick;
        this.holders = new HashMap<>();
    }
    /**
     * Static accessor that BannerItemClick uses to reach the private callback.
     */
    public static final Transform getOnItemClick(BannerPagerAdapter bannerPagerAdapter) {
        return bannerPagerAdapter.onItemClick;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        Preconditions2.checkNotNull((container), (StringDecoder.decode("")));
        Preconditions2.checkNotNull((obj), (StringDecoder.decode("")));
        DialogCallbacks rewardIconCallback = null;
        // Unregisters only when the soft reference still holds its callback. The map entry is
        // removed in every case.
        SoftReference<DialogCallbacks> weakRef = this.holders.get(position);
        if (weakRef != null) {
            rewardIconCallback = weakRef.get();
        }
        if (rewardIconCallback != null) {
            AppConfig.INSTANCE.removeCallback((DialogCallbacks) rewardIconCallback);
        }
        this.holders.remove(position);
        container.removeView((View) obj);
    }
    @Override
    public int getCount() {
        // very large count so the pager appears to loop endlessly
        return (items.size() * 10000000);
    }
    @Override
    @SuppressLint("")
    public Object instantiateItem(ViewGroup container, int position) {
        Preconditions2.checkNotNull((container), (StringDecoder.decode("")));
        ItemBannerBinding binding = ItemBannerBinding.inflateDetached(LayoutInflater.from(container.getContext()));
        // The reference is read back at once. If it has already been cleared, no callback is added
        // to AppConfig for this page.
        this.holders.put(position, new SoftReference<DialogCallbacks>(new RewardIconCallback(binding)));
        DialogCallbacks rewardIconCallback = null;
        SoftReference<DialogCallbacks> weakRef = this.holders.get(position);
        if (weakRef != null) {
            rewardIconCallback = weakRef.get();
        }
        if (rewardIconCallback != null) {
            AppConfig.INSTANCE.addCallback((DialogCallbacks) rewardIconCallback);
        }
        // Maps the pager position onto the list. For example, with 3 items, position 7 gives index
        // 1.
        int realIndex = position % this.items.size();
        SessionWrapper item = items.get(realIndex);
        OfferMonitorRequest instance = OfferMonitorRequest.INSTANCE;
        String tag;
        // The tag is empty once OfferMonitorRequest has sent for this type. Otherwise it is a new
        // random tag. The same tag goes to requestEm here and to requestCm on click.
        tag = instance.hasSent(item.getTarget().getType()) ? "" : DownloadTasksKt.newRandomTag();

        TrackedEvent bannerEvent = item.getTarget();
        OfferMonitorRequest offerMamager = OfferMonitorRequest.INSTANCE;
       Context context = container.getContext();
        Preconditions2.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        offerMamager.requestEm(context, bannerEvent.getTags(), bannerEvent.getType(), tag, bannerEvent.getSessionId());

        AppCompatImageView appCompatImageView = binding.ivImg;
        ImageLoader.load(appCompatImageView, bannerEvent.getDisplayName(), R.drawable.shape_banner_item_bg, false, 4, null);
        AppCompatImageView appCompatImageView2 = binding.ivImg;
        // Clicks are throttled and routed through BannerItemClick with the real index and the tag
        // above.
        ClickThrottle.setThrottledClick$default(appCompatImageView2, new BannerItemClick(item, container, this, realIndex, tag), 0L, 2, null);
        StringBuilder sb3 = new StringBuilder();
        sb3.append("+");

        // The reward label is "+" followed by the priority as formatted by
        // MoneyFormatKt.formatPlain.
        sb3.append(MoneyFormatKt.formatPlain(Integer.valueOf(bannerEvent.getPriority())));
        binding.tvReward.setText(sb3.toString());
        // The second reward row, with the token icon, shows only when retryCount is above 0.
        // Otherwise it is GONE.
        if(bannerEvent.getRetryCount() > 0) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append("+");

            sb4.append(MoneyFormatKt.formatPlain(Integer.valueOf(bannerEvent.getRetryCount())));
            binding.tvRewardT2.setText(sb4.toString());
            binding.ivIconT2.setImageResource(R.mipmap.icon_token);
            View tokenView = binding.tokenL2;
            Preconditions2.checkNotNullExpressionValue(tokenView, StringDecoder.decode(""));
            tokenView.setVisibility(View.VISIBLE);
        } else {
            View tokenView2 = binding.tokenL2;
            Preconditions2.checkNotNullExpressionValue(tokenView2, StringDecoder.decode(""));
            tokenView2.setVisibility(View.GONE);
        }
        // The debug label shows only while AppLog is enabled. It holds the real index, the type
        // and createdAt.
        if(AppLog.isEnabled()) {
            binding.testOfId.setVisibility(View.VISIBLE);
            StringBuilder sb5 = new StringBuilder();
            sb5.append(StringDecoder.decode(""));
            sb5.append(realIndex);
            sb5.append(StringDecoder.decode(""));
            sb5.append(bannerEvent.getType());
            sb5.append(StringDecoder.decode(""));
            sb5.append(bannerEvent.getCreatedAt());
            binding.testOfId.setText(sb5.toString());
        } else {
            binding.testOfId.setVisibility(View.GONE);
            binding.testOfId.setText("");
        }

        // The root is both added to the container and returned as the page key. isViewFromObject
        // matches the key by equality, so it must be this same view.
        container.addView(binding.getRoot());
        ConstraintLayout constraintLayout = binding.getRoot();
        Preconditions2.checkNotNullExpressionValue(constraintLayout, StringDecoder.decode(""));
        return constraintLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Preconditions2.checkNotNull(view, StringDecoder.decode(""));
        Preconditions2.checkNotNull(object, StringDecoder.decode(""));
        return Preconditions2.areEqual((view),  object);
    }
}
