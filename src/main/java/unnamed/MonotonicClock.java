/*
 * Singleton TimestampSource backed by System.nanoTime, which measures elapsed intervals and is not
 * tied to wall-clock time.
 */
package unnamed;

public final class MonotonicClock
  extends TimestampSource
{
  public static final MonotonicClock INSTANCE;
  
  static
  {
    MonotonicClock clock = new MonotonicClock();
    INSTANCE = clock;
  }
  
  private MonotonicClock() {}
  
  @Override
  public long getTimestamp()
  {
    return System.nanoTime();
  }
}
