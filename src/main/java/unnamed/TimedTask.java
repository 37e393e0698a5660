/*
 * Event builder that times an operation with a lazily created millisecond stopwatch. When it
 * finishes, it adds the elapsed time to its parameters and sends itself. The static failTask,
 * completeTask and cancelTask helpers and stop each pick a different MessageDispatcher route.
 * Every finish also unregisters the task from ActivityRegistry.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * time tracking
 */
public class TimedTask extends ParamBuilder<TimedTask> {

    private TimeUnit timeUnit = TimeUnit.MILLISECONDS;
    private Stopwatch stopwatch;
    /**
     * resume and pauseIfActive act only when this is false; start and pause always act.
     */
    private boolean manualTiming = true; // 是否手动计时，false=自动计时

    public TimedTask(int appKey, String key) {
        super(appKey, key);
    }

    public static void failTask(TimedTask perfEvent) {
        perfEvent.finishWith(DISPATCH_LEVEL.DOUBLE);
    }

    public static void completeTask(TimedTask perfEvent) {
        perfEvent.finishWith(DISPATCH_LEVEL.SINGLE);
    }

    public static void cancelTask(TimedTask perfEvent) {
        perfEvent.finishWith(DISPATCH_LEVEL.NONE);
    }

    private void finishWith(DISPATCH_LEVEL appConfigKey) {
        // The time is added and the event dispatched only when shouldSend allows it; unregistering
        // and setDebug run in either case.
        if (shouldSend()) {
            putNumber(KeyResolver.resolve(StringDecoder2.decode("")), getElapsedTime());
            send();
            // 该使用哪个分发级别分发
            if (appConfigKey == null) {
                // A null level comes from stop and routes the event; NONE persists it, SINGLE
                // queues it and DOUBLE flushes it.
                MessageDispatcher.current().routeEvent(this);
            } else if (appConfigKey == DISPATCH_LEVEL.NONE) {
                MessageDispatcher.current().persistEvent(this);
            } else if (appConfigKey == DISPATCH_LEVEL.SINGLE) {
                MessageDispatcher.current().queueEvent(this);
            } else if (appConfigKey == DISPATCH_LEVEL.DOUBLE) {
                MessageDispatcher.current().flushEvent(this);
            }
        }
        // 监控完毕自动移除
        ActivityRegistry.getInstance().unregister(this);
        setDebug(true);
    }

    /**
     * -----------------------计时--------------------------------------------------
     *
     */
    // 创建计时机器对象
    private Stopwatch getStopwatch() {
        // Created on first use with timeUnit, so start, pause and getElapsedTime all share one
        // stopwatch.
        if (stopwatch == null) {
            stopwatch = new Stopwatch(timeUnit);
        }
        return stopwatch;
    }

    public long getElapsedTime() {
        return getStopwatch().elapsedCount();
    }

    /***
     * 开始计时，
     */
    public void start() {
        // The start time is the current wall-clock time in milliseconds.
        getStopwatch().start(System.currentTimeMillis());
    }

    /***
     * 恢复自动计时,手动计时不受影响
     */
    public void resume() {
        if (!manualTiming) {
            start();
        }
    }

    /***
     * 提前结束，确认结束时调用。会自动进行发射埋点。
     */
    public void stop() {
        finishWith(null);
    }

    /***
     * 暂停计时
     */
    public void pause() {
        getStopwatch().stop();
    }

    /***
     * 暂停自动计时,手动计时不受影响
     */
    public void pauseIfActive() {
        if (!manualTiming) {
            pause();
        }
    }

}
