package unnamed;

import java.nio.charset.Charset;

// Kotlin's Charsets object, in the order the Kotlin standard library declares its charsets (UTF_8,
// UTF_16, UTF_16BE, UTF_16LE, US_ASCII, ISO_8859_1): the values are the real kotlin-stdlib ones, since
// this copy names them only through hidden strings, which read as empty.
public final class Charsets {

  private Charsets() {
  }

  public static final Charsets instance = new Charsets();

  public static final Charset primaryCharset = kotlin.text.Charsets.UTF_8;

  public static final Charset secondaryCharset = kotlin.text.Charsets.UTF_16;

  public static final Charset tertiaryCharset = kotlin.text.Charsets.UTF_16BE;

  public static final Charset quaternaryCharset = kotlin.text.Charsets.UTF_16LE;

  public static final Charset quinaryCharset = kotlin.text.Charsets.US_ASCII;

  public static final Charset senaryCharset = kotlin.text.Charsets.ISO_8859_1;

  public static final Charset UTF_8 = primaryCharset;
}
