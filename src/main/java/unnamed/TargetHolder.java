/*
 * Mutable holder pairing a ThreadSafeHeap target with an integer size.
 */
package unnamed;

public interface TargetHolder {

  ThreadSafeHeap<?> getTarget();

  void setTarget(ThreadSafeHeap<?> target);

  int getSize();

  void setSize(int size);
}
