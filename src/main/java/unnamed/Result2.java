/*
 * Represents an outcome as a plain Object: a success is the value itself, and a failure is a
 * Failure instance holding a Throwable. Static helpers such as isFailure, exceptionOrNull and
 * throwOnFailure inspect that raw object, while a Result2 instance only boxes it for equals,
 * hashCode and toString. Companion builds the raw values: successOf returns the value unchanged,
 * failure wraps the exception, and successVoid returns the shared Marker.
 */
package unnamed;

public final class Result2<T> {


    /**
     * Two failures are equal when their exceptions are equal. For a Throwable that keeps Object's
     * equality, that means the same instance.
     */
    public static final class Failure extends Marker {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure) other).exception);
        }

        @Override
        public int hashCode() {
            Throwable exception = this.exception;
            return exception != null ? exception.hashCode() : 0;
        }

        @Override
        public String toString() {
            return StringDecoder2.decode("") + this.exception + ")";
        }
    }

    public static class Marker {

        @Override
        public String toString() {
            return StringDecoder2.decode("");
        }
    }

    private Result2(Object obj) {
        this.value = obj;
    }

    public static final Result2 wrap(Object value) {
        return new Result2(value);
    }

    public static Object success(Object obj) {
        return obj;
    }

    /**
     * Returns null for any success, and also for a Failure built with a null exception.
     */
    public static final Throwable exceptionOrNull(Object $this) {
        Failure failure = $this instanceof Failure ? (Failure) $this : null;
        if (failure != null) {
            return failure.exception;
        }
        return null;
    }

    public static final boolean isFailure(Object $this) {
        return $this instanceof Failure;
    }

    public static int hashCodeOf(Object $this) {
        return $this != null ? $this.hashCode() : 0;
    }

    /**
     * Compares a raw value with the value boxed in another Result2. An unboxed value passed as
     * other is never equal.
     */
    public static boolean equalsImpl(Object $this, Object other) {
        if (!(other instanceof Result2)) {
            return false;
        }
        if (Intrinsics.areEqual($this, ((Result2) other).getValue())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.value, obj);
    }

    @Override
    public int hashCode() {
        return hashCodeOf(this.value);
    }

    public static String toStringImpl(Object $this) {
        if ($this instanceof Failure) {
            return $this.toString();
        }
        return StringDecoder2.decode("") + $this + ")";
    }

    public final Object getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public String toString() {
        return toStringImpl(this.value);
    }

    /**
     * Plain values pass through unchanged. A Failure with an exception rethrows it as is, even
     * when the exception is checked. Any other Marker, including a Failure with a null exception
     * and the shared Marker, ends in IllegalStateException.
     */
    public static final Object throwOnFailure(Object $this) {
        try {
            if (!($this instanceof Marker)) {
                return $this;
            }
            if ($this instanceof Failure) {
                Throwable exception = ((Failure) $this).exception;
                if (exception != null) {
                    throw exception;
                }
            }
            String message = Intrinsics.stringPlus(StringDecoder2.decode(""), $this);
            throw new IllegalStateException(message.toString());
        } catch (Throwable thrown) {
            // The catch also receives the IllegalStateException thrown above and rethrows every
            // throwable unchanged.
            throw rethrow(thrown);
        }

    }

    private final Object value;

    public static final Companion Companion = new Companion(null);
    public static Marker getMarker(){ return marker;}
    private static final Marker marker = new Marker();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultsMarker $constructor_marker) {
            this();
        }

        public final <E> Object successOf(E value) {
            return Result2.success(value);
        }

        public final <E> Object successVoid() {
            return Result2.success(Result2.getMarker());
        }

        public final <E> Object failure(Throwable exception) {
            return Result2.success(new Failure(exception));
        }
    }

    /**
     * The cast to T is erased, so checked exceptions escape without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(...), so the compiler sees
     * that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
