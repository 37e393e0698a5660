/*
 * Keeps domain rules keyed by a lowercased name and a priority, drawn from four maps: exact rules
 * and list rules parsed from JSON, default rules built from the two constructor keys, and extra
 * rules added at runtime. pickItem resolves a key through those maps in that order, widening the
 * key through expandKeys at each stage, and marks the chosen rule disabled so a later switch takes
 * another one. When no enabled rule is left, it re-enables every rule in all four maps and
 * resolves again. All state changes synchronize on the instance and survive a restart through
 * writeToParcel and readFromParcel, which must handle fields in the same order.
 */
package sg.bigo.ads.controller.cache;

import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import sg.bigo.ads.common.LocationParcelable;
import sg.bigo.ads.common.ParcelUtils;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.utils.CollectionUtils;
import sg.bigo.ads.controller.config.BaseItem;
import sg.bigo.ads.controller.config.DomainSelection;
import sg.bigo.ads.controller.config.HostUtils;

import static unnamed.StringDecoder2.decode;

/**
 * Domain rules read from config, looked up by name and priority.
 * <p>
 * The current domain is kept until it has been switched away from {@code switchLimit} times;
 * once no enabled domain is left, all rules are enabled again.
 */
public class ControllerCache implements LocationParcelable {

    /**
     * Lookup key made of a name and a priority; equality and hashing use both fields.
     */
    static final class CacheKey implements LocationParcelable {

        /**
         * Makes blank keys that readFromParcel then fills; the outer readFromParcel passes it to
         * ParcelUtils when it rebuilds map keys.
         */
        private static final LocationParcelable.Factory<CacheKey> FACTORY = new LocationParcelable.Factory<CacheKey>() {
            @Override
            public CacheKey create() {
                return new CacheKey("", 0);
            }
        };

        public String name;

        public int priority;

        protected CacheKey(final String name, final int priority) {
            // TextUtils.isEmpty covers both null and "", so the name is never taken as given when
            // empty. Lowercasing makes "Foo" and "foo" the same key; String.toLowerCase() uses the
            // default locale.
            this.name = TextUtils.isEmpty(name) ? decode("") : name.toLowerCase();
            this.priority = priority;
        }

        @Override
        public void writeToParcel(@NonNull final Parcel parcel) {
            parcel.writeString(name);
            parcel.writeInt(priority);
        }

        @Override
        public void readFromParcel(@NonNull final Parcel parcel) {
            name = ParcelUtils.readString(parcel, "");
            priority = ParcelUtils.readInt(parcel, 0);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof CacheKey) {
                final CacheKey that = (CacheKey) obj;
                // Must stay consistent with hashCode, because keys are looked up in HashMaps.
                return TextUtils.equals(this.name, that.name) && this.priority == that.priority;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Builds the hash from the name, a separator and the priority, so any two keys that
            // are equal hash the same.
            return (name + decode("") + priority).hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * A domain with a source code and an enabled flag. In this file the source is 0 for default
     * rules, 1 for exact rules, 2 for list rules and 3 for extra rules. Equality and hashing use
     * only the domain, so items with the same domain but a different source or flag count as
     * equal; the contains() checks in parseJson and addExtraItem rely on this to drop duplicate
     * domains.
     */
    public static final class CacheItem extends BaseItem implements LocationParcelable {

        private static final LocationParcelable.Factory<CacheItem> FACTORY = new LocationParcelable.Factory<CacheItem>() {
            @Override
            public CacheItem create() {
                return new CacheItem("", 0);
            }
        };

        /**
         * Cleared by pickItem when it selects this rule, so lookups skip the rule until the
         * re-enable pass in pickItem sets it again.
         */
        boolean enabled = true;

        protected CacheItem(final String domain, final int source) {
            super(domain, source);
        }

        @Override
        public void writeToParcel(@NonNull final Parcel parcel) {
            parcel.writeString(domain);
            parcel.writeInt(source);
            // The flag is persisted, so rules disabled before a restart are still skipped after a
            // restore.
            ParcelUtils.writeBoolean(parcel, enabled);
        }

        @Override
        public void readFromParcel(@NonNull final Parcel parcel) {
            domain = ParcelUtils.readString(parcel, "");
            source = ParcelUtils.readInt(parcel, 1);
            enabled = ParcelUtils.readBoolean(parcel, true);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == this) {
                return true;
            }
            // Accepts any BaseItem and compares only the domain.
            if (obj instanceof BaseItem) {
                return TextUtils.equals(domain, ((BaseItem) obj).getDomain());
            }
            return false;
        }

        @Override
        public int hashCode() {
            return domain != null ? domain.hashCode() : 0;
        }
    }

    /**
     * Builds a default rule in createDefaultRules; pickItem also falls back to it when nothing
     * resolves.
     */
    private final String primaryKey;

    private final String alternateKey;

    @Nullable
    private Map<CacheKey, CacheItem> exactRules;

    @Nullable
    private Map<CacheKey, List<CacheItem>> listRules;

    @Nullable
    private Map<CacheKey, CacheItem> defaultRules;

    @Nullable
    private Map<CacheKey, List<CacheItem>> extraRules;

    /**
     * The item that was current before the last change of currentItem.
     */
    @Nullable
    public CacheItem previousItem;

    @Nullable
    public CacheItem currentItem;

    /**
     * Defaults to 3; parseJson and readFromParcel replace it.
     */
    private int switchLimit;

    /**
     * Within this class it is only reset to zero; pickItem keeps the current item while this stays
     * below switchLimit.
     */
    public int switchCount;

    public ControllerCache(@NonNull String primaryKey, @Nullable String alternateKey) {
        this.primaryKey = primaryKey;
        this.alternateKey = alternateKey;
        switchLimit = 3;
        // Building the defaults here means a lookup can find rules before any JSON has been
        // parsed.
        defaultRules = createDefaultRules();
    }

    /**
     * Adds an entry, with source 0, only for a key that is non-empty, so the map is empty when
     * both keys are empty.
     */
    @NonNull
    private Map<CacheKey, CacheItem> createDefaultRules() {
        final Map<CacheKey, CacheItem> defaultRules = new HashMap<>();
        if (!TextUtils.isEmpty(primaryKey)) {
            defaultRules.put(new CacheKey(decode(""), 0), new CacheItem(primaryKey, 0));
        }
        if (!TextUtils.isEmpty(alternateKey)) {
            defaultRules.put(new CacheKey(decode(""), 0), new CacheItem(alternateKey, 0));
        }
        return defaultRules;
    }

    /**
     * Treats null as not enabled, which lets callers chain fallbacks without null checks.
     */
    private static boolean isEnabled(final CacheItem cacheItem) {
        return cacheItem != null && cacheItem.enabled;
    }

    @Nullable
    private CacheItem findEnabledInList(final Map<CacheKey, List<CacheItem>> items, final CacheKey key) {
        if (CollectionUtils.isEmpty(items) || key == null) {
            return null;
        }
        final List<CacheKey> keys = expandKeys(key);
        for (final CacheKey k : keys) {
            final List<CacheItem> is = items.get(k);
            final CacheItem cacheItem = CollectionUtils.pickOne(CollectionUtils.filter(is, new Comparable() {
                @Override
                public final int compareTo(Object v) {
                    final CacheItem cacheItem = (CacheItem) v;
                    return cacheItem != null && cacheItem.enabled == true ? 1 : 0;
                }
            }));
            // Guards against a null pick when a key has no list, or no enabled item left in it.
            if (isEnabled(cacheItem)) {
                return cacheItem;
            }
        }
        return null;
    }

    @Nullable
    private static CacheItem findEnabledItem(Map<CacheKey, CacheItem> items, CacheKey key) {
        if (CollectionUtils.isEmpty(items) || key == null) {
            return null;
        }
        final List<CacheKey> keys = expandKeys(key);
        for (final CacheKey k : keys) {
            final CacheItem cacheItem = items.get(k);
            if (isEnabled(cacheItem)) {
                return cacheItem;
            }
        }
        return null;
    }

    @Nullable
    private CacheItem resolveItem(final CacheKey cacheKey, final boolean disabledAny) {
        CacheItem cacheItem;
        cacheItem = findEnabledItem(exactRules, cacheKey);
        if (!isEnabled(cacheItem)) cacheItem = findEnabledInList(listRules, cacheKey);
        if (!isEnabled(cacheItem)) cacheItem = findEnabledItem(defaultRules, cacheKey);
        if (!isEnabled(cacheItem)) cacheItem = findEnabledInList(extraRules, cacheKey);

        AdLogger.print(0, 3, decode(""),
                new StringBuilder(decode("")).append(isEnabled(cacheItem) ? decode("") : decode("")).append(disabledAny ? decode("") : "").append(
                        decode("")).append(cacheKey)
                        .append(decode(""))
                        .append(currentItem).toString());
        // Returns null rather than a disabled item, so callers need only one check.
        return isEnabled(cacheItem) ? cacheItem : null;
    }

    @Override
    @CallSuper
    public void writeToParcel(@NonNull final Parcel parcel) {
        synchronized (this) {
            ParcelUtils.writeMap(parcel, exactRules);
            ParcelUtils.writeListMap(parcel, listRules);
            parcel.writeInt(switchLimit);
            ParcelUtils.writeMap(parcel, defaultRules);
            ParcelUtils.writeListMap(parcel, extraRules);
            ParcelUtils.writeParcelable(parcel, previousItem);
            ParcelUtils.writeParcelable(parcel, currentItem);
            parcel.writeInt(switchCount);
        }
    }

    @Override
    @CallSuper
    public void readFromParcel(@NonNull final Parcel parcel) {
        synchronized (this) {
            exactRules = ParcelUtils.readMap(parcel, CacheKey.FACTORY, CacheItem.FACTORY);
            listRules = ParcelUtils.readListMap(parcel, CacheKey.FACTORY, CacheItem.FACTORY);
            switchLimit = ParcelUtils.readInt(parcel, 3);
            final Map<CacheKey, CacheItem> defaultRules = ParcelUtils.readMap(parcel, CacheKey.FACTORY, CacheItem.FACTORY);
            extraRules = ParcelUtils.readListMap(parcel, CacheKey.FACTORY, CacheItem.FACTORY);
            previousItem = ParcelUtils.readParcelable(parcel, CacheItem.FACTORY);
            currentItem = ParcelUtils.readParcelable(parcel, CacheItem.FACTORY);
            switchCount = ParcelUtils.readInt(parcel, 0);
            this.defaultRules = createDefaultRules();
            final Set<String> defaultDomains = new HashSet<>();
            for (final CacheItem dri : this.defaultRules.values()) {
                defaultDomains.add(dri.getDomain());
                if (!CollectionUtils.isEmpty(defaultRules)) {
                    for (final CacheItem savedItem : defaultRules.values()) {
                        if (TextUtils.equals(dri.getDomain(), savedItem.getDomain())) {
                            dri.enabled = savedItem.enabled;
                        }
                    }
                }
            }
            // A restored current item from a default rule (source 0) whose domain is no longer
            // among the defaults is moved to previousItem with the counter reset, so the next
            // pickItem resolves again.
            if (currentItem != null && currentItem.getSource() == 0) {
                if (!defaultDomains.contains(currentItem.getDomain())) {
                    previousItem = currentItem;
                    currentItem = null;
                    switchCount = 0;
                }
            }
        }
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Returns the domain to use for the given name and priority. The current domain is kept
     * while {@code switchCount} is below the limit; otherwise the next enabled one is taken.
     */
    @NonNull
    public final DomainSelection pickItem(String name, int priority) {
        synchronized (this) {
            // Fast path. With switchLimit 3, a switchCount of 2 keeps the current item, while 3
            // forces a new resolution. Both flags are false here, unlike the true third flag
            // returned after a resolution.
            if (currentItem != null && switchCount < switchLimit) {
                return new DomainSelection(currentItem, false, false);
            }
            final CacheKey cacheKey = new CacheKey(name, priority);
            CacheItem cacheItem = resolveItem(cacheKey, false);
            boolean disabledAny = false;
            // Reached only when nothing enabled resolved. This and the next three blocks re-enable
            // every rule in all four maps.
            if (!isEnabled(cacheItem) && exactRules != null) {
                for (final Map.Entry<CacheKey, CacheItem> entry : exactRules.entrySet()) {
                    final CacheItem bi = entry.getValue();
                    if (bi != null) {
                        bi.enabled = true;
                    }
                }
            }
            if (!isEnabled(cacheItem) && listRules != null) {
                for (final Map.Entry<CacheKey, List<CacheItem>> entry : listRules.entrySet()) {
                    final List<CacheItem> value = entry.getValue();
                    if (!CollectionUtils.isEmpty(value)) {
                        for (final CacheItem bi : value) {
                            bi.enabled = true;
                        }
                    }
                }
            }
            if (!isEnabled(cacheItem) && extraRules != null) {
                for (final Map.Entry<CacheKey, List<CacheItem>> entry : extraRules.entrySet()) {
                    final List<CacheItem> value = entry.getValue();
                    if (!CollectionUtils.isEmpty(value)) {
                        for (final CacheItem bi : value) {
                            bi.enabled = true;
                        }
                    }
                }
            }
            if (!isEnabled(cacheItem) && defaultRules != null) {
                for (final Map.Entry<CacheKey, CacheItem> entry : defaultRules.entrySet()) {
                    final CacheItem bi = entry.getValue();
                    if (bi != null) {
                        bi.enabled = true;
                    }
                }
            }
            // Before resolving again, the current item is moved to previousItem and the counter is
            // reset. For example, with a single exact rule A for the key, the first call picks and
            // disables A; a later call finds nothing, re-enables A, and returns A with disabledAny
            // set to true.
            if (!isEnabled(cacheItem)) {
                previousItem = currentItem;
                currentItem = null;
                switchCount = 0;
                cacheItem = resolveItem(cacheKey, true);
                disabledAny = true;
            }
            // Disables the chosen rule in its map so the next switch moves on. currentItem is a
            // new copy, so its own flag is independent of that rule.
            if (isEnabled(cacheItem)) {
                cacheItem.enabled = false;
                previousItem = currentItem;
                currentItem = new CacheItem(cacheItem.getDomain(), cacheItem.getSource());
                switchCount = 0;

            }
            // If nothing resolves even after re-enabling, for example because every map is empty,
            // it falls back to primaryKey with source 0, so the returned selection always holds an
            // item.
            if (currentItem == null) {
                currentItem = new CacheItem(this.primaryKey, 0);
            }
            return new DomainSelection(currentItem, disabledAny, true);
        }
    }

    /**
     * Builds the new maps before assigning any of them, so missing arrays simply give empty maps.
     * Extra rules added through addExtraItem are discarded, and the defaults are rebuilt with all
     * rules enabled. The current item moves to previousItem so that the next pickItem resolves
     * under the new rules.
     */
    public void parseJson(@NonNull JSONObject jsonObject) {
        synchronized (this) {
            final Map<CacheKey, CacheItem> newExactRules = new HashMap<>();
            final JSONArray jsonExactRules = jsonObject.optJSONArray(decode(""));
            if (jsonExactRules != null) {
                for (int i = 0; i < jsonExactRules.length(); i++) {
                    final JSONObject jsonExactRule = jsonExactRules.optJSONObject(i);
                    if (jsonExactRule != null) {
                        final String domain = jsonExactRule.optString(decode(""), "");
                        if (HostUtils.isValidDomain(domain)) {
                            final String cacheName = jsonExactRule.optString(decode(""), decode(""));
                            final int priority = jsonExactRule.optInt(decode(""), 0);
                            final CacheKey cacheKey = new CacheKey(cacheName, priority);
                            // Entries with an invalid domain are skipped. When two exact rules
                            // share a key, HashMap.put keeps the later one.
                            newExactRules.put(cacheKey, new CacheItem(domain, 1));
                        }
                    }
                }
            }

            final Map<CacheKey, List<CacheItem>> newListRules = new HashMap<>();
            final JSONArray jsonListRules = jsonObject.optJSONArray(decode(""));
            if (jsonListRules != null) {
                for (int i = 0; i < jsonListRules.length(); i++) {
                    final JSONObject jsonListRule = jsonListRules.optJSONObject(i);
                    if (jsonListRule != null) {
                        final String cacheName = jsonListRule.optString(decode(""), decode(""));
                        final int priority = jsonListRule.optInt(decode(""), 0);
                        final CacheKey cacheKey = new CacheKey(cacheName, priority);
                        // Several list rules with the same key merge into one list, with duplicate
                        // domains dropped by CacheItem.equals. A key whose domains are all invalid
                        // still gets an empty list.
                        List<CacheItem> cacheItemList = newListRules.get(cacheKey);
                        if (cacheItemList == null) {
                            cacheItemList = new ArrayList<>();
                            newListRules.put(cacheKey, cacheItemList);
                        }
                        final JSONArray jsonRuleDomains = jsonListRule.optJSONArray(decode(""));
                        if (jsonRuleDomains != null) {
                            for (int j = 0; j < jsonRuleDomains.length(); j++) {
                                final String domain = jsonRuleDomains.optString(j, "");
                                if (HostUtils.isValidDomain(domain)) {
                                    final CacheItem cacheItem = new CacheItem(domain, 2);
                                    if (!cacheItemList.contains(cacheItem)) {
                                        cacheItemList.add(cacheItem);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Falls back to 3 when the value is absent.
            final int newSwitchLimit = jsonObject.optInt(decode(""), 3);
            exactRules = newExactRules;
            listRules = newListRules;
            switchLimit = newSwitchLimit;
            extraRules = new HashMap<>();
            defaultRules = createDefaultRules();
            previousItem = currentItem;
            currentItem = null;
            switchCount = 0;
        }
    }

    /**
     * Returns false for an invalid domain, or for a domain already listed under that name. The key
     * always has priority 0, and the map and list are created on first use. parseJson clears
     * everything added here.
     */
    public final boolean addExtraItem(String cacheName, String domain) {
        synchronized (this) {
            if (!HostUtils.isValidDomain(domain)) {
                return false;
            } else {
                final CacheKey cacheKey = new CacheKey(cacheName, 0);
                if (extraRules == null) {
                    extraRules = new HashMap<>();
                }
                List<CacheItem> value = extraRules.get(cacheKey);
                if (value == null) {
                    value = new ArrayList<>();
                    extraRules.put(cacheKey, value);
                }
                final CacheItem cacheItem = new CacheItem(domain, 3);
                if (value.contains(cacheItem)) {
                    return false;
                } else {
                    value.add(cacheItem);
                    return true;
                }
            }
        }
    }

    @NonNull
    private static List<CacheKey> expandKeys(@NonNull CacheKey key) {
        final List<CacheKey> result = new ArrayList<>();
        // Lookup keys, most specific first; stops once a key equals the given one.
        final CacheKey blankCacheKey = new ControllerCache.CacheKey(decode(""), 0);
        if (blankCacheKey.equals(key)) {
            result.add(0, key);
            return result;
        }
        result.add(0, blankCacheKey);

        final CacheKey noNameCacheKey = new ControllerCache.CacheKey(decode(""), key.priority);
        if (noNameCacheKey.equals(key)) {
            result.add(0, key);
            return result;
        }
        result.add(0, noNameCacheKey);

        final CacheKey rawCacheKey = new ControllerCache.CacheKey(key.name, 0);
        if (rawCacheKey.equals(key)) {
            result.add(0, key);
            return result;
        }
        result.add(0, rawCacheKey);

        result.add(0, key);
        return result;
    }
}
