/*
 * A TextItem with an integer rank: sorting orders items by ascending rank, and toString prints the
 * value and rank between decoded strings.
 */
package sg.bigo.ads.core.xml;

import androidx.annotation.NonNull;

import unnamed.StringDecoder2;

public final class RankedTextItem extends TextItem implements Comparable {
   public final int rank;

   public RankedTextItem(@NonNull String value, int rank) {
      super(value);
      this.rank = rank;
   }

   @Override
   public final int compareTo(@NonNull Object other) {
      // Smaller ranks sort first. The cast means comparing against anything other than a
      // RankedTextItem throws ClassCastException.
      return this.rank - ((RankedTextItem)other).rank;
   }

   @Override
   public final String toString() {
      return StringDecoder2.decode("") +
              this.value +
              StringDecoder2.decode("") +
              this.rank +
              StringDecoder2.decode("");
   }
}
