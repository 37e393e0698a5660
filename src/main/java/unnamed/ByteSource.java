/*
 * Declares a closeable source that reads bytes into a Buffer and exposes an okio Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.Timeout;

public interface ByteSource extends Closeable {
    @Override
    void close() throws IOException;

    long read(Buffer buffer, long byteCount);

    Timeout timeout();
}
