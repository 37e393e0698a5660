/*
 * Records each load result on the loader's loaded flag and reports it with the channel as an
 * extra. On failure it destroys the loader's prefetched WebView.
 */
package sg.bigo.ads.controller.landing;

import java.util.HashMap;
import java.util.Map;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.core.report2.AdEventReporter;

import unnamed.StringDecoder2;

/**
 * 记录并上报网页加载结果的监听器，加载失败时释放 WebPageLoader。
 */
public final class ReportingLoadListener implements WebPageLoader.LoadListener {

    final WebPageLoader loader;

    public ReportingLoadListener(WebPageLoader loader) {this.loader = loader;}

    @Override
    public final void onPageReady(String pageUrl) {
        AdLogger.print(0, 3, StringDecoder2.decode(""),
                StringDecoder2.decode("") + loader.adType + StringDecoder2.decode("") + pageUrl);
    }

    @Override
    public final void onLoadResult(String pageUrl, long time, boolean success, int channel) {
        // loaded is overwritten on every result, so a later failure clears an earlier success.
        loader.loaded = success;

        // 上报加载结果
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder2.decode(""), String.valueOf(channel));
        // Sends the elapsed time in milliseconds, with success as 1 and failure as 0.
        AdEventReporter.reportStringExtras(loader.ad, StringDecoder2.decode(""), time, success ? 1 : 0, params);
        AdLogger.print(0, 3, StringDecoder2.decode(""),
                StringDecoder2.decode("") + loader.adType + StringDecoder2.decode("") + success
                        + StringDecoder2.decode("") + time + StringDecoder2.decode("") + pageUrl);

        if (!success) {
            // release nulls the loader's WebView, so LandingPageActivity.createWebView falls back
            // to a new view.
            loader.release();
        }
    }
}
