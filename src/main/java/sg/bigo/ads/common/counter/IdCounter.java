package sg.bigo.ads.common.counter;

import java.util.concurrent.atomic.AtomicInteger;

/** Ids of the SDK's requests, counting up from 1 in this process. */
public final class IdCounter {
    private static final AtomicInteger counter = new AtomicInteger(0);

    private IdCounter() {
    }

    public static int next() {
        return counter.incrementAndGet();
    }
}
