/*
 * Runnable base holding a mutable delay in milliseconds and a priority provider; the no-argument
 * form starts with zero delay.
 */
package unnamed;

public abstract class DelayedTask implements Runnable {
  public long delayMillis;
  public IndexProvider priority;

  public DelayedTask() {
    this(0, EmptyHandler.INSTANCE);
  }

  public DelayedTask(final long delayMillis, final IndexProvider priority) {
    this.delayMillis = delayMillis;
    this.priority = priority;
  }
}
