/*
 * Hands out a fixed ByteBuffer through the DataFetcher interface, resetting its position to zero
 * on every loadData call so each consumer reads from the first byte. The nested Factory wraps each
 * buffer it is given in a new rewinder and reports ByteBuffer as its data class.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataFetcher<ByteBuffer> {
    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    // Rewinds the buffer to its start before handing it out.
    @Override
    @NonNull
    public ByteBuffer loadData() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * Nothing is released here, so the buffer stays usable by whoever else holds it.
     */
    @Override
    public void cleanup() {}

    public static class Factory implements DataFetcher.Factory<ByteBuffer> {
        @Override
        @NonNull public DataFetcher<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }

        @Override
        @NonNull public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
