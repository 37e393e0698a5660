package unnamed;

import android.content.Context;
import android.os.HandlerThread;

import org.json.JSONObject;

import java.util.List;

/**
 * Takes the app's events to the upload queue on its own thread and runs the uploaders: the
 * low-priority one (RecordUploadTask), the normal one (JsonBatchLoader) and the urgent one
 * (OfferQueueLoader), one batch at a time; a failed batch goes back in the queue and is retried
 * later.
 */
public final class MessageDispatcher {
    private static final long RETRY_DELAY = 30000L;
    private static volatile MessageDispatcher current;

    private final WeakMessageHandler handler;
    private final DownloadQueue queue = new DownloadQueue();
    private final AbstractLoader[] loaders;
    private boolean busy;

    private MessageDispatcher(Context context) {
        ActivityRegistry.getInstance(context);
        HandlerThread thread = new HandlerThread("event-dispatcher");
        thread.start();
        handler = new WeakMessageHandler(this, thread.getLooper());
        loaders = new AbstractLoader[]{
                new OfferQueueLoader(context, this),
                new JsonBatchLoader(context, this),
                new RecordUploadTask(context, this)};
    }

    public static MessageDispatcher current() {
        if (current == null) {
            synchronized (MessageDispatcher.class) {
                if (current == null) {
                    current = new MessageDispatcher(AppInitializer.getAppContext());
                }
            }
        }
        return current;
    }

    public DownloadQueue getIdentity() {
        return queue;
    }

    public void dispatch(ParamBuilder<?> event) {
        handler.postEvent1(event.toJson());
    }

    public void dispatchAtBack(ParamBuilder<?> event) {
        handler.postEvent2(event.toJson());
    }

    public void dispatchAtFront(ParamBuilder<?> event) {
        handler.postEvent3(event.toJson());
    }

    /** By the priority the framework's ItemMapper gives the event. */
    public void dispatchByPriority(ParamBuilder<?> event) {
        ActivityRegistry registry = ActivityRegistry.getInstance();
        Priority priority = registry == null ? Priority.NONE : registry.getUiBuilder().getTaskRunner().classify(event);
        if (priority == Priority.DOUBLE) {
            dispatchAtFront(event);
        } else if (priority == Priority.SINGLE) {
            dispatchAtBack(event);
        } else {
            dispatch(event);
        }
    }

    public void routeEvent(ParamBuilder<?> event) {
        dispatchByPriority(event);
    }

    public void persistEvent(ParamBuilder<?> event) {
        dispatch(event);
    }

    public void queueEvent(ParamBuilder<?> event) {
        dispatchAtBack(event);
    }

    public void flushEvent(ParamBuilder<?> event) {
        dispatchAtFront(event);
    }

    /** On the dispatcher's thread: queues the event and starts an upload. */
    void recordEvent(Priority priority, JSONObject json) {
        if (json == null) {
            return;
        }
        queue.enqueue(priority, json);
        scheduleNext();
    }

    /** Starts the first uploader that has a batch, unless one is running. */
    void scheduleNext() {
        synchronized (this) {
            if (busy) {
                return;
            }
            busy = true;
        }
        for (AbstractLoader loader : loaders) {
            loader.loading = true;
            if (startUpload(loader)) {
                return;
            }
            loader.loading = false;
        }
        synchronized (this) {
            busy = false;
        }
    }

    private static boolean startUpload(AbstractLoader loader) {
        if (loader instanceof OfferQueueLoader) {
            return ((OfferQueueLoader) loader).tryFillQueue();
        }
        if (loader instanceof JsonBatchLoader) {
            return ((JsonBatchLoader) loader).tryLoadBatch();
        }
        return ((RecordUploadTask) loader).upload();
    }

    /** A planned retry is due. */
    void onTaskDone(int what) {
        scheduleNext();
    }

    /** The batch was uploaded: its records are done. */
    void replaceBatch(List<ResponseRecord> records) {
    }

    /** The batch failed: its records go back in the queue. */
    void storeBatch(List<ResponseRecord> records) {
        queue.storeRecords(records);
    }

    /** An upload ended well: go on with what is left. */
    void onStop() {
        synchronized (this) {
            busy = false;
        }
        handler.postEvent10();
    }

    /** An upload failed: try again later. */
    void onStart() {
        synchronized (this) {
            busy = false;
        }
        handler.postDelayedEvent(0, RETRY_DELAY);
    }

    void onSessionChanged(boolean uploaded) {
        if (uploaded) {
            queue.saveTimestamp(System.currentTimeMillis());
        }
    }
}
