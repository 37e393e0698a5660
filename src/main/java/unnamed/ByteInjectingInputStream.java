/*
 * Wraps an input stream and inserts one byte, given at construction, after the first two source
 * bytes, with the static header bytes placed just before it. A single position counter, advanced
 * by read and skip, decides on each call whether bytes come from the source, the header or the
 * injected value. Mark and reset are refused because replaying bytes would leave that counter out
 * of step with the data.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ByteInjectingInputStream extends FilterInputStream {
    private static final int headerLength;
    private static final int headerEnd;
    private static final byte[] header;

    /**
     * The injected byte; the constructor accepts only values from -1 to 8.
     */
    private final byte lengthByte;
    /**
     * Number of bytes delivered or skipped so far, injected bytes included; every branch in both
     * read methods depends on it.
     */
    private int position;

    public ByteInjectingInputStream(InputStream in, int value) {
        super(in);
        // Any value outside -1..8 raises IllegalArgumentException, with the value appended to the
        // message.
        if (value >= -1 && value <= 8) {
            this.lengthByte = (byte) value;
        } else {
            throw new IllegalArgumentException(StringDecoder2.decode("") + value);
        }
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    static {
        // With an empty header, headerLength is 0 and headerEnd is 2, so the injected byte sits at
        // position 2, directly after the two source bytes.
        header = new byte[]{};
        headerLength = header.length;
        headerEnd = 2 + headerLength;
    }

    @Override
    public void mark(int readLimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long skip(long count) throws IOException {
        long skipped = super.skip(count);
        if (skipped > 0L) {
            // Skipped bytes count toward the position, so later reads still take the right branch.
            this.position = (int) ((long) this.position + skipped);
        }

        return skipped;
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    // After the first two bytes of the source, the header bytes and then the length byte are injected.
    @Override
    public int read() throws IOException {
        // Positions 0 and 1 come from the source, position headerEnd returns lengthByte, positions
        // between them index header masked to 0..255, and every later position reads the source
        // again.
        int value = this.position < 2 ? super.read() :
                (this.position <= headerEnd ? (this.position == headerEnd ? this.lengthByte : header[this.position - 2] & 255) : super.read());

        // At end of stream the position stays where it is.
        if (value != -1) {
            ++this.position;
        }

        return value;
    }

    @Override
    public int read(@NonNull byte[] buffer, int offset, int length) throws IOException {
        int read;
        // One bulk read never mixes sources: it returns only source bytes, only the injected byte,
        // only the leading source bytes still missing, or only header bytes; reading a 10-byte
        // buffer from position 0 yields 2 bytes, then 1, then source data.
        if (this.position > headerEnd) {
            read = super.read(buffer, offset, length);
        } else if (this.position == headerEnd) {
            buffer[offset] = this.lengthByte;
            read = 1;
        } else if (this.position < 2) {
            read = super.read(buffer, offset, 2 - this.position);
        } else {
            read = Math.min(headerEnd - this.position, length);
            System.arraycopy(header, this.position - 2, buffer, offset, read);
        }

        if (read > 0) {
            this.position += read;
        }

        return read;
    }
}
