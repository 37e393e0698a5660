/*
 * Abstract source of a long timestamp, supplied by subclasses.
 */
package unnamed;

public abstract class TimestampSource {
   public abstract long getTimestamp();
}
