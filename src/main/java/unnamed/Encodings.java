package unnamed;

import java.nio.charset.Charset;

// Kotlin Charsets under the name Encodings (see Charsets).
public final class Encodings {
    public static final Charset primaryCharset = Charsets.primaryCharset;

    private Encodings() {
    }
}
