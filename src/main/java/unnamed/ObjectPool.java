package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/** A small pool of reusable keys: {@link #acquire} takes one back or creates it, {@link #release} returns it. */
abstract class ObjectPool<T> {
  private static final int MAX_SIZE = 20;
  private final Queue<T> keyPool = new ArrayDeque<>(MAX_SIZE);

  T acquire() {
    T result = keyPool.poll();
    if (result == null) {
      result = create();
    }
    return result;
  }

  public void release(T key) {
    if (keyPool.size() < MAX_SIZE) {
      keyPool.offer(key);
    }
  }

  protected abstract T create();
}
