/*
 * Dispatches events to handlers registered per event class, running each handler through the
 * executor it was registered with. Until drainPendingEvents is called, post only queues events.
 * Draining swaps the queue out under the lock and then re-posts each event, and from then on every
 * post dispatches at once. Handlers are looked up by the exact class from event.getType(), so
 * handlers registered for any other class, supertypes included, are not called.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus2 implements CallbackRegistry2, EventPublisher {
    @GuardedBy("this") private Queue<Event<?>> pendingEvents = new ArrayDeque<>();
    @GuardedBy("this") private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> subscribersByType = new HashMap<>();
    private final Executor executor;

    EventBus2(Executor executor) {
        this.executor = executor;
    }

    @SuppressWarnings("unchecked")
    synchronized private Set<Map.Entry<EventHandler<Object>, Executor>> getSubscribers(Event<?> event) {
        // Returns the live entry set of a ConcurrentHashMap, so post iterates it outside the lock
        // without ConcurrentModificationException, and registrations made meanwhile may or may not
        // be seen.
        ConcurrentHashMap<EventHandler<Object>,Executor> subscribers = subscribersByType.get(event.getType());

        if (subscribers == null) {
            return Collections.emptySet();
        }
        return subscribers.entrySet();
    }

    @SuppressWarnings("unchecked")
    private static void notifySubscriber(final Map.Entry<EventHandler<Object>, Executor> subscriber, final Event<?> event) {
        subscriber.getKey().onEvent((Event<Object>) event);
    }

    public void post(final Event<?> event) {
        Preconditions2.checkNotNull(event);
        synchronized (this) {
            // A non-null queue means draining has not happened yet.
            if (pendingEvents != null) {
                pendingEvents.add(event);
                return;
            }
        }
        // Find subscribers for type and dispatch
        for (final Map.Entry<EventHandler<Object>, Executor> subscriber : getSubscribers(event)) {
            subscriber.getValue().execute(new Runnable() {
                public void run() {
                    notifySubscriber(subscriber, event);
                }
            });
        }
    }

    void drainPendingEvents() {
        Queue<Event<?>> events = null;
        synchronized(this) {
            if (pendingEvents != null) {
                events = pendingEvents;
                // The queue is set to null before replay so that the re-posted events dispatch
                // instead of being queued again; after the swap, a post from another thread may
                // reach subscribers before the replayed events.
                pendingEvents = null;
            }
        }
        if (events != null) {
            for (Event<?> event : events) {
                post(event);
            }
        }
    }

    @Override
    synchronized public <T> void registerListener(
        final Class<T> eventType,
        final Executor executor,
        final EventHandler<? super T> eventHandler) {
        Preconditions2.checkNotNull(eventType);
        Preconditions2.checkNotNull(eventHandler);
        Preconditions2.checkNotNull(executor);
        if (!subscribersByType.containsKey(eventType)) {
            subscribersByType.put(eventType, new ConcurrentHashMap<EventHandler<Object>, Executor>());
        }
        // Registering the same handler for a type again replaces its executor rather than adding a
        // second entry.
        subscribersByType.get(eventType).put((EventHandler<Object>)eventHandler, executor);
    }
}
