/*
 * Immutable record pairing a required key and tag with an optional value of a Marker subtype,
 * compared and hashed by all three fields.
 */
package unnamed;

public final class TaggedValue<T extends Marker> {
    private final String key;
    private final T value;
    private final String tag;

    /**
     * Key and tag are checked non-null up front, so hashCode can call their methods without
     * guards; value may be null.
     */
    public TaggedValue(String key, T value, String tag) {
        IntrinsicChecks.checkNotNullParameter(key, StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNullParameter(tag, StringDecoder2.decode(""));
        this.key = key;
        this.value = value;
        this.tag = tag;
    }

    public final T getValue() {
        return value;
    }

    public final String getKey() {
        return key;
    }

    @Override
    public String toString() {
        // Concatenates StringDecoder2.decode results with key, value and tag, closing with ')'.
        return StringDecoder2.decode("") + this.key + StringDecoder2.decode("") + this.value
                + StringDecoder2.decode("") + this.tag + ")";
    }

    @Override
    public int hashCode() {
        // Combines hashes as ((key*31)+value)*31+tag, using 0 for a null value; for example key
        // hash 1, null value and tag hash 2 give 963.
        int result = this.key.hashCode() * 31;
        T currentValue = this.value;
        return (result + (currentValue != null ? currentValue.hashCode() : 0)) * 31 + this.tag.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise another TaggedValue must match on key,
        // value and tag, whatever its type parameter.
        if (this != other) {
            if (other instanceof TaggedValue) {
                TaggedValue that = (TaggedValue) other;
                if (!IntrinsicChecks.areEqual(this.key, that.key)) {
                    return false;
                }

                if (!IntrinsicChecks.areEqual(this.value, that.value)) {
                    return false;
                }

                if (!IntrinsicChecks.areEqual(this.tag, that.tag)) {
                    return false;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }
}
