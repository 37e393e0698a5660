/*
 * Type key wrapping a Class and a name. equals and hashCode use only the Class, so two keys that
 * differ only in name are equal.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Представляет тип, заданный классом {@link Class}. */
public final class TypeKey2 implements TypeProvider {
  private final Class<?> jClass;
  private final String name;

  public TypeKey2(@NonNull Class<?> jClass, @NonNull String name) {
    this.jClass = jClass;
    this.name = name;
  }

  @NonNull
  @Override
  public Class<?> getType() {
    return jClass;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    return other instanceof TypeKey2
        && Intrinsics.areEqual(getType(), ((TypeKey2)other).getType());
  }

  @Override
  public int hashCode() {
    return getType().hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    // Appends a decoded suffix to the Class's own string form.
    return getType().toString() + Strings2.decode("");
  }
}
