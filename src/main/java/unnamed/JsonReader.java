/*
 * Every call goes through the platform reader. An EOFException is rethrown as is, and any other
 * IOException or RuntimeException is wrapped by fault. The reader's only state of its own is
 * pendingName. It lets a name that selectName rejected be seen again by hasNext, peek, nextName
 * and skipName, even though the platform reader has already moved past it.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Streaming reader of the animation JSON, over android.util.JsonReader. A truncated document ends in
 * {@link EOFException}; any other fault of the document is a {@link JsonDataException}. A name that
 * {@link #selectName} does not know stays to be skipped with {@link #skipName} or read with
 * {@link #nextName}.
 */
public final class JsonReader {

    /**
     * peek converts platform tokens by constant name, so these names must match the platform's
     * token names one for one.
     */
    public enum Token {
        BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
    }

    /** The names a parser looks for, in the order of the indexes {@link #selectName} answers. */
    public static final class Options {
        /**
         * selectName uses indexOf, so if a name appears twice, only its first position is ever
         * answered.
         */
        final List<String> names;

        private Options(String... names) {
            this.names = Arrays.asList(names);
        }

        public static Options of(String... names) {
            return new Options(names);
        }
    }

    private final android.util.JsonReader reader;
    /**
     * Set only by selectName on a miss and cleared by nextName. While it is set, the platform
     * reader already sits on that name's value.
     */
    @Nullable
    private String pendingName;

    public JsonReader(Reader in) {
        reader = new android.util.JsonReader(in);
    }

    public static JsonReader of(InputStream in) {
        // Decodes the stream's bytes as UTF-8.
        return new JsonReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    /**
     * Keeps the original exception as the cause and reuses its message.
     */
    private static JsonDataException fault(Exception e) {
        return new JsonDataException(e.getMessage(), e);
    }

    public void beginArray() throws EOFException {
        try {
            reader.beginArray();
        } catch (EOFException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            throw fault(e);
        }
    }

    public void endArray() throws EOFException {
        try {
            reader.endArray();
        } catch (EOFException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            throw fault(e);
        }
    }

    public void beginObject() throws EOFException {
        try {
            reader.beginObject();
        } catch (EOFException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            throw fault(e);
        }
    }

    public void endObject() throws EOFException {
        try {
            reader.endObject();
        } catch (EOFException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            throw fault(e);
        }
    }

    public boolean hasNext() throws EOFException {
        // A held name still counts as an unread entry, even though the platform reader is past it.
        if (pendingName != null) {
            return true;
        }
        try {
            return reader.hasNext();
        } catch (EOFException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            throw fault(e);
        }
    }

    public Token peek() throws EOFException {
        // Reports NAME for the held name, so callers see the entry as if it had not been read yet.
        if (pendingName != null) {
            return Token.NAME;
        }
        try {
            // For example, the platform's BEGIN_OBJECT becomes Token.BEGIN_OBJECT.
            return Token.valueOf(reader.peek().name());
        } catch (EOFException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            throw fault(e);
        }
    }

    public String nextName() throws EOFException {
        // Hands back the held name once and clears it, so the next call reads from the stream
        // again.
        if (pendingName != null) {
            String name = pendingName;
            pendingName = null;
            return name;
        }
        try {
            return reader.nextName();
        } catch (EOFException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            throw fault(e);
        }
    }

    /** Reads the next name: its index in {@code options}, or -1 leaving the name unread. */
    public int selectName(Options options) throws EOFException {
        // With options ("t", "s"), the name "s" gives 1. The name "x" gives -1 and is held, so the
        // parsers then call skipName and skipValue to drop the whole entry.
        String name = nextName();
        int index = options.names.indexOf(name);
        if (index < 0) {
            pendingName = name;
        }
        return index;
    }

    public void skipName() throws EOFException {
        // Clears a held name if there is one; otherwise it consumes the next name from the stream.
        nextName();
    }

    /**
     * The value reads do not look at pendingName, so a held name must be cleared with skipName or
     * nextName before its value is read or skipped.
     */
    public String nextString() throws EOFException {
        try {
            return reader.nextString();
        } catch (EOFException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            throw fault(e);
        }
    }

    public boolean nextBoolean() throws EOFException {
        try {
            return reader.nextBoolean();
        } catch (EOFException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            throw fault(e);
        }
    }

    public double nextDouble() throws EOFException {
        try {
            return reader.nextDouble();
        } catch (EOFException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            throw fault(e);
        }
    }

    public int nextInt() throws EOFException {
        try {
            return reader.nextInt();
        } catch (EOFException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            throw fault(e);
        }
    }

    public void skipValue() throws EOFException {
        try {
            reader.skipValue();
        } catch (EOFException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            throw fault(e);
        }
    }

    /**
     * Closes the platform reader, which also closes the Reader it wraps.
     */
    public void close() throws IOException {
        reader.close();
    }
}
