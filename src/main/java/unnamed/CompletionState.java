/*
 * Holds an immutable record of a finished result: a value, an optional cancel handler, an optional
 * cancellation transform, a hint object and an optional exception. Instances compare and hash by
 * all five fields. copy, or the mask-driven copyDefault, derives a new record with some fields
 * replaced. invokeHandlers passes the two handlers to a ResultSink with the cancellation cause,
 * and toState turns a Result into the object stored as a continuation's state.
 */
package unnamed;

final class CompletionState {

    public final Object value;
    public final Throwable exception;
    public final Object idempotentHint;
    public final Transform<Throwable, Sentinel> onCancellation;
    public final BaseComponent cancelHandler;

    public CompletionState(Object value, BaseComponent cancelHandler, Transform<? super Throwable, Sentinel> onCancellation, Object idempotentHint, Throwable exception) {
        this.value = value;
        this.cancelHandler = cancelHandler;
        // The cast is unchecked, but a transform that accepts any supertype of Throwable also
        // accepts a Throwable, so storing it under the narrower type is sound.
        this.onCancellation = (Transform<Throwable, Sentinel>) onCancellation;
        this.idempotentHint = idempotentHint;
        this.exception = exception;
    }

    // Bits in mask mark the arguments that take their default (null).
    public CompletionState(Object value, BaseComponent cancelHandler, Transform onCancellation, Object idempotentHint, Throwable exception, int mask, DefaultsMarker marker) {
        // Bit 1 (value) is never tested, so value always passes through. Bits 2, 4, 8 and 16 null
        // out cancelHandler, onCancellation, idempotentHint and exception. For example, mask 6
        // keeps value, idempotentHint and exception and nulls both handlers.
        this(value, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, (mask & 8) != 0 ? null : idempotentHint, (mask & 16) != 0 ? null : exception);
    }

    // Bits in mask mark the arguments that keep the value of the given state.
    public static CompletionState copyDefault(CompletionState state, Object value, BaseComponent cancelHandler, Transform onCancellation, Object idempotentHint, Throwable exception, int mask, Object marker) {
        // Bits 1, 2, 4, 8 and 16 keep value, cancelHandler, onCancellation, idempotentHint and
        // exception from state. Mask 31 yields a field-for-field copy of state, and mask 0 uses
        // only the passed arguments.
        return state.copy((mask & 1) != 0 ? state.value : value, (mask & 2) != 0 ? state.cancelHandler : cancelHandler,
                (mask & 4) != 0 ? state.onCancellation : onCancellation, (mask & 8) != 0 ? state.idempotentHint : idempotentHint,
                (mask & 16) != 0 ? state.exception : exception);
    }

    /**
     * Runs the cancel handler before the cancellation transform, each only when it is non-null,
     * and passes both the same cause. The sink does the actual invocation.
     */
    public final void invokeHandlers(ResultSink<?> cc, Throwable cause) {
        BaseComponent cancelHandler = this.cancelHandler;
        if (cancelHandler != null) {
            cc.invokeCancel(cancelHandler, cause);
        }
        Transform<Throwable, Sentinel> onCancellation = this.onCancellation;
        if (onCancellation != null) {
            cc.invokeTransform(onCancellation, cause);
        }
    }

    @Override
    public boolean equals(Object other) {
        // Compares all five fields with null-aware equality, and the identity check short-circuits
        // the same-instance case.
        if (this == other) {
            return true;
        } else if (!(other instanceof CompletionState)) {
            return false;
        } else {
            CompletionState state = (CompletionState) other;
            if (!Intrinsics.areEqual(this.value, state.value)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cancelHandler, state.cancelHandler)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onCancellation, state.onCancellation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.idempotentHint, state.idempotentHint)) {
                return false;
            } else if (!Intrinsics.areEqual(this.exception, state.exception)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final boolean hasException() {
        return this.exception != null;
    }

    @Override
    public int hashCode() {
        Object value = this.value;
        // Combines the same five fields that equals uses, multiplying by 31 at each step, with
        // null contributing 0. Equal states therefore hash equally, and a state with every field
        // null hashes to 0.
        int result = (value == null ? 0 : value.hashCode()) * 31;
        BaseComponent cancelHandler = this.cancelHandler;
        result = (result + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        Transform<Throwable, Sentinel> onCancellation = this.onCancellation;
        result = (result + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object idempotentHint = this.idempotentHint;
        result = (result + (idempotentHint == null ? 0 : idempotentHint.hashCode())) * 31;
        Throwable exception = this.exception;
        return result + (exception != null ? exception.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringDecoder2.decode("") + this.value
                + StringDecoder2.decode("") + this.cancelHandler + StringDecoder2.decode("")
                + this.onCancellation + StringDecoder2.decode("") + this.idempotentHint
                + StringDecoder2.decode("") + this.exception + ")";
    }

    /**
     * Builds a new instance rather than mutating this one, since every field is final.
     */
    public final CompletionState copy(
            Object value, BaseComponent cancelHandler, Transform<? super Throwable, Sentinel> onCancellation, Object idempotentHint, Throwable exception) {
        return new CompletionState(value, cancelHandler, onCancellation, idempotentHint, exception);
    }

    // kotlinx toState: a Result (value or Result2.Failure) as the state a continuation keeps;
    // a value with an onCancellation handler keeps the handler with it.
    public static Object toState(Object result, Transform<? super Throwable, Sentinel> onCancellation) {
        // A failed Result becomes a HandledThrowable with its second flag false, and the handler
        // is dropped. A success is returned unchanged unless a handler is given, in which case the
        // value and handler travel together in a CompletedWithHandler.
        Throwable exception = Result2.exceptionOrNull(result);
        if (exception != null) {
            return new HandledThrowable(exception, false);
        }
        return onCancellation != null ? new CompletedWithHandler(result, onCancellation) : result;
    }
}
