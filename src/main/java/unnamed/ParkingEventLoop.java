package unnamed;

import java.util.concurrent.locks.LockSupport;

public abstract class ParkingEventLoop extends CoroutineDispatcherBase {

    protected final void scheduleDelayed(long delay, DelayedTaskLoop.DelayedTask block) {
        DefaultExecutor.INSTANCE.scheduleTask(delay, block);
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
