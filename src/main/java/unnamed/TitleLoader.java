/*
 * Reads one string field from the root config section. A missing field gives an empty string
 * through optString.
 */
package unnamed;

final class TitleLoader extends LambdaBase<String> implements ResultSupplier<String> {
    public static final TitleLoader INSTANCE = new TitleLoader();

    TitleLoader() {
        super(0);
    }

    @Override
    public final String invoke() {
        return JsonConfig.jsonOf(JsonConfig.INSTANCE).optString(StringDecoder2.decode(""));
    }
}
