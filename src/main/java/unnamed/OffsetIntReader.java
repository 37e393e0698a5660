/*
 * Reads the 4-byte value for entry index from a zip entry into the inherited data field. The value
 * is big-endian when seekable is set and little-endian otherwise. With durationUs 100, chunkSize
 * 40 and index 2, the offset is 100 + 80 + 28 = 208.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetIntReader extends DataRegion {
    public OffsetIntReader(ZipEntryReader zipEntryReader, AbstractMediaReader abstractMediaReader, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(abstractMediaReader.seekable ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // reads the 4-byte value at offset 28 of the index-th entry
        this.data = zipEntryReader.read(buffer, abstractMediaReader.durationUs + index * abstractMediaReader.chunkSize + 28L);
    }
}
