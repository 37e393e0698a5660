/*
 * Immutable value holding a kind code and a list of ItemList entries, with equality, hashing and a
 * text form built from both fields.
 */
package unnamed;

import java.util.List;

public final class PagedItems {
   private final int kind;
   
   private final List<ItemList> entries;

   public PagedItems(int kind, List<ItemList> entries) {
      // entries is checked as non-null through Intrinsics before it is stored.
      Intrinsics.checkNotNullParameter(entries, StringDecoder2.decode(""));
      this.kind = kind;
      this.entries = entries;
   }

   @Override
   public boolean equals(Object appLabel) {
      if(this==appLabel){
         return true;
      }
      if(!(appLabel instanceof PagedItems)){
         return false;
      }

      PagedItems d = (PagedItems) appLabel;
      if (kind != d.kind) {
         return false;
      }
      // The lists are compared with Intrinsics.areEqual rather than by reference.
      if (!Intrinsics.areEqual(entries, d.entries)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // For example, kind 2 with an entries hash of 10 gives 72.
      return (kind * 31) + entries.hashCode();
   }

   public final int getKind() {
      return kind;
   }

   @Override
   public String toString() {
      return StringDecoder2.decode("") + kind + StringDecoder2.decode("") + entries + ")";
   }

   public final List<ItemList> getEntries() {
      return entries;
   }
}
