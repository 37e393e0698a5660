/*
 * Tracks the lifecycle callbacks of a prefetched landing page for one ad and reports them through
 * AdEventReporter. onStart records the start time and sends flag event 0. The first onResume sends
 * flag event 1 with the time since start. onClose, onComplete and onFinish each try to send an end
 * state, but the reported flag lets only the first through. onFinish also sends a summary with
 * that stored state, the total time and the resume count. Reports are skipped when the ad is null,
 * and each carries extras built from the click flag and the package-visible URL fields.
 */
package sg.bigo.ads.controller.landing;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.core.report2.AdEventReporter;
import sg.bigo.ads.prefetch.PrefetchRequest;

import unnamed.StringDecoder2;

/**
 * 广告事件追踪器，跟踪广告事件并上报。
 */
public final class AdEventTracker implements PrefetchRequest.EventCallback {

    private final String tag = StringDecoder2.decode("");

    private final String pageId;
    private final AdItem ad;
    private final WebPageLoader loader;

    /**
     * onStart 的时间。
     */
    private long startTime = -1;

    /**
     * 最近一次 onResume 的时间。
     */
    protected long readyTime = -1;

    private int resumeCount = 0;

    String sourceUrl;

    String redirectUrl;

    String targetUrl;

    private boolean reported;
    private int eventType;

    private boolean endReported = false;
    private boolean clicked = false;

    public AdEventTracker(String pageId, @Nullable AdItem ad, @Nullable WebPageLoader loader) {
        this.pageId = pageId;
        this.ad = ad;
        this.loader = loader;
    }

    /**
     * 上报结束状态，只上报一次。
     */
    private void reportEvent(int type) {
        // Once any end state is sent, later onClose, onComplete or onFinish calls send nothing
        // here, and eventType keeps the first type, which onFinish reuses.
        if (reported || ad == null) {
            return;
        }
        reported = true;
        eventType = type;
        // Duration counts from the latest onResume. If onResume never ran, readyTime stays -1 and
        // 0 is sent.
        long duration = 0L;
        if (readyTime > 0) {
            duration = SystemClock.elapsedRealtime() - readyTime;
        }
        int completePercent = 0;
        // Only type 1, from onComplete, is reported as 100 percent complete. Types 0, 2 and 3 send
        // 0.
        if (type == 1) {
            completePercent = 100;
        }
        AdEventReporter.reportStringFull(ad, pageId, eventType, completePercent, duration, isLoaded(), -1, 2, buildExtras());
    }

    private boolean isLoaded() {
        return loader != null && loader.loaded;
    }

    private Map<String, String> buildExtras() {
        // Returns null rather than an empty map when there was no click and all three URLs are
        // empty, so those reports carry no extras.
        if (!clicked && TextUtils.isEmpty(sourceUrl) && TextUtils.isEmpty(redirectUrl) && TextUtils.isEmpty(targetUrl)) {
            return null;
        }
        Map<String, String> extras = new HashMap<>();
        if (clicked) {
            extras.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        }
        if (!TextUtils.isEmpty(sourceUrl)) {
            extras.put(StringDecoder2.decode(""), sourceUrl);
        }
        if (!TextUtils.isEmpty(redirectUrl)) {
            // The value depends on whether the redirect equals the source URL. TextUtils.equals
            // treats two nulls as equal.
            extras.put(StringDecoder2.decode(""), StringDecoder2.decode(TextUtils.equals(sourceUrl, redirectUrl) ? "" : ""));
        }
        if (!TextUtils.isEmpty(targetUrl)) {
            extras.put(StringDecoder2.decode(""), targetUrl);
        }
        return extras;
    }

    @Override
    public final void onStart() {
        AdLogger.print(0, 3, tag, StringDecoder2.decode("") + pageId);
        if (ad != null) {
            AdEventReporter.reportItemFlag(ad, 0, 0L, isLoaded(), -1, 2, buildExtras());
        }
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onResume() {
        AdLogger.print(0, 3, tag, StringDecoder2.decode("") + pageId);
        // 记录恢复时间，用于计算上报耗时
        readyTime = SystemClock.elapsedRealtime();
        // Counts every resume, and onFinish sends the total.
        ++resumeCount;

        // endReported limits the flag-1 report to the first resume, while readyTime still moves on
        // each resume.
        if (!endReported && ad != null) {
            endReported = true;
            long duration = SystemClock.elapsedRealtime() - startTime;
            AdEventReporter.reportItemFlag(ad, 1, duration, isLoaded(), -1, 2, buildExtras());
        }
    }

    @Override
    public final void onClick() {
        clicked = true;
        AdLogger.print(0, 3, tag, StringDecoder2.decode("") + pageId);
    }

    @Override
    public final void onClose() {
        AdLogger.print(0, 3, tag, StringDecoder2.decode("") + pageId);
        reportEvent(0);
    }

    @Override
    public final void onComplete() {
        AdLogger.print(0, 3, tag, StringDecoder2.decode("") + pageId);
        reportEvent(1);
    }

    @Override
    public final void onFinish() {
        AdLogger.print(0, 3, tag, StringDecoder2.decode("") + pageId);

        // reportEvent ignores this state if onClose or onComplete already reported.
        int state = readyTime < 0 ? 2 : 3;  //  有没有准备好
        reportEvent(state);

        if (ad != null) {
            // Sends the end state that was reported first, so onComplete followed by onFinish
            // sends 1, not 3. Time is measured from onStart.
            AdEventReporter.reportItemFull(ad, eventType, SystemClock.elapsedRealtime() - startTime, resumeCount, 0, isLoaded(), -1, 2, buildExtras());
        }
    }
}
