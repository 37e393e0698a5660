/*
 * Holds one shared instance that maps each event code to a trio of atomic counters, created the
 * first time the code is asked for, along with a volatile foreground flag that callers set and
 * read.
 */
package sg.bigo.ads.controller.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** Per event code, how often it happened in the foreground and in the background this session. */
final class SessionCounters {
    private static final SessionCounters INSTANCE = new SessionCounters();

    static final class Counters {
        final AtomicLong first = new AtomicLong();
        final AtomicLong second = new AtomicLong();
        final AtomicLong third = new AtomicLong();
    }

    final Map<String, Counters> counters = new ConcurrentHashMap<>();
    volatile boolean foreground;

    static SessionCounters getInstance() {
        return INSTANCE;
    }

    /**
     * A null code shares the empty-string key, since ConcurrentHashMap does not accept null keys.
     */
    Counters getCounters(String eventCode) {
        String key = eventCode == null ? "" : eventCode;
        Counters c = counters.get(key);
        if (c == null) {
            c = new Counters();
            // If another thread added the key first, putIfAbsent returns that thread's Counters
            // and it is used instead, so each code keeps a single set.
            Counters previous = ((ConcurrentHashMap<String, Counters>) counters).putIfAbsent(key, c);
            if (previous != null) {
                c = previous;
            }
        }
        return c;
    }

    void setForeground(boolean foreground) {
        this.foreground = foreground;
    }
}
