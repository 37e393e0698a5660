package sg.bigo.ads.core.player.proxy;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

import sg.bigo.ads.common.cache.CacheEntry;
import sg.bigo.ads.core.player.source.FileDataSource;

/**
 * The proxy's answer for one cached media file: it streams the file from a position, waiting for
 * the download while the file is not complete yet.
 */
final class HttpResponse {
    /** The cached file and how far it is. */
    static final class CacheFile {
        final CacheEntry entry;
        final FileDataSource source;

        CacheFile(CacheEntry entry) {
            this.entry = entry;
            this.source = new FileDataSource(entry);
        }

        boolean isComplete() {
            return source.isReady();
        }

        long getLength() {
            return source.length();
        }
    }

    /** Stops the streaming of this answer. */
    final class Loader {
        void stop() {
            cacheFile.source.close();
        }
    }

    final Object lock = new Object();
    final CacheFile cacheFile;
    final Loader loader = new Loader();
    volatile boolean stopped;

    HttpResponse(CacheEntry source) {
        this.cacheFile = new CacheFile(source);
    }

    static String formatLine(String format, Object[] args) {
        return String.format(Locale.US, format, args) + "\n";
    }

    /** Writes the file from the offset on, waiting up to 30s at a time for more of it to arrive. */
    void writeTo(OutputStream out, long offset) throws IOException, ProxyException {
        byte[] buffer = new byte[8192];
        long position = offset;
        long waited = 0;
        while (!stopped) {
            int read;
            synchronized (lock) {
                if (stopped) {
                    break;
                }
                read = cacheFile.source.read(buffer, position);
            }
            if (read > 0) {
                out.write(buffer, 0, read);
                position += read;
                waited = 0;
                continue;
            }
            if (cacheFile.isComplete() && position >= cacheFile.getLength()) {
                break;
            }
            if (waited >= 30000) {
                throw new ProxyException("no data after " + position);
            }
            try {
                Thread.sleep(100);
                waited += 100;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        out.flush();
    }
}
