/*
 * Wraps a response stream and counts the bytes delivered through every read path. Reaching end of
 * stream before contentLength bytes raises an IOException instead of returning a short body.
 * obtain is the only way in. read(byte[]) funnels into the three-argument read, and both that read
 * and the single-byte read pass their result through checkReadSoFarOrThrow. A negative
 * contentLength turns the check off.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A response body stream that knows the length the server announced and fails with an IOException
 * when the body ends before that length.
 */
public final class ContentLengthInputStream extends FilterInputStream {
    private final long contentLength;
    private int readSoFar;

    public static InputStream obtain(@NonNull InputStream other, long contentLength) {
        return new ContentLengthInputStream(other, contentLength);
    }

    private ContentLengthInputStream(@NonNull InputStream in, long contentLength) {
        super(in);
        this.contentLength = contentLength;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the announced bytes still due and what the wrapped stream offers;
        // with contentLength 100, readSoFar 40 and in.available() 10, it returns 60.
        return (int) Math.max(contentLength - readSoFar, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int value = super.read();
        // Maps a byte to a count of 1 and end of stream to -1, so the same check serves
        // single-byte reads.
        checkReadSoFarOrThrow(value >= 0 ? 1 : -1);
        return value;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        return checkReadSoFarOrThrow(super.read(buffer, byteOffset, byteCount));
    }

    private int checkReadSoFarOrThrow(int read) throws IOException {
        if (read >= 0) {
            readSoFar += read;
        } else if (contentLength >= 0 && contentLength - readSoFar > 0) {
            throw new IOException("Failed to read all expected data, expected: " + contentLength
                    + ", but read: " + readSoFar);
        }
        return read;
    }
}
