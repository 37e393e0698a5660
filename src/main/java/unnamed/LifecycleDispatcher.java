/*
 * Keeps three listener lists (queued tasks, timed-task observers and activity timers) and fans
 * lifecycle calls out to them. Add methods skip entries already present by equals, and remove
 * methods ignore null arguments and empty lists. The broadcast methods iterate while holding the
 * LifecycleDispatcher class lock, which every instance shares rather than each object having its
 * own. Each list is a Vector, so single add, remove and contains calls are synchronized on that
 * list.
 */
package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.Vector;

public class LifecycleDispatcher {
    private List<QueuedTask> callbacks;
    private List<TimedTask> observers;
    private List<ActivityTimer> activityCallbacks;

    public LifecycleDispatcher() {
        callbacks = new Vector<>();
        observers = new Vector<>();
        activityCallbacks = new Vector<>();
    }

    private static int checkInit() {
        return 1;
    }

    /**
     * Calls resume() on each non-null observer and skips null entries in the list.
     */
    public void pauseObservers() {
        checkInit();
        synchronized (LifecycleDispatcher.class) {
            if (!observers.isEmpty()) {
                for (TimedTask observer : this.observers) {
                    if (observer != null) {
                        observer.resume();
                    }
                }
            }
        }
    }

    /**
     * Passes the activity to onPauseActivity of each non-null activity callback.
     */
    public void dispatchActivityCreated(Activity activity) {
        checkInit();
        synchronized (LifecycleDispatcher.class) {
            if (!activityCallbacks.isEmpty()) {
                for (ActivityTimer callback : this.activityCallbacks) {
                    if (callback != null) {
                        callback.onPauseActivity(activity);
                    }
                }
            }
        }
    }

    /**
     * Passes the activity to onResumeActivity of each non-null activity callback.
     */
    public void dispatchActivityDestroyed(Activity activity) {
        checkInit();
        synchronized (LifecycleDispatcher.class) {
            if (!activityCallbacks.isEmpty()) {
                for (ActivityTimer callback : this.activityCallbacks) {
                    if (callback != null) {
                        callback.onResumeActivity(activity);
                    }
                }
            }
        }
    }

    public void removeActivityCallback(ActivityTimer callback) {
        checkInit();
        if (callback != null && !this.activityCallbacks.isEmpty()) {
            this.activityCallbacks.remove(callback);
        }
    }

    /**
     * Scans in list order and returns the first observer whose isEvent matches the type and key,
     * or null when the list is empty or nothing matches. Unlike the broadcast methods, it takes no
     * class lock.
     */
    public TimedTask findObserver(int taskType, String key) {
        checkInit();
        if (this.observers.isEmpty()) {
            return null;
        } else {
            for (TimedTask observer : this.observers) {
                if (observer.isEvent(taskType, key)) {
                    return observer;
                }
            }
            return null;
        }
    }

    public void removeCallback(QueuedTask task) {
        checkInit();
        if (task != null && !this.callbacks.isEmpty()) {
            this.callbacks.remove(task);
        }
    }

    public void resumeObservers() {
        checkInit();
        synchronized (LifecycleDispatcher.class) {
            if (!observers.isEmpty()) {
                for (TimedTask observer : this.observers) {
                    if (observer != null) {
                        observer.pauseIfActive();
                    }
                }
            }
        }
    }

    /**
     * contains relies on equals, so an observer equal to one already registered is not added a
     * second time.
     */
    public void addObserver(TimedTask observer) {
        checkInit();
        if (!this.observers.contains(observer)) {
            this.observers.add(observer);
        }
    }

    public void addCallback(QueuedTask task) {
        checkInit();
        if (!this.callbacks.contains(task)) {
            this.callbacks.add(task);
        }
    }

    public void removeObserver(TimedTask observer) {
        checkInit();
        if (observer != null && !this.observers.isEmpty()) {
            this.observers.remove(observer);
        }
    }
}
