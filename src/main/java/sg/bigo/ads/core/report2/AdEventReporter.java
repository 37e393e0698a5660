/*
 * Builds analytics events for an ad SDK and hands each one to the shared EventReporter singleton.
 * Most public methods start from fillCommon, which merges request fields from fillAdRequest, item
 * fields and timing stages from fillDetail into one string map. They then add fields for their
 * stage, such as load, show, click, video, VAST or error, and call sendEvent with an event code. A
 * few methods build EventParams directly with typed puts instead of a map. Every event that is
 * sent passes through dispatch, which adds a random UUID under one key when that key is empty. The
 * class keeps no mutable state; the methods only read the labelTable constant, indexed by two
 * cache flags.
 */
package sg.bigo.ads.core.report2;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdResponse;
import sg.bigo.ads.api.core.AdDimension;
import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.api.core.AdResult;
import sg.bigo.ads.api.core.AdSlot;
import sg.bigo.ads.api.core.AdTiming;
import sg.bigo.ads.api.core.AdUtils;
import sg.bigo.ads.api.core.RichAdItem;
import sg.bigo.ads.api.model.AdRequestInfo;
import sg.bigo.ads.api.model.AdSdkConfig;
import sg.bigo.ads.common.prefs.AppPrefs;
import sg.bigo.ads.common.utils.CollectionUtils;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.core.report.event.EventParams;

import unnamed.Strings2;

/**
 * All members are static, so callers use the class name directly. The only shared data is
 * labelTable, which the methods only read.
 */
public final class AdEventReporter {

    // Indexed by [video cached][image cached]
    private static final String[][] labelTable = new String[][]{
            new String[]{Strings2.decode(""), Strings2.decode("")},
            new String[]{Strings2.decode(""), Strings2.decode("")},
    };

    // ================================================================
    // Core utility helpers
    // ================================================================

    // Adds the fields and stage durations of the given timing to the map
    private static Map<String, String> fillDetail(Map<String, String> map,
                                                  @Nullable AdTiming adTiming) {
        // A null map is replaced by a fresh HashMap. A non-null map is filled in place and the
        // same object is returned, which lets callers such as fillCommon and reportAdInfoEvent
        // ignore the return value.
        Map<String, String> params = map == null ? new HashMap<>() : map;
        // Without timing nothing is added, so the result holds only what the caller had already
        // put in.
        if (adTiming == null) {
            return params;
        }
        // These seven identity fields are written with no checks. A null getter result is stored
        // as a null value, which HashMap permits.
        params.put(Strings2.decode(""), adTiming.getTraceId());
        params.put(Strings2.decode(""), adTiming.getRequestId());
        params.put(Strings2.decode(""), adTiming.getSessionId());
        params.put(Strings2.decode(""), adTiming.getSource());
        params.put(Strings2.decode(""), String.valueOf(adTiming.getLoadType()));
        params.put(Strings2.decode(""), String.valueOf(adTiming.getLoadMode()));
        params.put(Strings2.decode(""), String.valueOf(adTiming.getRetryCount()));

        // Each stage is measured from the start time. It is written only when the stage stamp is
        // positive, so an unset stamp of 0 is skipped, and only when the difference is not
        // negative. For example, start 1000 and request 1250 give 250, while request 900 gives
        // -100 and no entry.
        long j = adTiming.getRequestTime();
        if (j > 0) {
            long diff = adTiming.getRequestTime() - adTiming.getStartTime();
            if (diff >= 0) {
                params.put(Strings2.decode(""), String.valueOf(diff));
            }
        }
        // Response time measured from start. Example: start 1000 and response 1600 give 600.
        j = adTiming.getResponseTime();
        if (j > 0) {
            long diff = adTiming.getResponseTime() - adTiming.getStartTime();
            if (diff >= 0) {
                params.put(Strings2.decode(""), String.valueOf(diff));
            }
        }
        // Network span between request and response, which needs both stamps set. Example: request
        // 1250 and response 1600 give 350. A missing request stamp of 0 skips the field rather
        // than reporting the full span from 0.
        j = adTiming.getResponseTime();
        if (j > 0 && adTiming.getRequestTime() > 0) {
            long diff = adTiming.getResponseTime() - adTiming.getRequestTime();
            if (diff >= 0) {
                params.put(Strings2.decode(""), String.valueOf(diff));
            }
        }
        // Full load time from start to loaded. Example: start 1000 and loaded 2100 give 1100. A
        // loaded stamp before the start is dropped.
        j = adTiming.getLoadedTime();
        if (j > 0) {
            long diff = adTiming.getLoadedTime() - adTiming.getStartTime();
            if (diff >= 0) {
                params.put(Strings2.decode(""), String.valueOf(diff));
            }
        }
        // Extra info is added only when StringUtils.isEmpty says it is not empty, so an empty
        // value never appears in the event.
        String timingSourceName = adTiming.getExtraInfo();
        if (!StringUtils.isEmpty(timingSourceName)) {
            params.put(Strings2.decode(""), timingSourceName);
        }
        return params;
    }

    // Builds a new map from the request info and the SDK config
    @NonNull
    private static Map<String, String> fillAdRequest(@Nullable AdRequestInfo adRequest) {
        // Always returns a new mutable map, even for null input, so every caller can keep adding
        // fields to it.
        Map<String, String> map = new HashMap<>();
        if (adRequest == null) {
            return map;
        }
        map.put(Strings2.decode(""), adRequest.getAppId());
        // The version code comes from the global AdSdkConfig.config, not from the request. It
        // reflects the SDK config at report time.
        map.put(Strings2.decode(""), String.valueOf(AdSdkConfig.config.getVersionCode()));
        map.put(Strings2.decode(""), adRequest.getPackageName());
        map.put(Strings2.decode(""), adRequest.getPlacementId());
        map.put(Strings2.decode(""), String.valueOf(adRequest.getAdFormat()));
        // Combines the SDK-wide ab flags and the per-request ab flags into one value through
        // StringUtils.joinNonEmpty.
        map.put(Strings2.decode(""), StringUtils.joinNonEmpty(AdSdkConfig.config.getAbFlags(), adRequest.getAbFlags()));
        map.put(Strings2.decode(""), String.valueOf(adRequest.getRequestCount()));
        return map;
    }

    // Common item fields plus the media fields; extraParams are added last
    @NonNull
    private static Map<String, String> buildImageItemMap(@NonNull AdItem adItem,
                                                         boolean isMaterial,
                                                         int totalMediaCount,
                                                         int mediaIndex,
                                                         @Nullable Map<String, String> extraParams) {
        // Starts from fillCommon, so each media event also carries the request, item and timing
        // fields.
        Map<String, String> params = fillCommon(adItem);
        // getStats must return a non-null object here. These show and load counts come from the
        // stats object, while fillCommon reads its counts from the item's own getters.
        AdItem.Stats stats = adItem.getStats();
        params.put(Strings2.decode(""), String.valueOf(stats.getShowCount()));
        params.put(Strings2.decode(""), String.valueOf(stats.getLoadCount()));
        // isMaterial selects one of two encoded constants for this field.
        params.put(Strings2.decode(""), Strings2.decode(isMaterial ? "" : ""));
        params.put(Strings2.decode(""), String.valueOf(mediaIndex));
        params.put(Strings2.decode(""), String.valueOf(totalMediaCount));
        // The item's request info must be non-null. fillCommon already reads its ad format before
        // this line.
        params.put(Strings2.decode(""), String.valueOf(adItem.getRequestInfo().getRequestMode()));
        // Extras are merged after every other field, so a key in extraParams replaces the value
        // set above. The callers then put their own fields afterwards, and those replace the
        // extras in turn.
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        return params;
    }

    // ================================================================
    // Core event reporting primitives
    // ================================================================

    public static void reportItemSimple(@NonNull AdItem adItem) {
        // Common fields plus one fixed constant field, sent under this method's event code.
        Map<String, String> params = fillCommon(adItem);
        params.put(Strings2.decode(""), Strings2.decode(""));
        sendEvent(Strings2.decode(""), params);
    }

    public static void reportItemText(@Nullable AdItem adItem, int v1, int v2, String s) {
        // With a null item only the three given fields are sent, with no request, item or timing
        // fields. dispatch still adds its id.
        Map<String, String> map = adItem == null ? new HashMap<>() : fillCommon(adItem);
        map.put(Strings2.decode(""), String.valueOf(v1));
        map.put(Strings2.decode(""), String.valueOf(v2));
        // s is stored as given, so it may be null.
        map.put(Strings2.decode(""), s);
        sendEvent(Strings2.decode(""), map);
    }

    public static void reportStringPairAlt(@NonNull AdItem adItem, String param1, String param2, int code1) {
        // Shares fillStringPair with reportStringPair but sends under its own event code and never
        // adds the media duration.
        Map<String, String> map = fillStringPair(adItem, param1, param2, code1);
        sendEvent(Strings2.decode(""), map);
    }

    /**
     * Builds the base map that most reports use. Request fields come first, then item fields,
     * type-specific fields, status and counts, and last the timing stages from fillDetail, which
     * replace any earlier value under the same key.
     */
    @NonNull
    public static Map<String, String> fillCommon(@NonNull AdItem adItem) {
        // adRequest must be non-null. fillAdRequest tolerates null, but the full-screen check
        // below reads its ad format.
        AdRequestInfo adRequest = adItem.getRequestInfo();
        Map<String, String> params = fillAdRequest(adRequest);
        params.put(Strings2.decode(""), adItem.getSlotId());
        params.put(Strings2.decode(""), adItem.getAdId());
        params.put(Strings2.decode(""), adItem.getCreativeId());
        params.put(Strings2.decode(""), String.valueOf(adItem.getCreativeType()));
        params.put(Strings2.decode(""), adItem.getAdvertiserName());
        params.put(Strings2.decode(""), String.valueOf(adItem.getAdType()));
        params.put(Strings2.decode(""), adItem.getTraceId());
        // The AdSlot and RichAdItem branches exclude each other, and AdSlot is tested first. An
        // item of any other type adds neither set of fields.
        if (adItem instanceof AdSlot) {
            AdSlot adSlot = (AdSlot) adItem;
            // For slots this records the preload state as one of two constants, plus the 0/1/2
            // result of resolveAdType.
            params.put(Strings2.decode(""), Strings2.decode(adSlot.isPreloaded() ? "" : ""));
            params.put(Strings2.decode(""), String.valueOf(resolveAdType(adSlot)));
        } else if (adItem instanceof RichAdItem) {
            RichAdItem richAdItem = (RichAdItem) adItem;
            // Rich items of ad type 1 record the request's load type. Ad type 2 records 1 when the
            // video config exists and has preload enabled, and 0 otherwise, including when the
            // config is null. Other ad types add nothing here.
            if (richAdItem.getAdType() == 1) {
                params.put(Strings2.decode(""), String.valueOf(adRequest.getLoadType()));
            } else if (richAdItem.getAdType() == 2) {
                params.put(Strings2.decode(""), String.valueOf(richAdItem.getVideoConfig() != null && richAdItem.getVideoConfig().isPreloadEnabled() ? 1 : 0));
            }
        }
        params.put(Strings2.decode(""), adItem.getSessionId());
        params.put(Strings2.decode(""), adItem.getSourceName());
        // The extra tag is appended through joinNonEmpty to whatever value that key already holds,
        // instead of replacing it. A missing earlier value yields just the tag.
        String extraTag = adItem.getExtraTag();
        if (!TextUtils.isEmpty(extraTag)) {
            String extField = params.get(Strings2.decode(""));
            params.put(Strings2.decode(""), StringUtils.joinNonEmpty(extField, extraTag));
        }
        // The item's extra JSON is added only for formats that AdUtils.isFullScreenFormat accepts.
        if (AdUtils.isFullScreenFormat(adRequest.getAdFormat())) {
            params.put(Strings2.decode(""), adItem.getExtraJson());
        }

        params.put(Strings2.decode(""), String.valueOf(adItem.getStatus()));
        // The status reason is written only for status 1 or 2. Any other status sends the status
        // alone.
        if (adItem.getStatus() == 1 || adItem.getStatus() == 2) {
            params.put(Strings2.decode(""), String.valueOf(adItem.getStatusReason()));
        }
        params.put(Strings2.decode(""), String.valueOf(adItem.getPriority()));
        params.put(Strings2.decode(""), String.valueOf(adItem.getShowCount()));
        params.put(Strings2.decode(""), String.valueOf(adItem.getLoadCount()));
        // The return value is ignored because fillDetail fills params in place. Since it runs
        // last, its timing fields take precedence over same-named fields written above.
        fillDetail(params, adItem.getTiming());
        return params;
    }

    /**
     * Records five stage times as given, plus one derived conclusion time.
     */
    public static void reportSlotTimes(AdSlot adSlot, long timeLoad, long timeReady,
                                       long timeShow, long timeClick, long timeError) {
        Map<String, String> map = fillCommon(adSlot);

        map.put(Strings2.decode(""), String.valueOf(timeLoad));
        map.put(Strings2.decode(""), String.valueOf(timeReady));
        map.put(Strings2.decode(""), String.valueOf(timeShow));
        map.put(Strings2.decode(""), String.valueOf(timeClick));
        map.put(Strings2.decode(""), String.valueOf(timeError));
        // Smaller of both ready times when both stages are valid, else the valid one, else -1
        long conclusionTime = -1L;
        // Example: load 100, ready 30, show 200 and click 20 give min(30, 20) = 20. Load 0, show
        // 200 and click 20 give 20. Load 100, ready -1 and show 0 match no branch and keep -1. A
        // ready or click value of 0 counts as valid, but a load or show value of 0 does not.
        if (timeLoad > 0 && timeReady >= 0 && timeShow > 0 && timeClick >= 0) {
            conclusionTime = Math.min(timeReady, timeClick);
        } else if (timeLoad > 0 && timeReady >= 0) {
            conclusionTime = timeReady;
        } else if (timeShow > 0 && timeClick >= 0) {
            conclusionTime = timeClick;
        }
        map.put(Strings2.decode(""), String.valueOf(conclusionTime));

        sendEvent(Strings2.decode(""), map);
    }

    // ================================================================
    // Report call sites
    // ================================================================

    public static void reportItem(@NonNull AdItem adItem) {
        // Sends only the fillCommon fields under this method's event code.
        Map<String, String> map = fillCommon(adItem);
        sendEvent(Strings2.decode(""), map);
    }

    public static void reportAd(@Nullable AdItem adItem) {
        // A null item is allowed. The event then carries only the id that dispatch adds.
        Map<String, String> map = adItem == null ? new HashMap<>() : fillCommon(adItem);
        sendEvent(Strings2.decode(""), map);
    }

    public static void reportCodeEvent(int param, int ret, String msg) {
        // Delegates with no item, so the event has only these three values plus the dispatch id.
        reportItemText(null, param, ret, msg);
    }

    public static void reportFlagEvent(long param, boolean useWebview, String userAgent, int errorCode, String region) {
        // Builds EventParams directly. The numbers go in through putLong and putInt rather than as
        // strings, and no item or request fields are included.
        EventParams params = new EventParams(Strings2.decode(""));
        params.putString(Strings2.decode(""), Strings2.decode(""));
        params.putLong(Strings2.decode(""), param);
        // useWebview selects one of two constants. The user agent and region are stored as given.
        params.putString(Strings2.decode(""), useWebview ? Strings2.decode("") : Strings2.decode(""));
        params.putString(Strings2.decode(""), userAgent);
        params.putInt(Strings2.decode(""), errorCode);
        params.putString(Strings2.decode(""), region);
        dispatch(params);
    }

    public static void reportBoolEvent(long param, boolean useWebview, String userAgent, boolean isElephant) {
        // Same shape as reportFlagEvent, but a second boolean replaces the error code and region,
        // and each boolean maps to one of two constants.
        EventParams params = new EventParams(Strings2.decode(""));
        params.putString(Strings2.decode(""), Strings2.decode(""));
        params.putLong(Strings2.decode(""), param);
        params.putString(Strings2.decode(""), useWebview ? Strings2.decode("") : Strings2.decode(""));
        params.putString(Strings2.decode(""), isElephant ? Strings2.decode("") : Strings2.decode(""));
        params.putString(Strings2.decode(""), userAgent);
        dispatch(params);
    }

    public static void reportIdEvent(long param, int errorCode, String region) {
        EventParams params = new EventParams(Strings2.decode(""));
        params.putString(Strings2.decode(""), Strings2.decode(""));
        params.putLong(Strings2.decode(""), param);
        params.putInt(Strings2.decode(""), errorCode);
        // The region is written only when TextUtils.isEmpty says it is not empty. Null or "" omits
        // the field.
        if (!TextUtils.isEmpty(region)) {
            params.putString(Strings2.decode(""), region);
        }
        dispatch(params);
    }

    public static void reportTimedFlags(long param, long retrieveTime, boolean result, int errorCode,
                                        boolean flag, int expireDays, String region) {
        EventParams params = new EventParams(Strings2.decode(""));
        params.putString(Strings2.decode(""), Strings2.decode(""));
        params.putLong(Strings2.decode(""), param);
        params.putLong(Strings2.decode(""), retrieveTime);
        params.putString(Strings2.decode(""), result ? Strings2.decode("") : Strings2.decode(""));
        params.putInt(Strings2.decode(""), errorCode);
        // The flag is sent as "1" for true and "2" for false, not as 1/0.
        params.putString(Strings2.decode(""), String.valueOf(flag ? 1 : 2));
        // expireDays is sent as a string, while errorCode goes through putInt.
        params.putString(Strings2.decode(""), String.valueOf(expireDays));
        if (!TextUtils.isEmpty(region)) {
            params.putString(Strings2.decode(""), region);
        }
        dispatch(params);
    }

    public static void sendMap(Map<String, String> map) {
        // Sends the caller's map as it is, under this method's event code. No common fields are
        // added, but dispatch may add its id.
        sendEvent(Strings2.decode(""), map);
    }

    @NonNull
    private static Map<String, String> fillStringPair(@NonNull AdItem item,
                                                      String param1,
                                                      String param2,
                                                      int code1) {
        // Common fields plus the two strings and the code. Both public callers share this base
        // map.
        Map<String, String> map = fillCommon(item);
        map.put(Strings2.decode(""), param1);
        map.put(Strings2.decode(""), param2);
        map.put(Strings2.decode(""), String.valueOf(code1));

        // Only rich items with a non-null dimension get this field, built with StringUtils.format
        // from the width and the height in that order.
        if (item instanceof RichAdItem) {
            AdDimension dimension = ((RichAdItem) item).getDimension();
            if (dimension != null) {
                map.put(Strings2.decode(""),
                        StringUtils.format(Strings2.decode(""),
                                dimension.width,
                                dimension.height));
            }
        }
        return map;
    }

    public static void reportStringText(AdItem adItem, String stage, int code, String extra) {
        Map<String, String> map;
        // A null item gives a map without common fields. The four fields below are sent either
        // way.
        if (adItem == null) {
            map = new HashMap<>();
        } else {
            map = fillCommon(adItem);
        }
        map.put(Strings2.decode(""), Strings2.decode(""));
        map.put(Strings2.decode(""), stage);
        map.put(Strings2.decode(""), String.valueOf(code));
        map.put(Strings2.decode(""), extra);

        sendEvent(Strings2.decode(""), map);
    }

    public static void reportAdInfoEvent(@Nullable AdRequestInfo adRequest, @Nullable AdResponse response,
                                         int type, int status, String msg) {
        // Starts from request info rather than an item, so no item fields appear. With a null
        // request the map begins empty.
        Map<String, String> map = fillAdRequest(adRequest);
        map.put(Strings2.decode(""), Strings2.decode(""));
        map.put(Strings2.decode(""), String.valueOf(type));
        map.put(Strings2.decode(""), String.valueOf(status));
        map.put(Strings2.decode(""), msg);
        // Response fields are added only when a response is given. The timing fields below then
        // require response.timing to be non-null.
        if (response != null) {
            // The response id and code are skipped when that key is already in the map, so an
            // earlier value is kept.
            if (!map.containsKey(Strings2.decode(""))) {
                map.put(Strings2.decode(""), response.responseId);
                map.put(Strings2.decode(""), String.valueOf(response.getCode()));
            }
            map.put(Strings2.decode(""), String.valueOf(response.status));
            // The source name is added only when it is not empty.
            String nameTiming = response.timing.sourceName;
            if (!StringUtils.isEmpty(nameTiming)) {
                map.put(Strings2.decode(""), nameTiming);
            }
            // fillDetail writes into this same map and returns it, so the result is not
            // reassigned.
            fillDetail(map, response.timing);
            // Total load time, clamped to 0 so that a missing loaded stamp never yields a negative
            // value. Example: start 1000 and loaded 0 give -1000, which becomes 0. Loaded 1800
            // gives 800.
            map.put(Strings2.decode(""), String.valueOf(Math.max(0, response.timing.getLoadedTime() - response.timing.getStartTime())));
        }
        sendEvent(Strings2.decode(""), map);
    }

    public static void reportItemCodes(@NonNull AdItem param, int msg, int status) {
        // Common fields plus two int codes, sent under this method's event code.
        Map<String, String> map = fillCommon(param);
        map.put(Strings2.decode(""), String.valueOf(msg));
        map.put(Strings2.decode(""), String.valueOf(status));

        sendEvent(Strings2.decode(""), map);
    }

    public static void reportStringLong(AdItem adItem, String async, int p2, long ret) {
        // The empty map is discarded when an item is given and fillCommon's map takes its place.
        Map<String, String> map = new HashMap<>();
        if (adItem != null) {
            map = fillCommon(adItem);
        }
        map.put(Strings2.decode(""), Strings2.decode(""));
        map.put(Strings2.decode(""), async);
        map.put(Strings2.decode(""), String.valueOf(p2));
        map.put(Strings2.decode(""), String.valueOf(ret));
        sendEvent(Strings2.decode(""), map);
    }

    private static void sendEvent(@NonNull String code, Map<String, String> params) {
        // Wraps the map in EventParams under the given event code and routes it through dispatch,
        // so every map-based report gets the id check.
        EventParams event = new EventParams(code);
        event.putAll(params);
        dispatch(event);
    }

    // Adds a random id when the event has none, then hands it to the reporter
    private static void dispatch(EventParams eventParams) {
        // Works on eventParams.params directly, so the id is added to the event's own map that
        // report receives.
        Map<String, String> params = eventParams.params;

        // A fresh random UUID is written only when that key's value is null or empty. An id that
        // the caller supplied in the map is therefore kept. Each event without one gets a
        // different UUID.
        if (StringUtils.isEmpty(params.get(Strings2.decode("")))) {
            params.put(Strings2.decode(""), UUID.randomUUID().toString());
        }

        // Hands the event type and the final params map to the EventReporter singleton.
        EventReporter.getInstance().report(eventParams.eventType, params);
    }

    public static void reportFullEvent(String requestId, boolean retOnlyPreMechanism, long loadCode,
                                       int loadStatus, String onlyPre, boolean valid, int ret,
                                       String bid, String onePx, String duration, String loadTime) {

        // Needs no item. It records request and load results, plus privacy and consent markers
        // read from AppPrefs at call time.
        Map<String, String> map = new HashMap<>();
        map.put(Strings2.decode(""), requestId);
        // retOnlyPreMechanism selects one of two constants.
        map.put(Strings2.decode(""), retOnlyPreMechanism ? Strings2.decode("") : Strings2.decode(""));

        map.put(Strings2.decode(""), String.valueOf(loadCode));
        map.put(Strings2.decode(""), String.valueOf(loadStatus));
        // String.valueOf turns a null onlyPre into the text "null" rather than a null value.
        map.put(Strings2.decode(""), String.valueOf(onlyPre));

        map.put(Strings2.decode(""), String.valueOf(valid ? 1 : 0));
        map.put(Strings2.decode(""), String.valueOf(ret));

        // Reads the privacy and consent states from AppPrefs, not from the request.
        int cipherMode = AppPrefs.getPrivacyState();
        int tag = AppPrefs.getConsentState();
        // When both states are 0, neither of the two fields below is added.
        if (cipherMode != 0 || tag != 0) {
            // Builds a combined marker: one constant when the privacy state is 1 and another when
            // the consent state is 1. When both apply they are joined by a separator constant.
            // Example: privacy 2 with consent 0 leaves the marker empty, yet both keys are still
            // written.
            String result = "";
            if (cipherMode == 1) {
                result = Strings2.decode("");
            }

            if (tag == 1) {
                // The separator is added only when the marker already holds the privacy part, so
                // it never leads the string.
                result += (result.length() != 0 ? Strings2.decode("") : "") + Strings2.decode("");
            }

            map.put(Strings2.decode(""), result);
            map.put(Strings2.decode(""), Strings2.decode(""));
        }

        map.put(Strings2.decode(""), bid);
        map.put(Strings2.decode(""), onePx);
        map.put(Strings2.decode(""), duration);
        // loadTime is added only when it is not empty. bid, onePx and duration are always stored,
        // even when null.
        if (!TextUtils.isEmpty(loadTime)) {
            map.put(Strings2.decode(""), loadTime);
        }

        sendEvent(Strings2.decode(""), map);
    }

    // ================================================================
    // Reports that include an item
    // ================================================================

    // End card fields, only for rich items of format 3 or 4 and ad type 2
    private static void addNativeFields(@NonNull Map<String, String> map, @NonNull AdItem item) {
        // Only rich items of format 3 or 4 and ad type 2 get the end card type. The end card HTML
        // is added only when the type is 3 and the HTML is not empty.
        if (item instanceof RichAdItem) {
            int adFormat = item.getAdFormat();
            if (adFormat == 3 || adFormat == 4) {
                int adType = item.getAdType();
                if (adType == 2) {
                    RichAdItem richAdItem = (RichAdItem) item;
                    int endCardType = richAdItem.getEndCardType();
                    map.put(Strings2.decode(""), String.valueOf(endCardType));
                    if (endCardType == 3) {
                        String htmlEndCard = richAdItem.getEndCardHtml();
                        if (!TextUtils.isEmpty(htmlEndCard)) {
                            // String.valueOf on a non-empty String returns the same text.
                            map.put(Strings2.decode(""), String.valueOf(htmlEndCard));
                        }
                    }
                }
            }
        }
    }

    public static void reportItemLong(@NonNull AdItem adItem, int errCode, long costTime) {
        // Common fields plus a constant marker, an error code and a cost time.
        Map<String, String> map = fillCommon(adItem);
        map.put(Strings2.decode(""), Strings2.decode(""));
        map.put(Strings2.decode(""), String.valueOf(errCode));
        map.put(Strings2.decode(""), String.valueOf(costTime));

        if (adItem instanceof RichAdItem) {
            RichAdItem richAdItem = (RichAdItem) adItem;
            map.put(Strings2.decode(""), String.valueOf(richAdItem.getMediaType()));
            map.put(Strings2.decode(""), richAdItem.getMediaSource());
            // 1 when the item has a video object, 0 when getVideo returns null.
            map.put(Strings2.decode(""), String.valueOf(richAdItem.getVideo() == null ? 0 : 1));
            // labelTable picks one of four labels: the row by video cached and the column by image
            // cached. Example: video cached and image not cached select labelTable[1][0].
            map.put(Strings2.decode(""), labelTable[richAdItem.isVideoCached() ? 1 : 0][richAdItem.isImageCached() ? 1 : 0]);
        }

        sendEvent(Strings2.decode(""), map);
    }

    // Optional values equal to -1 are left out
    public static void reportItemProgress(@Nullable AdItem adItem, int errCode, int hasDetail, long cacheTime, long readyTime, int i, int j, int k, int l) {
        // The empty map is used only for a null item. Otherwise fillCommon's map replaces it.
        Map<String, String> map = new HashMap<>();
        if (adItem != null) {
            map = fillCommon(adItem);
        }
        map.put(Strings2.decode(""), String.valueOf(errCode));
        map.put(Strings2.decode(""), String.valueOf(hasDetail));
        map.put(Strings2.decode(""), String.valueOf(cacheTime));
        map.put(Strings2.decode(""), String.valueOf(readyTime));
        // Each of i, j, k and l is skipped when it is -1. Any other value, including 0 and other
        // negatives, is written.
        if (j != -1) {
            map.put(Strings2.decode(""), String.valueOf(j));
        }
        if (i != -1) {
            map.put(Strings2.decode(""), String.valueOf(i));
        }
        if (l != -1) {
            map.put(Strings2.decode(""), String.valueOf(l));
        }
        if (k != -1) {
            map.put(Strings2.decode(""), String.valueOf(k));
        }

        sendEvent(Strings2.decode(""), map);
    }

    public static void reportItemFull(@NonNull AdItem adItem, int code, long duration, int first, int second, boolean isMaterial, int totalMediaCount, int mediaIndex, @Nullable Map<String, String> extras) {
        // buildImageItemMap merges the extras before the four fields below, so these four replace
        // any extra with the same key.
        Map<String, String> map = buildImageItemMap(adItem, isMaterial, totalMediaCount, mediaIndex, extras);
        map.put(Strings2.decode(""), String.valueOf(code));
        map.put(Strings2.decode(""), String.valueOf(duration));
        map.put(Strings2.decode(""), String.valueOf(first));
        map.put(Strings2.decode(""), String.valueOf(second));

        sendEvent(Strings2.decode(""), map);
    }

    public static void reportItemStrings(@NonNull AdItem adItem, int errCode, long errInfo, @Nullable String extra,
                                         int resultCode, @Nullable String s, @Nullable String s2) {
        Map<String, String> map = fillCommon(adItem);
        // The load scene is written for every item, before the error fields.
        map.put(Strings2.decode(""), String.valueOf(adItem.getLoadScene()));
        map.put(Strings2.decode(""), String.valueOf(errCode));
        map.put(Strings2.decode(""), String.valueOf(errInfo));

        // extra, s and s2 are each added only when they are not empty, so null or "" omits that
        // field.
        if (!TextUtils.isEmpty(extra)) {
            map.put(Strings2.decode(""), extra);
        }
        // resultCode is written only when it is positive. 0 and negative codes are omitted.
        if (resultCode > 0) {
            map.put(Strings2.decode(""), String.valueOf(resultCode));
        }
        if (!TextUtils.isEmpty(s)) {
            map.put(Strings2.decode(""), s);
        }
        if (!TextUtils.isEmpty(s2)) {
            map.put(Strings2.decode(""), s2);
        }

        if (adItem instanceof RichAdItem) {
            RichAdItem richAdItem = (RichAdItem) adItem;
            // The cache label from labelTable, indexed as in reportItemLong.
            map.put(Strings2.decode(""), labelTable[richAdItem.isVideoCached() ? 1 : 0][richAdItem.isImageCached() ? 1 : 0]);

            // Only landing type 2 adds a flag, 1 when the landing URL is not empty and 0
            // otherwise.
            if (richAdItem.getLandingType() == 2) {
                String url = richAdItem.getLandingUrl();
                int value = StringUtils.isEmpty(url) ? 0 : 1;
                map.put(Strings2.decode(""), String.valueOf(value));
            }
        }

        sendEvent(Strings2.decode(""), map);
    }

    public static void reportItemFlag(@NonNull AdItem adItem, int errCode, long errInfo, boolean isMaterialCached,
                                      int currentMaterialIndex, int totalMaterialCount,
                                      @Nullable Map<String, String> extras) {
        Map<String, String> map = buildImageItemMap(adItem, isMaterialCached, currentMaterialIndex, totalMaterialCount, extras);
        // errCode and errInfo are put after the merged extras, so they take precedence over
        // same-named extras.
        map.put(Strings2.decode(""), String.valueOf(errCode));
        map.put(Strings2.decode(""), String.valueOf(errInfo));

        sendEvent(Strings2.decode(""), map);
    }

    public static void reportItemDouble(@NonNull AdItem adItem, int errCode, @Nullable Double errInfo, @Nullable String extra) {
        // Common fields, the error code and a constant marker. The optional values follow.
        Map<String, String> map = fillCommon(adItem);
        map.put(Strings2.decode(""), String.valueOf(errCode));
        map.put(Strings2.decode(""), Strings2.decode(""));
        // errInfo is written only when it is non-null. String.valueOf(Double) gives Java's decimal
        // form, so 1.5 becomes "1.5".
        if (errInfo != null) {
            map.put(Strings2.decode(""), String.valueOf(errInfo));
        }
        // extra is skipped only when it is null. An empty string is still written, unlike in
        // reportItemStrings.
        if (extra != null) {
            map.put(Strings2.decode(""), extra);
        }

        sendEvent(Strings2.decode(""), map);
    }

    public static void reportItemDoubleCode(@NonNull AdItem adItem, int errCode, @Nullable Double errInfo, @Nullable String extra,
                                            int resultCode) {
        Map<String, String> map = fillCommon(adItem);
        map.put(Strings2.decode(""), String.valueOf(errCode));
        map.put(Strings2.decode(""), Strings2.decode(""));
        if (errInfo != null) {
            map.put(Strings2.decode(""), String.valueOf(errInfo));
        }
        if (extra != null) {
            map.put(Strings2.decode(""), extra);
        }
        // resultCode is always written here, unlike reportItemStrings, which drops values that are
        // not positive.
        map.put(Strings2.decode(""), String.valueOf(resultCode));

        sendEvent(Strings2.decode(""), map);
    }

    public static void reportItemStringCode(@NonNull AdItem adItem, int errCode, String extra, int resultCode) {
        Map<String, String> map = fillCommon(adItem);
        map.put(Strings2.decode(""), String.valueOf(errCode));
        // extra is stored as given, even when it is null.
        map.put(Strings2.decode(""), extra);
        map.put(Strings2.decode(""), String.valueOf(resultCode));

        // Rich items add the media type. The orientation is added only when a dimension is
        // present.
        if (adItem instanceof RichAdItem) {
            RichAdItem richAdItem = (RichAdItem) adItem;
            map.put(Strings2.decode(""), String.valueOf(richAdItem.getMediaType()));
            AdDimension dimension = richAdItem.getDimension();
            if (dimension != null) {
                map.put(Strings2.decode(""), String.valueOf(dimension.orientation));
            }
        }

        sendEvent(Strings2.decode(""), map);
    }

    public static void reportItemState(@NonNull AdItem adItem, boolean ready) {
        // Common fields plus ready and load deltas. The item's timing must be non-null here.
        Map<String, String> params = fillCommon(adItem);
        AdTiming timing = adItem.getTiming();
        // Both deltas are measured from the event time without the sign or zero checks of
        // fillDetail, so they can be negative or large when a stamp is unset. Example: event 5000,
        // loaded 4200 and start 3000 give ready 800 and load 2000.
        long readyDelta = timing.getEventTime() - timing.getLoadedTime();
        long loadDelta = timing.getEventTime() - timing.getStartTime();
        params.put(Strings2.decode(""), Strings2.decode(""));
        params.put(Strings2.decode(""), String.valueOf(readyDelta));
        params.put(Strings2.decode(""), String.valueOf(loadDelta));
        // ready selects one of two constants.
        params.put(Strings2.decode(""), ready ? Strings2.decode("") : Strings2.decode(""));

        if (adItem instanceof RichAdItem) {
            RichAdItem richAd = (RichAdItem) adItem;
            // Rich items add auto-play as a constant, the media source and the cache label.
            params.put(Strings2.decode(""), richAd.isAutoPlay() ? Strings2.decode("") : Strings2.decode(""));
            params.put(Strings2.decode(""), richAd.getMediaSource());
            params.put(Strings2.decode(""), labelTable[richAd.isVideoCached() ? 1 : 0][richAd.isImageCached() ? 1 : 0]);

            // Ad type 2 adds the landing type, the display count, the landing URL flag for landing
            // type 2, and the media source once more.
            if (richAd.getAdType() == 2) {
                params.put(Strings2.decode(""), String.valueOf(richAd.getLandingType()));
                params.put(Strings2.decode(""), String.valueOf(richAd.getDisplayCount()));

                if (richAd.getLandingType() == 2) {
                    String webUrl = richAd.getLandingUrl();
                    int hasUrl = StringUtils.isEmpty(webUrl) ? 0 : 1;
                    params.put(Strings2.decode(""), String.valueOf(hasUrl));
                }

                params.put(Strings2.decode(""), richAd.getMediaSource());
            }
        }

        // addNativeFields adds end card fields only for qualifying items. addNestedJson then adds
        // the first sub item as JSON.
        addNativeFields(params, adItem);
        addNestedJson(params, adItem);

        sendEvent(Strings2.decode(""), params);
    }

    public static void reportItemDetail(AdItem adItem, int loadCost, int status, @Nullable String extra,
                                        long start, boolean isError, int errCode, String errInfo) {
        // A null item is allowed and gives a map without common fields.
        Map<String, String> params = (adItem == null) ? new HashMap<>() : fillCommon(adItem);
        params.put(Strings2.decode(""), String.valueOf(loadCost));
        params.put(Strings2.decode(""), String.valueOf(status));
        params.put(Strings2.decode(""), String.valueOf(start));
        // extra is added only when it is not empty.
        if (!TextUtils.isEmpty(extra)) {
            params.put(Strings2.decode(""), extra);
        }
        // The error fields appear only when isError is true. String.valueOf turns a null errInfo
        // into "null".
        if (isError) {
            params.put(Strings2.decode(""), String.valueOf(errCode));
            params.put(Strings2.decode(""), String.valueOf(errInfo));
        }
        sendEvent(Strings2.decode(""), params);
    }

    public static void reportPairTimes(int type, long startTime, long endTime) {
        // Has no item or request fields: only the type and the two times are sent.
        Map<String, String> params = new HashMap<>();
        params.put(Strings2.decode(""), String.valueOf(type));
        params.put(Strings2.decode(""), String.valueOf(startTime));
        params.put(Strings2.decode(""), String.valueOf(endTime));

        sendEvent(Strings2.decode(""), params);
    }

    public static void reportCounters(long duration, int clickCount, int tapCount, int autoClickCount, int bgCount) {
        // Has no item fields: only the duration and four counters are sent.
        Map<String, String> map = new HashMap<>();
        map.put(Strings2.decode(""), String.valueOf(duration));
        map.put(Strings2.decode(""), String.valueOf(clickCount));
        map.put(Strings2.decode(""), String.valueOf(tapCount));
        map.put(Strings2.decode(""), String.valueOf(autoClickCount));
        map.put(Strings2.decode(""), String.valueOf(bgCount));

        sendEvent(Strings2.decode(""), map);
    }

    public static void reportDetailedEvent(long id, int code, int subCode, @Nullable String message, int status, boolean flag, int count, String region) {
        // Builds EventParams directly with typed puts, like reportFlagEvent.
        EventParams event = new EventParams(Strings2.decode(""));
        event.putString(Strings2.decode(""), Strings2.decode(""));
        event.putLong(Strings2.decode(""), id);
        event.putInt(Strings2.decode(""), code);
        event.putInt(Strings2.decode(""), subCode);
        // message may be null and is passed to putString as given.
        event.putString(Strings2.decode(""), message);
        event.putInt(Strings2.decode(""), status);
        // The flag is sent as "1" or "2" and count as a string. The region is added only when it
        // is not empty.
        event.putString(Strings2.decode(""), String.valueOf(flag ? 1 : 2));
        event.putString(Strings2.decode(""), String.valueOf(count));
        if (!TextUtils.isEmpty(region)) {
            event.putString(Strings2.decode(""), region);
        }

        dispatch(event);
    }

    public static void reportItemLongCode(@NonNull AdItem adItem, int code, long duration, int status) {
        // Common fields plus a code, a duration and a status.
        Map<String, String> params = fillCommon(adItem);
        params.put(Strings2.decode(""), String.valueOf(code));
        params.put(Strings2.decode(""), String.valueOf(duration));
        params.put(Strings2.decode(""), String.valueOf(status));

        sendEvent(Strings2.decode(""), params);
    }

    /** The video of an ad loaded or failed to: code, url, time, size (KB), stage, message, detail. */
    public static void reportVideoLoad(@NonNull AdItem adItem, int code, String url, long durationMs, long sizeKb,
                                       int stage, String message, @Nullable String detail) {
        Map<String, String> params = fillCommon(adItem);
        params.put(Strings2.decode(""), String.valueOf(code));
        // String.valueOf turns a null url or message into "null". detail is added only when it is
        // not empty.
        params.put(Strings2.decode(""), String.valueOf(url));
        params.put(Strings2.decode(""), String.valueOf(durationMs));
        params.put(Strings2.decode(""), String.valueOf(sizeKb));
        params.put(Strings2.decode(""), String.valueOf(stage));
        params.put(Strings2.decode(""), String.valueOf(message));
        if (!TextUtils.isEmpty(detail)) {
            params.put(Strings2.decode(""), detail);
        }
        sendEvent(Strings2.decode(""), params);
    }

    /** The VAST document of an ad was read after following this many wrappers. */
    public static void reportRedirects(@NonNull AdItem adItem, int redirectCount, long costTime) {
        Map<String, String> params = fillCommon(adItem);
        params.put(Strings2.decode(""), String.valueOf(redirectCount));
        params.put(Strings2.decode(""), String.valueOf(costTime));
        sendEvent(Strings2.decode(""), params);
    }

    /** The VAST document of an ad could not be read: where it stopped and why. */
    public static void reportError(@NonNull AdItem adItem, int redirectCount, String lastUrl, long costTime,
                                   int errorCode, String message) {
        Map<String, String> params = fillCommon(adItem);
        params.put(Strings2.decode(""), String.valueOf(redirectCount));
        // lastUrl and message go through String.valueOf, so null becomes "null".
        params.put(Strings2.decode(""), String.valueOf(lastUrl));
        params.put(Strings2.decode(""), String.valueOf(costTime));
        params.put(Strings2.decode(""), String.valueOf(errorCode));
        params.put(Strings2.decode(""), String.valueOf(message));
        sendEvent(Strings2.decode(""), params);
    }

    public static void reportAdError(@Nullable AdItem adItem, @Nullable AdError adError, boolean errorFlag) {
        // A null item sends no event at all.
        if (adItem == null) {
            return;
        }
        Map<String, String> params = fillCommon(adItem);
        // The code is turned into a string by concatenation with "".
        params.put(Strings2.decode(""), adError.getCode() + "");
        // Only error code 2000 adds the item's error detail.
        if (adError.getCode() == 2000) {
            params.put(Strings2.decode(""), "" + adItem.getErrorDetail());
        }
        params.put(Strings2.decode(""), adError.getMessage() + "");
        // errorFlag selects one of two constants.
        params.put(Strings2.decode(""), Strings2.decode(errorFlag ? "" : ""));

        // Rich items of ad type 2 also send their display count.
        if (adItem instanceof RichAdItem && adItem.getAdType() == 2) {
            params.put(Strings2.decode(""), String.valueOf(((RichAdItem) adItem).getDisplayCount()));
        }
        sendEvent(Strings2.decode(""), params);
    }

    public static void reportStringPair(@NonNull AdItem adItem, String first, String second, int code) {
        // Reuses fillStringPair, then adds the media duration for rich items when it is not 0.
        Map<String, String> params = fillStringPair(adItem, first, second, code);
        if (adItem instanceof RichAdItem) {
            RichAdItem richReport = (RichAdItem) adItem;
            int mediaLength = richReport.getMediaDuration();
            if (mediaLength != 0) {
                params.put(Strings2.decode(""), String.valueOf(mediaLength));
            }
        }

        sendEvent(Strings2.decode(""), params);
    }

    public static void reportPairDetail(@NonNull AdItem adItem, String first, String second, int code, int reason, int count, long duration) {
        // Common fields plus the two strings, the code, the reason, the stats click count, count
        // and duration.
        Map<String, String> params = fillCommon(adItem);
        params.put(Strings2.decode(""), first);
        params.put(Strings2.decode(""), second);
        params.put(Strings2.decode(""), String.valueOf(code));
        params.put(Strings2.decode(""), String.valueOf(reason));
        AdItem.Stats stats = adItem.getStats();
        params.put(Strings2.decode(""), String.valueOf(stats.getClickCount()));
        params.put(Strings2.decode(""), String.valueOf(count));
        params.put(Strings2.decode(""), String.valueOf(duration));

        if (adItem instanceof RichAdItem) {
            RichAdItem richAdItem = (RichAdItem) adItem;
            AdDimension dimension = richAdItem.getDimension();
            if (dimension != null) {
                // The dimension is formatted as in fillStringPair, from width then height.
                params.put(Strings2.decode(""), StringUtils.format(Strings2.decode(""), dimension.width, dimension.height));
            }

            int mediaLength = richAdItem.getMediaDuration();
            if (mediaLength != 0) {
                params.put(Strings2.decode(""), String.valueOf(mediaLength));
            }

            // Elapsed time since load start, measured with SystemClock.elapsedRealtime. It is
            // meaningful only when getLoadStartTime holds a stamp from the same clock. Example:
            // start 10000 and now 12500 give 2500. A start of 0 or below omits the field.
            long startTime = richAdItem.getLoadStartTime();
            if (startTime > 0) {
                long elapsed = SystemClock.elapsedRealtime() - startTime;
                params.put(Strings2.decode(""), String.valueOf(elapsed));
            }

            int autoRetryCount = richAdItem.getRetryCount();
            // The retry count is added only for reason 11 with at least one retry.
            if (reason == 11 && autoRetryCount > 0) {
                params.put(Strings2.decode(""), String.valueOf(autoRetryCount));
            }

            // Ad type 2 also records the play state.
            if (richAdItem.getAdType() == 2) {
                params.put(Strings2.decode(""), String.valueOf(richAdItem.getPlayState()));
            }
        }

        // End card fields for qualifying items, added after the rich fields.
        addNativeFields(params, adItem);

        sendEvent(Strings2.decode(""), params);
    }

    public static void reportPairLongs(@NonNull AdItem adItem, String first, String second, int code, long startTime, long endTime, long duration) {
        // Common fields plus the two strings, the code and three time values.
        Map<String, String> params = fillCommon(adItem);
        params.put(Strings2.decode(""), first);
        params.put(Strings2.decode(""), second);
        params.put(Strings2.decode(""), String.valueOf(code));
        params.put(Strings2.decode(""), String.valueOf(startTime));
        params.put(Strings2.decode(""), String.valueOf(endTime));
        params.put(Strings2.decode(""), String.valueOf(duration));

        if (adItem instanceof RichAdItem) {
            RichAdItem richAdItem = (RichAdItem) adItem;
            AdDimension dimension = richAdItem.getDimension();
            if (dimension != null) {
                params.put(Strings2.decode(""),
                        StringUtils.format(Strings2.decode(""),
                                dimension.width,
                                dimension.height));
            }

            int mediaLength = richAdItem.getMediaDuration();
            if (mediaLength != 0) {
                params.put(Strings2.decode(""), String.valueOf(mediaLength));
            }

            // The cache label from labelTable, as in reportItemLong.
            params.put(Strings2.decode(""), labelTable[richAdItem.isVideoCached() ? 1 : 0][richAdItem.isImageCached() ? 1 : 0]);
            // Ad type 2 adds the landing type, display count, URL flag and display mode.
            if (richAdItem.getAdType() == 2) {
                params.put(Strings2.decode(""), String.valueOf(richAdItem.getLandingType()));
                params.put(Strings2.decode(""), String.valueOf(richAdItem.getDisplayCount()));

                if (richAdItem.getLandingType() == 2) {
                    String webpage = richAdItem.getLandingUrl();
                    int hasUrl = StringUtils.isEmpty(webpage) ? 0 : 1;
                    params.put(Strings2.decode(""), String.valueOf(hasUrl));
                }

                params.put(Strings2.decode(""), String.valueOf(richAdItem.getDisplayMode()));
            }

            // The media source is written for every rich item, whatever its ad type.
            params.put(Strings2.decode(""), richAdItem.getMediaSource());
        }

        addNativeFields(params, adItem);
        sendEvent(Strings2.decode(""), params);
    }

    public static void reportPairFlag(@NonNull AdItem adItem, String first, String second, long startTime, long endTime, int code, String extra, boolean isSuccess) {
        Map<String, String> params = fillCommon(adItem);
        // Common fields plus a constant marker and the pair fields. isSuccess selects one of two
        // constants.
        params.put(Strings2.decode(""), Strings2.decode(""));
        params.put(Strings2.decode(""), first);
        params.put(Strings2.decode(""), second);
        params.put(Strings2.decode(""), String.valueOf(startTime));
        params.put(Strings2.decode(""), String.valueOf(endTime));
        params.put(Strings2.decode(""), String.valueOf(code));
        params.put(Strings2.decode(""), extra);
        params.put(Strings2.decode(""), isSuccess ? Strings2.decode("") : Strings2.decode(""));
        sendEvent(Strings2.decode(""), params);
    }

    // Optional values equal to -1 are left out
    public static void reportItemFullState(@Nullable AdItem adItem,
                                           boolean withSubItem,
                                           int code,
                                           int state,
                                           boolean completed,
                                           long playTime,
                                           int startIndex,
                                           int endIndex,
                                           long bufferTime,
                                           int firstCount,
                                           int secondCount,
                                           long totalTime) {
        // A null item gives a map without common fields. The constant, code, state and completion
        // flag are always sent.
        Map<String, String> param = (adItem == null) ? new HashMap<>() : fillCommon(adItem);
        param.put(Strings2.decode(""), Strings2.decode(""));
        param.put(Strings2.decode(""), String.valueOf(code));
        param.put(Strings2.decode(""), String.valueOf(state));
        // completed is sent as 1 or 0.
        param.put(Strings2.decode(""), String.valueOf(completed ? 1 : 0));

        // Each optional value equal to -1 is left out. 0 and other negatives are still written.
        if (playTime != -1) {
            param.put(Strings2.decode(""), String.valueOf(playTime));
        }
        if (endIndex != -1) {
            param.put(Strings2.decode(""), String.valueOf(endIndex));
        }
        if (startIndex != -1) {
            param.put(Strings2.decode(""), String.valueOf(startIndex));
        }
        if (bufferTime != -1) {
            param.put(Strings2.decode(""), String.valueOf(bufferTime));
        }
        if (secondCount != -1) {
            param.put(Strings2.decode(""), String.valueOf(secondCount));
        }
        if (firstCount != -1) {
            param.put(Strings2.decode(""), String.valueOf(firstCount));
        }
        if (totalTime != -1) {
            param.put(Strings2.decode(""), String.valueOf(totalTime));
        }

        // instanceof is false for null, so a null item skips this.
        if (adItem instanceof RichAdItem) {
            RichAdItem richReport = (RichAdItem) adItem;
            param.put(Strings2.decode(""), String.valueOf(richReport.getDisplayCount()));
        }

        // The nested JSON is built only when withSubItem is true and the first sub item is
        // non-null. Only the first sub item is used.
        if (adItem != null && withSubItem) {
            List<AdItem> items = adItem.getSubItems();
            if (items != null && items.size() > 0) {
                AdItem subItem = items.get(0);
                if (subItem != null) {
                    // putOpt skips a null key or value. Any exception is swallowed, so the event
                    // is still sent without the nested field.
                    try {
                        JSONObject json = new JSONObject();
                        json.putOpt(Strings2.decode(""), String.valueOf(subItem.getAdId()));
                        json.putOpt(Strings2.decode(""), String.valueOf(subItem.getAdId()));
                        if (subItem instanceof RichAdItem) {
                            json.putOpt(Strings2.decode(""), String.valueOf(((RichAdItem) subItem).getDisplayCount()));
                        }
                        // String.valueOf on a JSONObject gives its compact JSON text.
                        param.put(Strings2.decode(""), String.valueOf(json));
                    } catch (Throwable ignore) {
                    }
                }
            }
        }
        sendEvent(Strings2.decode(""), param);
    }

    public static void reportStringExtras(@NonNull AdItem adItem, String name, long duration, int code,
                                          @Nullable Map<String, String> extras) {
        // Common fields plus the name, duration and code. The extras merged after them replace
        // same-named fields, including common ones.
        Map<String, String> params = fillCommon(adItem);
        params.put(Strings2.decode(""), name);
        params.put(Strings2.decode(""), String.valueOf(duration));
        params.put(Strings2.decode(""), String.valueOf(code));
        if (extras != null) {
            params.putAll(extras);
        }

        sendEvent(Strings2.decode(""), params);
    }

    public static void reportStringCodes(AdItem adItem, String s, int d1, int d2) {
        Map<String, String> param;
        // A null item gives a map without common fields.
        if (adItem == null) {
            param = new HashMap<>();
        } else {
            param = fillCommon(adItem);
        }
        // String.valueOf turns a null s into "null".
        param.put(Strings2.decode(""), String.valueOf(s));
        param.put(Strings2.decode(""), String.valueOf(d1));
        param.put(Strings2.decode(""), String.valueOf(d2));
        sendEvent(Strings2.decode(""), param);
    }

    /**
     * The 0 to 100 range of progress is an annotation for lint checks only. No runtime check
     * enforces it.
     */
    public static void reportStringFull(@NonNull AdItem adItem,
                                        String name,
                                        int code,
                                        @IntRange(from = 0, to = 100) int progress,
                                        long duration,
                                        boolean isMaterial,
                                        int totalMediaCount,
                                        int mediaIndex,
                                        @Nullable Map<String, String> extra) {
        // The extras are merged inside buildImageItemMap, so the four fields below replace
        // same-named extras.
        Map<String, String> map = buildImageItemMap(adItem, isMaterial, totalMediaCount, mediaIndex, extra);
        map.put(Strings2.decode(""), String.valueOf(progress));
        map.put(Strings2.decode(""), String.valueOf(duration));
        map.put(Strings2.decode(""), name);
        map.put(Strings2.decode(""), String.valueOf(code));
        sendEvent(Strings2.decode(""), map);
    }

    public static void reportStringTimes(@NonNull AdItem adItem, String extras, int uType, long initTime, long showTime,
                                         int clickCount, int screenshotCount, String deeplink, boolean isVideo) {
        // Common fields plus a constant, the given values, and isVideo as one of two constants.
        Map<String, String> params = fillCommon(adItem);
        params.put(Strings2.decode(""), Strings2.decode(""));
        params.put(Strings2.decode(""), extras);
        params.put(Strings2.decode(""), String.valueOf(uType));
        params.put(Strings2.decode(""), String.valueOf(initTime));
        params.put(Strings2.decode(""), String.valueOf(showTime));
        params.put(Strings2.decode(""), String.valueOf(clickCount));
        params.put(Strings2.decode(""), String.valueOf(screenshotCount));
        params.put(Strings2.decode(""), deeplink);
        params.put(Strings2.decode(""), isVideo ? Strings2.decode("") : Strings2.decode(""));
        sendEvent(Strings2.decode(""), params);
    }

    public static void reportAdResponse(@NonNull AdItem adItem, @NonNull AdResponse adResponse, boolean b) {
        // Both arguments are required. adResponse.timing is dereferenced below.
        Map<String, String> map = fillCommon(adItem);
        map.put(Strings2.decode(""), Strings2.decode(""));
        map.put(Strings2.decode(""), String.valueOf(adResponse.status));
        // The response's source name is added only when it is not empty.
        String sourceName = adResponse.timing.sourceName;
        if (!StringUtils.isEmpty(sourceName)) {
            map.put(Strings2.decode(""), sourceName);
        }
        AdTiming adTiming = adResponse.timing;
        // Clamped to 0 as in reportAdInfoEvent, so an unset loaded stamp reports 0.
        map.put(Strings2.decode(""),
                String.valueOf(Math.max(0, adTiming.getLoadedTime() - adTiming.getStartTime())));
        if (adItem instanceof RichAdItem && adItem.getAdType() == 2) {
            RichAdItem richAdItem = (RichAdItem) adItem;
            // Rich items of ad type 2 record 1 when the video config exists and is enabled, and 0
            // otherwise.
            boolean enabled = richAdItem.getVideoConfig() != null && richAdItem.getVideoConfig().isEnabled();
            map.put(Strings2.decode(""), String.valueOf(enabled ? 1 : 0));
        }
        // b selects one of two constants.
        map.put(Strings2.decode(""), b ? Strings2.decode("") : Strings2.decode(""));

        addNativeFields(map, adItem);
        // Unlike addNestedJson, this inline JSON holds only the sub item's ad id fields, without
        // status or rich fields. Failures are swallowed so the event is still sent.
        List<AdItem> items = adItem.getSubItems();
        if (items != null && items.size() > 0) {
            AdItem subItem = items.get(0);
            if (subItem != null) {
                try {
                    JSONObject json = new JSONObject();
                    json.putOpt(Strings2.decode(""),
                            String.valueOf(subItem.getAdId()));
                    json.putOpt(Strings2.decode(""),
                            String.valueOf(subItem.getAdId()));
                    map.put(Strings2.decode(""), String.valueOf(json));
                } catch (Throwable e) {
                }
            }
        }
        sendEvent(Strings2.decode(""), map);
    }

    public static void reportItemWithTime(@Nullable AdItem adItem, int type, int index, long duration) {
        // A null item is allowed. The type, index and duration are always sent.
        Map<String, String> params = (adItem == null) ? new HashMap<>() : fillCommon(adItem);
        params.put(Strings2.decode(""), String.valueOf(type));
        params.put(Strings2.decode(""), String.valueOf(index));
        params.put(Strings2.decode(""), String.valueOf(duration));
        sendEvent(Strings2.decode(""), params);
    }

    public static void reportItemStringLong(@NonNull AdItem adItem, int type, String index, long subType, int cacheCount, String version) {
        Map<String, String> params = fillCommon(adItem);
        params.put(Strings2.decode(""), Strings2.decode(""));
        params.put(Strings2.decode(""), String.valueOf(type));
        params.put(Strings2.decode(""), index);
        params.put(Strings2.decode(""), String.valueOf(subType));
        params.put(Strings2.decode(""), String.valueOf(cacheCount));
        // String.valueOf turns a null version into "null", while index is stored as given.
        params.put(Strings2.decode(""), String.valueOf(version));
        sendEvent(Strings2.decode(""), params);
    }

    public static void reportItemTiming(@NonNull AdItem adItem, int errCode, int size, String msg) {
        // Same state fields as reportItemState plus the error code, size and message. The item's
        // timing must be non-null.
        Map<String, String> map = fillCommon(adItem);
        AdTiming timing = adItem.getTiming();
        // The deltas are unchecked, as in reportItemState. Example: event 5000, loaded 4200 and
        // start 3000 give 800 and 2000.
        long readyDelta = timing.getEventTime() - timing.getLoadedTime();
        long loadDelta = timing.getEventTime() - timing.getStartTime();
        map.put(Strings2.decode(""), Strings2.decode(""));
        map.put(Strings2.decode(""), String.valueOf(readyDelta));
        map.put(Strings2.decode(""), String.valueOf(loadDelta));
        map.put(Strings2.decode(""), String.valueOf(errCode));
        map.put(Strings2.decode(""), String.valueOf(size));
        map.put(Strings2.decode(""), msg);
        if (adItem instanceof RichAdItem) {
            RichAdItem richAdItem = (RichAdItem) adItem;
            map.put(Strings2.decode(""), Strings2.decode(richAdItem.isAutoPlay() ? "" : ""));
            map.put(Strings2.decode(""), richAdItem.getMediaSource());
            map.put(Strings2.decode(""), labelTable[richAdItem.isVideoCached() ? 1 : 0][richAdItem.isImageCached() ? 1 : 0]);
            if (richAdItem.getAdType() == 2) {
                map.put(Strings2.decode(""), String.valueOf(richAdItem.getLandingType()));
                map.put(Strings2.decode(""), String.valueOf(richAdItem.getDisplayCount()));
                if (richAdItem.getLandingType() == 2) {
                    String url = richAdItem.getLandingUrl();
                    int value = StringUtils.isEmpty(url) ? 0 : 1;
                    map.put(Strings2.decode(""), String.valueOf(value));
                }

                map.put(Strings2.decode(""), richAdItem.getMediaSource());
            }
        }
        // End card fields, then the first sub item as nested JSON, both after the rich fields.
        addNativeFields(map, adItem);
        addNestedJson(map, adItem);

        sendEvent(Strings2.decode(""), map);
    }

    public static void reportClickEvent(@NonNull AdItem adItem, int index, @NonNull AdResult result) {
        // Common fields plus the click index and the open type, code and message from the result.
        Map<String, String> map = fillCommon(adItem);
        map.put(Strings2.decode(""), String.valueOf(index));
        map.put(Strings2.decode(""), String.valueOf(result.openType));
        map.put(Strings2.decode(""), String.valueOf(result.code));
        map.put(Strings2.decode(""), result.message);

        // The detail key, value and count are added only when result.detail is non-null.
        if (result.detail != null) {
            map.put(Strings2.decode(""), result.detail.key);
            map.put(Strings2.decode(""), result.detail.value);
            map.put(Strings2.decode(""), String.valueOf(result.detail.count));
        }

        sendEvent(Strings2.decode(""), map);
    }

    public static void reportMap(Map<String, String> map) {
        // Sends the caller's map as it is under this method's event code. No common fields are
        // added.
        sendEvent(Strings2.decode(""), map);
    }

    // Adds the first sub item's fields to the map as a JSON string
    private static void addNestedJson(@NonNull Map<String, String> map, @NonNull AdItem item) {
        // Uses only the first sub item. A null or empty list, or a null first element, adds
        // nothing.
        List<AdItem> items = item.getSubItems();
        if (items != null && items.size() > 0) {
            AdItem subItem = items.get(0);
            if (subItem != null) {
                // Any exception while building the JSON is swallowed, and the map is left without
                // the nested field.
                try {
                    JSONObject json = new JSONObject();
                    json.putOpt(Strings2.decode(""), String.valueOf(subItem.getAdId()));
                    json.putOpt(Strings2.decode(""), String.valueOf(subItem.getAdId()));
                    // The sub item's status is always included. Rich sub items add auto-play,
                    // media source and cache label, and for ad type 2 the landing and display
                    // fields.
                    int status = subItem.getStatus();
                    json.putOpt(Strings2.decode(""), String.valueOf(status));
                    if (subItem instanceof RichAdItem) {
                        RichAdItem richAdItem = (RichAdItem) subItem;
                        json.putOpt(Strings2.decode(""), Strings2.decode(richAdItem.isAutoPlay() ? "" : ""));
                        json.putOpt(Strings2.decode(""), richAdItem.getMediaSource());
                        json.putOpt(Strings2.decode(""), labelTable[richAdItem.isVideoCached() ? 1 : 0][richAdItem.isImageCached() ? 1 : 0]);
                        if (richAdItem.getAdType() == 2) {
                            json.putOpt(Strings2.decode(""), String.valueOf(richAdItem.getLandingType()));
                            json.putOpt(Strings2.decode(""), String.valueOf(richAdItem.getDisplayCount()));

                            if (richAdItem.getLandingType() == 2) {
                                String url = richAdItem.getLandingUrl();
                                int value = StringUtils.isEmpty(url) ? 0 : 1;
                                json.putOpt(Strings2.decode(""), String.valueOf(value));
                            }
                        }
                    }

                    // String.valueOf gives the compact JSON text, stored under a single key.
                    map.put(Strings2.decode(""), String.valueOf(json));
                } catch (Throwable e) {
                }
            }
        }
    }

    // 0 when the layout config is off, 1 when it has no items, 2 otherwise
    private static int resolveAdType(@NonNull AdSlot adSlot) {
        // The result stays 0 unless the slot's layout config is non-null and enabled and the slot
        // itself reports layout enabled. Example: config enabled, slot enabled and an empty item
        // list give 1. Any items give 2.
        int adType = 0;
        AdSlot.Config layoutConfig = adSlot.getLayoutConfig();
        if (layoutConfig != null && layoutConfig.isEnabled()) {
            if (adSlot.isLayoutEnabled()) {
                if (CollectionUtils.isEmpty(layoutConfig.getItems())) {
                    adType = 1;
                } else {
                    adType = 2;
                }
            }
        }
        return adType;
    }

}
