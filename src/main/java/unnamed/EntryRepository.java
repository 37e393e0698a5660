/*
 * Joins two config-driven lists for a reward token: price pairs parsed from the status config
 * JSON, and rule entries taken from the remote config. They are matched by id into Pair2 values of
 * pair and entry. Both lists are cached in fields after the first load and are returned directly
 * while non-empty. reload, called as a config listener, replaces the pair cache with a fresh
 * parse. Filtered queries go through queryPairs and keep pairs whose entry has a given width or
 * name, turning an empty result into null. The static $default bridges fill an omitted token from
 * RewardTaskManager's current token state.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class EntryRepository extends DefaultWrapper implements ConfigListener {
    private final String logTag = StringDecoder2.decode("");
    /**
     * Pairs cache. loadPairs sets it to the token-filtered list, and reloadPairs sets it to the
     * whole parsed list. A null or empty value makes the next loadPairs call read the config
     * again.
     */
    private List<CashAmount> cachedPairs = null;
    /**
     * Entries cache, filled by loadEntries from the remote config rules. Nothing shown here clears
     * it, so reload leaves it as it is.
     */
    private List<ItemInfo> cachedEntries = null;

    public EntryRepository() {
        // Registers this instance with AppCore under a key so AppCore can call reload on it. The
        // false flag is passed through unchanged.
        AppCore.getInstance().registerKeyCallback(StringDecoder2.decode(""), this, false);
    }

    /**
     * Debug log helper posted through DebugRunner when no pairs are found. It is static and takes
     * the repository as a parameter, so the posted lambda only captures that reference.
     */
    private static final void logNoPairs(EntryRepository repository) {
        Intrinsics.checkNotNullParameter(repository, StringDecoder2.decode(""));
        repository.log(repository.logTag, StringDecoder2.decode(""));
    }

    public static List queryByPresetName$default(EntryRepository repository, String tokenKey, int mask, Object marker) {
        String token;
        // Bit 0 of the mask marks tokenKey as omitted, and the token is then read from
        // RewardTaskManager at call time. For example, mask 1 ignores tokenKey and uses the
        // current token, while mask 0 uses tokenKey as given.
        if ((mask & 1) != 0) {
            token = RewardTaskManager.INSTANCE.getTokenState().getToken();
        } else {
            token = tokenKey;
        }
        return repository.queryByPresetName(token);
    }

    public static List queryKind5$default(EntryRepository repository, String tokenKey, int mask, Object marker) {
        String token;
        if ((mask & 1) != 0) {
            token = RewardTaskManager.INSTANCE.getTokenState().getToken();
        } else {
            token = tokenKey;
        }
        return repository.queryKind5(token);
    }

    /* Pairs for the token whose entry carries the given name, or null if there are none. */
    private final List<Pair2<CashAmount, ItemInfo>> filterByName(String name, String tokenKey) {
        // Mask 2 only resets the debug flag to false, so tokenKey is used as given and no debug
        // logging is posted.
        List list = queryPairs$default(this, tokenKey, false, 2, null);
        if (list != null && !list.isEmpty()) {
            ArrayList matches = new ArrayList<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                // Uses null-tolerant equality, so a null entry name matches only a null argument.
                if (Intrinsics.areEqual(((ItemInfo) ((Pair2) element).getSecond()).getName(), name)) {
                    matches.add(element);
                }
            }
            // An empty match list becomes null, so callers need only one check for nothing found.
            if (matches.isEmpty()) {
                return null;
            }
            return matches;
        }
        return null;
    }

    public static List queryKind2$default(EntryRepository repository, String tokenKey, int mask, Object marker) {
        String token;
        if ((mask & 1) != 0) {
            token = RewardTaskManager.INSTANCE.getTokenState().getToken();
        } else {
            token = tokenKey;
        }
        return repository.queryKind2(token);
    }

    public static List queryByOtherPresetName$default(EntryRepository repository, String tokenKey, int mask, Object marker) {
        String token;
        if ((mask & 1) != 0) {
            token = RewardTaskManager.INSTANCE.getTokenState().getToken();
        } else {
            token = tokenKey;
        }
        return repository.queryByOtherPresetName(token);
    }

    private static final void logQuery(EntryRepository repository, String tokenKey) {
        Intrinsics.checkNotNullParameter(repository, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(tokenKey, StringDecoder2.decode(""));
        repository.log(repository.logTag, StringDecoder2.decode("") + tokenKey);
    }

    /**
     * Bit 0 replaces tokenKey with the current token, and bit 1 resets debug to false. For
     * example, mask 3 queries the current token without logging.
     */
    public static List queryPairs$default(EntryRepository repository, String tokenKey, boolean debug, int mask, Object marker) {
        if ((mask & 1) != 0) {
            tokenKey = RewardTaskManager.INSTANCE.getTokenState().getToken();
        }
        if ((mask & 2) != 0) {
            debug = false;
        }
        return repository.queryPairs(tokenKey, debug);
    }

    // Default-argument bridge without the debug flag (PaymentScheduler, MainActivity): bit 0 takes the current token.
    public static List queryPairs$default(EntryRepository repository, String tokenKey, int mask, Object marker) {
        // ORs in bit 1, so debug is false here whatever the caller put in the mask.
        return queryPairs$default(repository, tokenKey, false, mask | 2, marker);
    }

    // Reloads the rule pairs as when the remote config changes; bit 0 of the mask: no key given.
    public static void reload$default(EntryRepository repository, String key, boolean changed, int mask, Object marker) {
        // Key and mask are ignored and reason is always 0; only changed is forwarded. reload
        // itself uses neither reason nor changed.
        repository.reload(0, changed);
    }

    public static List queryKind8$default(EntryRepository repository, String tokenKey, int mask, Object marker) {
        String token;
        if ((mask & 1) != 0) {
            token = RewardTaskManager.INSTANCE.getTokenState().getToken();
        } else {
            token = tokenKey;
        }
        return repository.queryKind8(token);
    }

    public static List queryKind1$default(EntryRepository repository, String tokenKey, int mask, Object marker) {
        String token;
        if ((mask & 1) != 0) {
            token = RewardTaskManager.INSTANCE.getTokenState().getToken();
        } else {
            token = tokenKey;
        }
        return repository.queryKind1(token);
    }

    private final void reloadPairs(String json) {
        // The raw JSON is logged only when isDebug() is true, before parsing.
        if (isDebug()) {
            log(this.logTag, StringDecoder2.decode("") + json);
        }
        // Stores the full parsed list without filtering by token. queryPairs still checks each
        // pair's name against the token, but loadPairs returns this list unchanged while it is
        // non-empty.
        this.cachedPairs = JsonListParser.INSTANCE.parseEntryList(json);
    }

    /* Pairs for the token whose entry has the given kind, or null if there are none. */
    private final List<Pair2<CashAmount, ItemInfo>> filterByKind(int kind, String tokenKey) {
        List<Pair2<CashAmount, ItemInfo>> list = queryPairs$default(this, tokenKey, false, 2, null);
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<Pair2<CashAmount, ItemInfo>> matches = new ArrayList<>();
        Iterator<Pair2<CashAmount, ItemInfo>> it = list.iterator();
        while (it.hasNext()) {
            Pair2 pair = (Pair2) it.next();
            // Matches on the entry's width, which is the kind number passed by queryKind1 to
            // queryKind8 (1, 2, 3, 4, 5 or 8). For example, queryKind3 keeps only pairs whose
            // entry width is 3.
            if (((ItemInfo) pair.getSecond()).getWidth() == kind) {
                matches.add(pair);
            }
        }
        List result = matches;
        if (result.isEmpty()) {
            return null;
        }
        return result;
    }

    private static final void logResult(EntryRepository repository, List result) {
        Intrinsics.checkNotNullParameter(repository, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(result, StringDecoder2.decode(""));
        repository.log(repository.logTag, StringDecoder2.decode("") + ((Object) result));
    }

    public static List queryKind4$default(EntryRepository repository, String tokenKey, int mask, Object marker) {
        String token;
        if ((mask & 1) != 0) {
            token = RewardTaskManager.INSTANCE.getTokenState().getToken();
        } else {
            token = tokenKey;
        }
        return repository.queryKind4(token);
    }

    private static final void logNoEntries(EntryRepository repository) {
        Intrinsics.checkNotNullParameter(repository, StringDecoder2.decode(""));
        repository.log(repository.logTag, StringDecoder2.decode(""));
    }

    public static List queryKind3$default(EntryRepository repository, String tokenKey, int mask, Object marker) {
        String token;
        if ((mask & 1) != 0) {
            token = RewardTaskManager.INSTANCE.getTokenState().getToken();
        } else {
            token = tokenKey;
        }
        return repository.queryKind3(token);
    }

    /**
     * Returns null when either source list is null or empty. It returns an empty list when both
     * exist but nothing matches. With debug set, each log step is posted to DebugRunner rather
     * than logged inline.
     */
    public final List<Pair2<CashAmount, ItemInfo>> queryPairs(String tokenKey, boolean debug) {
        Intrinsics.checkNotNullParameter(tokenKey, StringDecoder2.decode(""));
        if (debug) {
            DebugRunner.INSTANCE.post(() -> logQuery(this, tokenKey));
        }
        // Pairs load first, so when they are missing the entries are never read or cached.
        List<CashAmount> pairs = loadPairs(tokenKey);
        if (pairs == null || pairs.isEmpty()) {
            if (debug) {
                DebugRunner.INSTANCE.post(() -> logNoPairs(this));
            }
            return null;
        }
        List<ItemInfo> entries = loadEntries();
        if (entries == null || entries.isEmpty()) {
            if (debug) {
                DebugRunner.INSTANCE.post(() -> logNoEntries(this));
            }
            return null;
        }
        // Every entry is checked against every pair, and a Pair2(pair, entry) is added when the
        // ids are equal and the pair's name equals tokenKey. Results therefore follow entry order,
        // and duplicates in either list give repeated results. For example, entries with ids 1 and
        // 2 and pairs [id 2, id 1] for the token give [(pair 1, entry 1), (pair 2, entry 2)].
        ArrayList result = new ArrayList();
        for (ItemInfo entry : entries) {
            for (CashAmount pair : pairs) {
                if (entry.getId() == pair.getId() && Intrinsics.areEqual(tokenKey, pair.getName())) {
                    result.add(new Pair2(pair, entry));
                }
            }
        }
        if (debug) {
            DebugRunner.INSTANCE.post(() -> logResult(this, result));
        }
        return result;
    }

    public final List<Pair2<CashAmount, ItemInfo>> queryByOtherPresetName(String tokenKey) {
        Intrinsics.checkNotNullParameter(tokenKey, StringDecoder2.decode(""));
        // Same filter path as queryByPresetName, with another fixed name passed to filterByName.
        return filterByName(StringDecoder2.decode(""), tokenKey);
    }

    /**
     * Returns the cached entries while they are non-empty. Otherwise it reads the status config
     * string, tries a second lookup if the first is null or empty, and logs the string in debug
     * mode. The returned list is the remote config's rules, or null when there is no config.
     */
    public final List<ItemInfo> loadEntries() {
        List<ItemInfo> list = this.cachedEntries;
        if (list != null && !list.isEmpty()) {
            return this.cachedEntries;
        }
        JSONObject cfg = FeedbackMailHelper.INSTANCE.getStatusConfig();
        String json = cfg == null ? null : cfg.optString(StringDecoder2.decode(""));
        if (TextUtils.isEmpty(json)) {
            JSONObject cfg2 = FeedbackMailHelper.INSTANCE.getStatusConfig();
            if (cfg2 == null) {
                json = null;
            } else {
                json = cfg2.optString(StringDecoder2.decode(""));
            }
        }
        if (isDebug()) {
            log(this.logTag, StringDecoder2.decode("") + json);
        }
        RemoteConfig config = RemoteConfigProvider.INSTANCE.getConfig();
        List<ItemInfo> entries = null;
        if (config != null) {
            entries = config.getRules();
        }
        // A null or empty result is cached as well, but the non-empty check above makes the next
        // call load again.
        this.cachedEntries = entries;
        return entries;
    }

    public final List<Pair2<CashAmount, ItemInfo>> queryKind8(String tokenKey) {
        Intrinsics.checkNotNullParameter(tokenKey, StringDecoder2.decode(""));
        return filterByKind(8, tokenKey);
    }

    public final List<Pair2<CashAmount, ItemInfo>> queryKind1(String tokenKey) {
        Intrinsics.checkNotNullParameter(tokenKey, StringDecoder2.decode(""));
        return filterByKind(1, tokenKey);
    }

    public final List<Pair2<CashAmount, ItemInfo>> queryKind5(String tokenKey) {
        Intrinsics.checkNotNullParameter(tokenKey, StringDecoder2.decode(""));
        return filterByKind(5, tokenKey);
    }

    public final List<Pair2<CashAmount, ItemInfo>> queryByPresetName(String tokenKey) {
        Intrinsics.checkNotNullParameter(tokenKey, StringDecoder2.decode(""));
        return filterByName(StringDecoder2.decode(""), tokenKey);
    }

    public final List<Pair2<CashAmount, ItemInfo>> queryKind3(String tokenKey) {
        Intrinsics.checkNotNullParameter(tokenKey, StringDecoder2.decode(""));
        return filterByKind(3, tokenKey);
    }

    public final List<Pair2<CashAmount, ItemInfo>> queryKind4(String tokenKey) {
        Intrinsics.checkNotNullParameter(tokenKey, StringDecoder2.decode(""));
        return filterByKind(4, tokenKey);
    }

    /**
     * A non-empty cache is returned whatever tokenKey is passed. Whichever token filled it, or a
     * whole-list reload, decides what later calls see.
     */
    public final List<CashAmount> loadPairs(String tokenKey) {
        Intrinsics.checkNotNullParameter(tokenKey, StringDecoder2.decode(""));
        List<CashAmount> list = this.cachedPairs;
        if (!(list == null || list.isEmpty())) {
            return this.cachedPairs;
        }
        JSONObject cfg = FeedbackMailHelper.INSTANCE.getStatusConfig();
        String json = cfg == null ? null : cfg.optString(StringDecoder2.decode(""));
        // If the first lookup yields null or an empty string, a second lookup is tried. A missing
        // config leaves json null.
        if (TextUtils.isEmpty(json)) {
            JSONObject cfg2 = FeedbackMailHelper.INSTANCE.getStatusConfig();
            if (cfg2 == null) {
                json = null;
            } else {
                json = cfg2.optString(StringDecoder2.decode(""));
            }
        }
        if (isDebug()) {
            log(this.logTag, StringDecoder2.decode("") + json);
        }
        // Keeps only elements whose name equals tokenKey. If parsing yields null, the cache is set
        // to null. An empty filtered list is cached, but it is loaded again on the next call.
        List<CashAmount> list2 = JsonListParser.INSTANCE.parseEntryList(json);
        List result = null;
        if (list2 != null) {
            result = new ArrayList();
            for (CashAmount element : list2) {
                if (Intrinsics.areEqual(element.getName(), tokenKey)) {
                    result.add(element);
                }
            }
        }
        this.cachedPairs = result;
        return result;
    }

    public final List<Pair2<CashAmount, ItemInfo>> queryKind2(String tokenKey) {
        Intrinsics.checkNotNullParameter(tokenKey, StringDecoder2.decode(""));
        return filterByKind(2, tokenKey);
    }

    @Override // unnamed.ConfigListener
    public void reload(int reason, boolean changed) {
        String json = null;
        JSONObject cfg = FeedbackMailHelper.INSTANCE.getStatusConfig();
        if (cfg == null) {
            json = null;
        } else {
            json = cfg.optString(StringDecoder2.decode(""));
        }
        if (TextUtils.isEmpty(json)) {
            JSONObject cfg2 = FeedbackMailHelper.INSTANCE.getStatusConfig();
            if (cfg2 == null) {
                json = null;
            } else {
                json = cfg2.optString(StringDecoder2.decode(""));
            }
        }
        reloadPairs(json);
    }

    /**
     * True only if some pair loaded for the current token has this id; a null pair list gives
     * false. It goes through loadPairs, so calling it may fill the pair cache.
     */
    public final boolean hasPairId(long id) {
        List<CashAmount> values = loadPairs(RewardTaskManager.INSTANCE.getTokenState().getToken());
        if (values != null) {
            for (CashAmount value : values) {
                if (id == value.getId()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
