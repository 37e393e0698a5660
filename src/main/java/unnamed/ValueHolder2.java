/*
 * An immutable wrapper holding a single RateStateProvider in a public final field.
 */
package unnamed;

final class ValueHolder2 {
    public final RateStateProvider value;

    public ValueHolder2(RateStateProvider provider) {
        value = provider;
    }
}
