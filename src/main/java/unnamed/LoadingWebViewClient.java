/*
 * WebView client for task 2 that keeps every navigation inside the same view. A navigation is
 * counted only when the helper's awaitingLoad flag is set. Once enough counted loads collect since
 * the last reward, it records a reward, stores the counts and sends progress. After each finished
 * page it runs the helper's injected script. The count holders are shared with attachTaskWebView,
 * so changes persist across loads.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LoadingWebViewClient extends WebViewClient {
    final

    MutableIntHolder todayCount;
    final

    CacheKey task;
    final

    ResultSupplier<Sentinel> onComplete;
    /**
     * Running total of counted loads, stored with setCount.
     */
    final

    MutableIntHolder count;
    /**
     * Loads counted since the last reward.
     */
    final

    MutableIntHolder pending;
    /**
     * Value of count at the last reward, which pending is measured from.
     */
    final

    MutableIntHolder totalCount;
    final

    Callback2<Integer, Boolean, Sentinel> onReward;
    final

    Transform<Integer, Sentinel> onProgress;
    final

    WebView view;

    LoadingWebViewClient(MutableIntHolder todayCount, CacheKey task, ResultSupplier<Sentinel> onComplete, MutableIntHolder count, MutableIntHolder pending, MutableIntHolder totalCount, Callback2<? super Integer, ? super Boolean, Sentinel> onReward, Transform<? super Integer, Sentinel> onProgress, WebView view) {
        this.todayCount = todayCount;
        this.task = task;
        this.onComplete = onComplete;
        this.count = count;
        this.pending = pending;
        this.totalCount = totalCount;
        this.onReward = (Callback2<Integer, Boolean, Sentinel>) onReward;
        this.onProgress = (Transform<Integer, Sentinel>) onProgress;
        this.view = view;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Uses the view given at construction rather than the callback's parameter.
        this.view.evaluateJavascript(ExtraTaskTimeHelper.getInjectedScript(), null);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(url, StringDecoder2.decode(""));

        // Loads the URL in this view and returns true below, so the WebView doesn't open it by
        // itself.
        view.loadUrl(url);

        // Once today's target is met, every navigation just calls onComplete and nothing more is
        // counted.
        if (todayCount.value >= (task != null ? task.getDepth() : 0)) {
            AppLog2.debug((ExtraTaskTimeHelper.getLogTag()),
                    (StringDecoder2.decode("") + todayCount.value + StringDecoder2.decode("") + (task != null ? Integer.valueOf(task.getDepth()) : null) + StringDecoder2.decode("")));

            this.onComplete.invoke();
        } else if (ExtraTaskTimeHelper.getAwaitingLoad()) {
            // Clearing the flag first means each time it is set, only one navigation counts.
            ExtraTaskTimeHelper.setAwaitingLoad(false);
            ExtraTaskTimeHelper instance2 = ExtraTaskTimeHelper.instance;
            // Each counted load adds one; a reward is due once enough loads are pending.
            int newCount = ++count.value;
            PreferenceStore.INSTANCE.setCount(newCount);
            pending.value = count.value - totalCount.value;

            // Example with height 3: count 13 and total 10 give 3 pending, so a reward is due. The
            // total becomes 13, and pending starts from zero next time.
            if (pending.value >= task.getHeight()) {
                totalCount.value = count.value;
                todayCount.value++;
                PreferenceStore.INSTANCE.setTotalCount(totalCount.value);
                PreferenceStore.INSTANCE.setCountToday(todayCount.value);
                // The second argument says whether this reward meets today's target.
                onReward.invoke((int) task.getTimestamp(), todayCount.value >= (task != null ? task.getDepth() : 0));
                StringDecoder2.decode("");

                int logged = todayCount.value;

                StringDecoder2.decode("");

                logged = (task.getDepth());
                StringDecoder2.decode("");

                Integer value = todayCount.value;

                ExtraTaskTimeHelper.saveProgressOf(instance2, (int) 2);
                if (todayCount.value >= (task != null ? task.getDepth() : 0)) {
                    AppLog2.debug((ExtraTaskTimeHelper.getLogTag()),
                            (StringDecoder2.decode("") + todayCount.value + StringDecoder2.decode("") + (task != null ? Integer.valueOf(task.getDepth()) : null) + StringDecoder2.decode("")));
                }
            } else onProgress.invoke((int) pending.value);
        }

        // Whether or not the load was counted, URLs starting with this prefix also send a request.
        if (kotlin.text.StringsKt.startsWith(url, StringDecoder2.decode(""), false))
            RequestFactoryKt.createRequest(StringDecoder2.decode("")).send();

        return true;
    }
}
