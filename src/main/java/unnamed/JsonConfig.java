/*
 * Reads app settings from one JSON section of the config. RootJsonParser supplies that section,
 * and getName, getTitle and getCode each read through a ValueSupplier built from a loader that
 * calls jsonOf to reach the section. Defaults holds values taken from nested objects of the same
 * section, plus one fixed key. LabelKeys and the top-level prefix are fixed decoded strings that
 * never touch the JSON.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonConfig {
    public static final JsonConfig INSTANCE = new JsonConfig();
    /**
     * This is the section every loader below reads through jsonOf, so it is declared before the
     * suppliers that depend on it.
     */
    private static final ValueSupplier rootJsonLazy = ConfigFactory.create(RootJsonParser.INSTANCE);
    private static final ValueSupplier nameLazy = ConfigFactory.create(RootJsonLoader.INSTANCE);
    private static final ValueSupplier titleLazy = ConfigFactory.create(TitleLoader.INSTANCE);
    private static final ValueSupplier codeLazy = ConfigFactory.create(PrefixLoader.INSTANCE);

    /**
     * getName and getCode each go through their own supplier, which reads a nested object of the
     * section. getKey returns a constant.
     */
    public static final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
        private static final String key = StringDecoder2.decode("");
        private static final ValueSupplier nameLazy = ConfigFactory.create(DefaultNameLoader.INSTANCE);
        private static final ValueSupplier codeLazy = ConfigFactory.create(DefaultCodeLoader.INSTANCE);

        private Defaults() {
        }

        public final String getName() {
            return (String) nameLazy.getValue();
        }

        public final String getKey() {
            return key;
        }

        public final String getCode() {
            return (String) codeLazy.getValue();
        }

        // DeviceIdClient's names for the same defaults.
        public final String getAppKey() {
            return getKey();
        }

        public final String getChannel() {
            return getName();
        }

        public final String getPrefix() {
            return getCode();
        }
    }

    private JsonConfig() {
    }

    private final JSONObject getRootJson() {
        Object value = rootJsonLazy.getValue();
        // RootJsonParser can return null from optJSONObject when the section is missing, and that
        // null reaches this check before the cast.
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder2.decode(""));
        return (JSONObject) value;
    }

    /**
     * Static bridge that lets the loader classes in this package reach the private getRootJson.
     */
    public static final JSONObject jsonOf(JsonConfig $this) {
        return $this.getRootJson();
    }

    public final String getName() {
        Object value = nameLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder2.decode(""));
        return (String) value;
    }

    public final String getTitle() {
        Object value = titleLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder2.decode(""));
        return (String) value;
    }

    public final String getCode() {
        Object value = codeLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder2.decode(""));
        return (String) value;
    }

    private static final String prefix = StringDecoder2.decode("");

    /**
     * Returns a fixed decoded string, unlike Defaults.getPrefix, which returns the code read from
     * the config.
     */
    public final String getPrefix() {
        return prefix;
    }

    public static final class LabelKeys {
        public static final LabelKeys INSTANCE = new LabelKeys();
        private static final String keyB = StringDecoder2.decode("");
        private static final String keyA = StringDecoder2.decode("");
        private static final String keyC = StringDecoder2.decode("");
        private static final String keyD = StringDecoder2.decode("");

        private LabelKeys() {
        }

        public final String getKeyD() {
            return keyD;
        }

        public final String getKeyC() {
            return keyC;
        }

        public final String getKeyB() {
            return keyB;
        }

        public final String getKeyA() {
            return keyA;
        }
    }
}
