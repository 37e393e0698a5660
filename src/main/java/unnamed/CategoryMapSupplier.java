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
      return MapUtils.mapOf(new Pair2[]{new Pair2<String, List<Tag>>(StringDecoder2.decode("ew=="), ListUtils.toList(new Tag[]{Tag.Companion.getTag1(), Tag.Companion.getTag2(), Tag.Companion.getTag3()})), new Pair2<String, List<Tag>>(StringDecoder2.decode("Agg="), ListUtils.toList(new Tag[]{Tag.Companion.getTag1(), Tag.Companion.getTag2(), Tag.Companion.getTag3()})), new Pair2<String, List<Tag>>(StringDecoder2.decode("HwQ="), ListUtils.toList(new Tag[]{Tag.Companion.getTag4()})), new Pair2<String, List<Tag>>(StringDecoder2.decode("Hh8="), ListUtils.toList(new Tag[]{Tag.Companion.getTag5()})), new Pair2<String, List<Tag>>(StringDecoder2.decode("CR4="), ListUtils.toList(new Tag[]{Tag.Companion.getTag6()})), new Pair2<String, List<Tag>>(StringDecoder2.decode("GwQ="), ListUtils.toList(new Tag[]{Tag.Companion.getTag7()})), new Pair2<String, List<Tag>>(StringDecoder2.decode("GRk="), ListUtils.toList(new Tag[]{Tag.Companion.getTag8(), Tag.Companion.getTag9(), Tag.Companion.getTag10()}))});
   }
}
