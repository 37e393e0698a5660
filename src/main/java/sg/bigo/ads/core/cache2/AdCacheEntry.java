package sg.bigo.ads.core.cache2;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import sg.bigo.ads.api.core.AdInstance;
import sg.bigo.ads.common.cache.model.CacheEntry;
import sg.bigo.ads.core.request.AdReporter;

/**
 * The trackers of one ad that are still unsent, by kind (impression, view, click, failure),
 * with when each kind was last tried and how often; {@link CacheManager} retries them and
 * {@link UnsentTrackerStore} keeps them as a row of the SDK's cache table (each kind's list as JSON).
 */
public final class AdCacheEntry extends CacheEntry {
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

    public AdCacheEntry(AdInstance apiCore, @NonNull Map<String, String> extras) {
        super(extras);
        this.apiCore = apiCore;
        this.extras = extras;
        state = 1;
    }

    /** An entry read back from its row. */
    public AdCacheEntry(AdInstance apiCore, Cursor cursor) {
        super(cursor);
        this.apiCore = apiCore;
        this.extras = params;
        state = 1;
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

    /**
     * Sends each tracker of the list again; an expired one leaves the list unsent, a sent one
     * leaves it once sent; the entry's row follows. Returns how many were tried.
     */
    @SuppressLint("ConcurrentModification")
    private int resend(final List<MacroTemplate> items) {
        if (items == null) {
            return 0;
        }
        int count = 0;
        for (final MacroTemplate item : items) {
            count++;
            if (item.isExpired()) {
                items.remove(item);
                continue;
            }
            AdReporter.report("", item.getResult(), item.adId, extras, new AdReporter.Listener2() {
                @Override
                public void onSuccess() {
                    items.remove(item);
                    CacheManager.getInstance().remove(AdCacheEntry.this);
                }

                @Override
                public void onFailure() {
                    CacheManager.getInstance().remove(AdCacheEntry.this);
                }

                @Override
                public boolean shouldRetry(int code) {
                    return apiCore.canRetry(code);
                }
            });
        }
        return count;
    }

    /** True when every kind's list is absent or empty: nothing is left to keep. */
    public boolean isEmpty() {
        return isEmpty(firstItems) && isEmpty(secondItems) && isEmpty(thirdItems) && isEmpty(fourthItems);
    }

    private static boolean isEmpty(List<MacroTemplate> list) {
        return list == null || list.size() == 0;
    }

    private static List<MacroTemplate> fromJson(String value) {
        try {
            JSONArray array = new JSONArray(value);
            List<MacroTemplate> items = new CopyOnWriteArrayList<>();
            for (int i = 0; i < array.length(); ++i) {
                items.add(new MacroTemplate(array.getJSONObject(i)));
            }
            return items;
        } catch (JSONException ignored) {
            return null;
        }
    }

    @NonNull
    private static String toJson(List<MacroTemplate> items) {
        if (items == null) {
            return "";
        }
        JSONArray array = new JSONArray();
        for (MacroTemplate item : items) {
            array.put(item.toJson());
        }
        return array.toString();
    }

    @Override
    protected void setName(String value) {
        if (!TextUtils.isEmpty(value)) {
            firstItems = fromJson(value);
        }
    }

    @NonNull
    @Override
    public String getName() {
        return toJson(firstItems);
    }

    @Override
    protected void setData(String value) {
        if (!TextUtils.isEmpty(value)) {
            secondItems = fromJson(value);
        }
    }

    @NonNull
    @Override
    public String getData() {
        return toJson(secondItems);
    }

    @Override
    protected void setSource(String value) {
        if (!TextUtils.isEmpty(value)) {
            thirdItems = fromJson(value);
        }
    }

    @NonNull
    @Override
    public String getSource() {
        return toJson(thirdItems);
    }

    @Override
    protected void setTag(String value) {
        if (!TextUtils.isEmpty(value)) {
            fourthItems = fromJson(value);
        }
    }

    @NonNull
    @Override
    public String getTag() {
        return toJson(fourthItems);
    }

    /** The latest of the first two kinds' tries and the entry's update. */
    @Override
    public long getPriority() {
        return Math.max(Math.max(firstTime, secondTime), updateTime);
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
