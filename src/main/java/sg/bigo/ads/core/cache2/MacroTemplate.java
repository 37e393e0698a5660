package sg.bigo.ads.core.cache2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One tracker of an ad: a url template whose macros are filled from the ad's macro values and
 * from the values the ad puts in as it is shown and clicked. Kind 0 is called over HTTP, kind 1
 * is loaded as a url in a WebView, kind 2 as html.
 */
public final class MacroTemplate {
    public final String adId;
    public final int maxCount;
    private final String template;
    private final Map<String, String> macros;
    private final Map<String, String> extras = new ConcurrentHashMap<>();
    private String result;

    public MacroTemplate(@NonNull String template, Map<String, String> macroContext) {
        this(template, macroContext, 0);
    }

    public MacroTemplate(@NonNull String template, Map<String, String> macroContext, int kind) {
        this.template = template;
        this.macros = macroContext;
        this.maxCount = kind;
        this.adId = String.valueOf(template.hashCode());
    }

    /** Trackers without rules are sent in every round. */
    public boolean isDefault() {
        return true;
    }

    /** Whether the tracker is called over HTTP (else it is loaded in a WebView). */
    public boolean hasNoLimit() {
        return maxCount == 0;
    }

    public void putExtra(@NonNull String key, @NonNull String value) {
        if (!TextUtils.isEmpty(key)) {
            extras.put(key, value);
        }
    }

    /** The url with its macros filled. */
    public synchronized String getResult() {
        if (result == null) {
            refresh();
        }
        return result;
    }

    public synchronized void refresh() {
        String content = template.trim();
        if (macros != null) {
            content = fill(content, macros);
        }
        result = fill(content, extras);
    }

    private static String fill(String content, Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey())) {
                content = content.replace(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return content;
    }

    @Override
    public String toString() {
        return adId + " " + template;
    }
}
