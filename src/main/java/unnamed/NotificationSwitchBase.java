/*
 * Tracks a connectivity state read from NetworkChecker.isConnected and tells a subclass through
 * onStateChanged when that state is first seen or when it flips. The LoadGate lifecycle calls are
 * forwarded unchanged to the EventHandlers static helpers, with this as the argument.
 */
package unnamed;

import android.content.Context;

public abstract class NotificationSwitchBase implements LoadGate {
  Context context;
  /**
   * initialized separates the first isEnabled call, which always reports, from later calls, which
   * report only when cachedState changes.
   */
  boolean initialized;
  boolean cachedState;

  public NotificationSwitchBase(Context context) {this.context = context;}

  @Override
  public void onStart() {
    EventHandlers.onStart(this);
  }

  @Override
  public void onEvent() {
    EventHandlers.onEvent(this);
  }

  @Override
  public boolean canHandle() {
    return EventHandlers.canHandle(this);
  }

  @Override
  public void onStop() {
    EventHandlers.onStop(this);
  }

  public abstract void onStateChanged(boolean enabled);

  // Reports the current state and notifies on the first check and on every change.
  @Override
  public boolean isEnabled() {
    boolean current = NetworkChecker.isConnected(this.context);
    if (!initialized) {
      initialized = true;
      cachedState = current;
      onStateChanged(current);
    } else if (cachedState != current) {
      cachedState = current;
      onStateChanged(current);
    }
    return cachedState;
  }
}
