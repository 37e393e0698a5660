/*
 * Reads one string field directly from the root config section. optString yields an empty string
 * when the field is missing.
 */
package unnamed;

final class PrefixLoader extends LambdaBase<String> implements ResultSupplier<String> {
    public static final PrefixLoader INSTANCE = new PrefixLoader();

    PrefixLoader() {
        super(0);
    }

    @Override
    public final String invoke() {
        return JsonConfig.jsonOf(JsonConfig.INSTANCE).optString(StringDecoder2.decode(""));
    }
}
