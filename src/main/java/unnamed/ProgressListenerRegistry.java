/*
 * Holds progress listeners through weak references in a copy-on-write list, so a listener the
 * caller drops can be garbage-collected. Duplicates are found by comparing each referent with
 * Intrinsics.areEqual. notifyProgress calls each live listener in turn on the calling thread,
 * skipping cleared references.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProgressListenerRegistry {

    public interface ProgressListener {
        void onProgress(long currentMs, long durationMs, boolean append);
    }

    /**
     * Iterators over a CopyOnWriteArrayList are snapshots. Adding or removing during
     * notifyProgress does not throw, and the loop in progress sees the list as it was when it
     * began.
     */
    private final List<WeakReference<ProgressListener>> listeners = new CopyOnWriteArrayList<>();

    public ProgressListenerRegistry() {
        super();
    }

    /**
     * Adds a listener, preventing duplicates.
     * @param listener ProgressListener to add
     */
    public final void addListener(ProgressListener listener) {
        Iterator<WeakReference<ProgressListener>> iterator = this.listeners.iterator();
        WeakReference<ProgressListener> exists;
        while (true) {
            if (iterator.hasNext()) {
                WeakReference<ProgressListener> reference = iterator.next();
                // A cleared reference has a null referent, so it compares equal only to a null
                // listener.
                if (Intrinsics.areEqual(reference.get(), listener)) {
                    exists = reference;
                    break;
                }
            } else {
                exists = null;
                break;
            }
        }

        if (exists != null) {
            return;
        }

        // Each add copies the whole backing array, which keeps reads lock-free.
        this.listeners.add(new WeakReference<>(listener));
    }

    public final void removeListener(ProgressListener listener) {
        try {
            Iterator<WeakReference<ProgressListener>> iterator = this.listeners.iterator();

            WeakReference<ProgressListener> found;
            while (true) {
                if (iterator.hasNext()) {
                    WeakReference<ProgressListener> reference = iterator.next();
                    if (!Intrinsics.areEqual(reference.get(), listener)) {
                        continue;
                    }

                    found = reference;
                    break;
                }

                found = null;
                break;
            }

            if (found != null) {
                // Removes only the first matching reference; the scan stops at the first hit.
                this.listeners.remove(found);
            }
        } catch (Exception ignored) {
        }
    }

    public final void notifyProgress(long currentMs, long durationMs, boolean buffering) {
        for (WeakReference<ProgressListener> ref : this.listeners) {
            try {
                // The referent is read once into a local, so the null check and the call use the
                // same object even if collection clears the reference meanwhile.
                ProgressListener listener = ref.get();
                if (listener != null) {
                    // An exception from one listener is ignored and the loop goes on to the next.
                    listener.onProgress(currentMs, durationMs, buffering);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
