/*
 * Nests a listener interface taking one boolean spin-state flag, extending BaseListener.
 */
package unnamed;

public interface TurntableListenerHost extends BaseListener {
    interface SpinStateListener {
        void onSpinStateChanged(boolean isTurning);
    }
}
