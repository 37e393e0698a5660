/*
 * Binds AnalyticsEvent items to an ItemCplOfferBannerBinding that belongs to an OfferItemAdapter.
 */
package unnamed;

public final class EventListenerAdapter extends AbstractPairBinding<AnalyticsEvent, ItemCplOfferBannerBinding, OfferItemAdapter> {
    public EventListenerAdapter(ItemCplOfferBannerBinding itemCplOfferBannerBinding, OfferItemAdapter offerItemAdapter) {
        super(itemCplOfferBannerBinding, offerItemAdapter);
        // These null checks run after super, so a null argument reaches the superclass constructor
        // before it fails here.
        Intrinsics.checkNotNullParameter(itemCplOfferBannerBinding, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(offerItemAdapter, StringDecoder2.decode(""));
    }

    @Override
    public void onBind(int i, AnalyticsEvent analyticsEvent) {
        // Only rejects a null event; no view is updated.
        Intrinsics.checkNotNullParameter(analyticsEvent, StringDecoder2.decode(""));
    }
}
