/*
 * Keeps ResourceDecoder handlers registered under string keys and answers which handlers, or which
 * result classes, fit a given model class and data class. Lookups walk keys in keyOrder and,
 * within a key, in registration order, so the order of results follows both. All methods of the
 * bus itself are synchronized, so registration, reordering and lookup do not interleave.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    /**
     * keyOrder decides lookup order; a key joins it at the end on first registration, or through
     * setKeyOrder.
     */
    private final List<String> keyOrder = new ArrayList<>();
    private final Map<String, List<Registration<?, ?>>> handlersByKey = new HashMap<>();

    @NonNull
    private synchronized List<Registration<?, ?>> getOrCreateHandlers(@NonNull String key) {
        if (!keyOrder.contains(key)) {
            keyOrder.add(key);
        }
        List<Registration<?, ?>> handlers = handlersByKey.get(key);
        if (handlers == null) {
            handlers = new ArrayList<>();
            handlersByKey.put(key, handlers);
        }
        return handlers;
    }

    @NonNull
    public synchronized <T, R> List<Class<R>> getHandlerClasses(@NonNull Class<T> modelClass,
                                                                @NonNull Class<R> dataClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String key : keyOrder) {
            List<Registration<?, ?>> registration = handlersByKey.get(key);
            if (registration == null) {
                continue;
            }
            for (Registration<?, ?> current : registration) {
                // Skips classes already collected, so if two keys both register a decoder with
                // result Bitmap, Bitmap appears once, at the position of the first key.
                if (!current.matches(modelClass, dataClass) || result.contains(current.resultType)) {
                    continue;
                }
                @SuppressWarnings("unchecked")
                Class<R> resultType = (Class<R>) current.resultType;
                result.add(resultType);
            }
        }
        return result;
    }

    /**
     * Puts the given keys first in their given order, then appends earlier keys that were not
     * named, keeping their old order: with [a, b, c] and a call with [c, x], the order becomes [c,
     * x, a, b]. Named keys without handlers are allowed; lookups skip them.
     */
    public synchronized void setKeyOrder(@NonNull List<String> orderedKeys) {
        List<String> previousKeyOrder = new ArrayList<>(keyOrder);
        keyOrder.clear();
        keyOrder.addAll(orderedKeys);
        for (String key : previousKeyOrder) {
            if (!orderedKeys.contains(key)) {
                keyOrder.add(key);
            }
        }
    }

    /**
     * Unlike getHandlerClasses, this keeps duplicates; a handler registered twice is returned
     * twice.
     */
    @NonNull
    public synchronized <T, R> List<ResourceDecoder<T, R>> getHandlers(@NonNull Class<T> modelClass,
                                                                       @NonNull Class<R> dataClass) {
        List<ResourceDecoder<T, R>> result = new ArrayList<>();
        for (String key : keyOrder) {
            List<Registration<?, ?>> registration = handlersByKey.get(key);
            if (registration == null) {
                continue;
            }

            for (Registration<?, ?> current : registration) {
                if (current.matches(modelClass, dataClass)) {
                    @SuppressWarnings("unchecked")
                    ResourceDecoder<T, R> handler = (ResourceDecoder<T, R>) current.handler;
                    result.add(handler);
                }
            }
        }

        return result;
    }

    public synchronized <T, R> void register(@NonNull String key, @NonNull ResourceDecoder<T, R> handler,
                                             @NonNull Class<T> modelClass, @NonNull Class<R> dataClass) {
        getOrCreateHandlers(key).add(new Registration<>(modelClass, dataClass, handler));
    }

    private static class Registration<T, R> {
        private final Class<T> modelClass;
        final ResourceDecoder<T, R> handler;
        final Class<R> resultType;

        public Registration(@NonNull Class<T> modelClass, @NonNull Class<R> dataClass,
                            ResourceDecoder<T, R> handler) {
            this.modelClass = modelClass;
            this.resultType = dataClass;
            this.handler = handler;
        }

        /**
         * The stored model class must be the query's model class or a supertype of it, and the
         * query's data class must be the stored result type or a supertype: a registration for
         * Object to Bitmap matches a query for String to Object.
         */
        public boolean matches(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
            return this.modelClass.isAssignableFrom(modelClass)
                    && dataClass.isAssignableFrom(resultType);
        }
    }
}
