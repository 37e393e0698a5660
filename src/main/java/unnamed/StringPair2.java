/*
 * Immutable pair of two strings that can only be built through of(), which checks both values with
 * Checks2.checkNotEmpty.
 */
package unnamed;

public final class StringPair2 {
   public final String first;
   public final String second;

   /**
    * The constructor is private so that the checks in of() cannot be skipped.
    */
   private StringPair2(String first, String second) {
      this.first = first;
      this.second = second;
   }

   public static StringPair2 of(String first, String second) {
      Checks2.checkNotEmpty(first, Strings2.decode(""));
      Checks2.checkNotEmpty(second, Strings2.decode(""));
      return new StringPair2(first, second);
   }
}
