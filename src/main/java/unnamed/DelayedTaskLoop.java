/*
 * Runs an event loop that keeps immediate tasks in a lock-free _queue and timed tasks in a
 * DelayedTaskQueue heap ordered by due time. enqueue and dispatch add immediate tasks by
 * compare-and-set. Timed tasks go through scheduleTask, which inserts them into the heap and
 * unparks the loop when the new task becomes the head. Each processNextEvent call first moves due
 * timed tasks into _queue, then runs at most one task and returns 0 or the result of
 * nextEventTimeNanos. shutdown marks the loop completed, closes _queue, runs what remains and
 * passes leftover timed tasks to scheduleDelayed; after completion, enqueue sends new work to
 * DefaultExecutor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class DelayedTaskLoop extends ParkingEventLoop implements Delay {


    /**
     * Atomic compare-and-set updaters on this class's Object fields; queueUpdater is used wherever
     * _queue changes and delayedUpdater when the heap is first created.
     */
    private static final AtomicReferenceFieldUpdater queueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(DelayedTaskLoop.class, Object.class, StringDecoder2.decode(""));
    private static final AtomicReferenceFieldUpdater delayedUpdater =
            AtomicReferenceFieldUpdater.newUpdater(DelayedTaskLoop.class, Object.class, StringDecoder2.decode(""));

    /**
     * Heap of DelayedTask ordered by compareTo; timeNanos is a base time that scheduleOn only
     * moves forward, and no newly added task may be due before it.
     */
    public static final class DelayedTaskQueue extends ThreadSafeHeap<DelayedTask> {
        public long timeNanos;

        public DelayedTaskQueue(long timeNanos) {
            this.timeNanos = timeNanos;
        }
    }

    /**
     * Timed wrapper that runs a plain Runnable when due; scheduleDelayedRun creates it and also
     * returns it as the caller's Disposable.
     */
    private static final class RunnableTask extends DelayedTask {
        private final Runnable block;

        public RunnableTask(long timeNanos, Runnable runnable) {
            super(timeNanos);
            this.block = runnable;
        }

        @Override
        public void run() {
            this.block.run();
        }

        @Override
        public String toString() {
            return IntrinsicChecks.stringPlus(super.toString(), this.block);
        }
    }

    /**
     * Inner rather than static so that run can pass the enclosing loop to completeResume together
     * with Sentinel.instance.
     */
    private final class ResumeTask extends DelayedTask {
        private final ResumableContinuation<Sentinel> continuation;

        public ResumeTask(long timeNanos, ResumableContinuation<? super Sentinel> resumableContinuation) {
            super(timeNanos);
            this.continuation = (ResumableContinuation<Sentinel>) resumableContinuation;
        }

        @Override
        public void run() {
            this.continuation.completeResume(DelayedTaskLoop.this, Sentinel.instance);
        }

        @Override
        public String toString() {
            return IntrinsicChecks.stringPlus(super.toString(), this.continuation);
        }
    }

    /**
     * Base for timed tasks: each task is its own heap entry, keeping its heap index and owning
     * heap, and is also the Disposable handed back to callers.
     */
    public static abstract class DelayedTask implements Runnable, Comparable<DelayedTask>, Disposable, TargetHolder {
        /**
         * Position inside the heap, read and written through getSize and setSize; -1 means the
         * task is in no heap.
         */
        private int index;
        /**
         * Owning heap, or the unset marker once disposed; after that the task can neither be
         * scheduled nor be given a heap.
         */
        private Object heap;
        public long timeNanos;
        public DelayedTask(long timeNanos) {
            this.timeNanos = timeNanos;
            this.index = -1;
        }

        @Override
        public int getSize() {
            return this.index;
        }

        /**
         * Returns 0 when the task was added to the queue, 1 when the loop is already completed
         * and 2 when the task has been disposed.
         */
        public final synchronized int scheduleOn(long nanoTime, DelayedTaskQueue delayed, DelayedTaskLoop loop) {
            // A disposed task is refused with code 2 before the heap lock is taken.
            if (this.heap == TimeUtilsKt.getUnsetMarker()) {
                return 2;
            }
            // The completion check, base-time update and insertion all run under the heap lock,
            // which processNextEvent also takes, so they happen as one step relative to it.
            synchronized (delayed) {
                DelayedTask delayedTask = (DelayedTask) delayed.firstImpl();
                if (loop.isCompleted()) {
                    return 1;
                }
                // The base becomes the earlier of nanoTime and the head's time, but only if that
                // is later than the old base; e.g. base 100, head 150, nanoTime 200 gives 150, so
                // the base moves to 150. Differences are compared with 0 so the tests stay correct
                // if nanoTime values wrap.
                if (delayedTask != null) {
                    long firstTime = delayedTask.timeNanos;
                    long nanos = nanoTime;
                    if (firstTime - nanos < 0) {
                        nanos = firstTime;
                    }
                    if (nanos - delayed.timeNanos > 0) {
                        delayed.timeNanos = nanos;
                    }
                } else {
                    // With an empty heap the base is simply set to nanoTime, even if that is
                    // earlier than the old base.
                    delayed.timeNanos = nanoTime;
                }
                // A task due before the base is moved up to it; in the example above, a task due
                // at 120 is stored with 150.
                if (this.timeNanos - delayed.timeNanos < 0) {
                    this.timeNanos = delayed.timeNanos;
                }
                delayed.addImpl((DelayedTask) this);
                return 0;
            }
        }


        @Override
        public ThreadSafeHeap<?> getTarget() {
            // Returns null when heap holds the unset marker or nothing at all.
            Object obj = this.heap;
            return obj instanceof ThreadSafeHeap<?> ? (ThreadSafeHeap) obj : null;
        }


        @Override
        public int compareTo(DelayedTask delayedTask) {
            // Orders by the sign of the difference so ordering survives wrap-around of nanoTime;
            // the long difference is mapped to -1, 0 or 1 because casting it to int could lose the
            // sign.
            long diff = this.timeNanos - delayedTask.timeNanos;
            if (diff > 0) {
                return 1;
            }
            return diff < 0 ? -1 : 0;
        }

        public final boolean isReady(long now) {
            // A task is due once now reaches timeNanos; e.g. timeNanos 500 is ready at now 500 or
            // later.
            return now - this.timeNanos >= 0;
        }

        /**
         * Synchronized like scheduleOn, so a task is either inserted first and then removed here,
         * or refused later with code 2; calls after the marker is set do nothing.
         */
        @Override
        public final synchronized void dispose() {
            Object obj = this.heap;
            if (obj != TimeUtilsKt.getUnsetMarker()) {
                DelayedTaskQueue delayedTaskQueue = (DelayedTaskQueue) (obj instanceof DelayedTaskQueue ? obj : null);
                if (delayedTaskQueue != null) {
                    delayedTaskQueue.remove((DelayedTask) this);
                }
                this.heap = TimeUtilsKt.getUnsetMarker();
            }
        }


        @Override
        public void setSize(int i) {
            this.index = i;
        }


        @Override
        public void setTarget(ThreadSafeHeap<?> target) {
            // Assigning a heap to a disposed task throws IllegalArgumentException.
            if (!(this.heap != TimeUtilsKt.getUnsetMarker())) {
                throw new IllegalArgumentException(StringDecoder2.decode("").toString());
            }
            this.heap = target;
        }

        @Override
        public String toString() {
            return StringDecoder2.decode("") + this.timeNanos + ']';
        }
    }

    /**
     * Holds null when empty, a single Runnable, a QueueNode holding several tasks, or the closed
     * marker.
     */
    private volatile Object _queue = null;
    /**
     * Created lazily by enqueueDelayed; null means no timed task has been scheduled since creation
     * or the last resetQueues.
     */
    private volatile Object _delayed = null;

    /**
     * Nonzero once setCompleted(true) has run; addToQueue and scheduleOn then refuse new work.
     */
    private volatile int _isCompleted = 0;


    public static final boolean isCompletedOf(DelayedTaskLoop loop) {
        return loop.isCompleted();
    }


    private final boolean isCompleted() {

        return this._isCompleted != 0;
    }

    private final void closeQueue() {
        // Retries until one compare-and-set succeeds: null becomes the closed marker, a node is
        // closed in place, and a lone Runnable is wrapped in a new node so it is not dropped.
        while (true) {
            Object obj = this._queue;
            if (obj == null) {
                if (queueUpdater.compareAndSet(this, null,
                        TimeUtilsKt.getClosedMarker())) {
                    return;
                }
            } else if (obj instanceof QueueNode) {
                ((QueueNode) obj).tryClose();
                return;
            } else if (obj == TimeUtilsKt.getClosedMarker()) {
                return;
            } else {
                QueueNode taskQueue = (QueueNode<?>) new QueueNode<>(8, true);
                taskQueue.tryAddLast((Runnable) obj);
                if (queueUpdater.compareAndSet(this, obj, taskQueue)) {
                    return;
                }
            }
        }
    }

    /**
     * Returns the same codes as scheduleOn, and 1 as well when the loop is completed before any
     * heap is touched.
     */
    private final int enqueueDelayed(long now, DelayedTask delayedTask) {
        if (isCompleted()) {
            return 1;
        }
        DelayedTaskQueue delayedTaskQueue = (DelayedTaskQueue) this._delayed;
        if (delayedTaskQueue == null) {
            // Only one thread's new heap wins the compare-and-set, so _delayed is reread instead
            // of using the instance just built.
            delayedUpdater.compareAndSet(this, null, new DelayedTaskQueue(now));
            Object obj = this._delayed;
            IntrinsicChecks.checkNotNull(obj);
            delayedTaskQueue = (DelayedTaskQueue) obj;
        }
        return delayedTask.scheduleOn(now, delayedTaskQueue, this);
    }

    private final Runnable dequeue() {
        // Returns the next immediate task, or null when _queue is empty or closed.
        while (true) {
            Object obj = this._queue;
            if (obj != null) {
                if (obj instanceof QueueNode) {
                    QueueNode<Runnable> taskQueue = (QueueNode<Runnable>) obj;
                    Object first = taskQueue.removeFirstOrNull();
                    if (first != QueueNode.EMPTY) {
                        return (Runnable) first;
                    }
                    // An exhausted node is replaced by its successor and the loop tries again.
                    queueUpdater.compareAndSet(this, obj, taskQueue.next());
                } else if (obj == TimeUtilsKt.getClosedMarker()) {
                    return null;
                } else {
                    // A lone Runnable is claimed by swapping it for null; losing the race means
                    // _queue changed, so the loop rereads it.
                    if (queueUpdater.compareAndSet(this, obj, null)) {
                        Runnable runnable = (Runnable) obj;
                        return runnable;
                    }
                }
            } else {
                return null;
            }
        }
    }

    /**
     * True only when the task is currently at the top of the heap; false when no heap exists.
     */
    private final boolean isHeadOf(DelayedTask delayedTask) {
        DelayedTaskQueue delayedTaskQueue = (DelayedTaskQueue) this._delayed;
        return (delayedTaskQueue == null ? null : (DelayedTask) delayedTaskQueue.peek()) == delayedTask;
    }

    private final void setCompleted(boolean z) {
        this._isCompleted = z ? 1 : 0;
    }

    private final boolean addToQueue(Runnable runnable) {
        // Returns false when the loop is completed or the queue refuses work, and enqueue then
        // sends the task to DefaultExecutor.
        while (true) {
            Object obj = this._queue;
            if (isCompleted()) {
                return false;
            }
            if (obj == null) {
                if (queueUpdater.compareAndSet(this, null, runnable)) {
                    return true;
                }
            } else if (obj instanceof QueueNode) {
                QueueNode<Runnable> taskQueue = (QueueNode<Runnable>) obj;
                // A tryAddLast result of 0 means added, 1 moves _queue to the next node and
                // retries, and 2 ends with false.
                int addLast = taskQueue.tryAddLast(runnable);
                if (addLast == 0) {
                    return true;
                }
                if (addLast == 1) {
                    queueUpdater.compareAndSet(this, obj, taskQueue.next());
                } else if (addLast == 2) {
                    return false;
                }
            } else if (obj == TimeUtilsKt.getClosedMarker()) {
                return false;
            } else {
                // A second task turns a lone Runnable into a node of capacity 8 holding both, with
                // the older task first.
                QueueNode<Runnable> taskQueue2 = new QueueNode<Runnable>(8, true);
                taskQueue2.tryAddLast((Runnable) obj);
                taskQueue2.tryAddLast(runnable);
                if (queueUpdater.compareAndSet(this, obj, taskQueue2)) {
                    return true;
                }
            }
        }
    }

    /**
     * Empties the heap, giving each removed task to scheduleDelayed with a single timestamp read
     * before the loop.
     */
    private final void drainDelayed() {
        EmptyContextProvider.getEmptyContext();

        long nanoTime = System.nanoTime();
        while (true) {
            DelayedTaskQueue delayedTaskQueue = (DelayedTaskQueue) this._delayed;
            DelayedTask delayedTask = delayedTaskQueue == null ? null : (DelayedTask) delayedTaskQueue.removeFirstOrNull();
            if (delayedTask == null) {
                return;
            }
            scheduleDelayed(nanoTime, delayedTask);
        }
    }

    protected final Disposable scheduleDelayedRun(long millisTime, Runnable action) {
        long nanos = TimeUtilsKt.millisToNanos(millisTime);
        // Delays of 4611686018427387903 ns (2^62 − 1) or more are not scheduled and return
        // NoOpDisposable.INSTANCE; scheduleResumeAfterDelay uses the same bound.
        if (nanos >= 4611686018427387903L) {
            return NoOpDisposable.INSTANCE;
        }
        EmptyContextProvider.getEmptyContext();

        long nanoTime = System.nanoTime();
        // The due time is the current nanoTime plus the delay.
        RunnableTask runnableTask = new RunnableTask(nanoTime + nanos, action);
        scheduleTask(nanoTime, runnableTask);
        return runnableTask;
    }


    /**
     * True only when the loop is active, the heap is absent or empty, and _queue is null, an empty
     * node or closed; a lone Runnable counts as pending work.
     */
    protected boolean isEmptyQueue() {
        if (!isActive()) {
            return false;
        }
        DelayedTaskQueue delayedTaskQueue = (DelayedTaskQueue) this._delayed;
        if (!(delayedTaskQueue == null || delayedTaskQueue.isEmpty())) {
            return false;
        }
        Object obj = this._queue;
        if (obj == null) {
            return true;
        }
        if (obj instanceof QueueNode) {
            return ((QueueNode<Runnable>) obj).isEmpty();
        }
        return obj == TimeUtilsKt.getClosedMarker();
    }

    @Override
    public long processNextEvent() {
        DelayedTask delayedTask;
        if (isEmpty()) {
            return 0;
        }
        DelayedTaskQueue delayedTaskQueue = (DelayedTaskQueue) this._delayed;
        if (!(delayedTaskQueue == null || delayedTaskQueue.isEmpty())) {
            EmptyContextProvider.getEmptyContext();

            long nanoTime = System.nanoTime();
            // Moves due tasks from the heap into _queue one at a time under the heap lock, all
            // against one nanoTime; it stops at the first task not yet due or when addToQueue
            // refuses one, which leaves that task in the heap.
            do {
                synchronized (delayedTaskQueue) {
                    DelayedTask first = (DelayedTask) delayedTaskQueue.firstImpl();
                    delayedTask = null;
                    if (first != null) {
                        DelayedTask readyTask = first;
                        if (readyTask.isReady(nanoTime)) {
                            delayedTask = addToQueue((Runnable) readyTask) ? delayedTaskQueue.removeAtImpl(0) : null;
                        }
                    }
                }
            } while (delayedTask != null);
        }
        // At most one immediate task runs per call, and the 0 tells the caller to call again
        // without waiting.
        Runnable dequeue = dequeue();
        if (dequeue != null) {
            dequeue.run();
            return 0;
        }
        return nextEventTimeNanos();
    }

    /**
     * Drops both structures outright without running or disposing the tasks inside them.
     */
    protected final void resetQueues() {
        this._queue = null;
        this._delayed = null;
    }

    /**
     * The coroutine context is not used; the task simply goes through enqueue.
     */
    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        enqueue(runnable);
    }


    @Override
    protected long nextEventTimeNanos() {
        // A 0 from the superclass is passed on unchanged; otherwise a pending immediate task gives
        // 0 and a closed queue gives Long.MAX_VALUE.
        if (super.nextEventTimeNanos() == 0) {
            return 0;
        }
        Object obj = this._queue;
        if (obj != null) {
            if (!(obj instanceof QueueNode)) {
                return obj == TimeUtilsKt.getClosedMarker() ? Long.MAX_VALUE : 0;
            }
            if (!((QueueNode<?>) obj).isEmpty()) {
                return 0;
            }
        }
        // Otherwise the wait is the time left until the heap's head is due, never below 0; e.g. a
        // head due at now + 5,000,000 gives 5,000,000, and no head gives Long.MAX_VALUE.
        DelayedTaskQueue delayedTaskQueue = (DelayedTaskQueue) this._delayed;
        DelayedTask delayedTask = delayedTaskQueue == null ? null : (DelayedTask) delayedTaskQueue.peek();
        if (delayedTask == null) {
            return Long.MAX_VALUE;
        }
        long timeNanos = delayedTask.timeNanos;
        EmptyContextProvider.getEmptyContext();

        return MathOps.maxLong(timeNanos - System.nanoTime(), 0);
    }

    public final void enqueue(Runnable runnable) {
        // A successful add wakes the loop if it is parked; a refused task is handed to
        // DefaultExecutor.INSTANCE.
        if (addToQueue(runnable)) {
            unparkIfNeeded();
        } else {
            DefaultExecutor.INSTANCE.enqueue(runnable);
        }
    }


    @Override
    public Disposable invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineContext coroutineContext) {
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, runnable, coroutineContext);
    }


    /**
     * Code 0 unparks only when the new task became the head, since only the head sets the wait in
     * nextEventTimeNanos; code 1 (completed) passes the task to scheduleDelayed; code 2 (disposed)
     * drops it; any other code throws.
     */
    public final void scheduleTask(long nanoTime, DelayedTask delayedTask) {
        int enqueueDelayed = enqueueDelayed(nanoTime, delayedTask);
        if (enqueueDelayed != 0) {
            if (enqueueDelayed != 1) {
                if (enqueueDelayed != 2) {
                    throw new IllegalStateException(StringDecoder2.decode("").toString());
                }
                return;
            }
            scheduleDelayed(nanoTime, delayedTask);
        } else if (isHeadOf(delayedTask)) {
            unparkIfNeeded();
        }
    }


    @Override
    public void scheduleResumeAfterDelay(long millisTime, ResumableContinuation<? super Sentinel> resumableContinuation) {
        long nanos = TimeUtilsKt.millisToNanos(millisTime);
        // Delays at or above the bound schedule nothing, so the continuation is not resumed from
        // here.
        if (nanos < 4611686018427387903L) {
            EmptyContextProvider.getEmptyContext();

            long nanoTime = System.nanoTime();
            ResumeTask resumeTask = new ResumeTask(nanoTime + nanos, resumableContinuation);
            // The task is registered through CancellationDisposer.disposeOnCancellation before
            // scheduleTask queues it.
            CancellationDisposer.disposeOnCancellation(resumableContinuation, resumeTask);
            scheduleTask(nanoTime, resumeTask);
        }
    }

    @Override
    protected void shutdown() {
        ThreadScopeHolder.instance.reset();
        // Completion is marked first so that addToQueue and scheduleOn refuse new work before the
        // queue is closed.
        setCompleted(true);

        closeQueue();
        // Keeps processing while calls return 0 or less, for example after a task has run; a
        // positive wait ends the loop.
        while (processNextEvent() <= 0) {
        }

        // Timed tasks still in the heap are handed on through drainDelayed.
        drainDelayed();
    }
}
