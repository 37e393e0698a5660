/*
 * Keeps OverlayLayer entries in a doubly linked list and mirrors each one in its owning
 * ProgressAnimator's frameCache, keyed by id. enqueue appends an entry, detaching it from any
 * earlier owner first. advance walks the list, updating entries and removing finished ones, and
 * clearOwner unlinks every entry of one owner. An id of zero means the entry is not linked, and
 * unlink resets it to zero.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TaskScheduler {
    ArrayList<OverlayLayer> items = new ArrayList<>();
    private OverlayLayer head = null;
    private OverlayLayer tail = null;
    private int size = 0;
    /**
     * Ids start at 1 and only grow, so zero never names a linked entry; for example, enqueuing A
     * then B gives them 1 and 2, and re-enqueuing A gives it 3.
     */
    private long nextId = 1;
    /**
     * These hold the entry advance is visiting and the one it will visit next. unlink moves them
     * forward when it removes either, so the walk carries on past entries removed during update or
     * finish.
     */
    private OverlayLayer cursor = null;
    private OverlayLayer nextCursor = null;

    private void unlink(OverlayLayer gifEntry) {
        OverlayLayer overlayLayer = gifEntry.prev;
        OverlayLayer overlayLayer2 = gifEntry.next;
        gifEntry.id = 0L;
        if (overlayLayer != null) {
            overlayLayer.next = overlayLayer2;
        }
        if (overlayLayer2 != null) {
            overlayLayer2.prev = overlayLayer;
        }
        if (this.head == gifEntry) {
            this.head = overlayLayer2;
        }
        if (this.tail == gifEntry) {
            this.tail = overlayLayer;
        }
        if (this.cursor == gifEntry) {
            OverlayLayer gifEntry2 = gifEntry.next;
            this.nextCursor = gifEntry2;
            this.cursor = gifEntry2;
        }
        if (this.nextCursor == gifEntry) {
            this.nextCursor = gifEntry.next;
        }
        gifEntry.next = null;
        gifEntry.prev = null;
        gifEntry.clear();
        this.size--;
    }

    private void removeEntry(OverlayLayer gifEntry) {
        long id = gifEntry.id;
        // Requires a live id and an owner cache; the cache entry is removed before unlink zeroes
        // the id that serves as its key.
        if (id != 0 && gifEntry.interpolator != null && gifEntry.interpolator.frameCache != null) {
            gifEntry.interpolator.frameCache.remove(Long.valueOf(id));
            unlink(gifEntry);
        }
    }

    public void advance(float f) {
        OverlayLayer gifEntry = this.head;
        while (gifEntry != null) {
            this.cursor = gifEntry;
            this.nextCursor = gifEntry.next;
            // Only linked entries whose owner has a repeatCount above zero are updated; the rest
            // are skipped.
            if (gifEntry.id != 0 && gifEntry.interpolator != null && gifEntry.interpolator.repeatCount > 0) {
                gifEntry.update(f);
                if (gifEntry.isDone()) {
                    gifEntry.finish();
                    removeEntry(gifEntry);
                }
            }
            gifEntry = this.nextCursor;
        }
        this.nextCursor = null;
        this.cursor = null;
    }

    public void clearOwner(ProgressAnimator downloadProgress) {
        if (downloadProgress.frameCache != null) {
            if (downloadProgress.frameCache.size() > 0) {
                for (Map.Entry<Long, OverlayLayer> entry : downloadProgress.frameCache.entrySet()) {
                    // unlink leaves frameCache untouched, so it does not disturb iteration over
                    // the cache's entries; the map itself is dropped afterwards.
                    unlink(entry.getValue());
                    entry.getValue().next = null;
                    entry.getValue().prev = null;
                }
            }
            downloadProgress.frameCache = null;
        }
    }

    public boolean isEmpty() {
        return this.head == null;
    }

    public OverlayLayer enqueue(OverlayLayer gifEntry, ProgressAnimator downloadProgress) {
        if (gifEntry.id != 0 && gifEntry.interpolator != null) {
            removeEntry(gifEntry);
        }
        if (this.head == null) {
            this.head = gifEntry;
        } else {
            gifEntry.prev = this.tail;
            this.tail.next = gifEntry;
        }
        this.tail = gifEntry;
        gifEntry.setInterpolator(downloadProgress);
        gifEntry.id = this.nextId;
        OverlayLayer gifEntry2 = gifEntry;
        if (downloadProgress.frameCache == null) {
            downloadProgress.frameCache = new HashMap<>();
        }
        downloadProgress.frameCache.put(Long.valueOf(gifEntry2.id), gifEntry2);
        this.nextId++;
        this.size++;
        gifEntry.onEnqueued();
        return gifEntry;
    }
}
