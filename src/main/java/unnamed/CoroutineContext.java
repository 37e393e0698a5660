/*
 * Defines the coroutine context as a set of elements, each stored under a Key, with fold, get,
 * minusKey and plus. A lone Element2 acts as a context holding only itself. Its default methods go
 * to ElementDefaults, which matches either by key equality or, for a KeyedElement key, by the
 * subkey test and a cast. plus folds the added context's elements into the receiver one by one. It
 * drops any entry under the same key and builds CombinedContext chains that keep the interceptor
 * at the end. Element.DefaultImpls forwards to the same helpers.
 */
package unnamed;

// Kotlin CoroutineContext: an indexed set of elements (job, dispatcher, name, ...), each under its Key.
public interface CoroutineContext {
    <R> R fold(R initial, Callback2<? super R, ? super Element2, ? extends R> operation);

    <E extends Element2> E get(Key<E> key);

    /**
     * Returns the context without the element under key, or EmptyCoroutineContext.INSTANCE when
     * nothing is left; plus relies on that instance to detect an empty remainder.
     */
    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext context);

    /**
     * Keys are compared with Intrinsics.areEqual unless they are KeyedElement instances.
     */
    interface Key<E extends Element2> {
    }

    // An element of a context is a context of its own.
    interface Element2 extends CoroutineContext {
        Key<?> getKey();

        @Override
        default <R> R fold(R initial, Callback2<? super R, ? super Element2, ? extends R> operation) {
            return ElementDefaults.fold(this, initial, operation);
        }

        @Override
        default <E extends Element2> E get(Key<E> key) {
            return ElementDefaults.get(this, key);
        }

        @Override
        default CoroutineContext minusKey(Key<?> key) {
            return ElementDefaults.minusKey(this, key);
        }

        @Override
        default CoroutineContext plus(CoroutineContext context) {
            return ElementDefaults.plus(this, context);
        }

        final class ElementDefaults {
            private ElementDefaults() {
            }

            public static <R> R fold(Element2 element, R initial, Callback2<? super R, ? super Element2, ? extends R> operation) {
                Intrinsics.checkNotNullParameter(operation, "operation");
                // A single element folds by calling operation once, on initial and itself.
                return operation.invoke(initial, element);
            }

            @SuppressWarnings("unchecked")
            public static <E extends Element2> E get(Element2 element, Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // A KeyedElement key matches any element whose key is its subkey and which tryCast
                // accepts. For example, CoroutineDispatcher.Key finds the element under
                // ContinuationHook.KEY only when that element is a CoroutineDispatcher; otherwise
                // get returns null.
                if (key instanceof KeyedElement) {
                    KeyedElement<?, ?> keyed = (KeyedElement<?, ?>) key;
                    return keyed.isSubKey(element.getKey()) ? (E) keyed.tryCast(element) : null;
                }
                return Intrinsics.areEqual(element.getKey(), key) ? (E) element : null;
            }

            public static CoroutineContext minusKey(Element2 element, Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                if (key instanceof KeyedElement) {
                    KeyedElement<?, ?> keyed = (KeyedElement<?, ?>) key;
                    // The element is removed only when both the subkey test and the cast succeed;
                    // otherwise it stays.
                    return keyed.isSubKey(element.getKey()) && keyed.tryCast(element) != null ? EmptyCoroutineContext.INSTANCE : element;
                }
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
            }

            public static CoroutineContext plus(Element2 element, CoroutineContext context) {
                return DefaultImpls.plus(element, context);
            }
        }
    }

    // Kotlin CoroutineContext.Element under its other name.
    interface Element extends Element2 {
        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static <R> R fold(Element2 element, R initial, Callback2<? super R, ? super Element2, ? extends R> operation) {
                return Element2.ElementDefaults.fold(element, initial, operation);
            }

            public static <E extends Element2> E get(Element2 element, Key<E> key) {
                return Element2.ElementDefaults.get(element, key);
            }

            public static CoroutineContext minusKey(Element2 element, Key<?> key) {
                return Element2.ElementDefaults.minusKey(element, key);
            }

            public static CoroutineContext plus(Element2 element, CoroutineContext context) {
                return CoroutineContext.DefaultImpls.plus(element, context);
            }
        }
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        // Adds the elements of context to self, replacing those under the same key; the
        // dispatcher (interceptor) is kept last so that it is found quickly.
        public static CoroutineContext plus(CoroutineContext self, CoroutineContext context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Adding an empty context returns self unchanged and skips the fold.
            if (context == EmptyCoroutineContext.INSTANCE) {
                return self;
            }
            // Folding starts from self and takes the elements of context in turn, so an added
            // element replaces any earlier one under the same key.
            return context.fold(self, (acc, element) -> {
                // Removing the element's key first is what makes a duplicate key a replacement
                // instead of a second copy; if nothing else is left, the element alone is the
                // result.
                CoroutineContext removed = acc.minusKey(element.getKey());
                if (removed == EmptyCoroutineContext.INSTANCE) {
                    return element;
                }
                ContinuationHook interceptor = removed.get(ContinuationHook.KEY);
                if (interceptor == null) {
                    return new CombinedContext(removed, element);
                }
                // Example: adding a name to a context of a job and a dispatcher gives
                // CombinedContext(CombinedContext(job, name), dispatcher). Adding a new dispatcher
                // to the same context first removes the old one, so no interceptor is found and
                // the result is CombinedContext(job, new dispatcher).
                CoroutineContext left = removed.minusKey(ContinuationHook.KEY);
                return left == EmptyCoroutineContext.INSTANCE
                        ? new CombinedContext(element, interceptor)
                        : new CombinedContext(new CombinedContext(left, element), interceptor);
            });
        }
    }
}
