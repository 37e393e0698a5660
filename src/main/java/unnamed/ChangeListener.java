/*
 * Listener callback that takes one Cancellable2 value, extending BaseListener.
 */
package unnamed;

public interface ChangeListener extends BaseListener {
  void onChange(Cancellable2 value);
}
