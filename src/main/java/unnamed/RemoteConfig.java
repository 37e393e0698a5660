/*
 * Builds a RemoteConfig from a JSON string and holds the resulting settings. Factory.parse fills
 * either a caller-supplied instance or a new one. It reads the scalar settings first, then the
 * reward, schedule, bonus, unlock and unit arrays, then a nested level object and a rules object.
 * Most scalar reads fall back to the value already held, so parsing into an existing instance acts
 * as an overlay. Parsing also touches shared state outside the object: it sets PagerConfig's
 * dispatching flag, hands the root object to RecordStore and posts a debug log through
 * DebugRunner. Readers get values through paired getters and through a second set of alias getters
 * over the same fields.
 */
package unnamed;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A mutable holder that Factory writes in place. The list getters return the held list itself, so
 * a caller that adds to one changes this config.
 */
public final class RemoteConfig implements Versioned {
    /**
     * The single shared Factory. The null argument selects the public constructor, which only
     * delegates to the private one.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Read with no fallback in parse, so a missing key resets it to 0 even on a reused instance;
     * priority and maxCount behave the same way.
     */
    private int version;
    /**
     * Becomes true only when parse reaches its end without an exception, so a new instance whose
     * parse fails stays false.
     */
    private boolean enabled;
    /**
     * Defaults to 100 when the JSON omits it; getScale and getCountL return this field too.
     */
    private int batchSize = 100;
    private double ratio;
    private int cap;
    private double rate;
    private double threshold;
    /**
     * Defaults to 100; getCount and getCountM return this field too.
     */
    private int limit = 100;
    /**
     * Parse uses this as the scaling argument for unit items, which is why it is read before the
     * unit array.
     */
    private int levelLimit;
    private int offset;
    private int cooldown;
    private int depth;
    private int startDelay;
    private int retryCount;
    private int interval;
    /**
     * Starts at 1, which keeps isMultiMode true until parse reads another value.
     */
    private int rounding = 1;
    /**
     * Parse replaces this with a fresh list only when the JSON array is non-empty; otherwise the
     * existing list stays, and the same holds for bonuses, rewards and units.
     */
    private List<Reading> unlocks = new ArrayList();
    private List<Reading> bonuses = new ArrayList();
    private List<PlanItem> rewards = new ArrayList();
    private List<RewardTaskConfig> units = new ArrayList();
    private int window;
    /**
     * Has no initial list and stays null until the JSON carries the rules object.
     */
    private List<ItemInfo> rules;
    private int minCount;
    /**
     * parseSchedules appends here without clearing, so parsing again into the same instance adds
     * to the earlier entries.
     */
    private List<CacheKey> schedules = new ArrayList();
    private int priority;
    /**
     * Starts at 1, which keeps isSingleMode true until parse reads another value.
     */
    private int mode = 1;
    private int maxCount;
    /**
     * Stays null until the nested level object is present; parseLevelConfig attaches it.
     */
    private Snapshot levelConfig;
    private int step;

    /**
     * Writes priority for Factory. This and the other static one-line setters give Factory a way
     * to write fields that have no instance setter.
     */
    public static final void setupSystemUI(RemoteConfig remoteConfig, int i) {
        remoteConfig.priority = i;
    }

    public static final void setUiState(RemoteConfig remoteConfig, int i) {
        remoteConfig.mode = i;
    }

    /**
     * Writes maxCount, which parse reads with no fallback.
     */
    public static final void onRestart(RemoteConfig remoteConfig, int i) {
        remoteConfig.maxCount = i;
    }

    /**
     * Writes version, the value returned through the Versioned interface.
     */
    public static final void setupUI(RemoteConfig remoteConfig, int i) {
        remoteConfig.version = i;
    }

    /**
     * Writes rounding, not offset; the instance setOffset(int) below is the one that writes
     * offset.
     */
    public static final void setOffset(RemoteConfig remoteConfig, int i) {
        remoteConfig.rounding = i;
    }

    /**
     * Returns rounding; parse uses it as the fallback when the key is absent.
     */
    public static final int setBackgroundColor(RemoteConfig remoteConfig) {
        return remoteConfig.rounding;
    }

    /**
     * Returns mode; parse uses it as the fallback when the key is absent.
     */
    public static final int appendLogLine(RemoteConfig remoteConfig) {
        return remoteConfig.mode;
    }

    /**
     * Returns the live schedules list, which parseSchedules adds to directly.
     */
    public static final List clearPage(RemoteConfig remoteConfig) {
        return remoteConfig.schedules;
    }

    @Override
    public int getVersion() {
        return this.version;
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public int getPriority() {
        return this.priority;
    }

    /**
     * True when rounding is 1, its default; isFlagB returns the same result.
     */
    public final boolean isMultiMode() {
        return this.rounding == 1;
    }

    /**
     * True when mode is 1, its default; isFlagA returns the same result.
     */
    public final boolean isSingleMode() {
        return this.mode == 1;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final void setRetryCount(int i) {
        this.retryCount = i;
    }

    public final int getStartDelay() {
        return this.startDelay;
    }

    public final void setStartDelay(int i) {
        this.startDelay = i;
    }

    public final int getInterval() {
        return this.interval;
    }

    public final void setInterval(int i) {
        this.interval = i;
    }

    public final int getLevelLimit() {
        return this.levelLimit;
    }

    public final void setLevelLimit(int i) {
        this.levelLimit = i;
    }

    public final int getWindow() {
        return this.window;
    }

    public final void setWindow(int i) {
        this.window = i;
    }

    /**
     * Returns the held list, not a copy.
     */
    public final List<Reading> getUnlocks() {
        return this.unlocks;
    }

    public final void setUnlocks(List<Reading> list) {
        this.unlocks = list;
    }

    public final List<Reading> getBonuses() {
        return this.bonuses;
    }

    public final void setBonuses(List<Reading> list) {
        this.bonuses = list;
    }

    public final List<PlanItem> getRewards() {
        return this.rewards;
    }

    public final void setRewards(List<PlanItem> list) {
        this.rewards = list;
    }

    public final List<RewardTaskConfig> getUnits() {
        return this.units;
    }

    public final void setUnits(List<RewardTaskConfig> list) {
        this.units = list;
    }

    /**
     * Null until a parse finds the nested level object.
     */
    public final Snapshot getLevelConfig() {
        return this.levelConfig;
    }

    public final void setLevelConfig(Snapshot config) {
        this.levelConfig = config;
    }

    /**
     * May be null, since no list is set until the rules object appears.
     */
    public final List<ItemInfo> getRules() {
        return this.rules;
    }

    /**
     * Stores whatever JsonListParser.parseItemList returns, without a null check.
     */
    public final void setRules(List<ItemInfo> list) {
        this.rules = list;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public final int getBatchSize() {
        return this.batchSize;
    }

    public final void setBatchSize(int i) {
        this.batchSize = i;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final void setOffset(int i) {
        this.offset = i;
    }

    public final int getCooldown() {
        return this.cooldown;
    }

    public final void setCooldown(int i) {
        this.cooldown = i;
    }

    public final int getStep() {
        return this.step;
    }

    public final void setStep(int i) {
        this.step = i;
    }

    public final int getMinCount() {
        return this.minCount;
    }

    public final void setMinCount(int i) {
        this.minCount = i;
    }

    public final double getRatio() {
        return this.ratio;
    }

    public final void setRatio(double d) {
        this.ratio = d;
    }

    public final int getCap() {
        return this.cap;
    }

    public final void setCap(int i) {
        this.cap = i;
    }

    public final double getRate() {
        return this.rate;
    }

    public final void setRate(double d) {
        this.rate = d;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final void setLimit(int i) {
        this.limit = i;
    }

    public final double getThreshold() {
        return this.threshold;
    }

    public final void setThreshold(double d) {
        this.threshold = d;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final void setDepth(int i) {
        this.depth = i;
    }

    public final List<CacheKey> getSchedules() {
        return this.schedules;
    }

    // The same values under the names their readers use (StatsSummary, RewardTaskManager, MoneyFormatKt,
    // ExtraTaskTimeHelper, VersionStringBinder).
    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns maxCount, the same value as getMaxCount.
     */
    public final int getBuild() {
        return this.maxCount;
    }

    /**
     * Returns priority, as getRevision and getPriority do.
     */
    public final int getSeed() {
        return this.priority;
    }

    public final int getRevision() {
        return this.priority;
    }

    public final boolean isFlagA() {
        return isSingleMode();
    }

    public final boolean isFlagB() {
        return isMultiMode();
    }

    /**
     * Returns bonuses; getAltTierList is the one that returns unlocks.
     */
    public final List<Reading> getTierList() {
        return this.bonuses;
    }

    public final List<Reading> getAltTierList() {
        return this.unlocks;
    }

    public final List<PlanItem> getPlanItems() {
        return this.rewards;
    }

    public final List<RewardTaskConfig> getTaskConfigs() {
        return this.units;
    }

    public final List<CacheKey> getCacheKeys() {
        return this.schedules;
    }

    /**
     * Returns ratio, as getRatio does.
     */
    public final double getBaseValue() {
        return this.ratio;
    }

    public final int getLevelCount() {
        return this.cap;
    }

    public final double getUnitValue() {
        return this.rate;
    }

    public final double getDecayExponent() {
        return this.threshold;
    }

    /**
     * Returns batchSize, as getBatchSize and getCountL do.
     */
    public final int getScale() {
        return this.batchSize;
    }

    /**
     * Returns limit, as getLimit and getCountM do.
     */
    public final int getCount() {
        return this.limit;
    }

    public final int getCountA() {
        return this.cooldown;
    }

    public final int getCountB() {
        return this.step;
    }

    public final int getCountC() {
        return this.startDelay;
    }

    public final int getCountE() {
        return this.minCount;
    }

    public final int getCountF() {
        return this.levelLimit;
    }

    public final int getCountG() {
        return this.offset;
    }

    public final int getCountH() {
        return this.depth;
    }

    public final int getCountI() {
        return this.retryCount;
    }

    public final int getCountJ() {
        return this.interval;
    }

    public final int getCountK() {
        return this.window;
    }

    public final int getCountL() {
        return this.batchSize;
    }

    public final int getCountM() {
        return this.limit;
    }

    /**
     * Holds no state; all parsing state lives in the RemoteConfig passed through.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Default-argument entry point. When bit 2 of the mask is set, the given config is dropped
         * and parse creates a new one; obj is ignored. For example, mask 2 with a non-null config
         * still parses into a fresh instance.
         */
        public static RemoteConfig parse$default(Factory factory, String str, RemoteConfig remoteConfig, int i, Object obj) {
            if ((i & 2) != 0) {
                remoteConfig = null;
            }
            return factory.parse(str, remoteConfig);
        }

        /**
         * Returns the target on every path, including null, empty or malformed input, so callers
         * never get null back.
         */
        public final RemoteConfig parse(String str, RemoteConfig remoteConfig) {
            RemoteConfig remoteConfig2 = remoteConfig == null ? new RemoteConfig() : remoteConfig;
            // Null or empty input returns the target unchanged, without touching enabled or the
            // shared dispatching flag.
            if (str == null) {
                return remoteConfig2;
            }
            if (!(str.length() > 0)) {
                return remoteConfig2;
            }
            // Any exception below, from a non-JSON string or a bad nested element, lands in the
            // catch at the end. Fields already written stay written, and enabled is not set.
            try {
                JSONObject jSONObject = new JSONObject(str);
                // These three calls use optInt with no fallback, so an absent key gives 0 rather
                // than the current value.
                setupUI(remoteConfig2, jSONObject.optInt(Base64DecoderX.decode("")));
                setupSystemUI(remoteConfig2, jSONObject.optInt(Base64DecoderX.decode("")));
                onRestart(remoteConfig2, jSONObject.optInt(Base64DecoderX.decode("")));
                // The remaining scalars fall back to the current value. For example, a target
                // holding cooldown 30 with no key in the JSON keeps cooldown 30.
                remoteConfig2.setCooldown(jSONObject.optInt(Base64DecoderX.decode(""), remoteConfig2.getCooldown()));
                remoteConfig2.setStep(jSONObject.optInt(Base64DecoderX.decode(""), remoteConfig2.getStep()));
                remoteConfig2.setStartDelay(jSONObject.optInt(Base64DecoderX.decode(""), remoteConfig2.getStartDelay()));
                remoteConfig2.setMinCount(jSONObject.optInt(Base64DecoderX.decode(""), remoteConfig2.getMinCount()));
                // levelLimit must be read here, before the unit array, because unit items are
                // scaled by it.
                remoteConfig2.setLevelLimit(jSONObject.optInt(Base64DecoderX.decode(""), remoteConfig2.getLevelLimit()));
                remoteConfig2.setBatchSize(jSONObject.optInt(Base64DecoderX.decode(""), remoteConfig2.getBatchSize()));
                remoteConfig2.setRatio(jSONObject.optDouble(Base64DecoderX.decode(""), remoteConfig2.getRatio()));
                remoteConfig2.setCap(jSONObject.optInt(Base64DecoderX.decode(""), remoteConfig2.getCap()));
                remoteConfig2.setRate(jSONObject.optDouble(Base64DecoderX.decode(""), remoteConfig2.getRate()));
                remoteConfig2.setThreshold(jSONObject.optDouble(Base64DecoderX.decode(""), remoteConfig2.getThreshold()));
                // mode goes through the static pair because it has no instance setter.
                setUiState(remoteConfig2, jSONObject.optInt(Base64DecoderX.decode(""), appendLogLine(remoteConfig2)));
                remoteConfig2.setOffset(jSONObject.optInt(Base64DecoderX.decode(""), remoteConfig2.getOffset()));
                remoteConfig2.setDepth(jSONObject.optInt(Base64DecoderX.decode(""), remoteConfig2.getDepth()));
                remoteConfig2.setRetryCount(jSONObject.optInt(Base64DecoderX.decode(""), remoteConfig2.getRetryCount()));
                remoteConfig2.setInterval(jSONObject.optInt(Base64DecoderX.decode(""), remoteConfig2.getInterval()));
                remoteConfig2.setWindow(jSONObject.optInt(Base64DecoderX.decode(""), remoteConfig2.getWindow()));
                remoteConfig2.setLimit(jSONObject.optInt(Base64DecoderX.decode(""), remoteConfig2.getLimit()));
                // rounding goes through the static pair, with its current value as the fallback.
                setOffset(remoteConfig2, jSONObject.optInt(Base64DecoderX.decode(""), setBackgroundColor(remoteConfig2)));
                JSONArray optJSONArray = jSONObject.optJSONArray(Base64DecoderX.decode(""));
                // A missing or empty reward array clears the shared dispatching flag; a non-empty
                // array sets the flag after the loop instead.
                if (optJSONArray == null || optJSONArray.length() == 0) {
                    PagerConfig.facade.getDispatchingFlag().set(false);
                }
                if (optJSONArray != null) {
                    if (optJSONArray.length() > 0) {
                        // A fresh list is made only when entries exist, so an empty array leaves
                        // the old rewards in place.
                        remoteConfig2.setRewards(new ArrayList());
                        int length = optJSONArray.length();
                        boolean flags = false;
                        for (int i2 = 0; i2 < length; i2++) {
                            Object obj = optJSONArray.get(i2);
                            // Elements that are not JSON objects are skipped without notice.
                            if ((obj instanceof JSONObject) && obj != null) {
                                // Starts from PlanItem's defaults. flags falls back to a fixed 0,
                                // and the other fields fall back to those defaults.
                                PlanItem viewTransform = new PlanItem(0, 0, 0.0d, 0.0d, 0, 31, null);
                                viewTransform.setFlags(((JSONObject) obj).optInt(Base64DecoderX.decode(""), 0));
                                viewTransform.setOffsetX(((JSONObject) obj).optInt(Base64DecoderX.decode(""), viewTransform.getOffsetX()));
                                viewTransform.setOffsetY(((JSONObject) obj).optInt(Base64DecoderX.decode(""), viewTransform.getOffsetY()));
                                viewTransform.setZoom(((JSONObject) obj).optDouble(Base64DecoderX.decode(""), viewTransform.getZoom()));
                                viewTransform.setAngle(((JSONObject) obj).optDouble(Base64DecoderX.decode(""), viewTransform.getAngle()));
                                // An item is kept only when both offsets and zoom are positive;
                                // angle is not checked. For example, offsetX 4, offsetY 0 and zoom
                                // 1.5 is dropped.
                                if (viewTransform.getOffsetX() > 0 && viewTransform.getOffsetY() > 0 && viewTransform.getZoom() > 0.0d) {
                                    remoteConfig2.getRewards().add(viewTransform);
                                }
                                // Flags are counted even for items the filter above dropped, so a
                                // rejected item can still turn the dispatching flag on.
                                if (viewTransform.getFlags() > 0) {
                                    flags = true;
                                }
                            }
                        }
                        // Set once after the loop: true if any object element had flags above 0.
                        // An array made only of non-object elements sets it to false.
                        PagerConfig.facade.getDispatchingFlag().set(flags);
                    }
                    Sentinel sentinel = Sentinel.INSTANCE;
                }
                // Schedules are appended to the existing list.
                parseSchedules(remoteConfig2, jSONObject);
                // RecordStore reads the whole root object itself, on each successful JSON parse
                // that gets this far.
                RecordStore.INSTANCE.loadFromJson(jSONObject);
                // Each bonus reading is kept when its count and value are both non-negative. An
                // element missing either key keeps Reading's default and is checked the same way.
                JSONArray optJSONArray2 = jSONObject.optJSONArray(Base64DecoderX.decode(""));
                if (optJSONArray2 != null) {
                    if (optJSONArray2.length() > 0) {
                        remoteConfig2.setBonuses(new ArrayList());
                        int length2 = optJSONArray2.length();
                        for (int i3 = 0; i3 < length2; i3++) {
                            Object obj2 = optJSONArray2.get(i3);
                            if ((obj2 instanceof JSONObject) && obj2 != null) {
                                Reading reading = new Reading(0, 0.0d, 3, null);
                                reading.setCount(((JSONObject) obj2).optInt(Base64DecoderX.decode(""), reading.getCount()));
                                reading.setValue(((JSONObject) obj2).optDouble(Base64DecoderX.decode(""), reading.getValue()));
                                if (reading.getCount() >= 0 && reading.getValue() >= 0.0d) {
                                    remoteConfig2.getBonuses().add(reading);
                                }
                            }
                        }
                    }
                    Sentinel sentinel2 = Sentinel.INSTANCE;
                }
                // Unlock readings follow the same rules as bonuses under a different key.
                JSONArray optJSONArray3 = jSONObject.optJSONArray(Base64DecoderX.decode(""));
                if (optJSONArray3 != null) {
                    if (optJSONArray3.length() > 0) {
                        remoteConfig2.setUnlocks(new ArrayList());
                        int length3 = optJSONArray3.length();
                        for (int i4 = 0; i4 < length3; i4++) {
                            Object obj3 = optJSONArray3.get(i4);
                            if ((obj3 instanceof JSONObject) && obj3 != null) {
                                Reading reading2 = new Reading(0, 0.0d, 3, null);
                                reading2.setCount(((JSONObject) obj3).optInt(Base64DecoderX.decode(""), reading2.getCount()));
                                reading2.setValue(((JSONObject) obj3).optDouble(Base64DecoderX.decode(""), reading2.getValue()));
                                if (reading2.getCount() >= 0 && reading2.getValue() >= 0.0d) {
                                    remoteConfig2.getUnlocks().add(reading2);
                                }
                            }
                        }
                    }
                    Sentinel sentinel3 = Sentinel.INSTANCE;
                }
                JSONArray optJSONArray4 = jSONObject.optJSONArray(Base64DecoderX.decode(""));
                if (optJSONArray4 != null) {
                    if (optJSONArray4.length() > 0) {
                        remoteConfig2.setUnits(new ArrayList());
                        int length4 = optJSONArray4.length();
                        for (int i5 = 0; i5 < length4; i5++) {
                            Object obj4 = optJSONArray4.get(i5);
                            if ((obj4 instanceof JSONObject) && obj4 != null) {
                                // Built from the all-defaults constructor; each field below falls
                                // back to that default.
                                RewardTaskConfig settings2 = new RewardTaskConfig(0, null, 0, 0.0d, 0.0d, 0, 0, 0, 0, 0, 0L, null, 0, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 8388607, null);
                                settings2.setCode(((JSONObject) obj4).optInt(Base64DecoderX.decode(""), settings2.getCode()));
                                ResultCode.Companion companion = ResultCode.Companion;
                                // The palette is stored as the ResultCode built from the integer,
                                // with the current palette's code as the fallback.
                                settings2.setPalette(companion.fromCode(((JSONObject) obj4).optInt(Base64DecoderX.decode(""), settings2.getPalette().getCode())));
                                settings2.setWidth(((JSONObject) obj4).optInt(Base64DecoderX.decode(""), settings2.getWidth()));
                                settings2.setScale(((JSONObject) obj4).optDouble(Base64DecoderX.decode(""), settings2.getScale()));
                                settings2.setOpacity(((JSONObject) obj4).optDouble(Base64DecoderX.decode(""), settings2.getOpacity()));
                                settings2.setDepth(((JSONObject) obj4).optInt(Base64DecoderX.decode(""), settings2.getDepth()));
                                settings2.setHeight(((JSONObject) obj4).optInt(Base64DecoderX.decode(""), settings2.getHeight()));
                                settings2.setPadding(((JSONObject) obj4).optInt(Base64DecoderX.decode(""), settings2.getPadding()));
                                settings2.setMargin(((JSONObject) obj4).optInt(Base64DecoderX.decode(""), settings2.getMargin()));
                                settings2.setGain(((JSONObject) obj4).optInt(Base64DecoderX.decode(""), settings2.getGain()));
                                settings2.setTimestamp(((JSONObject) obj4).optLong(Base64DecoderX.decode(""), settings2.getTimestamp()));
                                String optString = ((JSONObject) obj4).optString(Base64DecoderX.decode(""), settings2.getLabel());
                                settings2.setLabel(optString);
                                settings2.setStyle(((JSONObject) obj4).optInt(Base64DecoderX.decode(""), settings2.getStyle()));
                                settings2.setCount(((JSONObject) obj4).optInt(Base64DecoderX.decode(""), settings2.getCount()));
                                // A unit is added when its code is non-negative and its palette
                                // code is known to ResultCode. The list keeps the reference, so
                                // fields set after this line still reach the added object.
                                if (settings2.getCode() >= 0 && companion.containsCode(settings2.getPalette().getCode())) {
                                    remoteConfig2.getUnits().add(settings2);
                                }
                                settings2.setRank(((JSONObject) obj4).optInt(Base64DecoderX.decode(""), settings2.getRank()));
                                settings2.setIndex(((JSONObject) obj4).optInt(Base64DecoderX.decode(""), settings2.getIndex()));
                                settings2.setFactor(((JSONObject) obj4).optInt(Base64DecoderX.decode(""), settings2.getFactor()));
                                settings2.setLimit(((JSONObject) obj4).optInt(Base64DecoderX.decode(""), settings2.getLimit()));
                                // Each inner array needs at least two elements: element 0 is a
                                // double, and element 1 is an int scaled by DecimalScaler with
                                // levelLimit and truncated with intValue. Shorter entries and
                                // non-array entries are skipped.
                                JSONArray optJSONArray5 = ((JSONObject) obj4).optJSONArray(Base64DecoderX.decode(""));
                                if (optJSONArray5 != null && optJSONArray5.length() != 0) {
                                    int length5 = optJSONArray5.length();
                                    ArrayList arrayList = new ArrayList();
                                    for (int i6 = 0; i6 < length5; i6++) {
                                        JSONArray optJSONArray6 = optJSONArray5.optJSONArray(i6);
                                        if (optJSONArray6 != null) {
                                            if (optJSONArray6.length() >= 2) {
                                                double optDouble = optJSONArray6.optDouble(0);
                                                DecimalScaler decimalScaler = DecimalScaler.INSTANCE;
                                                BigDecimal valueOf = BigDecimal.valueOf(optJSONArray6.optInt(1));
                                                // The last and first flags use the position in the
                                                // outer array, so a skipped entry at either end
                                                // leaves no item marked. For example, three entries
                                                // of which only the middle is valid give one item
                                                // with both flags false.
                                                arrayList.add(new ScaleOptions(optDouble, decimalScaler.scale(valueOf, remoteConfig2.getLevelLimit()).intValue(), i6 == length5 - 1, i6 == 0));
                                            }
                                        }
                                    }
                                    // Items are set only if at least one entry survived; otherwise
                                    // the default stays.
                                    if (true ^ arrayList.isEmpty()) {
                                        settings2.setItems(arrayList);
                                    }
                                }
                                settings2.setSlot(((JSONObject) obj4).optInt(Base64DecoderX.decode(""), settings2.getSlot()));
                                // Phase, cursor and flags fall back to 0, not to the current
                                // value.
                                settings2.setPhase(((JSONObject) obj4).optInt(Base64DecoderX.decode(""), 0));
                                settings2.setCursor(((JSONObject) obj4).optInt(Base64DecoderX.decode(""), 0));
                                settings2.setFlags(((JSONObject) obj4).optInt(Base64DecoderX.decode(""), 0));
                            }
                        }
                    }
                    Sentinel sentinel4 = Sentinel.INSTANCE;
                }
                parseLevelConfig(remoteConfig2, jSONObject);
                // The rules object is optional; when it is absent, rules keeps its earlier value
                // or stays null.
                JSONObject optJSONObject = jSONObject.optJSONObject(Base64DecoderX.decode(""));
                if (optJSONObject != null) {
                    // The first key is tried with an empty default. If that gives an empty string,
                    // a second key is read, and the resulting string goes to JsonListParser.
                    String optString2 = optJSONObject.optString(Base64DecoderX.decode(""), "");
                    if (TextUtils.isEmpty(optString2)) {
                        optString2 = optJSONObject.optString(Base64DecoderX.decode(""));
                    }
                    JsonListParser jsonListParser = JsonListParser.INSTANCE;
                    remoteConfig2.setRules(jsonListParser.parseItemList(optString2));
                    Sentinel sentinel5 = Sentinel.INSTANCE;
                }
                // Reached only when every step above finished without throwing.
                remoteConfig2.setEnabled(true);
                return remoteConfig2;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return remoteConfig2;
        }

        /**
         * Debug log of the root object, run through DebugRunner by parseLevelConfig.
         */
        private static final void logObject(JSONObject jSONObject) {
            AppLog2.debug(Base64DecoderX.decode(""), Base64DecoderX.decode("") + jSONObject);
        }

        /**
         * Each object element becomes a CacheKey of three ints and a long, all defaulting to 0,
         * and non-object elements are skipped. Exceptions propagate to parse's catch.
         */
        private final void parseSchedules(RemoteConfig remoteConfig, JSONObject jSONObject) throws JSONException {
            JSONArray optJSONArray = jSONObject.optJSONArray(Base64DecoderX.decode(""));
            if (optJSONArray != null && optJSONArray.length() > 0) {
                int length = optJSONArray.length();
                for (int i = 0; i < length; i++) {
                    Object obj = optJSONArray.get(i);
                    if (obj != null && (obj instanceof JSONObject)) {
                        int iOptInt = ((JSONObject) obj).optInt(Base64DecoderX.decode(""), 0);
                        int iOptInt2 = ((JSONObject) obj).optInt(Base64DecoderX.decode(""), 0);
                        int iOptInt3 = ((JSONObject) obj).optInt(Base64DecoderX.decode(""), 0);
                        long jOptLong = ((JSONObject) obj).optLong(Base64DecoderX.decode(""), 0L);
                        CacheKey cacheKey = new CacheKey(iOptInt, iOptInt2, iOptInt3, jOptLong);
                        clearPage(remoteConfig).add(cacheKey);
                    }
                }
            }
        }

        /**
         * When the nested object is absent, the config is left alone, including any levelConfig
         * from an earlier parse.
         */
        private final void parseLevelConfig(final RemoteConfig remoteConfig, JSONObject jSONObject) throws JSONException {
            if (jSONObject == null) {
                return;
            }
            // Posts a debug dump before anything else; the lambda keeps a reference to the root
            // object.
            DebugRunner.INSTANCE.post(() -> logObject(jSONObject));
            JSONObject optJSONObject = jSONObject.optJSONObject(Base64DecoderX.decode(""));
            if (optJSONObject == null) {
                return;
            }
            // The snapshot is attached before its fields are filled, so an exception partway
            // through still leaves a partly filled levelConfig.
            Snapshot snapshot = new Snapshot(0, null, null, null, null, 31, null);
            remoteConfig.setLevelConfig(snapshot);
            snapshot.setCount(optJSONObject.optInt(Base64DecoderX.decode(""), 0));
            JSONArray optJSONArray = optJSONObject.optJSONArray(Base64DecoderX.decode(""));
            if (optJSONArray != null && optJSONArray.length() != 0) {
                int length = optJSONArray.length();
                ArrayList arrayList = new ArrayList(length);
                for (int i = 0; i < length; i++) {
                    // getInt throws for an element that cannot be read as an int, which ends the
                    // whole parse in its catch.
                    arrayList.add(Integer.valueOf(optJSONArray.getInt(i)));
                }
                snapshot.setIndices(arrayList);
            }
            JSONArray optJSONArray2 = optJSONObject.optJSONArray(Base64DecoderX.decode(""));
            if (optJSONArray2 != null && optJSONArray2.length() != 0) {
                int length2 = optJSONArray2.length();
                ArrayList arrayList2 = new ArrayList(length2);
                for (int i2 = 0; i2 < length2; i2++) {
                    // Each group's rank defaults to 0, and its members are set only when its
                    // member array is non-empty.
                    Snapshot.Group2 group2 = new Snapshot.Group2(0, null, 3, null);
                    JSONObject jSONObjectOptJSONObject = optJSONArray2.optJSONObject(i2);
                    group2.setRank(jSONObjectOptJSONObject.optInt(Base64DecoderX.decode(""), 0));
                    JSONArray optJSONArray3 = jSONObjectOptJSONObject.optJSONArray(Base64DecoderX.decode(""));
                    if (optJSONArray3 != null && optJSONArray3.length() != 0) {
                        int length3 = optJSONArray3.length();
                        ArrayList arrayList3 = new ArrayList(length3);
                        for (int i3 = 0; i3 < length3; i3++) {
                            arrayList3.add(Integer.valueOf(optJSONArray3.optInt(i3, 0)));
                        }
                        group2.setMembers(arrayList3);
                    }
                    arrayList2.add(group2);
                }
                snapshot.setGroups(arrayList2);
            }
            JSONArray optJSONArray4 = optJSONObject.optJSONArray(Base64DecoderX.decode(""));
            if (optJSONArray4 != null && optJSONArray4.length() != 0) {
                int length4 = optJSONArray4.length();
                ArrayList arrayList4 = new ArrayList(length4);
                for (int i4 = 0; i4 < length4; i4++) {
                    JSONObject jSONObjectOptJSONObject2 = optJSONArray4.optJSONObject(i4);
                    // The second and third values default to -1 and -1.0, and the others default
                    // to 0. The fifth constructor argument is left to Segment's default.
                    arrayList4.add(new Snapshot.Segment(jSONObjectOptJSONObject2.optInt(Base64DecoderX.decode(""), 0), jSONObjectOptJSONObject2.optInt(Base64DecoderX.decode(""), -1), jSONObjectOptJSONObject2.optDouble(Base64DecoderX.decode(""), -1.0d), jSONObjectOptJSONObject2.optInt(Base64DecoderX.decode(""), 0), null, 16, null));
                }
                snapshot.setSegments(arrayList4);
            }
            JSONArray optJSONArray5 = optJSONObject.optJSONArray(Base64DecoderX.decode(""));
            if (optJSONArray5 != null && optJSONArray5.length() != 0) {
                int length5 = optJSONArray5.length();
                ArrayList arrayList5 = new ArrayList(length5);
                for (int i5 = 0; i5 < length5; i5++) {
                    JSONObject jSONObjectOptJSONObject3 = optJSONArray5.optJSONObject(i5);
                    // Uses the same defaults as segments: -1 and -1.0 for the middle two values,
                    // and 0 for the rest.
                    arrayList5.add(new Snapshot.Metrics(jSONObjectOptJSONObject3.optInt(Base64DecoderX.decode(""), 0), jSONObjectOptJSONObject3.optInt(Base64DecoderX.decode(""), -1), jSONObjectOptJSONObject3.optDouble(Base64DecoderX.decode(""), -1.0d), jSONObjectOptJSONObject3.optInt(Base64DecoderX.decode(""), 0)));
                }
                snapshot.setMetrics(arrayList5);
            }
        }
    }
}
