/*
 * Value type holding two strings declared non-null; create builds the StringPair3 implementation
 * from them.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
abstract class StringPair {
    @Nonnull
    public abstract String getFirst();

    @Nonnull
    public abstract String getSecond();

    static StringPair create(String first, String second) {
        return new StringPair3(first, second);
    }
}
