/*
 * Decodes a string with one shared XorStringDecoder, passing a fixed decoded key as the second
 * argument.
 */
package unnamed;

public final class Utf8Decoder {
    private static final XorStringDecoder DECODER = new XorStringDecoder();

    public static String decode(String input) {
        return DECODER.decodeString(input, StringDecoder2.decode(""));
    }
}
