package unnamed;

import java.util.concurrent.CancellationException;

// kotlinx Job under the name CoroutineJob (see Job); every job is one.
public interface CoroutineJob extends Job {
    // Job.DefaultImpls
    final class DefaultImpls {
        private DefaultImpls() {
        }

        // cancel$default
        public static void cancel(CoroutineJob job, CancellationException cause, int mask, Object marker) {
            Job.JobDefaults.cancel(job, cause, mask, marker);
        }
    }
}
