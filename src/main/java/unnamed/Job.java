/*
 * Coroutine-style job contract: start, cancel, join, completion handlers and child attachment,
 * with Job.Key as its single context key. JobDefaults holds static helpers that fill in default
 * arguments from a bit mask, and it sends the context operations (plus, minusKey, get, fold) to
 * Element2.ElementDefaults.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface Job extends CoroutineContext.Element2 {
    /**
     * Key used to look a Job up in a CoroutineContext; every Job shares this one instance.
     */
    Job.Key KEY = Job.Key.INSTANCE;

    Disposable invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Transform<? super Throwable, Sentinel> handler);

    CancellationException getCancellationException();

    Disposable invokeOnCompletion(Transform<? super Throwable, Sentinel> handler);

    void cancel(CancellationException cause);

    Object join(Continuation<? super Sentinel> continuation);

    boolean isActive();

    ThrowableHandler attachChild(ChangeListener child);

    boolean start();

    /**
     * One key instance, built in the static initializer; the private constructor allows no others,
     * so key lookups can rely on identity.
     */
    public static final class Key implements CoroutineContext.Key<Job> {
        static final Key INSTANCE;

        private Key() {
        }

        static {
            INSTANCE = new Job.Key();
        }
    }

    public static final class JobDefaults {
        /**
         * Mask bit 1 forces onCancelling to false and bit 2 forces invokeImmediately to true; for
         * example mask 3 calls job.invokeOnCompletion(false, true, handler) whatever values were
         * passed. A non-null marker throws UnsupportedOperationException.
         */
        public static Disposable invokeOnCompletion(Job job, boolean onCancelling, boolean invokeImmediately, Transform handler, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder2.decode(""));
            }
            return job.invokeOnCompletion((mask & 1) != 0 ? false : onCancelling, (mask & 2) != 0 ? true : invokeImmediately, handler);
        }

        public static CoroutineContext plus(Job job, CoroutineContext context) {
            return CoroutineContext.Element2.ElementDefaults.plus(job, context);
        }

        public static CoroutineContext minusKey(Job job, CoroutineContext.Key<?> key) {
            return CoroutineContext.Element2.ElementDefaults.minusKey(job, key);
        }

        public static <E extends CoroutineContext.Element2> E get(Job job, CoroutineContext.Key<E> key) {
            return CoroutineContext.Element2.ElementDefaults.get(job, key);
        }

        public static <R> R fold(Job job, R initial, Callback2<? super R, ? super CoroutineContext.Element2, ? extends R> operation) {
            return CoroutineContext.Element2.ElementDefaults.fold(job, initial, operation);
        }

        public static void cancel(Job job, CancellationException cause, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder2.decode(""));
            } else {
                // Mask bit 1 drops the given cause, so mask 1 cancels with null.
                job.cancel((mask & 1) != 0 ? null : cause);
            }
        }

        // cancel$default under the name the notification files call
        public static void cancelJob(Job job, CancellationException cause, int mask, Object marker) {
            cancel(job, cause, mask, marker);
        }
    }
}
