/*
 * Immutable pairing of a result with a cancellation callback, compared and hashed by both fields
 * together.
 */
package unnamed;

public final class CompletedWithHandler {
    public final Object result;
    public final Transform<Throwable, Sentinel> onCancellation;

    public CompletedWithHandler(Object result, Transform<? super Throwable, Sentinel> onCancellation) {
        this.result = result;
        // The unchecked cast lets the wildcard-typed callback be stored under one concrete field
        // type.
        this.onCancellation = (Transform<Throwable, Sentinel>) onCancellation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CompletedWithHandler)) return false;
        CompletedWithHandler that = (CompletedWithHandler) other;
        if (!Intrinsics.areEqual(this.result, that.result)) return false;
        if (!Intrinsics.areEqual(this.onCancellation, that.onCancellation)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        Object obj = this.result;
        int hash = (obj == null ? 0 : obj.hashCode());
        // onCancellation is hashed without a null check, so it must be non-null here; e.g. a
        // result hash of 5 and a handler hash of 7 give 5 * 31 + 7 = 162.
        hash = hash * 31 + this.onCancellation.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return Strings2.decode("") + this.result + Strings2.decode("") + this.onCancellation + ")";
    }
}
