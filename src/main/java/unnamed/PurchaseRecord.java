/*
 * Value object for one purchase with eleven final fields. The constructor rejects null for every
 * reference field, while timestamp and price are primitives. equals and hashCode cover all eleven
 * fields, so records are equal only when each field matches. toString joins every field in
 * declaration order, and getTimestamp exposes the timestamp.
 */
package unnamed;

public final class PurchaseRecord {
    /**
     * Each field is assigned once in the constructor; all of them except timestamp and price are
     * non-null.
     */
    private final String orderId;
    private final String productId;
    private final long timestamp;
    private final String currency;
    private final double price;
    private final String title;
    private final String description;
    private final String token;
    private final String signature;
    private final String packageName;
    private final String originalJson;

    public PurchaseRecord(
        String orderId, String productId, long timestamp, String currency, double price, String title,
        String description, String token, String signature, String packageName, String originalJson
    ) {
        // Every reference argument is checked before any assignment, so a null throws before a
        // record exists. hashCode depends on this when it calls hashCode on each field.
        Intrinsics.checkNotNullParameter(orderId, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(productId, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(currency, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(title, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(description, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(token, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(signature, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(packageName, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(originalJson, StringDecoder2.decode(""));
        this.orderId = orderId;
        this.productId = productId;
        this.timestamp = timestamp;
        this.currency = currency;
        this.price = price;
        this.title = title;
        this.description = description;
        this.token = token;
        this.signature = signature;
        this.packageName = packageName;
        this.originalJson = originalJson;
    }

    @Override
    public boolean equals(Object object) {
        // Identity returns true without comparing the eleven fields.
        if (this == object) {
            return true;
        }
        // instanceof is false for null, so no separate null check is needed.
        if (!(object instanceof PurchaseRecord)) {
            return false;
        }
        PurchaseRecord other = (PurchaseRecord) object;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.orderId, other.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productId, other.productId)) {
            return false;
        }
        if (this.timestamp != other.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, other.currency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, other.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, other.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signature, other.signature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalJson, other.originalJson)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds all eleven field hashes with a multiplier of 31, in the same order as equals, so
        // equal records hash alike; int overflow simply wraps. For example, if the first two
        // strings hashed to 1 and 2, the fold would begin at 1×31+2 = 33. The long and double
        // fields go through Long.hashCode and Double.hashCode before being folded in.
        return (((((((((this.orderId.hashCode() * 31 + this.productId.hashCode()) * 31 + Long.hashCode(this.timestamp)) * 31
                + this.currency.hashCode()) * 31 + Double.hashCode(this.price)) * 31 + this.title.hashCode()) * 31
                + this.description.hashCode()) * 31 + this.token.hashCode()) * 31 + this.signature.hashCode()) * 31
                + this.packageName.hashCode()) * 31 + this.originalJson.hashCode();
    }

    @Override
    public String toString() {
        // Decoded labels separate the values, and a closing parenthesis ends the text. Every
        // field, including token and signature, appears in the output.
        return StringDecoder2.decode("") + this.orderId + StringDecoder2.decode("") + this.productId + StringDecoder2.decode("") + this.timestamp + StringDecoder2.decode("") + this.currency + StringDecoder2.decode("") + this.price + StringDecoder2.decode("") + this.title + StringDecoder2.decode("") + this.description + StringDecoder2.decode("") + this.token + StringDecoder2.decode("") + this.signature + StringDecoder2.decode("") + this.packageName + StringDecoder2.decode("") + this.originalJson + ')';
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
