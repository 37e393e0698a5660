/*
 * Runs a one-second clock for task 1 as a resumable state machine. It loads the saved time, the
 * day's count and the time the last round ended from PreferenceStore, then loops: it waits one
 * second and checks the lifecycle. On each resumed tick it adds a second, stores it, and reports
 * the elapsed seconds through onTimeChanged on the IO dispatcher. When a full round has passed, it
 * raises the day count, reports through onCountChanged and sends progress. It runs onDone and
 * stops once the count reaches the task's depth, and it also stops when the lifecycle is
 * destroyed.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

@InvokeLabels(
        c = "com.callevex.resea.extra_task.ExtraTaskTimeHelper$calGameTime$1",
        f = "ExtraTaskTimeHelper.kt",
        l = {87, 93, 124, 129},
        m = "invokeSuspend"
)
final class CalGameTimeCoroutine extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    // These three fields hold copies of the locals time, count and lastTime. They are written
    // before every suspension and read back on resume, because locals do not survive a suspend.
    long savedTime;
    int savedCount;
    long savedLastTime;
    // Holds the ContextProvider given to create until the first run reads it. After that it
    // carries the task (CacheKey) across suspensions.
    private Object state;
    // Tells which suspension point to resume at: 0 is the first run, 1 follows a delay, 2 follows
    // the done callback, 3 the count callback and 4 the time callback. Any other value throws.
    int label;
    final
    Lifecycle lifecycle;
    final
    ResultSupplier<Sentinel> onDone;
    final
    Transform<Integer, Sentinel> onCountChanged;
    final
    Transform<Long, Sentinel> onTimeChanged;
    // Carries the shared CounterValue across suspensions. The same object is handed to
    // GameTimeLongCollector, so it reports whatever elapsed value this loop last wrote.
    Object elapsedHolder;

    CalGameTimeCoroutine(Lifecycle lifecycle, ResultSupplier<Sentinel> onDone, Transform<? super Integer, Sentinel> onCountChanged, Transform<? super Long, Sentinel> onTimeChanged, Continuation<? super CalGameTimeCoroutine> completion) {
        super(2, (Continuation) completion);
        this.lifecycle = lifecycle;
        this.onDone = onDone;
        this.onCountChanged = (Transform<Integer, Sentinel>) onCountChanged;
        this.onTimeChanged = (Transform<Long, Sentinel>) onTimeChanged;
    }

    // Builds a fresh instance with the same callbacks and stores the launch value in state, where
    // label 0 reads it as the scope.
    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        CalGameTimeCoroutine coroutine = new CalGameTimeCoroutine(this.lifecycle, this.onDone, this.onCountChanged, this.onTimeChanged, (Continuation) completion);
        coroutine.state = value;
        return (Continuation<Sentinel>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        // Each invocation starts a new instance at label 0 instead of reusing this one.
        return ((CalGameTimeCoroutine) (Object) this.create(p1, p2)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Whenever a call returns this marker, the coroutine has parked. This method returns the
        // marker too and is called again later with label already set.
        Object suspended = CoroutineHelpersKt.getSentinel();
        int currentLabel = this.label;
        int count;
        CacheKey wallet;
        CounterValue elapsed;
        long lastTime;
        long time;
        // Restores the saved locals for the label being resumed.
        resume:
        {
            if (currentLabel != 0) {
                // Label 1 resumes after a delay and leaves the block straight into the tick loop.
                if (currentLabel == 1) {
                    lastTime = this.savedLastTime;
                    count = this.savedCount;
                    time = this.savedTime;
                    elapsed = (CounterValue) this.elapsedHolder;
                    wallet = (CacheKey) this.state;
                    ResultKt2.throwOnFailure(value);
                    break resume;
                }
                if (currentLabel != 2) {
                    if (currentLabel != 3) {
                        if (currentLabel != 4) {
                            throw new IllegalStateException(StringDecoder2.decode(""));
                        }
                        // Label 4 resumes after the time report and falls through to the
                        // one-second delay below. savedLastTime already holds either the new round
                        // start or the unchanged one.
                        lastTime = this.savedLastTime;
                        count = this.savedCount;
                        time = this.savedTime;
                        elapsed = (CounterValue) this.elapsedHolder;
                        wallet = (CacheKey) this.state;
                        ResultKt2.throwOnFailure(value);
                    } else {
                        // Label 3 resumes after the count callback. It then repeats what the loop
                        // does when that callback finishes without suspending: send progress, then
                        // report the time with label 4.
                        lastTime = this.savedLastTime;
                        count = this.savedCount;
                        time = this.savedTime;
                        elapsed = (CounterValue) this.elapsedHolder;
                        wallet = (CacheKey) this.state;
                        ResultKt2.throwOnFailure(value);
                        ExtraTaskTimeHelper.saveProgressOf(ExtraTaskTimeHelper.instance, 1);
                        kotlinx.coroutines.v1uBHa_y ioDispatcher = AppDispatchers.getIoDispatcher();
                        GameTimeLongCollector gameTimeLongCollector = new GameTimeLongCollector(this.onTimeChanged, elapsed, null);
                        this.state = wallet;
                        this.elapsedHolder = elapsed;
                        this.savedTime = time;
                        this.savedCount = count;
                        this.savedLastTime = lastTime;
                        this.label = 4;
                        if (BuildersKt.withContext(ioDispatcher, gameTimeLongCollector, this) == suspended)
                            return suspended;
                    }
                } else {
                    lastTime = this.savedLastTime;
                    count = this.savedCount;
                    time = this.savedTime;
                    elapsed = (CounterValue) this.elapsedHolder;
                    wallet = (CacheKey) this.state;
                    ResultKt2.throwOnFailure(value);
                    // The day's count is full and the done callback has run: the clock ends.
                    return Sentinel.instance;
                }
            } else {
                // First run: loads stored values. elapsed starts as time minus lastTime, so time
                // 500 and lastTime 320 give 180 seconds already spent in the current round.
                ResultKt2.throwOnFailure(value);
                ContextProvider scope = (ContextProvider) this.state;
                time = PreferenceStore.INSTANCE.getTime();
                count = PreferenceStore.INSTANCE.getDayCount();
                lastTime = PreferenceStore.INSTANCE.getLastTime();
                // When no task has width 1 this is null and the target below becomes 0, so any
                // count of zero or more ends the clock at the first check.
                wallet = ExtraTaskTimeHelper.instance.findTaskById(1);
                elapsed = new CounterValue();
                elapsed.value = time - lastTime;
            }
            this.state = wallet;
            this.elapsedHolder = elapsed;
            this.savedTime = time;
            this.savedCount = count;
            this.savedLastTime = lastTime;
            this.label = 1;
            if (DelayKt.delay(1000L, this) == suspended)
                return suspended;
        }
        // Ticks once a second while the screen is resumed.
        while (true) {
            // The target is checked before each tick. With depth 5 and count 5, onDone runs on the
            // IO dispatcher and the clock returns.
            if (count >= (wallet != null ? wallet.getDepth() : 0)) {
                AppLog2.debug((ExtraTaskTimeHelper.getLogTag()),
                        (StringDecoder2.decode("") + count + StringDecoder2.decode("")
                                + (wallet != null ? Boxing.boxInt(wallet.getDepth()) : null)
                                + StringDecoder2.decode("")));
                kotlinx.coroutines.v1uBHa_y ioDispatcher = AppDispatchers.getIoDispatcher();
                GameTimeDoneCollector gameTimeDoneCollector = new GameTimeDoneCollector(this.onDone, null);
                this.state = wallet;
                this.elapsedHolder = elapsed;
                this.savedTime = time;
                this.savedCount = count;
                this.savedLastTime = lastTime;
                this.label = 2;
                if (BuildersKt.withContext(ioDispatcher, gameTimeDoneCollector, this) == suspended)
                    return suspended;
                // Reached when the done callback finishes without suspending. If it suspends,
                // resuming at label 2 also ends the coroutine.
                return Sentinel.instance;
            } else {
                Lifecycle.State currentState = this.lifecycle.getCurrentState();
                // A stopped or paused screen only logs. The loop keeps delaying without adding
                // time, and other states such as initialized fall through the same way.
                boolean paused = currentState == Lifecycle.Event.ON_STOP.getTargetState()
                        || currentState == Lifecycle.Event.ON_PAUSE.getTargetState();
                if (paused) {
                    AppLog2.debug((ExtraTaskTimeHelper.getLogTag()),
                            (StringDecoder2.decode("") + elapsed.value + StringDecoder2.decode("")));
                } else if (currentState == Lifecycle.Event.ON_RESUME.getTargetState()) {
                    AppLog2.debug((ExtraTaskTimeHelper.getLogTag()),
                            (StringDecoder2.decode("") + elapsed.value + StringDecoder2.decode("")));
                    // Each resumed tick adds exactly one second to the stored running total.
                    long newTime = time + 1L;
                    PreferenceStore.INSTANCE.setTime(newTime);
                    // Example: height 3 needs 180 seconds, so lastTime 320 and newTime 500 give
                    // passed 180, which completes a round.
                    long passed = elapsed.value = newTime - lastTime;
                    // Height is given in minutes, time is counted in seconds.
                    if (passed >= wallet.getHeight() * 60) {
                        count++;
                        // The round start moves to now, so the next round's elapsed count begins
                        // at zero.
                        PreferenceStore.INSTANCE.setLastTime(newTime);
                        PreferenceStore.INSTANCE.setDayCount(count);
                        AppLog2.debug((ExtraTaskTimeHelper.getLogTag()),
                                (StringDecoder2.decode("") + count + StringDecoder2.decode("") + (wallet.getDepth() - count) + StringDecoder2.decode("")));
                        kotlinx.coroutines.v1uBHa_y ioDispatcher = AppDispatchers.getIoDispatcher();
                        GameTimeIntCollector gameTimeIntCollector = new GameTimeIntCollector(this.onCountChanged, wallet, null);
                        this.state = wallet;
                        this.elapsedHolder = elapsed;
                        this.savedTime = newTime;
                        this.savedCount = count;
                        this.savedLastTime = newTime;
                        this.label = 3;
                        if (BuildersKt.withContext(ioDispatcher, gameTimeIntCollector, this) == suspended)
                            return suspended;
                        // Only reached when the count callback didn't suspend; otherwise label 3
                        // sends this progress on resume.
                        time = newTime;
                        ExtraTaskTimeHelper.saveProgressOf(ExtraTaskTimeHelper.instance, 1);
                    } else {
                        time = newTime;
                        // When no round completed, newTime is reused to carry the unchanged
                        // lastTime into savedLastTime and the assignment after the time report.
                        newTime = lastTime;
                    }

                    // The elapsed time is reported on every resumed tick, whether or not a round
                    // completed.
                    kotlinx.coroutines.v1uBHa_y ioDispatcher = AppDispatchers.getIoDispatcher();
                    GameTimeLongCollector gameTimeLongCollector = new GameTimeLongCollector(this.onTimeChanged, elapsed, null);
                    this.state = wallet;
                    this.elapsedHolder = elapsed;
                    this.savedTime = time;
                    this.savedCount = count;
                    this.savedLastTime = newTime;
                    this.label = 4;
                    if (BuildersKt.withContext(ioDispatcher, gameTimeLongCollector, this) == suspended)
                        return suspended;
                    lastTime = newTime;
                } else if (currentState == Lifecycle.Event.ON_DESTROY.getTargetState()) {
                    // A destroyed lifecycle ends the clock without calling onDone.
                    AppLog2.debug((ExtraTaskTimeHelper.getLogTag()), (StringDecoder2.decode("")));
                    return Sentinel.instance;
                }
            }

            // Shared tail for every state: save the locals, then wait one second and resume at
            // label 1.
            this.state = wallet;
            this.elapsedHolder = elapsed;
            this.savedTime = time;
            this.savedCount = count;
            this.savedLastTime = lastTime;
            this.label = 1;
            if (DelayKt.delay(1000L, this) == suspended)
                return suspended;
        }
    }
}
