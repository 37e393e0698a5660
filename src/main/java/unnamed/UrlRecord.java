/*
 * Immutable holder of a key, a URL and a label; the constructor stores them without any checks.
 */
package unnamed;

import java.net.URL;

public final class UrlRecord {
    public final String key;
    public final URL url;
    public final String label;

    public UrlRecord(String key, URL url, String label) {
        this.key = key;
        this.url = url;
        this.label = label;
    }
}
