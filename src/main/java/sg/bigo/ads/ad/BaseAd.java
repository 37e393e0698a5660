/*
 * Base class for one ad item that runs its lifecycle: show, impression, click, failure, close and
 * destroy. The constructor turns the item's four tracker lists into an AdSlot of macro templates,
 * and later events dispatch values into it and post slot tasks. show() marks the start and reports
 * it. It may start landing-page preloading and registers for activity events. impress() and
 * performClick() first check expiry, the destroyed state and one-shot flags, then report and
 * notify the interaction listener. destroy() releases the page loader, clears the listener and
 * unregisters from the activity tracker.
 */
package sg.bigo.ads.ad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdActivity;
import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.core.AdContext;
import sg.bigo.ads.api.core.AdInstance;
import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.api.core.AdResult;
import sg.bigo.ads.api.core.AdUpdate;
import sg.bigo.ads.api.core.Destroyable;
import sg.bigo.ads.api.model.AdSdkConfig;
import sg.bigo.ads.common.lifecycle.ActivityTracker;
import sg.bigo.ads.common.lifecycle.AppContext;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.controller.landing.LoadTask;
import sg.bigo.ads.controller.landing.ReportingLoadListener;
import sg.bigo.ads.controller.landing.WebPageLoader;
import sg.bigo.ads.core.cache.CacheEntry;
import sg.bigo.ads.core.cache.ReportManager;
import sg.bigo.ads.core.cache.ReportUploader;
import sg.bigo.ads.core.cache2.AdSlot;
import sg.bigo.ads.core.cache2.MacroTemplate;
import sg.bigo.ads.core.tracking.slot.SlotImpressTask;
import sg.bigo.ads.core.tracking.slot.SlotRefreshTask;
import sg.bigo.ads.core.landing.LandingUtils;
import sg.bigo.ads.core.report.EventReporter;
import sg.bigo.ads.core.report.RequestParams;
import sg.bigo.ads.core.report2.AdEventReporter;
import sg.bigo.ads.prefetch.PrefetchManager;

import unnamed.StringDecoder;

public abstract class BaseAd<T extends Ad> implements Ad, Destroyable, ActivityTracker.ActivityListener {

    /**
     * Source of the ad item, session timing, macro context and retry policy used by every method
     * below.
     */
    @NonNull
    public AdContext adContext;

    /**
     * Replaced by a new loader each time startLanding gets past its max-loads check; destroy
     * releases only the latest one.
     */
    public WebPageLoader adController;

    /**
     * Built by initTrackers inside the constructor, so it is already set when a subclass
     * constructor body runs.
     */
    @NonNull
    public AdSlot eventReporter;

    /**
     * When set, show() copies its start time into this parent, so the parent's impression timing
     * counts from the child's show.
     */
    protected BaseAd parentAd;

    @Nullable
    protected AdInteractionListener adInteractionListener;

    /**
     * started and finished are one-shot guards: show() and handleFailure() act only on their first
     * call.
     */
    public boolean started = false;
    public boolean finished = false;

    /**
     * interacted guards markFirstInteraction, clicked guards trackClick and impressed guards
     * impress; resetState clears only clicked and impressed.
     */
    private boolean interacted = false;
    private boolean clicked = false;
    private boolean impressed = false;

    /**
     * Times come from elapsedRealtime in milliseconds; zero means the moment has not happened yet,
     * which dwell and interaction delays check for.
     */
    private long startTime;
    private long impressionTime;
    private long firstInteractionTime;

    /**
     * Created lazily by getBid.
     */
    private AdBid bid;

    boolean closed = false;

    public boolean destroyed = false;

    @Nullable
    protected View adView;

    /**
     * Starts at -1; resetClickIndex returns it there, so the first increaseClickIndex gives 0.
     */
    public int clickIndex = -1;

    /**
     * Per-ad key/value store that feeds report parameters; written through putExtra and read
     * through getExtra with a default.
     */
    private final Map<String, Object> extras = new HashMap<>();

    /**
     * Makes the click URL events in reportClickEvents go out once per ad, while the delayed check
     * in that method still runs on every click.
     */
    private boolean reported = false;

    /**
     * initTrackers runs here, before any subclass field setup, so it may rely only on adContext.
     */
    public BaseAd(@NonNull AdContext adContext) {
        this.adContext = adContext;
        initTrackers();
    }

    public interface AdLoadCallback<T extends Ad> {

        void onAdLoaded(T ad);

        void onAdFailed(T ad, int errorCode, int subErrorCode, String msg);

        void onAdResult(T ad, int errorCode, int subErrorCode, String msg, boolean cache);
    }

    public interface AdEventListener {

        void onReady();

        void onUpdate(AdUpdate adUpdate);
    }

    /**
     * Builds common params for the event; for two specific event names it also adds the view size
     * tag and two values from the extras map, with defaults of empty string and 0.
     */
    private void reportEvent(String event) {
        Map<String, Object> params = RequestParams.buildParams(event, adContext, adContext.adItem.getAdType(), null, null);
        if (event.equals(StringDecoder.decrypt("")) || event.equals(StringDecoder.decrypt(""))) {
            params.put(StringDecoder.decrypt(""), getSizeTag());
            params.put(StringDecoder.decrypt(""), getExtra(StringDecoder.decrypt(""), ""));
            params.put(StringDecoder.decrypt(""), getExtra(StringDecoder.decrypt(""), 0));
        }
        EventReporter.getInstance().report(event, params);
    }

    /**
     * Safe to call twice: a second call returns at once. Timing is stamped even for blocked items,
     * but a blocked item skips reporting, preloading and activity-listener registration.
     */
    public void show() {
        if (started) {
            return;
        }

        started = true;
        adContext.session.timing.updateTime = System.currentTimeMillis();
        startTime = SystemClock.elapsedRealtime();

        if (parentAd != null) {
            parentAd.startTime = startTime;
        }

        if (adContext.adItem.isBlocked()) {
            return;
        }

        reportEvent(StringDecoder.decrypt(""));
        AdEventReporter.reportItemState(adContext.adItem, getExtra(StringDecoder.decrypt(""), false));

        // Load mode 1 preloads the landing page at show time; mode 0 waits until reportImpression.
        if (adContext.adItem.getSettings().getLoadMode() == 1) {
            startLanding();
        }

        if (adContext.adItem.getSettings().getCacheMode() == 2) {
            PrefetchManager.getInstance().bind(AppContext.context);
        }

        ActivityTracker.addListener(this);
    }

    /**
     * Only the first failure is recorded, and a blocked item is marked finished without a timing
     * report.
     */
    public final void handleFailure(int errCode, int subCode, String msg) {
        if (finished) {
            return;
        }

        finished = true;
        adContext.session.timing.updateTime = System.currentTimeMillis();
        if (adContext.adItem.isBlocked()) {
            return;
        }

        AdEventReporter.reportItemTiming(adContext.adItem, errCode, subCode, msg);
    }

    @CallSuper
    public final void handleError(int code, String msg) {
        // Logs and reports the error with the current impression state, then forwards it to the
        // interaction listener if one is set.
        AdLogger.print(2, 5, "", StringDecoder.decrypt("") + code + StringDecoder.decrypt("") + msg);
        AdError adError = new AdError(code, msg);
        AdEventReporter.reportAdError(adContext.adItem, adError, isImpressed());

        if (adInteractionListener != null) {
            adInteractionListener.onAdError(adError);
        }
    }

    /**
     * Handles only AdActivity instances whose intent carries this object's hashCode as an int
     * extra, so activities opened for other ads are ignored.
     */
    @Override
    public final void onActivityEvent(Activity activity) {
        if (activity == null || !(activity instanceof AdActivity)) {
            return;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }
        int intentId = intent.getIntExtra(StringDecoder.decrypt(""), -1);
        if (intentId != hashCode()) {
            // the event does not belong to this ad
            return;
        }
        // When the intent flags an error, the ad reports code 2005 and sends the URL extra with
        // codes 3000/10117.
        boolean hasError = intent.getBooleanExtra(StringDecoder.decrypt(""), false);
        if (hasError) {
            String adUrl = intent.getStringExtra(StringDecoder.decrypt(""));
            handleError(2005, StringDecoder.decrypt(""));
            AdEventReporter.reportItemText(getCoreAd(), 3000, 10117, adUrl);
        }
    }

    /**
     * Clicks are dropped on expired or destroyed ads. Landing type 2 also needs an impression plus
     * the landing delay. Example: delay 1500, impression at 10000 and a click at 11000 gives 1000
     * < 1500, so it is dropped; at 11600 it passes.
     */
    public final void performClick(@Nullable Point point, int areaType, int position, @NonNull AdResult adResult) {
        if (isExpired() || destroyed) {
            return;
        }

        // skip if the landing delay has not been reached
        if (getLandingType() == 2) {
            boolean reachedLandingDelay = isImpressed() && SystemClock.elapsedRealtime() - impressionTime >= getLandingDelay();
            if (!reachedLandingDelay) {
                return;
            }
        }

        handleClick(point, areaType, position, adResult);
    }

    /**
     * Default click with area type 0 and position 1.
     */
    public final void performClickDefault(@Nullable Point point, @NonNull AdResult adResult) {
        performClick(point, 0, 1, adResult);
    }

    /**
     * Tracking runs only for the first click (until resetState), but every click that gets here
     * notifies the listener and goes through reportClickEvents.
     */
    private void handleClick(@Nullable Point point, int areaType, int position, @NonNull AdResult adResult) {
        if (!clicked && !destroyed) {
            clicked = true;
            trackClick(point, areaType, position, adResult);
        }

        if (adInteractionListener != null) {
            adInteractionListener.onAdClicked();
        }

        reportClickEvents(adResult.clickUrl, adResult.openType);
    }

    /**
     * resultCode is the click's open type. An item with an empty URL skips both the immediate
     * events and the delayed check.
     */
    private void reportClickEvents(String finalUrl, int resultCode) {
        AdItem adItem = adContext.adItem;
        String adUrl = adItem.getSettings().getUrl();
        if (TextUtils.isEmpty(adUrl)) {
            return;
        }

        // only reported once per ad
        if (!reported) {
            reported = true;
            List<CacheEntry> events = new ArrayList<>();

            // A non-empty final URL adds a kind-2 event whose flags are 1 only when the open type
            // is 1.
            if (!TextUtils.isEmpty(finalUrl)) {
                CacheEntry event = buildEvent(adUrl, 1, 2);
                event.kind = 2;
                event.flags = resultCode == 1 ? 1 : 0;
                events.add(event);
            }

            // Open types other than 1 add a kind-3 event when the item has flag 2, with flags 1
            // only for open type 4.
            if (resultCode != 1 && adItem.hasFlag(2)) {
                CacheEntry event = buildEvent(adUrl, 1, 3);
                event.kind = 3;
                event.flags = resultCode == 4 ? 1 : 0;
                events.add(event);
            }
            if (!events.isEmpty()) {
                ReportUploader.getInstance().enqueue(events);
            }
        }

        // Open type 1 to a non-landing URL, or open type 4, counts as resolved. Otherwise a
        // positive expire delay schedules a reportPoint-4 event. Example: open type 2 and delay
        // 3000 schedule it after 3000 ms.
        boolean shouldResolveEscape = (resultCode == 1 && !LandingUtils.isLandingUrl(finalUrl)) || resultCode == 4;
        long expireDelay = adItem.getExpireDelay();
        if (!shouldResolveEscape && expireDelay > 0) {
            CacheEntry event = buildEvent(adUrl, 0, 4);
            ReportManager.Holder.get().schedule(event, expireDelay);
        }
    }

    /**
     * Stamps the current wall-clock time into expireTime and copies the item's sequence, extra
     * JSON and signature into the new entry.
     */
    @NonNull
    private CacheEntry buildEvent(String adUrl, int adControllerType, int reportPoint) {
        AdItem adItem = adContext.adItem;
        CacheEntry event = new CacheEntry(adUrl, adControllerType, reportPoint);
        event.expireTime = System.currentTimeMillis();
        event.sequence = adItem.getSequence();
        event.extraJson = adItem.getExtraJson();
        event.signature = adItem.getSignature();
        return event;
    }

    /**
     * Each of the four template lists is wrapped in MacroTemplate objects bound to the macro
     * context. A null or empty list gives an empty array, never null.
     */
    private void initTrackers() {
        AdItem adItem = adContext.adItem;
        AdSdkConfig config = AdSdkConfig.INSTANCE;
        AdInstance adInstance = config.getAdInstance();

        MacroTemplate[] impTks = new MacroTemplate[0];
        AdItem.TemplateItem[] originImpTks = adItem.getPrimaryAds();
        if (originImpTks != null && originImpTks.length > 0) {
            impTks = new MacroTemplate[originImpTks.length];
            for (int i = 0; i < originImpTks.length; i++) {
                impTks[i] = new MacroTemplate(originImpTks[i].getTemplate(), adContext.macroContext);
            }
        }

        MacroTemplate[] vtkTks = new MacroTemplate[0];
        AdItem.TemplateItem[] originVkTks = adItem.getSecondaryAds();
        if (originVkTks != null && originVkTks.length > 0) {
            vtkTks = new MacroTemplate[originVkTks.length];
            for (int i = 0; i < originVkTks.length; i++) {
                vtkTks[i] = new MacroTemplate(originVkTks[i].getTemplate(), adContext.macroContext);
            }
        }

        MacroTemplate[] ckTks = new MacroTemplate[0];
        AdItem.TemplateItem[] originCkTks = adItem.getTertiaryAds();
        if (originCkTks != null && originCkTks.length > 0) {
            ckTks = new MacroTemplate[originCkTks.length];
            for (int i = 0; i < originCkTks.length; i++) {
                ckTks[i] = new MacroTemplate(originCkTks[i].getTemplate(), adContext.macroContext);
            }
        }

        MacroTemplate[] ftkTks = new MacroTemplate[0];
        AdItem.TemplateItem[] originFtkTks = adItem.getFallbackAds();
        if (originFtkTks != null && originFtkTks.length > 0) {
            ftkTks = new MacroTemplate[originFtkTks.length];
            for (int i = 0; i < originFtkTks.length; i++) {
                ftkTks[i] = new MacroTemplate(originFtkTks[i].getTemplate(), adContext.macroContext);
            }
        }

        // The slot also gets common item fields, and the item's tracking id is dispatched at once
        // so later macros can use it.
        eventReporter = new AdSlot(adInstance, impTks, vtkTks, ckTks, ftkTks, AdEventReporter.fillCommon(this.adContext.adItem));
        eventReporter.dispatchEvent(StringDecoder.decrypt(""), adItem.getTrackingId());
    }

    public void setParent(BaseAd parentAd) {
        this.parentAd = parentAd;
    }

    /**
     * Empty hook; subclasses that override it must call super.
     */
    @CallSuper
    public void setCallback(@NonNull AdLoadCallback<T> callback) {
    }

    public final synchronized void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    /**
     * The cast is unchecked: a stored value of another type fails with ClassCastException at the
     * caller. A missing key or a null value returns defValue.
     */
    @NonNull
    public <ValueType> ValueType getExtra(String key, ValueType defValue) {
        Object val = extras.get(key);
        return val != null ? ((ValueType) val) : defValue;
    }

    /**
     * Allows another impression and click to be tracked; interacted, reported and the timestamps
     * are left as they are.
     */
    protected void resetState() {
        impressed = false;
        clicked = false;
    }

    @CallSuper
    protected void trackClick(@Nullable Point point, int areaType, int position, @NonNull AdResult adResult) {
        // Dwell time is milliseconds since the impression, or 0 if no impression was recorded.
        long dwellTime = 0;
        if (impressionTime > 0) {
            dwellTime = SystemClock.elapsedRealtime() - impressionTime;
        }

        reportVisible();
        eventReporter.dispatchEvent(StringDecoder.decrypt(""), String.valueOf(adResult.openType));

        // touch position, absolute and relative to the ad view size
        int _touchX = (point != null) ? point.x : 0;
        int _touchY = (point != null) ? point.y : 0;
        int _adViewWidth = 0;
        int _adViewHeight = 0;
        if (adView != null) {
            _adViewWidth = adView.getWidth();
            _adViewHeight = adView.getHeight();
        }
        // Touch position as a fraction of the view size, rounded half-up to 3 decimals. Example: x
        // 150 in width 400 gives 0.375; x 100 in width 300 gives 0.333. A zero size leaves 0.
        float _x = 0f;
        if (_adViewWidth > 0) {
            _x = new BigDecimal((float) _touchX / _adViewWidth).setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        float _y = 0f;
        if (_adViewHeight > 0) {
            _y = new BigDecimal((float) _touchY / _adViewHeight).setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        // Positions 1 and 2 share one click id, 3 uses another, and any other position keeps the
        // default.
        String _validClkId = StringDecoder.decrypt("");
        if (position == 1 || position == 2) {
            _validClkId = StringDecoder.decrypt("");
        } else if (position == 3) {
            _validClkId = StringDecoder.decrypt("");
        }
        String _extraParam = StringUtils.urlEncode(StringUtils.format(StringDecoder.decrypt(""), _touchX, _touchY, _adViewWidth, _adViewHeight, _x, _y, _validClkId));
        eventReporter.dispatchEvent(StringDecoder.decrypt(""), _extraParam);

        eventReporter.dispatchEvent(StringDecoder.decrypt(""), String.valueOf(position));
        eventReporter.dispatchEvent(StringDecoder.decrypt(""), String.valueOf(areaType));

        // Open type 1 reads item flag 4, open type 4 reads flag 8, and any other open type
        // disables cookie sync for the refresh task.
        boolean cookieSyncEnabled = false;
        if (adResult.openType == 1) {
            cookieSyncEnabled = adContext.adItem.hasFlag(4);
        } else if (adResult.openType == 4) {
            cookieSyncEnabled = adContext.adItem.hasFlag(8);
        }
        TaskDispatcher.post(1, new SlotRefreshTask(eventReporter, cookieSyncEnabled));

        // Stays empty when no touch point was given.
        String touchPoint = "";
        if (point != null) {
            touchPoint = point.x + StringDecoder.decrypt("") + point.y;
        }
        AdEventReporter.reportPairDetail(adContext.adItem, getSizeTag(), touchPoint, areaType, position, adResult.openType, dwellTime);

        AdEventReporter.reportClickEvent(adContext.adItem, 1, adResult);
    }

    /**
     * Runs once until resetState. It stamps impressionTime first, because reportImpression and
     * later click gating read it.
     */
    protected final void impress() {
        if (isExpired() || destroyed || impressed) {
            return;
        }

        impressed = true;
        impressionTime = SystemClock.elapsedRealtime();
        reportImpression();

        if (adInteractionListener != null) {
            adInteractionListener.onAdImpression();
        }
    }

    @CallSuper
    protected void reportImpression() {
        reportView();
        TaskDispatcher.post(1, new SlotImpressTask(eventReporter));
        // Interaction delay is 0 when markFirstInteraction never ran. The last value is the time
        // since show(), so startTime must already be set.
        AdEventReporter.reportPairLongs(adContext.adItem, getExtra(StringDecoder.decrypt(""), ""), getSizeTag(), getExtra(StringDecoder.decrypt(""), 0),
                firstInteractionTime == 0 ? 0 : (SystemClock.elapsedRealtime() - firstInteractionTime),
                getExtra(StringDecoder.decrypt(""), -1L), SystemClock.elapsedRealtime() - startTime);

        if (adContext.adItem.getSettings().getLoadMode() == 0) {
            startLanding();
        }
    }

    /**
     * Flags other than destroyed are kept, but destroyed alone blocks any further clicks and
     * impressions.
     */
    @Override
    @CallSuper
    public void destroy() {
        destroyed = true;

        if (adController != null) {
            adController.release();
        }

        setAdInteractionListener(null);

        // 剔除Activity状态监听
        ActivityTracker.removeListener(this);

        AdLogger.print(0, 3, StringDecoder.decrypt(""), StringDecoder.decrypt(""));
    }

    /**
     * Format is width, separator, height; empty string when no view is attached.
     */
    public final String getSizeTag() {
        if (adView == null) {
            return "";
        }
        return adView.getWidth() + StringDecoder.decrypt("") + adView.getHeight();
    }

    @CallSuper
    protected void close() {
        if (adInteractionListener != null) {
            adInteractionListener.onAdClosed();
        }
        closed = true;
    }

    protected void reportView() {
        reportEvent(StringDecoder.decrypt(""));
    }

    /**
     * When the item has no bid, the result stays null, so hasBid is checked again on every call.
     */
    @Nullable
    @Override
    public AdBid getBid() {
        if (bid == null) {
            bid = adContext.adItem.hasBid() ? new AdBids.AdBidImpl(adContext, adContext.adItem, eventReporter) : null;
        }
        return bid;
    }

    protected void reportVisible() {
        reportEvent(StringDecoder.decrypt(""));
    }

    public boolean isImpressed() {
        return impressed;
    }

    @Override
    public boolean isExpired() {
        return adContext.adItem.isExpired();
    }

    protected final int getRetryCount() {
        return adContext.retryPolicy.getRetryCount();
    }

    protected final int getMaxShowCount() {
        return adContext.adItem.getShowLimit();
    }

    @Override
    public final void increaseClickIndex() {
        clickIndex++;
    }

    @Override
    public final void resetClickIndex() {
        clickIndex = -1;
    }

    /**
     * A max-loads value of zero or below turns preloading off. Ad types 4 and 5 need fallback
     * HTML. The URL must be non-empty, not a landing URL, and start with the required prefix. Only
     * page types 0 and 2 post a load task to dispatcher queue 2.
     */
    public void startLanding() {
        if (adContext.adItem.getSettings().getMaxLoads() <= 0) {
            return;
        }

        adController = new WebPageLoader(adContext.adItem);
        String destUrl = adController.adSettings.getUrl();
        String fallbackHtml = adController.adSettings.getFallbackHtml();
        int pageType = adController.adSettings.getPageType();
        boolean needLoadDest = (adController.adType != 4 && adController.adType != 5 || !TextUtils.isEmpty(fallbackHtml)) && !LandingUtils.isLandingUrl(destUrl) && !TextUtils.isEmpty(destUrl) && destUrl.startsWith(StringDecoder.decrypt(""));
        if (!needLoadDest || (pageType != 0 && pageType != 2)) {
            return;
        }

        ReportingLoadListener reportingListener = new ReportingLoadListener(adController);
        LoadTask loadTask = new LoadTask(adController, destUrl, pageType, reportingListener, fallbackHtml);
        TaskDispatcher.post(2, loadTask);
    }

    /**
     * Both landing helpers return 0 when the item has no landing config, which turns off the delay
     * gate in performClick.
     */
    private int getLandingType() {
        int landingType = 0;
        AdItem.LandingConfig landing = adContext.adItem.getLanding();
        if (landing != null) {
            landingType = landing.getType();
        }
        return landingType;
    }

    private long getLandingDelay() {
        long delay = 0;
        AdItem.LandingConfig landing = adContext.adItem.getLanding();
        if (landing != null) {
            delay = landing.getDelay();
        }
        return delay;
    }

    @NonNull
    public AdItem getCoreAd() {
        return adContext.adItem;
    }

    /**
     * Records only the first interaction, which reportImpression uses to compute the
     * interaction-to-impression delay.
     */
    protected final void markFirstInteraction() {
        if (!interacted) {
            interacted = true;
            firstInteractionTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * destroy() passes null here, so overrides must accept null.
     */
    @Override
    @CallSuper
    public void setAdInteractionListener(AdInteractionListener adInteractionListener) {
        this.adInteractionListener = adInteractionListener;
    }
}
