/*
 * Wraps a primary and a fallback Request as one Request and also acts as the Gate that both
 * children report to. The optional parent coordinator is asked through the can helpers, and a null
 * coordinator allows everything. setRequests must be called before any method that reaches primary
 * or fallback, or those calls throw NullPointerException. Most status queries go to primary alone,
 * while isCancelled and isPaused combine both children.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

public class RequestPair implements Gate, Request {
    private Request fallback;

    private boolean isStarted;
    private Request primary;

    @Nullable
    private final Gate coordinator;

    /**
     * True only with a parent whose isReady is true; a null parent gives false.
     */
    private boolean isAnyResourceSet() {
        return coordinator != null && coordinator.isReady();
    }

    private boolean canNotifyCleared() {
        return coordinator == null || coordinator.permits(this);
    }

    private boolean canSetImage() {
        return coordinator == null || coordinator.isBlocked(this);
    }

    private boolean canNotifyStatusChanged() {
        return coordinator == null || coordinator.accepts(this);
    }

    @Override
    public void onAttach(Request request) {
        // Calls that come from the fallback are ignored; for any other request the parent is told
        // about this pair and the fallback is cleared unless it is paused.
        if (request.equals(fallback)) {
            return;
        }

        if (coordinator != null) {
            coordinator.onAttach(this);
        }

        if (!fallback.isPaused()) {
            fallback.clear();
        }
    }

    @Override
    public boolean isCancelled() {
        return primary.isCancelled() || fallback.isCancelled();
    }

    @Override
    public boolean isComplete() {
        return primary.isComplete();
    }

    public void setRequests(Request primary, Request secondary) {
        this.primary = primary;
        this.fallback = secondary;
    }

    @Override
    public boolean isReady() {
        // Ready when the parent is ready or either child is cancelled, which in turn makes
        // isBlocked return false.
        return isAnyResourceSet() || isCancelled();
    }

    @VisibleForTesting
    RequestPair() {
        this(null);
    }

    @Override
    public boolean accepts(Request request) {
        // Requires parent approval, then accepts the primary, or any request while the primary is
        // not cancelled.
        return canNotifyStatusChanged() && (request.equals(primary) || !primary.isCancelled());
    }

    @Override
    public boolean isEmpty() {
        return primary.isEmpty();
    }

    @Override
    public void clear() {
        // Resets isStarted and clears both children, the fallback first.
        isStarted = false;
        fallback.clear();
        primary.clear();
    }

    @Override
    public void onRelease(Request request) {
        // Only a release of the primary is passed up to the parent; releases from any other
        // request stop here.
        if (!request.equals(primary)) {
            return;
        }
        if (coordinator != null) {
            coordinator.onRelease(this);
        }
    }

    @Override
    public boolean matches(Request o) {
        if (o instanceof RequestPair) {
            RequestPair other = (RequestPair) o;
            // Compares the children pairwise, treating two null children as a match.
            return (primary == null ? other.primary == null : primary.matches(other.primary))
                    && (fallback == null ? other.fallback == null : fallback.matches(other.fallback));
        }
        return false;
    }

    public RequestPair(@Nullable Gate parentCoordinator) {
        coordinator = parentCoordinator;
    }

    @Override
    public boolean isRunning() {
        return primary.isRunning();
    }

    @Override
    public boolean isPaused() {
        return primary.isPaused() || fallback.isPaused();
    }

    @Override
    public boolean isBlocked(Request request) {
        // Only the primary is blocked, and only while the pair is not ready and the parent allows
        // it.
        return canSetImage() && request.equals(primary) && !isReady();
    }

    @Override
    public void recycle() {
        primary.recycle();
        fallback.recycle();
    }

    @Override
    public boolean permits(Request request) {
        // Only the primary is permitted, and only when the parent allows it.
        return canNotifyCleared() && request.equals(primary);
    }

    @Override
    public void pause() {
        isStarted = true;
        // The fallback is paused only while the primary is not paused and the fallback is not
        // running.
        if (!primary.isPaused() && !fallback.isRunning()) {
            fallback.pause();
        }
        if (isStarted && !primary.isRunning()) {
            primary.pause();
        }
    }
}
