/*
 * Singleton zero-argument supplier that builds a fixed map from decoded string keys to lists of
 * Tag values taken from Tag.Companion factory methods.
 */
package unnamed;

import java.util.List;
import java.util.Map;

final class CategoryMapSupplier extends LambdaBase<Map<String, List<Tag>>> implements Function0<Map<String, List<Tag>>> {
   public static final CategoryMapSupplier INSTANCE = new CategoryMapSupplier();

   CategoryMapSupplier() {
      super(0);
   }

   @Override
   public final Map<String, List<Tag>> invoke() {
      // Builds a new map on each call from seven pairs: the first two keys map to tag01 through
      // tag03, the last to tag08 through tag10, and the other four to one tag each. How duplicate
      // decoded keys would be handled is up to MapUtils.mapOf.
      return MapUtils.mapOf(new Pair2[]{new Pair2<String, List<Tag>>(StringDecoder2.decode("ew=="), java.util.Arrays.asList(new Tag[]{Tag.Companion.tag01(), Tag.Companion.tag02(), Tag.Companion.tag03()})), new Pair2<String, List<Tag>>(StringDecoder2.decode("Agg="), java.util.Arrays.asList(new Tag[]{Tag.Companion.tag01(), Tag.Companion.tag02(), Tag.Companion.tag03()})), new Pair2<String, List<Tag>>(StringDecoder2.decode("HwQ="), java.util.Arrays.asList(new Tag[]{Tag.Companion.tag04()})), new Pair2<String, List<Tag>>(StringDecoder2.decode("Hh8="), java.util.Arrays.asList(new Tag[]{Tag.Companion.tag05()})), new Pair2<String, List<Tag>>(StringDecoder2.decode("CR4="), java.util.Arrays.asList(new Tag[]{Tag.Companion.tag06()})), new Pair2<String, List<Tag>>(StringDecoder2.decode("GwQ="), java.util.Arrays.asList(new Tag[]{Tag.Companion.tag07()})), new Pair2<String, List<Tag>>(StringDecoder2.decode("GRk="), java.util.Arrays.asList(new Tag[]{Tag.Companion.tag08(), Tag.Companion.tag09(), Tag.Companion.tag10()}))});
   }
}
