/*
 * Keeps a URL list that always starts with one built-in default entry, followed by the network
 * URLs parsed from JSON. getEndpoint prefers usable non-default entries and falls back to a usable
 * default entry. markAllDirty records an attempt and marks every entry usable, and onResult(true)
 * records a success. isStale compares the two times against ttl or failureTtl. The parcel methods
 * write and read the same fields in the same order.
 */
package sg.bigo.ads.controller.cache;

import android.os.Parcel;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import sg.bigo.ads.common.LocationParcelable;
import sg.bigo.ads.common.ParcelUtils;
import sg.bigo.ads.common.utils.CollectionUtils;
import sg.bigo.ads.controller.config.Endpoint;

import static unnamed.StringDecoder2.decode;

/**
 * URL list read from config; the list always starts with a built-in default entry.
 */
public final class UrlListCache extends BaseCache implements LocationParcelable {

    public static final long DEFAULT_LIST_TTL = TimeUnit.DAYS.toMillis(1);

    public static final long DEFAULT_FAILURE_TTL = TimeUnit.MINUTES.toMillis(30);

    /**
     * Starting with the default entry lets getEndpoint return something before any JSON is parsed.
     */
    private List<UrlEntry> entries = createDefaultEntries();

    /**
     * Primary list ttl (ms), default: 24hr.
     */
    private long ttl = DEFAULT_LIST_TTL;

    /**
     * Failure ttl (ms), default: 30min.
     */
    private long failureTtl = DEFAULT_FAILURE_TTL;

    /**
     * Set by markAllDirty; compared with lastSuccess in isStale.
     */
    private long lastAttempt;

    /**
     * Set only by onResult(true).
     */
    private long lastSuccess;

    /**
     * Returns a new list on each call, so changing one entry's usable flag never affects another
     * list.
     */
    private static List<UrlEntry> createDefaultEntries() {
        final List<UrlEntry> udItems = new ArrayList<>();
        udItems.add(new UrlEntry(decode(""), decode(""), true));
        return udItems;
    }

    @Nullable
    @Override
    public final Endpoint getEndpoint(final String s) {
        synchronized (this) {
            if (CollectionUtils.isEmpty(entries)) {
                return null;
            }
            // The Comparable acts as the filter predicate: 1 keeps usable entries that are not the
            // default.
            final UrlEntry bestFresh = BaseCache.pickEntry(CollectionUtils.filter(entries, new Comparable() {
                @Override
                public final int compareTo(Object v) {
                    final UrlEntry item = (UrlEntry) v;
                    return item != null && item.usable == true && item.isDefault == false ? 1 : 0;
                }

            }));
            if (bestFresh != null) return bestFresh;
            // Reached only when no usable non-default entry remains; it then considers the usable
            // default entry.
            final UrlEntry bestStale = BaseCache.pickEntry(CollectionUtils.filter(entries, new Comparable() {
                @Override
                public final int compareTo(Object v) {
                    final UrlEntry item = (UrlEntry) v;
                    return item != null && item.usable == true && item.isDefault == true ? 1 : 0;
                }

            }));
            if (bestStale != null) return bestStale;
            return null;
        }
    }

    @Override
    public final void writeToParcel(@NonNull final Parcel parcel) {
        synchronized (this) {
            parcel.writeLong(ttl);
            parcel.writeLong(failureTtl);
            ParcelUtils.writeList(parcel, entries);
            parcel.writeLong(lastAttempt);
            parcel.writeLong(lastSuccess);
        }
    }

    @Override
    public final void readFromParcel(@NonNull final Parcel parcel) {
        synchronized (this) {
            ttl = ParcelUtils.readLong(parcel, DEFAULT_LIST_TTL);
            failureTtl = ParcelUtils.readLong(parcel, DEFAULT_FAILURE_TTL);
            // A missing or empty restored list is replaced with the default entry, which keeps the
            // list from ever being empty.
            entries = ParcelUtils.readList(parcel, UrlEntry.FACTORY);
            if (CollectionUtils.isEmpty(entries)) {
                entries = createDefaultEntries();
            }
            lastAttempt = ParcelUtils.readLong(parcel, 0L);
            lastSuccess = ParcelUtils.readLong(parcel, 0L);
        }
    }

    /**
     * Parses list ttl and items from specified json object.
     */
    public final void parseJson(@NonNull final JSONObject root) {
        synchronized (this) {
            // Values arrive in seconds and are stored in milliseconds, never below
            // BaseCache.MIN_INTERVAL. For example, 60 becomes 60,000 ms, and a missing ttl gives
            // 86,400 s, which is 24 hours.
            final long ttl = Math.max(root.optLong(decode(""), DEFAULT_LIST_TTL / 1000) * 1000, BaseCache.MIN_INTERVAL);
            final long failureTtl = Math.max(root.optLong(decode(""), DEFAULT_FAILURE_TTL / 1000) * 1000, BaseCache.MIN_INTERVAL);
            // Parsing starts from a fresh default list. Only URLs that URLUtil.isNetworkUrl
            // accepts are appended; names are not checked.
            final List<UrlEntry> entries = createDefaultEntries();
            final JSONArray itemsJa = root.optJSONArray(decode(""));
            if (itemsJa != null) {
                final int count = itemsJa.length();
                for (int i = 0; i < count; ++i) {
                    final JSONObject itemOj = itemsJa.optJSONObject(i);
                    final String name = itemOj.optString(decode(""), "");
                    final String url = itemOj.optString(decode(""), "");
                    if (URLUtil.isNetworkUrl(url)) {
                        entries.add(new UrlEntry(name, url, false));
                    }
                }
            }
            // Assigned together only after parsing finishes, so readers under the same lock never
            // see a half-built list.
            this.ttl = ttl;
            this.failureTtl = failureTtl;
            this.entries = entries;
        }
    }

    @Override
    public final void onResult(final boolean result) {
        // A failed result leaves lastSuccess unchanged, so lastAttempt stays later and isStale
        // uses failureTtl.
        super.onResult(result);
        if (result) {
            lastSuccess = System.currentTimeMillis();
        }
    }

    /**
     * Returns true if the list should be refreshed.
     */
    public final boolean isStale() {
        // Both times start at 0, so a new cache is stale. After an attempt that fails, the list
        // becomes stale again after 30 minutes. If a success follows the attempt, the 24-hour ttl
        // applies.
        if (lastAttempt == lastSuccess) {
            return true;
        }
        final long now = System.currentTimeMillis();
        if (lastAttempt > lastSuccess) {
            return Math.abs(now - lastAttempt) > failureTtl;
        }
        return Math.abs(now - lastSuccess) > ttl;
    }

    /**
     * Records the attempt time first, then marks every entry usable again so getEndpoint can offer
     * all of them.
     */
    public final void markAllDirty() {
        lastAttempt = System.currentTimeMillis();
        synchronized (this) {
            if (CollectionUtils.isEmpty(entries)) {
                return;
            }
            for (final UrlEntry entry : entries) {
                entry.usable = true;
            }
        }
    }
}
