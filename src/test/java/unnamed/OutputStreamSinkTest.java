/*
 * Checks that OutputStreamSink.write moves exactly the requested count of bytes from a Buffer into
 * a ByteArrayOutputStream, in order, and leaves the remaining bytes in the buffer.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import okio.Timeout;
import org.junit.Test;

public class OutputStreamSinkTest {
  @Test
  public void writeMovesExactlyByteCountAcrossSegments() {
    byte[] data = new byte[10000];
    for (int i = 0; i < data.length; i++) {
      // The cast wraps every 256 values, so the data is a repeating 0..255 ramp.
      data[i] = (byte) i;
    }
    Buffer buffer = new Buffer().write(data, 0, data.length);
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    new OutputStreamSink(out, Timeout.NONE).write(buffer, 9000);

    byte[] expected = java.util.Arrays.copyOf(data, 9000);
    assertArrayEquals(expected, out.toByteArray());
    // 10000 bytes written minus 9000 moved leaves 1000.
    assertEquals(1000, buffer.size());
  }
}
