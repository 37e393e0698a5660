/*
 * Holds six shared SentinelValue constants. Each is built once, when the class loads, from a
 * string passed through StringDecoder2, and every reference to one of them sees the same instance.
 */
package unnamed;

public final class LookupKeys {
    public static final SentinelValue keyOne = new SentinelValue(StringDecoder2.decode(""));
    public static final SentinelValue keyTwo = new SentinelValue(StringDecoder2.decode(""));
    public static final SentinelValue keyThree = new SentinelValue(StringDecoder2.decode(""));
    public static final SentinelValue keyFour = new SentinelValue(StringDecoder2.decode(""));
    public static final SentinelValue keyFive = new SentinelValue(StringDecoder2.decode(""));
    public static final SentinelValue keySix = new SentinelValue(StringDecoder2.decode(""));
}
