package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A one-shot latch named by a tag: await() waits until complete() or the timeout. */
public final class TimedLatch {
    private final String tag;
    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile String completedBy;

    public TimedLatch(String tag) {
        this.tag = tag;
    }

    public final String getTag() {
        return tag;
    }

    /** Waits up to the timeout; true when completed in time. */
    public final boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        return latch.await(timeout, unit);
    }

    public final void complete(String by, Object result) {
        completedBy = by;
        latch.countDown();
    }

    public final boolean isCompleted() {
        return latch.getCount() == 0;
    }

    // mask bit 2: the result takes its default (null)
    public static void complete$default(TimedLatch latch, String by, Object result, int mask, Object marker) {
        latch.complete(by, (mask & 2) != 0 ? null : result);
    }
}
