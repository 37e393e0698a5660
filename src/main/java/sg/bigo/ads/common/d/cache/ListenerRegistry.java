/*
 * Keeps a list of CacheEvents listeners for each key and turns the current state of that key's
 * entry in CacheStore into one callback per listener. The state is read from the entry when
 * notifyState runs, not passed in, so a caller updates the entry first and then notifies. remove
 * drops every listener of a key at once.
 */
package sg.bigo.ads.common.d.cache;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import sg.bigo.ads.common.cache.cache.CacheEvents;

/** Tells the listeners of a download, by key, each change of its state. */
final class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    final Map<String, CopyOnWriteArrayList<CacheEvents>> listeners = new ConcurrentHashMap<>();

    static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    void notifyState(String key) {
        CacheEntry entry = CacheStore.get(key);
        CopyOnWriteArrayList<CacheEvents> targets = listeners.get(key);
        // Nothing is reported for a key that has no stored entry or no registered listeners.
        if (entry == null || targets == null) {
            return;
        }
        for (CacheEvents events : targets) {
            switch (entry.state) {
                case DOWNLOADING:
                    events.touch(key);
                    break;
                case DONE:
                    events.complete(key);
                    break;
                case STOPPED:
                    // A STOPPED entry with no error text counts as a plain stop (discard). With
                    // error text it counts as a failure, and the bytes already on disk are passed
                    // as the extra value.
                    if (TextUtils.isEmpty(entry.errorMessage)) {
                        events.discard(key);
                    } else {
                        events.fail(key, entry.errorMessage, entry.info.fileSize);
                    }
                    break;
                case QUEUED:
                case PREPARED:
                    events.pause(key);
                    break;
                // IDLE gives no callback.
                default:
                    break;
            }
        }
    }

    void remove(String key) {
        listeners.remove(key);
    }
}
