/*
 * Callback that receives one long value per call.
 */
package unnamed;

public interface LongListener {
    void onValue(long value);
}
