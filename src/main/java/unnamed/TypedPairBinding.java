package unnamed;

public final class TypedPairBinding extends AbstractPairBinding<AnalyticsEvent, MainListNullFootBinding, OfferItemAdapter> {
   public TypedPairBinding(MainListNullFootBinding binding, OfferItemAdapter adapter) {
      super(binding, adapter);
      eN.W9k5J9(binding, StringDecoder2.decode(""));
      eN.W9k5J9(adapter, StringDecoder2.decode(""));
   }

   @Override
   public void onBind(int position, AnalyticsEvent item) {
      eN.W9k5J9(item, StringDecoder2.decode(""));
   }
}
