/*
 * Reads one string field directly from the root config section. optString gives an empty string
 * when the field is missing.
 */
package unnamed;

final class RootJsonLoader extends LambdaBase<String> implements ResultSupplier<String> {
    public static final RootJsonLoader INSTANCE = new RootJsonLoader();

    RootJsonLoader() {
        super(0);
    }

    @Override
    public final String invoke() {
        return JsonConfig.jsonOf(JsonConfig.INSTANCE).optString(StringDecoder2.decode(""));
    }
}
