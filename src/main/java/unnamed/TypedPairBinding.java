package unnamed;

public final class TypedPairBinding extends AbstractPairBinding<AnalyticsEvent, MainListNullFootBinding, OfferItemAdapter> {
   public TypedPairBinding(MainListNullFootBinding binding, OfferItemAdapter adapter) {
      super(binding, adapter);
      IntrinsicChecks.W9k5J9(binding, StringDecoder2.decode(""));
      IntrinsicChecks.W9k5J9(adapter, StringDecoder2.decode(""));
   }

   @Override
   public void onBind(int position, AnalyticsEvent item) {
      IntrinsicChecks.W9k5J9(item, StringDecoder2.decode(""));
   }
}
