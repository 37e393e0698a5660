package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * An {@link InputStream} that implements pooling and stores information about {@link
 * java.io.IOException}s thrown by wrapped {@link InputStream}s.
 */
public class PooledInputStream extends InputStream {
    private static final Queue<PooledInputStream> POOL = Utils.newQueue(0);
    private InputStream inputStream;
    private IOException exception;

    PooledInputStream() {
        // Creates an empty input stream.
    }



    /**
     * Returns a pooled or new InputStream wrapping the given InputStream.
     */
    @NonNull
    public static PooledInputStream obtain(@NonNull InputStream toWrap) {
        PooledInputStream result;
        synchronized (POOL) {
            result = POOL.poll();
        }
        if (result == null) {
            result = new PooledInputStream();
        }
        result.init(toWrap);
        return result;
    }

    /**
     * Clears any internal state and returns this stream to the pool for reuse.
     */
    public void release() {
        exception = null;
        inputStream = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    void init(@NonNull InputStream toWrap) {
        this.inputStream = toWrap;
    }

    @Override
    public int available() throws IOException {
        return inputStream.available();
    }

    @Override
    public void close() throws IOException {
        inputStream.close();
    }

    /**
     * Returns the {@link java.io.IOException} thrown by any of the {@link #read()} methods or {@code
     * null} if no {@link java.io.IOException} has been thrown.
     */
    @Nullable
    public IOException getException() {
        return exception;
    }

    @Override
    public void mark(int readLimit) {
        inputStream.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return inputStream.markSupported();
    }

    @Override
    public int read() {
        int result = -1;
        try {
            result = inputStream.read();
        } catch (IOException e) {
            exception = e;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer) {
        int result = -1;
        try {
            result = inputStream.read(buffer);
        } catch (IOException e) {
            exception = e;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) {
        int result = -1;
        try {
            result = inputStream.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
        }
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        inputStream.reset();
    }

    @Override
    public long skip(long byteCount) {
        long result = 0;
        try {
            result = inputStream.skip(byteCount);
        } catch (IOException e) {
            exception = e;
        }
        return result;
    }
}
