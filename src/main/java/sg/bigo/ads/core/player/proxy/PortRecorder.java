package sg.bigo.ads.core.player.proxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The local ports the SDK listens on, by name. */
final class PortRecorder {
    static final Map<String, Integer> PORTS = new ConcurrentHashMap<>();

    private PortRecorder() {
    }

    static void record(String name, int port) {
        PORTS.put(name == null ? "" : name, port);
    }
}
