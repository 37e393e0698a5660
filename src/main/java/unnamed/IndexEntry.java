/*
 * Reads one 8-byte index entry: end from its first 4 bytes and start from the next 4, big-endian
 * when the reader is seekable and little-endian otherwise.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexEntry extends TimeSpan {

    public IndexEntry(ZipEntryReader me, AbstractMediaReader mp4, long indx_Offset, int i) throws IOException {
        ByteBuffer australLe = ByteBuffer.allocate(4);
        australLe.order(mp4.seekable ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // With indx_Offset 100 and i 2, end is read at 116 and start at 120.
        end = me.readFieldValue(australLe, 0 + indx_Offset + i * 8);
        start = me.readFieldValue(australLe, 4 + indx_Offset + i * 8);
    }
}
