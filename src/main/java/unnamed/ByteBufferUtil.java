/*
 * Moves byte data between ByteBuffers, files, streams and arrays. Files are written from a
 * buffer's start through a FileChannel and read back by mapping them read-only into memory. A
 * buffer can also be read as an InputStream that shares its position, or turned into a byte array
 * that reuses the backing array when that array covers the buffer exactly.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Conversions between byte buffers, files, streams and arrays.
 */
public final class ByteBufferUtil {

    private static final AtomicReference<byte[]> cachedBytes = new AtomicReference<>();

    /**
     * 将数据写入文件。
     *
     * @param buffer 要写入文件的数据
     * @param file   要写入的文件
     */
    public static void writeToFile(@NonNull ByteBuffer buffer, @NonNull File file)
            throws IOException {
        ((Buffer) buffer).position(0);

        // 写入文件流
        FileChannel fc = null;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, StringDecoder2.decode(""));
            fc = raf.getChannel();
            // Writes from index 0, where the buffer was rewound above, up to its limit, leaving
            // the position at the limit; force(false) then flushes content but not metadata.
            fc.write(buffer);
            fc.force(false);
            // Closing again in finally has no effect on objects already closed; that pass matters
            // only when an earlier step threw, and its close errors are swallowed so they cannot
            // replace that exception.
            fc.close();
            raf.close();
        } finally {
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                    // Do nothing
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    // Do nothing
                }
            }
        }
    }


    /**
     * 数据视作数据流。
     *
     * @param buffer The buffer to treat as an input stream.
     */
    @NonNull
    public static InputStream asInputStream(@NonNull ByteBuffer buffer) {
        return new ByteBufferStream(buffer);
    }

    /**
     * 转成数据数组
     *
     * @param buffer The buffer to treat as a fixed array.
     */
    @NonNull
    public static byte[] toByteArray(@NonNull ByteBuffer buffer) {
        byte[] result;
        ArrayView arrayView = getArrayView(buffer);
        // Shares the backing array, uncopied, only for a writable heap buffer at array offset 0
        // whose limit spans the array: allocate(16) with limit 16 qualifies, while limit 10 goes
        // to the copy branch and yields 10 bytes.
        if (arrayView != null && arrayView.offset == 0 && arrayView.limit == arrayView.array.length) {
            result = buffer.array();
        } else {
            // The read-only duplicate has its own position, so copying indices 0 to limit leaves
            // the caller's position unchanged.
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            result = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(result);
        }
        return result;
    }

    @Nullable
    private static ArrayView getArrayView(@NonNull ByteBuffer buffer) {
        // Read-only, direct and mapped buffers give null, since array() would throw for them.
        return !buffer.isReadOnly() && buffer.hasArray()
                ? new ArrayView(buffer.array(), buffer.arrayOffset(), buffer.limit())
                : null;
    }

    /**
     * 读取到内缓存。
     *
     * @param file 要读取的文件。
     */
    @NonNull
    public static ByteBuffer mapFile(@NonNull File file)
            throws IOException {
        RandomAccessFile raf = null;
        FileChannel channel = null;
        try {
            long length = file.length();
            // MappedByteBuffer is int-indexed, hence the upper bound; File.length() is 0 for a
            // missing file, so that case also hits the zero-length check.
            if (length > Integer.MAX_VALUE) {
                throw new IOException(StringDecoder2.decode(""));
            } else if (length == 0) {
                throw new IOException(StringDecoder2.decode(""));
            }
            raf = new RandomAccessFile(file, StringDecoder2.decode(""));
            channel = raf.getChannel();
            MappedByteBuffer result = channel.map(FileChannel.MapMode.READ_ONLY, 0L, length);
            result.load();
            return result;
        } finally {
            // A mapping stays valid after its channel and file are closed, so the returned buffer
            // survives this cleanup.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    // Do nothing
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    // Do nothing
                }
            }
        }
    }

    private static class ByteBufferStream extends InputStream {
        @NonNull
        private final ByteBuffer buffer;
        private int markPos = -1;

        ByteBufferStream(@NonNull ByteBuffer buffer) {
            this.buffer = buffer;
        }

        @Override
        public int available() {
            return buffer.remaining();
        }

        @Override
        public synchronized void mark(int readlimit) {
            // readlimit is ignored; the buffer keeps all data, so a mark never expires, and
            // markPos of -1 means none was set.
            markPos = buffer.position();
        }

        @Override
        public boolean markSupported() {
            return true;
        }

        @Override
        public int read() {
            return !buffer.hasRemaining() ? -1 : buffer.get() & 0xFF;
        }

        @Override
        public int read(@NonNull byte[] bytes, int byteOffset, int byteCount) {
            // Returns -1 when nothing remains, even for a zero count; otherwise reads
            // min(byteCount, remaining), so a 100-byte request with 30 left returns 30.
            if (!buffer.hasRemaining()) {
                return -1;
            }
            byteCount = Math.min(byteCount, available());
            buffer.get(bytes, byteOffset, byteCount);
            return byteCount;
        }

        @Override
        public synchronized void reset()
                throws IOException {
            if (markPos == -1) {
                throw new IOException(StringDecoder2.decode(""));
            }
            ((Buffer) buffer).position(markPos);
        }

        @Override
        public long skip(long byteCount) {
            // Also -1 when exhausted; clamping to remaining keeps the int cast in range for
            // non-negative counts, so skip(1000) with 200 left returns 200.
            if (!buffer.hasRemaining()) {
                return -1;
            }
            byteCount = Math.min(byteCount, available());
            ((Buffer) buffer).position((int) (buffer.position() + byteCount));
            return byteCount;
        }
    }

    static final class ArrayView {
        final byte[] array;
        final int offset;
        final int limit;

        ArrayView(@NonNull byte[] array, int offset, int len) {
            this.array = array;
            this.offset = offset;
            this.limit = len;
        }
    }

}
