/*
 * Holds an optional listener, callback, target class and integer key together with a coroutine
 * dispatcher, and delivers values to the listener and the callback. matches tests whether this
 * registration fits given criteria, and update replaces all criteria at once. notifyChanged calls
 * both targets directly only when the dispatcher is the IO dispatcher and the caller is on the
 * main looper; in all other cases it launches a coroutine on the stored dispatcher, which calls
 * them later. The static helpers and the marker constructor apply bit-mask defaults for omitted
 * arguments.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadNotifier<T> {
    private Observer2<T> listener;
    private Transform<? super T, Sentinel> callback;
    private Class<?> targetClass;
    /**
     * Zero means no key: matches never succeeds on key 0.
     */
    private int key;
    private CoroutineDispatcher dispatcher;

    public MainThreadNotifier() {
        // The mask 31 sets all five default bits, so each field takes its default and the
        // dispatcher becomes the main scope.
        this(null, null, null, 0, null, 31, null);
    }

    public MainThreadNotifier(Observer2<T> listener, Transform<? super T, Sentinel> callback, Class<?> cls, int key, CoroutineDispatcher dispatcher) {
        // The dispatcher must be non-null; the other four fields may be null or 0.
        Intrinsics.checkNotNullParameter(dispatcher, StringDecoder2.decode(""));
        this.listener = listener;
        this.callback = callback;
        this.targetClass = cls;
        this.key = key;
        this.dispatcher = dispatcher;
    }

    /**
     * Bit values in i3 mark omitted arguments: 1 listener, 2 callback, 4 class, 8 key, 16
     * dispatcher. Omitted ones become null or 0, and a null dispatcher makes update keep the
     * current one; e.g. i3 = 6 clears callback and class but keeps the given listener, key and
     * dispatcher.
     */
    public static void updateDefaults(MainThreadNotifier mainthreadnotifier, Observer2 listener, Transform callback, Class cls, int key, CoroutineDispatcher dispatcher, int i3, Object object) {
        listener = (i3 & 1) != 0 ? null : listener;
        callback = (i3 & 2) != 0 ? null : callback;
        cls = (i3 & 4) != 0 ? null : cls;
        key = (i3 & 8) != 0 ? 0 : key;
        dispatcher = (i3 & 16) != 0 ? null : dispatcher;

        mainthreadnotifier.update(
                listener,
                callback,
                cls,
                key,
                dispatcher
        );
    }

    /**
     * Unlike updateDefaults, an omitted dispatcher here becomes the main scope instead of null,
     * because the main constructor rejects null.
     */
    public MainThreadNotifier(Observer2 listener, Transform callback, Class cls, int key, CoroutineDispatcher dispatcher, int i3, DefaultsMarker defaultsMarker) {
        this((i3 & 1) != 0 ? null : listener, (i3 & 2) != 0 ? null : callback, (i3 & 4) != 0 ? null : cls, (i3 & 8) != 0 ? 0 : key, (i3 & 16) != 0 ? AppDispatchers.getMainScope() : dispatcher);
    }

    /**
     * Same masking as updateDefaults for the first four bits; there is no dispatcher to default.
     */
    public static boolean matchesDefaults(MainThreadNotifier mainthreadnotifier, Observer2 listener, Transform callback, Class cls, int key, int i3, Object object) {
        listener = (i3 & 1) != 0 ? null : listener;
        callback = (i3 & 2) != 0 ? null : callback;
        cls = (i3 & 4) != 0 ? null : cls;
        key = (i3 & 8) != 0 ? 0 : key;
        return mainthreadnotifier.matches(
                listener,
                callback,
                cls,
                key
        );
    }

    /**
     * Returns true on the first non-null criterion equal to the stored one, checking listener,
     * callback, class, then key; null arguments are skipped rather than compared. The key counts
     * only when non-zero and equal, so matches(null, null, null, 5) is true exactly when key is 5,
     * and matches(null, null, null, 0) is always false.
     */
    public final boolean matches(Observer2<T> listener, Transform<? super T, Sentinel> callback, Class<?> cls, int i) {
        if (listener != null && Intrinsics.areEqual(listener, this.listener)) {
            return true;
        }
        if (callback != null && Intrinsics.areEqual(callback, this.callback)) {
            return true;
        }
        if (cls != null && Intrinsics.areEqual(cls, this.targetClass)) {
            return true;
        }
        if (i == 0 || i != this.key) {
            return false;
        }
        return true;
    }

    /**
     * Overwrites listener, callback, class and key even with null or 0, but keeps the existing
     * dispatcher when null is passed.
     */
    public final void update(Observer2<T> listener, Transform<? super T, Sentinel> callback, Class<?> cls, int i3, CoroutineDispatcher dispatcher) {
        this.listener = listener;
        this.callback = callback;
        this.targetClass = cls;
        this.key = i3;
        if (dispatcher != null) {
            this.dispatcher = dispatcher;
        }
    }

    public final Observer2<T> getListener() {
        return this.listener;
    }

    public final Transform<T, Sentinel> getCallback() {
        return (Transform<T, Sentinel>) this.callback;
    }

    public final void notifyChanged(T t) {
        // A main-scope dispatcher on the main thread still goes through a launched coroutine, so
        // delivery there is not synchronous.
        if (Intrinsics.areEqual(dispatcher, AppDispatchers.getIoDispatcher())
                && Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            Observer2<T> observer2 = this.listener;
            if (observer2 != null) {
                observer2.onChanged(t);
            }
            Transform<? super T, Sentinel> transform = this.callback;
            if (transform != null) {
                transform.invoke(t);
            }
        } else {
            // Reads listener and callback through the getters when it runs, so an update between
            // launch and execution changes which targets receive t.
            @CoroutineDebugInfo(c = "", f = "Owner.kt", l = {}, m = "invokeSuspend")
            final class NotifyChangedCoroutine
                    extends ArityLambda
                    implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
                int label;

                NotifyChangedCoroutine(T t,
                        Continuation<? super NotifyChangedCoroutine> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Continuation<Sentinel> create(Object obj,
                        Continuation<?> completion) {
                    // Each start builds a fresh instance capturing the same t.
                    return (Continuation<Sentinel>) (Continuation) new NotifyChangedCoroutine(t, (Continuation) completion);
                }

                @Override
                public final Object invoke(ContextProvider contextprovider,
                        Continuation<? super Sentinel> completion) {
                    return ((NotifyChangedCoroutine) (Object) create(contextprovider, completion)).invokeSuspend(
                            Sentinel.instance);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    CoroutineHelpersKt.getSentinel();
                    // With no suspension points only step 0 exists; entering the body with any
                    // other label throws.
                    if (label != 0) {
                        throw new IllegalStateException(
                                StringDecoder2.decode(""));
                    } else {
                        // Rethrows if the coroutine was resumed with a failed result.
                        ResultKt2.throwOnFailure(result);
                        Observer2<T> listener = MainThreadNotifier.this.getListener();
                        if (listener != null) {
                            listener.onChanged(t);
                        }

                        Transform<T, Sentinel> callback =
                                MainThreadNotifier.this.getCallback();
                        if (callback != null) {
                            callback.invoke(t);
                        }
                    }
                    return Sentinel.instance;
                }
            }
            // Launched in a scope built from the stored dispatcher; mask 3 marks the two null
            // arguments so they take their defaults.
            CoroutineBuildersKt.launchDefault(
                    ScopeHelper.scopeOf(dispatcher),
                    null,
                    null,
                    new NotifyChangedCoroutine(t, (Continuation) null),
                    3,
                    null
            );
        }
    }
}
