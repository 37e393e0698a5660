package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

class LineReader implements Closeable {
    private final InputStream in;
    private byte[] buf;
    private int pos;
    private int count;
    private final Charset charset;

    /**
     * Constructs a new {@code LineReader} with the specified capacity and charset.
     *
     * @param in       the {@code InputStream} to read data from.
     * @param capacity the capacity of the buffer.
     * @param charset  the charset used to decode data. Only {@code java.nio.charset.StandardCharsets.UTF_8} is accepted.
     * @throws NullPointerException     if {@code in} or {@code charset} is null.
     * @throws IllegalArgumentException if {@code capacity} is negative
     *                                  or the specified charset is not supported.
     */
    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }
        if (capacity < 0) {
            throw new IllegalArgumentException(Strings2.decode(""));
        }
        if (!charset.equals(java.nio.charset.StandardCharsets.UTF_8)) {
            throw new IllegalArgumentException(Strings2.decode(""));
        }
        this.in = in;
        this.charset = charset;
        buf = new byte[capacity];
    }

    /**
     * Constructs a new {@code LineReader} with the default capacity and the specified charset.
     *
     * @param in      the {@code InputStream} to read data from.
     * @param charset the charset used to decode data. Only {@code java.nio.charset.StandardCharsets.UTF_8} is accepted.
     * @throws NullPointerException     if {@code in} or {@code charset} is null.
     * @throws IllegalArgumentException if the specified charset is not supported.
     */
    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    /**
     * Reads new input data into the buffer. Call only with a lock on 'in'.
     */
    private void fill() throws IOException {
        int result = in.read(buf, 0, buf.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        count = result;
    }

    /**
     * Indicates whether the input stream has been exhausted.
     *
     * @return {@code true} if the input stream is exhausted.
     */
    public boolean isEndOfStream() {
        return count == -1;
    }

    /**
     * Reads the next line of text data from the input stream.
     *
     * @return the next line from the input.
     * @throws IOException if the {@code LineReader} is already closed or some
     *                     other I/O error occurs.
     */
    public String readLine() throws IOException {
        synchronized (in) {
            if (buf == null) {
                throw new IOException(Strings2.decode(""));
            }

            // Look for LF in the unread region of the buffer.
            if (pos >= count) {
                fill();
            }
            for (int i = pos; i != count; ++i) {
                if (buf[i] == '\n') {
                    int lineEnd = ((i != pos) && (buf[i - 1] == '\r'))
                            ? i - 1 : i;
                    String res = new String(buf, pos,
                            lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Slow path; the line spans more than one buffer fill.
            class LineOutputStream extends ByteArrayOutputStream {
                LineOutputStream(int size) {
                    super(size);
                }

                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == '\r')
                            ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            }

            LineOutputStream out = new LineOutputStream(count - pos + 80);
            while (true) {
                out.write(buf, pos, count - pos);
                // Mark unterminated line in case fill throws EOFException or IOException.
                count = -1;
                fill();
                for (int i = pos; i != count; ++i) {
                    if (buf[i] == '\n') {
                        if (i != pos) { // A terminal '\r' is dropped in toString()
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Closes this {@code LineReader}.
     *
     * @throws IOException if an error occurs while closing this {@code LineReader}.
     */
    @Override
    public void close() throws IOException {
        synchronized (in) {
            if (buf != null) {
                buf = null;
                in.close();
            }
        }
    }
}
