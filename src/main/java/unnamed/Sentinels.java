package unnamed;

public final class Sentinels {
    public static final Object NO_VALUE = new SentinelValue(TextCodec.decode(""));
    public static final Object NO_RESULT = new SentinelValue(TextCodec.decode(""));
}
