/*
 * Writes thread-pool messages to AdLogger at level 0 under a fixed decoded tag.
 */
package sg.bigo.ads.core.thread;

import sg.bigo.ads.common.log.AdLogger;

import unnamed.StringDecoder2;

public final class ThreadLog {
    public static void log(String msg) {
        AdLogger.log(0, StringDecoder2.decode(""), msg);
    }
}
