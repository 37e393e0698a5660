/*
 * Treats two requests as one. The primary answers status queries such as running, paused, empty
 * and cancelled until it completes; after that the fallback answers them. Permission checks from
 * children combine the parent's answer with whether the asking request is the primary, or the
 * fallback once the primary is complete. setRequests must be called before any other method,
 * because both fields start as null and are used without checks.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * A request coordinator that runs a primary request and hands over to a fallback request once the
 * primary request is complete.
 */
public final class ThumbnailCoordinator implements Gate, Request {
    private Request primary;
    private Request fallback;

    @Nullable
    private final Gate parent;

    /**
     * parent may be null; then every parent-based helper returns true, except parentIsReady, which
     * returns false.
     */
    public ThumbnailCoordinator(@Nullable Gate parent) {
        this.parent = parent;
    }

    private boolean parentCanSetImage() {
        return parent == null || parent.accepts(this);
    }

    private boolean parentIsReady() {
        return parent != null && parent.isReady();
    }

    private boolean parentIsBlocked() {
        return parent == null || parent.isBlocked(this);
    }

    private boolean parentMatches() {
        return parent == null || parent.permits(this);
    }

    @Override
    public void onAttach(Request request) {
        if (parent != null) {
            parent.onAttach(this);
        }
    }

    @Override
    public boolean isCancelled() {
        return (primary.isComplete() ? fallback : primary).isCancelled();
    }

    @Override
    public boolean isComplete() {
        return primary.isComplete() && fallback.isComplete();
    }

    @Override
    public boolean isReady() {
        // Ready when the parent reports ready, or when the request currently in charge is
        // cancelled.
        return parentIsReady() || isCancelled();
    }

    private boolean isPrimaryOrFallback(Request request) {
        // The fallback counts only after the primary completes; before that, accepts(fallback) is
        // false even if the parent would accept it.
        return request.equals(primary) || (primary.isComplete() && request.equals(fallback));
    }

    @Override
    public boolean accepts(Request request) {
        return parentCanSetImage() && isPrimaryOrFallback(request);
    }

    @Override
    public boolean isEmpty() {
        return (primary.isComplete() ? fallback : primary).isEmpty();
    }

    @Override
    public void clear() {
        primary.clear();
        // The fallback is only cleared if it has been started.
        if (fallback.isRunning()) {
            fallback.clear();
        }
    }

    @Override
    public void onRelease(Request request) {
        // A release from any request other than the fallback starts the fallback; a release of the
        // fallback itself is passed on to the parent.
        if (!request.equals(fallback)) {
            // pause is called on the fallback only when it is not already running, and the release
            // then stops here without reaching the parent.
            if (!fallback.isRunning()) {
                fallback.pause();
            }
            return;
        }

        if (parent != null) {
            parent.onRelease(this);
        }
    }

    @Override
    public boolean matches(Request request) {
        if (request instanceof ThumbnailCoordinator) {
            ThumbnailCoordinator other = (ThumbnailCoordinator) request;
            // Two coordinators match when their primaries match and their fallbacks match; a
            // request of any other type never matches.
            return primary.matches(other.primary) && fallback.matches(other.fallback);
        }
        return false;
    }

    @Override
    public boolean isRunning() {
        return (primary.isComplete() ? fallback : primary).isRunning();
    }

    @Override
    public boolean isPaused() {
        return (primary.isComplete() ? fallback : primary).isPaused();
    }

    public void setRequests(Request primary, Request fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public boolean isBlocked(Request request) {
        return parentIsBlocked() && isPrimaryOrFallback(request);
    }

    @Override
    public void recycle() {
        // Both requests are recycled, whatever state they are in.
        primary.recycle();
        fallback.recycle();
    }

    @Override
    public boolean permits(Request request) {
        return parentMatches() && isPrimaryOrFallback(request);
    }

    @Override
    public void pause() {
        // Only the primary is paused here, and only when it is not running.
        if (!primary.isRunning()) {
            primary.pause();
        }
    }
}
