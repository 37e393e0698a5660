/*
 * Static string helpers: lenient number and colour parsing that fall back to a caller default,
 * null-tolerant emptiness checks, substring replacement, hex encoding and decoding, and URL
 * encoding that falls back to the input. The methods share no state apart from the public
 * SecureRandom. isEmpty is the common emptiness test that joinNonEmpty, replace,
 * isEffectivelyEmpty, fromHex, isNotEmpty and toLowerCase build on.
 */
package sg.bigo.ads.common.utils;

import android.graphics.Color;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;

import sg.bigo.ads.common.log.AdLogger;

import unnamed.StringDecoder2;

public final class StringUtils {

    public static final SecureRandom random = new SecureRandom();

    /**
     * Float.parseFloat(null) always throws, so the default value is returned.
     */
    public static float parseFloat() {
        float dft = 5f;
        try {
            return Float.parseFloat(null);
        } catch (Throwable t) {
            return dft;
        }
    }

    /**
     * Any failure, including null or text outside the int range such as "3000000000", returns dft
     * instead of throwing.
     */
    public static int parseInt(String nullable, int dft) {
        try {
            return Integer.parseInt(nullable);
        } catch (Throwable t) {
            return dft;
        }
    }

    /**
     * Same lenient rule as parseInt: null, blank or out-of-range text yields dft.
     */
    public static long parseLong(String nullable, long dft) {
        try {
            return Long.parseLong(nullable);
        } catch (Throwable t) {
            return dft;
        }
    }

    public static String nullToEmpty(String nullable) {
        return nullable == null ? "" : nullable;
    }

    /**
     * When both are non-empty it returns prefix, a decoded separator, then suffix. When only one
     * is non-empty it returns that one alone. When both are null or empty it returns an empty
     * string, never null.
     */
    public static String joinNonEmpty(String prefix, String suffix) {
        if (!isEmpty(prefix) && !isEmpty(suffix)) {
            return prefix + StringDecoder2.decode("") + suffix;
        } else if (!isEmpty(prefix)) {
            return prefix;
        } else
            return !isEmpty(suffix) ? suffix : "";
    }

    /**
     * Repeatedly finds the first match in the remaining text, appends the text before it plus
     * newStr, and continues after the match, so every occurrence is replaced; "aXbXc" with "X" to
     * "-" gives "a-b-c". When replaceAll is true the match is searched on lower-cased copies, so
     * "X" also matches "x". Returns "" when str or oldStr is null or empty, or newStr is null.
     */
    public static String replace(String str, String oldStr, String newStr, boolean replaceAll) {
        if (isEmpty(str) || isEmpty(oldStr) || newStr == null) {
            return "";
        }
        int stringLength = str.length() - 1;
        int oldLength = oldStr.length();
        StringBuilder newStrBuilder = new StringBuilder();
        int endIndex;

        while (true) {
            if (!isEmpty(str) && !isEmpty(oldStr)) {
                if (replaceAll) {
                    endIndex = str.toLowerCase().indexOf(oldStr.toLowerCase());
                } else {
                    endIndex = str.indexOf(oldStr);
                }
            } else {
                endIndex = -1;
            }
            if (endIndex == -1) {
                break;
            }

            newStrBuilder.append(str.substring(0, endIndex));
            newStrBuilder.append(newStr);

            // When the match starts at or after the last index of the original text, the remainder
            // is set to empty instead of taking a substring.
            if (endIndex < stringLength) {
                str = str.substring(endIndex + oldLength);
            } else {
                str = "";
            }
        }
        // Appends whatever follows the last match, or the whole text when nothing matched.
        newStrBuilder.append(str);
        return newStrBuilder.toString();
    }

    public static String format(String format, Object... args) {
        // Locale.ENGLISH keeps digits and decimal separators the same whatever the device locale,
        // so %.1f of 1.5 stays "1.5".
        return String.format(Locale.ENGLISH, format, args);
    }

    /**
     * Produces two upper-case hex digits per byte. Masking with 0xFF turns a negative byte such as
     * -1 into 255, so it prints "FF" rather than a sign-extended int.
     */
    public static String toHex(byte[] data) {
        if ((data == null) || (data.length <= 0)) {
            return "";
        }

        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            String item = Integer.toHexString(data[i] & 0xFF).toUpperCase();

            /* `Integer.toHexString()` may return a string with one digit. */
            if (item.length() < 2) {
                // Pads single-digit values, so byte 10 becomes "0A" and the output length stays
                // exactly twice the input length.
                hex.append(0);
            }

            hex.append(item);
        }
        return hex.toString();
    }

    /**
     * CAUTION!!! 若需关注 CharSequence 的额外条件，比如不能为空白字符，那么请在调用此条件前额外自行加上
     */
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * Returns false for a null array; otherwise compares with equals, so a null target matches a
     * null element.
     */
    public static boolean contains2(String[] array, String target) {
        if (array == null) {
            return false;
        }
        return Arrays.asList(array).contains(target);
    }

    /**
     * Falls back to defaultColor whenever Color.parseColor throws, for example on null or an
     * unrecognised string.
     */
    public static int parseColor(String colorString, int defaultColor) {
        try {
            return Color.parseColor(colorString);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    public static boolean isNotEmpty(String string) {
        return !isEmpty(string);
    }

    /**
     * True for null or empty input, or when deleting every match of the decoded regular expression
     * leaves nothing.
     */
    public static boolean isEffectivelyEmpty(String string) {
        if (isEmpty(string)) {
            return true;
        }
        return isEmpty(string.replaceAll(StringDecoder2.decode(""), ""));
    }

    /**
     * hex 转 byte 数组
     *
     * @param hex 16进制字符串
     * @return byte数组
     */
    public static byte[] fromHex(String hex) {
        // Reads two characters per byte. The position of the first character in a decoded lookup
        // string becomes the high four bits, and the position of the second becomes the low four.
        // The input is upper-cased first, so lower-case digits are looked up the same way. A
        // trailing odd character is ignored because nBytes rounds down, so "ABC" yields one byte.
        if (isEmpty(hex)) {
            return new byte[0];
        }
        hex = hex.toUpperCase();
        int nBytes = hex.length() / 2;
        char[] hexChars = hex.toCharArray();
        byte[] bytes = new byte[nBytes];
        for (int i = 0; i < nBytes; i++) {
            byte high = (byte) (StringDecoder2.decode("").indexOf(hexChars[2 * i]) << 4);
            byte low = (byte) StringDecoder2.decode("").indexOf(hexChars[2 * i + 1]);
            bytes[i] = (byte) (high | low);
        }
        return bytes;
    }

    public static String toLowerCase(String string) {
        // Null and empty input come back as given, so the result is null only for null input.
        if (isEmpty(string)) {
            return string;
        }
        return string.toLowerCase();
    }

    /**
     * Encodes with the decoded charset name. If that charset is unsupported, the error is logged
     * and the text is returned unencoded.
     */
    public static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text, StringDecoder2.decode(""));
        } catch (UnsupportedEncodingException e) {
            AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode("") + e.toString());
        }
        return text;
    }

    /**
     * Mirror of urlEncode: on an unsupported charset it logs and returns the text unchanged.
     */
    public static String urlDecode(String text) {
        try {
            return URLDecoder.decode(text, StringDecoder2.decode(""));
        } catch (UnsupportedEncodingException e) {
            AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode("") + e.toString());
        }
        return text;
    }
}
