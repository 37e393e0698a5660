/*
 * Value object for a withdraw request carrying a tag, a type, a PriceRule config, a value and a
 * Tag extra; only extra has a setter. equals compares all five fields through
 * Preconditions2.objectsEqual, and hashCode folds in the same five with multiplier 31, using 0 for
 * a null config, value or extra.
 */
package unnamed;

public final class WithdrawRequest {
    private final String tag;
    private final String type;
    private PriceRule config;
    private final String value;
    private Tag extra;

    public WithdrawRequest(String tag, String type, PriceRule config, String value,
                           Tag extra) {
        this.tag = tag;
        this.type = type;
        this.config = config;
        this.value = value;
        this.extra = extra;
    }

    public final String getTag() {
        return tag;
    }

    public final Tag getExtra() {
        return extra;
    }

    /**
     * Changing extra changes equals and hashCode, so an instance used as a hash key or set member
     * must not be mutated while stored.
     */
    public final void setExtra(Tag extra) {
        this.extra = extra;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof WithdrawRequest)) {
            return false;
        } else {
            WithdrawRequest other = (WithdrawRequest) object;
            if (!Preconditions2.objectsEqual(tag, other.tag)) {
                return false;
            } else if (!Preconditions2.objectsEqual(type, other.type)) {
                return false;
            } else if (!Preconditions2.objectsEqual(this.config, other.config)) {
                return false;
            } else if (!Preconditions2.objectsEqual(value, other.value)) {
                return false;
            } else if (!Preconditions2.objectsEqual(extra, other.extra)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final PriceRule getConfig() {
        return this.config;
    }

    /**
     * tag and type are hashed directly, so hashing requires both to be non-null. Each field folds
     * in as result*31+hash: tag hash 1, type hash 2 and the rest null give 33, 1023, 31713, then
     * 983103.
     */
    public int hashCode() {
        int result = tag.hashCode();
        result = result * 31 + type.hashCode();
        result = result * 31 + (this.config == null ? 0 : this.config.hashCode());
        result = result * 31 + (this.value == null ? 0 : this.value.hashCode());
        result = result * 31 + (this.extra == null ? 0 : this.extra.hashCode());
        return result;
    }

    public final String getValue() {
        return value;
    }

    public String toString() {
        return Strings2.decode("") + this.tag
                + Strings2.decode("") + this.type + Strings2.decode("")
                + this.config + Strings2.decode("") + this.value + Strings2.decode("") + this.extra
                + ")";
    }

    public final String getType() {
        return this.type;
    }
}
