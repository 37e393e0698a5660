package unnamed;

import java.util.List;

// The payment methods offered in every region (RewardTaskManager.getDefaultTags): the gift-card providers.
final class DefaultTagsSupplier extends LambdaBase<List<Tag>> implements Function0<List<Tag>> {
   public static final DefaultTagsSupplier INSTANCE = new DefaultTagsSupplier();

   DefaultTagsSupplier() {
      super(0);
   }

   @Override
   public final List<Tag> invoke() {
      Tag.Companion tags = Tag.Companion;
      return java.util.Arrays.asList(new Tag[]{tags.paypal(), tags.amazon(), tags.googlePlay(), tags.ebay(), tags.walmart()});
   }
}
