/*
 * Keeps a retry delay that grows under repeated pauses. pause counts consecutive calls and, from
 * the third on, doubles the delay and clamps it to 20 seconds through 2 hours. resume clears the
 * count and quarters the delay, dropping it to zero below the minimum. cancel zeroes both the
 * count and the delay.
 */
package unnamed;

public class BackoffTimer implements Cancellable {
    private int attempts;

    private long maxDelay = 7200000L; // 2 hours

    private long minDelay = 20000L; // 20 seconds

    private long currentDelay;

    private void recordAttempt() {
        unitStep();
    }

    private void recordBackoff() {
        unitStep();
    }

    @Override
    public void cancel() {
        currentDelay = 0L;
        attempts = 0;
    }

    @Override
    public long getDuration() {
        return currentDelay;
    }

    @Override
    public void pause() {
        attempts += 1;
        recordAttempt();
        if (attempts < 3) {
            return;
        }
        // From zero, doubling stays 0 and the max lifts it to 20000. The next doubling gives
        // 40000, and a resume then quarters that to 10000, which becomes 0.
        currentDelay *= 2;
        currentDelay = Math.min(currentDelay, maxDelay);
        currentDelay = Math.max(currentDelay, minDelay);
        recordBackoff();
    }

    @Override
    public void resume() {
        attempts = 0;
        recordAttempt();
        if (currentDelay == 0L) {
            return;
        }
        currentDelay /= 4;
        if (currentDelay < minDelay) {
            currentDelay = 0L;
        }
    }

    private static int unitStep() {
        return 1;
    }
}
