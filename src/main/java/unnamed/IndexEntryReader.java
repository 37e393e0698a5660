/*
 * Reads the 8-byte region for one chunk index into this region's data, using big-endian order when
 * the reader's seekable flag is set and little-endian otherwise.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexEntryReader extends DataRegion {
    public IndexEntryReader(ZipEntryReader baseEntry, AbstractMediaReader super_seekable, int chunkIndex) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(super_seekable.seekable ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The offset is chunkSize plus chunkIndex times durationUs plus a fixed 44; for example
        // chunkSize 100, durationUs 8 and index 2 give 100 + 16 + 44 = 160.
        this.data = baseEntry.readRegion(buffer, super_seekable.chunkSize + chunkIndex * super_seekable.durationUs + 44L);
    }
}
