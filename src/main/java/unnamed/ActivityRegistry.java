/*
 * Process-wide registry created lazily through double-checked locking on the class. It holds the
 * application context and the components, settings and storage built from it, a record counter,
 * and a map of open timed tasks keyed by type and name. Tasks enter that map through newTask and
 * leave it through unregister. The static Tracker reaches the same instance to build events or ask
 * every open task to pause, and does nothing to tasks while no instance exists. The nested classes
 * are thin accessors over the shared components.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's event framework: makes the events and timed tasks, keeps the open tasks until they
 * end, counts what it records and gives the framework's parts (components, settings, storage).
 */
public final class ActivityRegistry {
    public static final String TAG = "ActivityRegistry";

    /**
     * Volatile so the unlocked read in getInstance sees a fully built registry once another thread
     * has published it.
     */
    private static volatile ActivityRegistry instance;
    /**
     * Static, so it exists before the registry; its methods check the instance on each call.
     */
    private static final Tracker tracker = new Tracker();

    private final Context context;
    private final AppComponents components;
    private final Settings settings;
    private final Storage storage;
    private final Store store = new Store();
    private final Map<String, TimedTask> openTasks = new HashMap<>();

    private ActivityRegistry(Context context) {
        this.context = context.getApplicationContext();
        this.components = new AppComponents(this.context);
        this.settings = new Settings(components);
        this.storage = new Storage(components);
    }

    public static void init(Context context) {
        // Callbacks are registered only when the stored context is an Application, which
        // getApplicationContext normally returns.
        ActivityRegistry registry = getInstance(context);
        // the activity callbacks that track sessions and the app-open ad
        if (registry.context instanceof Application) {
            ((Application) registry.context).registerActivityLifecycleCallbacks(new ActivityLifecycleDispatcher(registry));
        }
        // once the registry is set up, its periodic tracking (PeriodicTaskScheduler) starts where the channel allows it
        registry.components.getLogger();
    }

    /**
     * Returns null until an init or getInstance(Context) call has created the registry.
     */
    public static ActivityRegistry getInstance() {
        return instance;
    }

    public static ActivityRegistry getInstance(Context context) {
        // The first check skips the lock after creation; the second stops two threads that both
        // saw null from building two registries. A context passed after creation is ignored.
        if (instance == null) {
            synchronized (ActivityRegistry.class) {
                if (instance == null) {
                    instance = new ActivityRegistry(context);
                }
            }
        }
        return instance;
    }

    public static ActivityRegistry peekInstance() {
        return instance;
    }

    public static ActivityRegistry createDefault(Context context) {
        return getInstance(context);
    }

    public static Tracker getTracker() {
        return tracker;
    }

    public static ActivityRegistry getRegistry() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public AppComponents2 getUiBuilder() {
        return components;
    }

    public Settings getSettings() {
        return settings;
    }

    public Storage getStorage() {
        return storage;
    }

    public Store getStore() {
        return store;
    }

    public EventBuilder createEvent(String name) {
        // createEvent and enqueueForUrl differ only in the type value passed, 0 or 1.
        return new EventBuilder(0, name);
    }

    public EventBuilder enqueueForUrl(String name) {
        return new EventBuilder(1, name);
    }

    public QueuedTask newTask(String name) {
        return new QueuedTask(0, name);
    }

    /**
     * Example: type 2 and name "open" give the key "2/open".
     */
    private static String taskKey(int type, String name) {
        return type + "/" + name;
    }

    /** A new timed task of this type and name, open until it ends. */
    public TimedTask newTask(int type, String name) {
        // A second task with the same type and name replaces the first in the map, so the older
        // one is no longer found or paused by Tracker.
        TimedTask task = new TimedTask(type, name);
        synchronized (openTasks) {
            openTasks.put(taskKey(type, name), task);
        }
        return task;
    }

    public TimedTask findTask(int type, String name) {
        synchronized (openTasks) {
            return openTasks.get(taskKey(type, name));
        }
    }

    public TimedTask ensureTask(int type, String name) {
        TimedTask task = findTask(type, name);
        return task != null ? task : newTask(type, name);
    }

    public void unregister(ParamBuilder<?> task) {
        synchronized (openTasks) {
            // values().remove drops only the first entry equal to the task, scanning the open
            // tasks one by one.
            openTasks.values().remove(task);
        }
    }

    /** Counts a recorded event. */
    public void record(ParamBuilder<?> event) {
        // Only the count changes; the event itself is not stored here.
        store.getCounter().increment();
    }

    /** The framework's settings: the upload address, the dispatcher of results and the channel. */
    public static final class Settings {
        private final AppComponents2 components;
        private final UploadConfig uploadConfig;
        private final Channel channel = new Channel();

        Settings(AppComponents2 components) {
            this.components = components;
            this.uploadConfig = new UploadConfig(components);
        }

        public UploadConfig getUploadConfig() {
            return uploadConfig;
        }

        public EventDispatcher getDispatcher() {
            // Each call asks the components for the network client rather than caching it.
            return components.getNetworkClient();
        }

        public Channel getChannel() {
            return channel;
        }
    }

    /** The upload address: read once from the framework's settings, read again after reset(). */
    public static final class UploadConfig {
        private final AppComponents2 components;
        private String url;

        UploadConfig(AppComponents2 components) {
            this.components = components;
        }

        public synchronized String getUrl() {
            // A null account info gives the same default as a missing key; either value is cached,
            // so the settings are read again only after reset clears it.
            if (url == null) {
                PreferenceStore2 info = components.getAccountInfo();
                url = info == null ? "" : info.getString("upload_url", "");
            }
            return url;
        }

        public synchronized void reset() {
            url = null;
        }
    }

    /** The channel the app came from. */
    public static final class Channel {
        public String getName() {
            // Looked up on each call, not stored.
            return ChannelProvider.INSTANCE.getStaticOne();
        }
    }

    /** The framework's stored values. */
    public static final class Storage {
        private final AppComponents2 components;

        Storage(AppComponents2 components) {
            this.components = components;
        }

        public SharedPreferences getPrefs() {
            return components.getKvStore();
        }
    }

    /** Counts of what was recorded and the events that asked to be kept. */
    public static final class Store {
        private final Counter counter = new Counter();
        private final Listeners listeners = new Listeners();

        public Counter getCounter() {
            return counter;
        }

        public Listeners getListeners() {
            return listeners;
        }
    }

    public static final class Counter {
        /**
         * AtomicInteger lets record run from any thread without a lock.
         */
        private final AtomicInteger value = new AtomicInteger();

        public int getValue() {
            return value.get();
        }

        void increment() {
            value.incrementAndGet();
        }
    }

    public static final class Listeners {
        private final List<ParamBuilder<?>> events = new ArrayList<>();

        /**
         * Synchronized on the Listeners object; getEvents returns a copy so callers can iterate
         * while others register.
         */
        public synchronized void register(ParamBuilder<?> event) {
            events.add(event);
        }

        public synchronized List<ParamBuilder<?>> getEvents() {
            return new ArrayList<>(events);
        }
    }

    /** Makes events; pauses and releases the timed tasks of an activity. */
    public static final class Tracker {
        private volatile int batchSize;

        public EventBuilder createEvent(String name) {
            ActivityRegistry registry = instance;
            // Without a registry it still returns a type 0 builder, the same as createEvent would.
            return registry != null ? registry.createEvent(name) : new EventBuilder(0, name);
        }

        public void setBatchSize(int size) {
            batchSize = size;
        }

        public int getBatchSize() {
            return batchSize;
        }

        public void pause(Activity activity) {
            ActivityRegistry registry = instance;
            if (registry == null) {
                return;
            }
            // Locks the same map that newTask and unregister lock, so no task is added or removed
            // during the scan.
            synchronized (registry.openTasks) {
                for (TimedTask task : registry.openTasks.values()) {
                    task.pauseIfActive();
                }
            }
        }

        public void release(Activity activity) {
        }
    }
}
