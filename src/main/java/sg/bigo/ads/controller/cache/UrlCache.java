/*
 * Picks a URL entry for a requested ad type from a list seeded with built-in default entries.
 * updateFromJson replaces the list with fresh defaults plus the network URLs found in a server
 * object, and sets the TTL. The parcel methods save and restore the TTL, the list and the last
 * refresh time. refresh stamps the time and marks every entry usable, and isExpired compares the
 * elapsed time with the TTL. The list and TTL are read and replaced under the object's monitor.
 */
package sg.bigo.ads.controller.cache;

import android.os.Parcel;
import android.text.TextUtils;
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
import sg.bigo.ads.controller.config.CacheItem;

import unnamed.StringDecoder2;

public final class UrlCache extends BaseCache implements LocationParcelable {

    /**
     * 7,200,000 ms, used as the initial TTL, the parcel fallback and the JSON default.
     */
    public static final long DEFAULT_TTL = TimeUnit.HOURS.toMillis(2);
    private List<Entry> entries = defaultEntries();
    private long ttl = DEFAULT_TTL;

    /**
     * Zero until refresh runs, so a cache that was never refreshed reads as expired.
     */
    private long lastRefreshTime;

    // Order of preference: usable non-default entries with the tag, usable default entries with the tag,
    // then any usable non-default entry, then any usable default entry.
    @Nullable
    private CacheItem matchEntry(String tag) {
        synchronized (this) {
            if (CollectionUtils.isEmpty(entries)) return null;
            // Each anonymous Comparable is the predicate given to filter and returns 1 only for a
            // qualifying, non-null entry. Example: for tag "x" with only a usable default entry
            // tagged "x", the first pass finds nothing and the second returns that entry.
            Entry entry = CollectionUtils.pickOne(CollectionUtils.filter(entries, new Comparable<Entry>() {
                @Override
                public final int compareTo(Entry entry) {
                    return entry != null && entry.usable && !entry.isDefault
                            && TextUtils.equals(entry.tag, tag) ? 1 : 0;
                }
            }));
            if (entry != null) return entry;

            List<Entry> list = CollectionUtils.filter(entries, new Comparable<Entry>() {
                @Override
                public final int compareTo(Entry entry) {
                    return entry != null && entry.usable && entry.isDefault
                            && TextUtils.equals(entry.tag, tag) ? 1 : 0;
                }
            });
            if (!CollectionUtils.isEmpty(list)) return CollectionUtils.pickOne(list);

            list = CollectionUtils.filter(entries, new Comparable<Entry>() {
                @Override
                public final int compareTo(Entry entry) {
                    return entry != null && entry.usable && !entry.isDefault ? 1 : 0;
                }
            });
            if (!CollectionUtils.isEmpty(list)) return CollectionUtils.pickOne(list);

            entry = CollectionUtils.pickOne(CollectionUtils.filter(entries, new Comparable<Entry>() {
                @Override
                public final int compareTo(Entry entry) {
                    return entry != null && entry.usable && entry.isDefault ? 1 : 0;
                }
            }));
            return entry;
        }
    }

    /**
     * Each call builds a new list of three new entries with true as the third argument, so
     * appending to the result never alters another instance's list.
     */
    private static List<Entry> defaultEntries() {
        List<Entry> list = new ArrayList<>();
        list.add(new Entry(StringDecoder2.decode(""), StringDecoder2.decode(""), true, StringDecoder2.decode("")));
        list.add(new Entry(StringDecoder2.decode(""), StringDecoder2.decode(""), true, StringDecoder2.decode("")));
        list.add(new Entry(StringDecoder2.decode(""), StringDecoder2.decode(""), true, StringDecoder2.decode("")));
        return list;
    }

    // 提供对外接口
    @Override
    @Nullable
    public final CacheItem findAd(String adType) {
        // An empty list yields null before any tag lookup; otherwise the ad type is mapped to a
        // tag and matched under the lock.
        if (CollectionUtils.isEmpty(entries)) return null;
        String tag;
        tag = sg.bigo.ads.controller.config.TypeMapper.findMapping(adType);
        return matchEntry(tag);
    }

    @Override
    public final void writeToParcel(@NonNull Parcel p) {
        synchronized (this) {
            // This order is the parcel format; readFromParcel reads the same three values in the
            // same order.
            p.writeLong(ttl);
            ParcelUtils.writeList(p, entries);
            p.writeLong(lastRefreshTime);
        }
    }

    @Override
    public final void readFromParcel(@NonNull Parcel p) {
        synchronized (this) {
            ttl = ParcelUtils.readLong(p, DEFAULT_TTL);
            entries = ParcelUtils.readList(p, Entry.CREATOR);
            // An empty read is replaced by fresh defaults, so findAd still has entries to pick
            // from.
            if (CollectionUtils.isEmpty(entries)) {
                entries = defaultEntries();
            }
            lastRefreshTime = ParcelUtils.readLong(p, 0L);
        }
    }

    public final void updateFromJson(@NonNull JSONObject json) {
        synchronized (this) {
            //解析ttl
            long newMaxTtl = Math.max(json.optLong(StringDecoder2.decode(""), DEFAULT_TTL / 1000) * 1000, BaseCache.MIN_TTL);

            List<Entry> newEntries = defaultEntries();
            JSONArray newCacheItems = json.optJSONArray(StringDecoder2.decode(""));
            if (newCacheItems != null) {
                for (int i = 0; i < newCacheItems.length(); i++) {
                    JSONObject cacheItemJson = newCacheItems.optJSONObject(i);
                    String adType = cacheItemJson.optString(StringDecoder2.decode(""), "");
                    String url = cacheItemJson.optString(StringDecoder2.decode(""), "");
                    String tag = cacheItemJson.optString(StringDecoder2.decode(""), "");
                    // Only URLs that URLUtil.isNetworkUrl accepts (http or https) are kept; other
                    // items are dropped silently.
                    if (!URLUtil.isNetworkUrl(url)) continue;
                    newEntries.add(new Entry(adType, url, false, tag));
                }
            }
            // Both fields are replaced only after the loop, and lastRefreshTime is left unchanged
            // here.
            ttl = newMaxTtl;
            entries = newEntries;
        }
    }

    public final boolean isExpired() {
        // Math.abs also counts a clock moved back by more than ttl as expired. Example: ttl
        // 7,200,000 and a refresh 7,200,001 ms ago gives true.
        return Math.abs(System.currentTimeMillis() - lastRefreshTime) > ttl;
    }

    public final void refresh() {
        // Set before the lock is taken; only the usable flags change under it.
        lastRefreshTime = System.currentTimeMillis();
        synchronized (this) {
            if (CollectionUtils.isEmpty(entries)) return;
            for (Entry info : entries) {
                info.usable = true;
            }
        }
    }

    static final class Entry extends UrlEntry {
        private String tag;

        public Entry() {
        }

        public Entry(String adType, String url, boolean enabled, String tag) {
            super(adType, url, enabled);
            this.tag = tag;
        }

        /**
         * Used by ParcelUtils.readList in readFromParcel to create blank entries, whose fields
         * then come from the parcel.
         */
        private static final LocationParcelable.Creator<Entry> CREATOR = new LocationParcelable.Creator<Entry>() {
            @Override
            public final Entry create() {
                return new Entry();
            }
        };

        @Override
        public final void writeToParcel(@NonNull Parcel p) {
            // Parent fields go first and tag last; readFromParcel mirrors this order.
            super.writeToParcel(p);
            p.writeString(tag);
        }

        @Override
        public final void readFromParcel(@NonNull Parcel p) {
            super.readFromParcel(p);
            tag = ParcelUtils.readString(p, "");
        }
    }
}
