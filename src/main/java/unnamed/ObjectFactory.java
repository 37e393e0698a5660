/*
 * Returns the ComponentApp singleton for any non-null Placeholder3, throwing if either the
 * argument or the instance is null.
 */
package unnamed;

public final class ObjectFactory {
    public static final String DEFAULT_TEXT = StringDecoder2.decode("");

    public static final ComponentApp createFor(Placeholder3 object) {
        Intrinsics.checkParameterIsNotNull(object, StringDecoder2.decode(""));
        ComponentApp f = ComponentApp.getInstance();
        Intrinsics.checkNotNullExpressionValue(f, StringDecoder2.decode(""));
        return f;
    }
}
