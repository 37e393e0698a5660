package unnamed;

/**
 * Binds AnalyticsEvent items with a MainListNullFootBinding and OfferItemAdapter; both reach the
 * superclass before being null-checked, and onBind only checks that the item is non-null.
 */
public final class TypedPairBinding extends AbstractPairBinding<AnalyticsEvent, MainListNullFootBinding, OfferItemAdapter> {
   public TypedPairBinding(MainListNullFootBinding binding, OfferItemAdapter adapter) {
      super(binding, adapter);
      IntrinsicChecks.checkNotNullParameter(binding, StringDecoder2.decode(""));
      IntrinsicChecks.checkNotNullParameter(adapter, StringDecoder2.decode(""));
   }

   @Override
   public void onBind(int position, AnalyticsEvent item) {
      IntrinsicChecks.checkNotNullParameter(item, StringDecoder2.decode(""));
   }
}
