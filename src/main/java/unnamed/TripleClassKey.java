/*
 * Mutable key of up to three classes for hash-based lookups. set() lets one instance be reused by
 * overwriting its fields in place. Equality and the hash both depend on all three fields.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TripleClassKey {
  private Class<?> first;
  private Class<?> second;
  private Class<?> third;

  public TripleClassKey() {
  }

  public TripleClassKey(@NonNull Class<?> first, @NonNull Class<?> second,
      @Nullable Class<?> third) {
    set(first, second, third);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    TripleClassKey that = (TripleClassKey) o;

    // first and second are compared directly and, as annotated, are expected to be non-null; third
    // goes through a null-tolerant comparison.
    if (!first.equals(that.first)) return false;
    if (!second.equals(that.second)) return false;
    return Utils.objectsEqual(third, that.third);
  }

  @Override
  public int hashCode() {
    int result = first.hashCode();
    result = 31 * result + second.hashCode();
    // A null third contributes 0. For example, with hashes h1 and h2 for the first two classes,
    // the result is 31*(31*h1+h2).
    result = 31 * result + (third != null ? third.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return TokenPayload.decode("") + first + TokenPayload.decode("") + second + '}';
  }

  /**
   * Because the fields change in place, a key must not be altered while it is stored in a
   * hash-based map.
   */
  public void set(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
