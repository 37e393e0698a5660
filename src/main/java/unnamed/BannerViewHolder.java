/*
 * Shows a banner list in a removable view holder. The constructor wraps two suppliers with
 * ConfigFactory.create and reads both later through getValue. The banner supplier reaches the view
 * through the binding supplier. bindData ignores its session for content: it loads the top recent
 * items, wraps each one and hands the list to the banner view.
 */
package unnamed;

import android.view.View;

import com.callevex.resea.banner.BannerView;

import java.util.ArrayList;

/**
 * 轮播图
 */
public final class BannerViewHolder extends RemovableViewHolder implements View.OnClickListener {

  /**
   * Wraps the supplier that binds itemView to a BannerBinding; read only through getBinding.
   */
  private final ValueSupplier contentBinding;
  /**
   * Wraps the supplier that returns the binding's banner field, so the binding must resolve before
   * this one can.
   */
  private final ValueSupplier bannerView;

  public BannerViewHolder(View itemView, ActionCallbacks actionCallbacks) {
    super(itemView, actionCallbacks);
    IntrinsicChecks.checkNotNullParameter(itemView, StringDecoder2.decode(""));
    IntrinsicChecks.checkNotNullParameter(actionCallbacks, StringDecoder2.decode(""));

    final class BindingSupplier extends LambdaBase<BannerBinding> implements ResultSupplier<BannerBinding> {
      BindingSupplier() {
        super(0);
      }

      @Override
      public final BannerBinding invoke() {
        BannerBinding binding = BannerBinding.bind(BannerViewHolder.this.itemView);
        IntrinsicChecks.checkNotNullExpressionValue(binding, StringDecoder2.decode(""));
        return binding;
      }
    }
    contentBinding = ConfigFactory.create(new BindingSupplier());

    final class BannerViewSupplier extends LambdaBase<BannerView> implements ResultSupplier<BannerView> {
      @Override
      public final BannerView invoke() {
        // Goes through the static contentOf because the supplier needs the outer holder's binding.
        return contentOf(BannerViewHolder.this).banner;
      }

      public BannerViewSupplier() {
        super(0);
      }
    }
    bannerView = ConfigFactory.create(new BannerViewSupplier());
  }

  /**
   * Static entry point so the local supplier classes can reach the private getBinding.
   */
  public static final BannerBinding contentOf(BannerViewHolder holder) {
    return holder.getBinding();
  }

  private final BannerBinding getBinding() {
    return (BannerBinding) contentBinding.getValue();
  }

  private BannerView getBannerView() {
    return (BannerView) bannerView.getValue();
  }

  @Override
  public void bindData(UsageSession session) {
    // The session is only null-checked; the banners come from RecentItemsProvider, not from this
    // argument.
    IntrinsicChecks.checkNotNullParameter(session, StringDecoder2.decode(""));
    Iterable sessions = RecentItemsProvider.INSTANCE.loadTopItems();
    // The initial capacity comes from CollectionUtils2.sizeOrDefault, with 10 passed as the
    // default.
    ArrayList<SessionWrapper> usageSessions = new ArrayList<>(CollectionUtils2.sizeOrDefault(sessions, 10));
    // Each tracked event becomes one SessionWrapper, kept in the provider's order.
    for (TrackedEvent item : (Iterable<TrackedEvent>) sessions) {
      usageSessions.add(new SessionWrapper(item));
    }
    getBannerView().setBanners(usageSessions);
  }

  @Override
  public void onClick(View view) {

  }

  public final void startBanner() {
    // Each call resolves the banner view again through its supplier holder before releasing it.
    getBannerView().release();//释放
  }
}
