/*
 * Output stream that batches writes in a byte array borrowed from a pool and hands the array back
 * on close. Small writes are copied into the array and written to the wrapped stream when it fills
 * or on flush. A write at least as large as the array goes straight through when nothing is
 * pending.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {

    @NonNull
    private final OutputStream out;
    private ServiceRegistry pool;
    private byte[] buffer;
    /**
     * The position to treat like the next index to write data to.
     */
    private int position;

    public PooledBufferedOutputStream(@NonNull OutputStream out, @NonNull ServiceRegistry pool) {
        // Requests 64 × 1024 = 65536 bytes; after that the code relies on buffer.length, not this
        // number.
        this(out, pool, 64 * 1024);
    }

    @VisibleForTesting
    PooledBufferedOutputStream(@NonNull OutputStream out, ServiceRegistry serviceRegistry,
                               int bufferSize) {
        this.out = out;
        this.pool = serviceRegistry;
        this.buffer = serviceRegistry.findService(bufferSize, byte[].class);
    }

    /**
     * Clearing the field keeps a second close from returning the same array to the pool twice.
     */
    private void releaseBuffer() {
        if (buffer != null) {
            pool.register(buffer);
            buffer = null;
        }
    }

    private void flushIfFull() throws IOException {
        if (position == buffer.length) {
            drainBuffer();
        }
    }

    private void drainBuffer() throws IOException {
        if (position > 0) {
            out.write(buffer, 0, position);
            position = 0;
        }
    }

    @Override
    public void close() throws IOException {
        // The wrapped stream is closed even when flushing fails. The buffer goes back to the pool
        // only after both calls complete, and after that the stream must not be written to.
        try {
            flush();
        } finally {
            out.close();
        }
        releaseBuffer();
    }

    @Override
    public void flush() throws IOException {
        drainBuffer();
        out.flush();
    }

    @Override
    public void write(int oneByte) throws IOException {
        buffer[position++] = (byte) oneByte;
        flushIfFull();
    }

    @Override
    public void write(@NonNull byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public void write(@NonNull byte[] buffer, int offset, int length) throws IOException {
        int cursor = 0;
        do {
            int maxWriteLength = length - cursor;
            int maxWriteStart = cursor + offset;
            // Writes directly only when no bytes are pending, so output order stays intact. With a
            // 65536-byte buffer holding 60000 bytes and a 10000-byte write, 5536 bytes are copied
            // and drained, then the loop copies the remaining 4464.
            if (position == 0 && maxWriteLength >= this.buffer.length) {
                out.write(buffer, maxWriteStart, maxWriteLength);
                return;
            } else {
                int availableSpace = this.buffer.length - position;
                int writeSize = availableSpace >= maxWriteLength ? maxWriteLength : availableSpace;
                System.arraycopy(buffer, maxWriteStart, this.buffer, position, writeSize);
                cursor += writeSize;
                position += writeSize;
                flushIfFull();
            }
        } while (cursor < length);
    }
}
