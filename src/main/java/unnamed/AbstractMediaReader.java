/*
 * Abstract base for a media reader: it holds public media properties (size, bitrate, chunk and
 * sample sizes, channels, duration, timestamp, seekability) and declares three abstract lookup
 * methods for subclasses to implement.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractMediaReader {
  public int width;
  public int height;
  public int bitrate;
  public int chunkSize;
  public int sampleSize;
  public int channelCount;
  public long durationUs;
  public long timestampUs;
  public boolean seekable;

  public abstract TimeSpan readSample(long l, int n) throws IOException;

  public abstract Stats findSample(long l) throws IOException;

  public abstract DataRegion getTrack(int n) throws IOException;
}
