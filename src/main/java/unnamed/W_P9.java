package unnamed;

import java.util.concurrent.CancellationException;

// kotlinx Job under the obfuscated name W_P9 (see Job); every job is one.
public interface W_P9 extends Job {
    // Job.DefaultImpls
    final class v1uBHa_y {
        private v1uBHa_y() {
        }

        // cancel$default
        public static void v1uBHa_y(W_P9 job, CancellationException cause, int mask, Object marker) {
            Job.JobDefaults.cancel(job, cause, mask, marker);
        }
    }
}
