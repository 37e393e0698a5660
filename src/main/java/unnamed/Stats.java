/*
 * Abstract base holding public long counters for a count, a duration and the bytes read and
 * written.
 */
package unnamed;

public abstract class Stats {

  public long count;

  public long duration;

  public long bytesRead;

  public long bytesWritten;
}
