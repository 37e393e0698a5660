package sg.bigo.ads.core.cache2;

import java.util.List;
import java.util.Map;

import sg.bigo.ads.api.core.AdInstance;
import sg.bigo.ads.core.request.AdReporter;

/**
 * The trackers of one ad that are still unsent, by kind (impression, view, click, failure),
 * with when each kind was last tried and how often; {@link CacheManager} retries them.
 */
public final class AdCacheEntry {
    public final AdInstance apiCore;
    final Map<String, String> extras;

    public List<MacroTemplate> firstItems;
    public long firstTime;
    public int firstCount;
    public List<MacroTemplate> secondItems;
    public long secondTime;
    public int secondCount;
    public List<MacroTemplate> thirdItems;
    public long thirdTime;
    public int thirdCount;
    public List<MacroTemplate> fourthItems;
    public long fourthTime;
    public int fourthCount;

    public AdCacheEntry(AdInstance apiCore, Map<String, String> extras) {
        this.apiCore = apiCore;
        this.extras = extras;
    }

    public boolean canRequest(int count) {
        return apiCore.canRequest(count);
    }

    /** True when the kind has nothing left to send or may not be tried again. */
    public boolean shouldRequest(List<MacroTemplate> items, int count) {
        return items == null || items.isEmpty() || !canRequest(count);
    }

    public int clearFirst() {
        return resend(firstItems);
    }

    public int clearSecond() {
        return resend(secondItems);
    }

    public int clearThird() {
        return resend(thirdItems);
    }

    public int clearFourth() {
        return resend(fourthItems);
    }

    /** Sends each tracker of the list again; a sent one leaves the list. Returns how many were tried. */
    private int resend(final List<MacroTemplate> items) {
        if (items == null) {
            return 0;
        }
        int count = 0;
        for (final MacroTemplate item : items) {
            count++;
            AdReporter.report("", item.getResult(), item.adId, extras, new AdReporter.Listener2() {
                @Override
                public void onSuccess() {
                    items.remove(item);
                }

                @Override
                public void onFailure() {
                }

                @Override
                public boolean shouldRetry(int code) {
                    return apiCore.canRetry(code);
                }
            });
        }
        return count;
    }

    @Override
    public String toString() {
        return "AdCacheEntry[" + size(firstItems) + "," + size(secondItems) + "," + size(thirdItems) + ","
                + size(fourthItems) + "]";
    }

    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
