/*
 * Non-instantiable singleton that exposes one constant tag string. Both instance and INSTANCE
 * refer to the same object.
 */
package unnamed;

public final class Defaults {
    public static final Defaults instance = new Defaults();
    public static final Defaults INSTANCE = instance;

    private static final String tag = StringDecoder2.decode("");

    public final String getTag() {
        return this.tag;
    }

    private Defaults() {
    }
}
