/*
 * Builds one constant string once, when the class loads, by formatting six decoded pieces into a
 * decoded pattern with Locale.ENGLISH.
 */
package sg.bigo.ads.common.utils;

import java.util.Locale;

import unnamed.StringDecoder2;

public final class FormatStrings {
    public static final String template = String.format(Locale.ENGLISH, StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""));
}
