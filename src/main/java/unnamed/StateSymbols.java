package unnamed;

/**
 * Shared marker values for state handling, plus helpers that box and unbox {@link RateStateProvider} states.
 */
public final class StateSymbols {
    /**
     * Wraps a {@link RateStateProvider} in a {@link ValueHolder2}; any other value is returned as is.
     */
    public static final  Object wrapNullable(Object state) {
        return state instanceof RateStateProvider ? (Object)(new ValueHolder2((RateStateProvider)state)) : state;
    }

    /**
     * Returns the value held by a {@link ValueHolder2}; any other value is returned as is.
     */
    public static final Object unwrapNullable(Object state) {
        ValueHolder2 holder = (state instanceof ValueHolder2 ? (ValueHolder2)state : null);
        return holder != null ? holder.value : state;
    }

    private static final SentinelValue NULL_KEY = new SentinelValue(StringDecoder2.decode(""));

    public static final SentinelValue nullValue() {
        return NULL_KEY;
    }

    public static final SentinelValue EMPTY_TEXT = new SentinelValue(StringDecoder2.decode(""));

    private static final SentinelValue SEPARATOR;
    private static final SentinelValue UNKNOWN_KEY;
    private static final SentinelValue DEFAULT_TEXT;
    private static final BooleanState FALSE_FLAG;
    private static final BooleanState TRUE_FLAG;

    static {
        SEPARATOR = new SentinelValue(StringDecoder2.decode(""));
        UNKNOWN_KEY = new SentinelValue(StringDecoder2.decode(""));
        DEFAULT_TEXT = new SentinelValue(StringDecoder2.decode(""));
        FALSE_FLAG = new BooleanState(false);
        TRUE_FLAG = new BooleanState(true);
    }

    public static final SentinelValue emptyValue() {
        return SEPARATOR;
    }

    public static final SentinelValue unknownValue() {
        return UNKNOWN_KEY;
    }

    public static final SentinelValue defaultValue() {
        return DEFAULT_TEXT;
    }

    public static final BooleanState falseFlag() {
        return FALSE_FLAG;
    }

    public static final BooleanState trueFlag() {
        return TRUE_FLAG;
    }
}
