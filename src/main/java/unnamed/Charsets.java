package unnamed;

import java.nio.charset.Charset;

public final class Charsets {

  private Charsets() {
  }

  public static final Charsets instance = new Charsets();

  public static final Charset primaryCharset = Charset.forName(Strings2.decode(""));

  public static final Charset secondaryCharset = Charset.forName(Strings2.decode(""));

  public static final Charset tertiaryCharset = Charset.forName(Strings2.decode(""));

  public static final Charset quaternaryCharset = Charset.forName(Strings2.decode(""));

  public static final Charset quinaryCharset = Charset.forName(Strings2.decode(""));

  public static final Charset senaryCharset = Charset.forName(Strings2.decode(""));
}
