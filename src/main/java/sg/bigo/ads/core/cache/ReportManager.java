/*
 * Hands a single report event to ReportUploader's queue after a delay, through one lazily created
 * shared instance.
 */
package sg.bigo.ads.core.cache;

import java.util.Collections;

import sg.bigo.ads.common.thread.TaskDispatcher;

/** Queues a report event for upload after a delay. */
public final class ReportManager {
    public static final class Holder {
        private static final ReportManager INSTANCE = new ReportManager();

        public static ReportManager get() {
            return INSTANCE;
        }
    }

    private ReportManager() {
    }

    public void schedule(final CacheEntry event, long delayMillis) {
        TaskDispatcher.postDelayed(1, new Runnable() {
            @Override
            public void run() {
                // The event goes in as a one-item list, built only when the delayed task runs.
                ReportUploader.getInstance().enqueue(Collections.singletonList(event));
            }
        }, delayMillis);
    }
}
