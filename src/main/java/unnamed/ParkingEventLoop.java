package unnamed;

import java.util.concurrent.locks.LockSupport;

public abstract class ParkingEventLoop extends CoroutineDispatcherBase {

    // reschedule: a delayed task this loop cannot run any more (it is shut down) runs on the
    // DefaultExecutor at its own time
    protected final void scheduleDelayed(long now, DelayedTaskLoop.DelayedTask block) {
        DefaultExecutor.INSTANCE.scheduleTask(block.timeNanos - now, block);
    }

    protected abstract Thread getOwnerThread();

    protected final void unparkIfNeeded() {
        Thread thread = getOwnerThread();
        Thread currentThread = Thread.currentThread();
        if (currentThread != thread) {
            EmptyContextProvider.getEmptyContext();
            LockSupport.unpark(thread);
        }
    }

}
