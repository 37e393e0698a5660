/*
 * Immutable StringPair holding two non-null strings; the constructor throws NullPointerException
 * if either is null. Equality is checked against any StringPair through its getters, and hashCode
 * mixes both strings with the multiplier 1000003.
 */
package unnamed;

import javax.annotation.Nonnull;

final class StringPair3 extends StringPair {

  private final String first;
  private final String second;

  StringPair3(String first, String second) {
    if (first == null) {
      throw new NullPointerException(Strings2.decode(""));
    }
    this.first = first;
    if (second == null) {
      throw new NullPointerException(Strings2.decode(""));
    }
    this.second = second;
  }

  @Nonnull
  @Override
  public String getFirst() {
    return first;
  }

  @Nonnull
  @Override
  public String getSecond() {
    return second;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003 and XORs in each string's hash in turn, so swapping first
    // and second usually changes the result.
    int h = 1;
    h *= 1000003;
    h ^= first.hashCode();
    h *= 1000003;
    h ^= second.hashCode();
    return h;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Any StringPair with the same getter values counts as equal, not only another StringPair3.
    if (object instanceof StringPair) {
      StringPair that = (StringPair) object;
      return this.first.equals(that.getFirst())
          && this.second.equals(that.getSecond());
    }
    return false;
  }

  @Override
  public String toString() {
    return Strings2.decode("") + first + Strings2.decode("") + second + Strings2.decode("");
  }

}
