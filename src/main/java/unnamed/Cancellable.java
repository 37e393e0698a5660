/*
 * Contract for work that can be paused, resumed, cancelled and asked for its duration.
 */
package unnamed;

public interface Cancellable {
    void pause();

    void resume();

    long getDuration();

    void cancel();
}
