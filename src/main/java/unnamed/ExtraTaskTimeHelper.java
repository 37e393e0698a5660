/*
 * Singleton that links two tasks from the remote config to stored progress. Task 1 is timed by
 * CalGameTimeCoroutine, and task 2 counts page loads through LoadingWebViewClient. Tasks are found
 * by their width field, and the awaitingLoad flag, read and cleared by the client, decides whether
 * the next navigation counts. Progress is reported by sending a request that carries the task
 * number.
 */
package unnamed;

import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import java.util.Iterator;
import java.util.List;

public final class ExtraTaskTimeHelper {

    public static final ExtraTaskTimeHelper instance;
    private static final String logTag;
    // Script evaluated in the task page after every finished load.
    private static final String injectedScript;
    // Set when the next URL load should be counted toward the task.
    private static boolean awaitingLoad;

    private ExtraTaskTimeHelper() {
    }

    static {
        instance = new ExtraTaskTimeHelper();
        logTag = StringDecoder2.decode("");

        injectedScript = StringDecoder2.decode("");
    }

    /**
     * Sends a request with the given task number attached as progress. Other classes reach it
     * through the static saveProgressOf.
     */
    private final void saveProgress(int appIds) {
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).withProgress(appIds).send();
    }

    public static final void setAwaitingLoad(boolean awaiting) {
        awaitingLoad = awaiting;
    }

    public static final void saveProgressOf(ExtraTaskTimeHelper $this, int appIds) {
        $this.saveProgress(appIds);
    }

    public static final boolean getAwaitingLoad() {
        return awaitingLoad;
    }

    public static final String getLogTag() {
        return logTag;
    }

    public static final String getInjectedScript() {
        return injectedScript;
    }

    /**
     * Reads the stored counts once into mutable holders and shares them with the client, so
     * updates it makes carry over from one load to the next.
     */
    public final void attachTaskWebView(WebView webView, Transform<? super Integer, Sentinel> onPending, Callback2<? super Integer, ? super Boolean, Sentinel> onRewardEarned, ResultSupplier<Sentinel> onFinished) {


        Intrinsics.checkNotNullParameter(webView, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(onPending, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(onRewardEarned, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(onFinished, StringDecoder2.decode(""));

        MutableIntHolder walletCount = new MutableIntHolder();
        walletCount.value = PreferenceStore.INSTANCE.getCount();
        MutableIntHolder todayCount = new MutableIntHolder();
        todayCount.value = PreferenceStore.INSTANCE.getCountToday();
        MutableIntHolder totalCount = new MutableIntHolder();
        totalCount.value = PreferenceStore.INSTANCE.getTotalCount();
        CacheKey task = this.findTaskById(2);
        MutableIntHolder walletCountPending = new MutableIntHolder();
        // Loads counted since the last reward: a stored count of 12 with a total of 10 gives 2
        // pending.
        walletCountPending.value = walletCount.value - totalCount.value;


        // Replaces whatever client the WebView had before.
        webView.setWebViewClient(new LoadingWebViewClient(todayCount, task, onFinished, walletCount, walletCountPending, totalCount, onRewardEarned, onPending, webView));
    }

    public final boolean isTaskReady() {
        boolean ready = true;
        // Ready only when the config lists at least one task and the flag reader reports enabled.
        if (!RemoteConfigProvider.INSTANCE.getConfig().getCacheKeys().isEmpty() && JsonFlagReader.INSTANCE.isEnabled())
            AppLog2.debug(logTag, StringDecoder2.decode(""));
        else {
            AppLog2.debug(logTag, StringDecoder2.decode(""));
            ready = false;
        }

        return ready;
    }


    public final List<CacheKey> getTaskList() {
        return RemoteConfigProvider.INSTANCE.getConfig().getCacheKeys();
    }

    public final void calGameTime(Lifecycle lifecycle, Transform<? super Long, Sentinel> onTick, Transform<? super Integer, Sentinel> onTaskCompleted, ResultSupplier<Sentinel> onComplete) {
        Intrinsics.checkNotNullParameter(lifecycle, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(onTick, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(onTaskCompleted, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(onComplete, StringDecoder2.decode(""));


        // The arguments are passed in a different order: onComplete becomes onDone,
        // onTaskCompleted becomes onCountChanged and onTick becomes onTimeChanged.
        BuildersKt.launch$default(AppCoroutineScope.instance, null, null, new CalGameTimeCoroutine(lifecycle, onComplete, onTaskCompleted, onTick, null), 3, null);
    }


    /**
     * Scans the config's tasks in order and returns the first whose width equals target, or null
     * when none match. With duplicates, the first one wins.
     */
    public final CacheKey findTaskById(int target) {
        Iterator<CacheKey> iterator = RemoteConfigProvider.INSTANCE.getConfig().getCacheKeys().iterator();
        while (iterator.hasNext()) {
            CacheKey task = iterator.next();
            if (task.getWidth() == target) {
                return task;
            }
        }

        return null;
    }

    /**
     * Unlike setAwaitingLoad, this also sends a request each time it's called.
     */
    public final void updateAwaitingLoad(boolean awaiting) {
        awaitingLoad = awaiting;
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).send();
    }

    public final boolean isRewardReady(int taskId) {
        // Task 1 is measured by the day count, and every other id by today's count.
        int current = taskId == 1 ? PreferenceStore.INSTANCE.getDayCount() : PreferenceStore.INSTANCE.getCountToday();
        CacheKey it = findTaskById(taskId);

        // Example: day count 3 against depth 5 gives false. A missing task makes the target 0, so
        // any non-negative count counts as ready.
        return current >= (it != null ? it.getDepth() :
                0);
    }
}
