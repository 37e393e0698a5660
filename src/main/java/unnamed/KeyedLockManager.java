/*
 * Gives each string key its own ReentrantLock, created on first use and returned to a small pool
 * once no thread holds or waits for it. lock and unlock update the shared map and the per-entry
 * count under the manager's monitor, but block on or release the key's lock outside it, so waiting
 * on one key does not stall other keys. Every lock(id) needs a matching unlock(id) from the same
 * thread.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

final class KeyedLockManager {

  private static class LockPool {
    private final Queue<LockEntry> entries = new ArrayDeque<>();

    LockPool() {}

    void release(LockEntry entry) {
      synchronized (entries) {
        // Keeps at most 10 spare entries; any entry released beyond that is dropped.
        if (entries.size() < 10) {
          entries.offer(entry);
        }
      }
    }

    LockEntry obtain() {
      LockEntry entry;
      synchronized (entries) {
        entry = entries.poll();
      }
      return entry == null ? new LockEntry() : entry;
    }
  }

  private static class LockEntry {
    final Lock lock = new ReentrantLock();
    /**
     * Counts threads that hold or wait for this key, including repeated holds by one thread;
     * thread A holding while thread B waits gives 2.
     */
    int holdCount;
  }

  private final Map<String, LockEntry> locks = new HashMap<>();
  private final LockPool lockPool = new LockPool();

  void unlock(String lockId) {
    final LockEntry entry;
    synchronized (this) {
      entry = Checks.checkNotNull(locks.get(lockId));
      // Unlocking a key whose count is already below 1 throws IllegalStateException.
      if (entry.holdCount < 1) {
        throw new IllegalStateException(StringDecoder2.decode("")
                + lockId
                + StringDecoder2.decode("")
                + entry.holdCount);
      }

      entry.holdCount--;
      // At zero no thread holds or waits, so the entry leaves the map and returns to the pool,
      // where any key may reuse it.
      if (entry.holdCount == 0) {
        final LockEntry removed = locks.remove(lockId);
        // LockEntry does not override equals, so this checks that the map held this exact entry.
        if (!removed.equals(entry)) {
          throw new IllegalStateException(
              StringDecoder2.decode("")
                  + entry
                  + StringDecoder2.decode("")
                  + removed
                  + StringDecoder2.decode("")
                  + lockId);
        }
        lockPool.release(removed);
      }
    }
    entry.lock.unlock();
  }

  void lock(String lockId) {
    LockEntry entry;
    synchronized (this) {
      entry = locks.get(lockId);
      if (entry == null) {
        entry = lockPool.obtain();
        locks.put(lockId, entry);
      }
      entry.holdCount++;
    }
    // Blocks outside the monitor. The count was already raised, so the current holder's unlock
    // cannot remove this entry while this thread waits.
    entry.lock.lock();
  }
}
