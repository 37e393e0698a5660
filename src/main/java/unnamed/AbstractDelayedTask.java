/*
 * Provides a base for named tasks that keep running and stopped flags as AtomicBooleans, a
 * listener set, and a main-thread timer that clears the running flag. scheduleTimeout drops any
 * pending message on the handler, creates a Handler on the main looper the first time, then posts
 * one message delayed by ten seconds. When that message arrives with the matching what code,
 * running is set to false and the subclass's getStatus() text is logged. Subclasses reach the
 * handler, message code and listener set through protected getters.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractDelayedTask {
    public static final String defaultText = StringDecoder2.decode("");
    public static final String defaultLabel = StringDecoder2.decode("");
    public static final Sentinel NONE = new Sentinel(null);
    private final String logTag;
    private final String taskName;
    private AtomicBoolean running;
    private AtomicBoolean stopped;
    private AtomicBoolean finished;
    private Handler handler;
    private final int messageWhat;
    /**
     * A LinkedHashSet keeps listeners in the order they were added and holds an equal listener
     * only once.
     */
    private Set<AdListener> listeners;

    public AbstractDelayedTask(String taskName) {
        super();
        Intrinsics.checkNotNullParameter(taskName, StringDecoder2.decode(""));
        this.taskName = taskName;
        this.logTag = StringDecoder2.decode("");
        this.running = new AtomicBoolean(false);
        this.stopped = new AtomicBoolean(false);
        this.finished = new AtomicBoolean(false);
        // Fixed at 1; handleMessage reacts only to messages carrying this what code.
        this.messageWhat = 1;
        this.listeners = new LinkedHashSet<>();
    }

    /**
     * Static accessor that lets the anonymous Handler read the private log tag.
     */
    public static final String getLogTag(AbstractDelayedTask task) {
        return task.logTag;
    }

    public final String getTaskName() {
        return this.taskName;
    }

    protected final Handler getHandler() {
        return this.handler;
    }

    public final AtomicBoolean getRunning() {
        return this.running;
    }

    protected final int getMessageWhat() {
        return this.messageWhat;
    }

    public final AtomicBoolean getStopped() {
        return this.stopped;
    }

    protected final Set<AdListener> getListeners() {
        return this.listeners;
    }


    /**
     * The listener is logged before it is added; adding one that is already present leaves the set
     * unchanged.
     */
    public void addListener(AdListener listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecoder2.decode(""));
        Storage.logger.log(this.logTag, StringDecoder2.decode("") + listener);
        this.listeners.add(listener);
    }


    /**
     * Called when the timeout fires, and its text is added to that log line.
     */
    public abstract String getStatus();

    // Restarts the timer that clears the running flag after ten seconds.
    protected final void scheduleTimeout() {
        if (this.handler != null) {
            // Passing null removes every pending message and callback, so calling again restarts
            // the timer instead of queueing a second one.
            this.handler.removeCallbacksAndMessages(null);
        }
        Storage.logger.log(this.logTag, StringDecoder2.decode("") + this.taskName);
        if (this.handler == null) {
            Looper mainLooper = Looper.getMainLooper();
            // Built once and bound to the main looper, so handleMessage runs on the UI thread
            // whichever thread called scheduleTimeout.
            this.handler = new Handler(mainLooper) {

                @Override
                public void handleMessage(Message msg) {
                    Intrinsics.checkNotNullParameter(msg, StringDecoder2.decode(""));
                    if (msg.what == AbstractDelayedTask.this.getMessageWhat()) {
                        AbstractDelayedTask.this.getRunning().set(false);
                        Storage.logger.log(AbstractDelayedTask.getLogTag(AbstractDelayedTask.this), StringDecoder2.decode("") + AbstractDelayedTask.this.getTaskName() + StringDecoder2.decode("") + AbstractDelayedTask.this.getStatus());
                    }

                }
            };
        }

        if (this.handler != null) {
            Message msg = new Message();
            msg.obj = this.taskName;
            msg.what = this.messageWhat;
            // 10000 ms, so running is cleared ten seconds after the most recent call.
            this.handler.sendMessageDelayed(msg, 10000L);
        }

    }

    /**
     * Has only a private no-argument constructor and a public one taking the marker; NONE holds an
     * instance built through the latter.
     */
    public static final class Sentinel {
        private Sentinel() {
        }

        public Sentinel(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
