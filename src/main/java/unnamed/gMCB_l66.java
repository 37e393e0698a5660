package unnamed;

// Kotlin Result under the obfuscated name gMCB_l66 (see Result): v1uBHa_y(value) is
// constructorImpl, OQW the companion (class gMCB_l66.v1uBHa_y).
public final class gMCB_l66 {
    public static final v1uBHa_y OQW = new v1uBHa_y();

    private gMCB_l66() {
    }

    public static Object v1uBHa_y(Object value) {
        return value;
    }

    public static final class v1uBHa_y {
        private v1uBHa_y() {
        }
    }
}
