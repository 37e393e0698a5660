/*
 * Value key made of a key, a package name, a signature and a size. Equality and hashing cover all
 * four fields, and the strings may be null.
 */
package unnamed;

public final class ResourceKey implements Marker {
    private final String key;
    private final String packageName;
    private final String signature;
    private final int size;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ResourceKey)) {
            return false;
        } else {
            ResourceKey that = (ResourceKey)other;
            // Intrinsics.areEqual treats two nulls as equal, so keys with the same null fields
            // still match.
            if (!Intrinsics.areEqual((Object)this.key, (Object)that.key)) {
                return false;
            } else if (!Intrinsics.areEqual((Object)this.packageName, (Object)that.packageName)) {
                return false;
            } else if (!Intrinsics.areEqual((Object)this.signature, (Object)that.signature)) {
                return false;
            } else {
                return this.size == that.size;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields as ((k*31 + p)*31 + s)*31 + size, where a null string contributes 0.
        // For example, all strings null and size 4 gives 4.
        int result = this.key != null ? this.key.hashCode() : 0;
        result = (result * 31 + (this.packageName != null ? this.packageName.hashCode() : 0)) * 31;
        String signature = this.signature;
        int signatureHash = 0;
        if (signature != null) {
            signatureHash = signature.hashCode();
        }

        return (result + signatureHash) * 31 + this.size;
    }

    @Override
    public String toString() {
        String prefix = StringDecoder2.decode("");
        String key = this.key;
        String text = prefix + key + StringDecoder2.decode("") + this.packageName + StringDecoder2.decode("") + this.signature + StringDecoder2.decode("");
        // The text ends with the size and a closing parenthesis.
        return text + this.size + ")";
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public ResourceKey(String key, String packageName, String signature, int size) {
        this.key = key;
        this.packageName = packageName;
        this.signature = signature;
        this.size = size;
    }
}
