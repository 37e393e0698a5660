/*
 * Resolves which configuration item an ad request uses and reports item switches to a listener.
 * The constructor picks one of three ControllerCache instances from the RemoteConfig by ad type.
 * getKey asks that cache to pick an item for the context's config key and the ad slot, copies
 * flags from the config, and builds a key from the picked id and the type. tryLoad, tryShow and
 * timeoutTask share one AtomicBoolean, so only the first of them does any work; that one compares
 * the picked id with the cache's currentItem and changes the shared switchCount. getKey must run
 * first, otherwise they compare an empty result key.
 */
package sg.bigo.ads.controller.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

import sg.bigo.ads.api.model.AdRequest;
import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.net.Loadable;
import sg.bigo.ads.common.net.NetRequest;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.CommonInit;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.controller.cache.ControllerCache;

import unnamed.StringDecoder2;

public final class AdLoader2 extends NetRequest implements Loadable {

    /**
     * 配置项变化时的监听器。
     */
    AdListener listener;
    /**
     * 类型 | 配置对象 | 缓存对象。
     */
    private final String adType;
    private final RemoteConfig config;
    /**
     * One of the config's three caches, fixed in the constructor; its currentItem and switchCount
     * are state shared with every loader built on the same config and type.
     */
    private final ControllerCache cache;
    /**
     * 广告请求信息。
     */
    private final AdRequest request;
    /**
     * 广告请求上下文环境信息。
     */
    private final Option2 context;
    /**
     * 本次加载的广告源信息。
     */
    public BaseItem resultInfo;
    /**
     * Copy of the cache's previousItem, taken in getKey and read by getLastKey; null until getKey
     * computes the key.
     */
    private BaseItem lastResultInfo;

    /**
     * Copied from config.prefixed when getKey first computes the key.
     */
    private boolean isPreload;
    /**
     * Set once by the constructor: true only for the type that selects config.rules; passed to
     * listener.onResult.
     */
    private final boolean isCached;
    /**
     * Copied from config.hasError when getKey first computes the key, so it stays false until
     * then.
     */
    public boolean loadBanned;
    /**
     * 缓存下来的当前信息的 key。
     */
    private String cachedKey;
    /**
     * tryLoad / tryShow 只会执行一次的标记位。
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Public completion flag, kept apart from loading; this class only starts it at false.
     */
    public final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * 加载超时逻辑。
     */
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            // tryLoad and tryShow cancel this task before their own work; if the timeout runs
            // first, its tryLoad takes the loading flag and any later tryLoad or tryShow returns
            // early.
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            tryLoad();
        }
    };
    /**
     * Copied from config.url when getKey first computes the key.
     */
    public String traceId;

    public AdLoader2(@NonNull RemoteConfig config, @NonNull Option2 context, @NonNull AdRequest request, @NonNull String adType) {
        this.config = config;
        this.context = context;
        this.request = request;
        this.adType = adType;
        // The first matching type uses the rules cache and is the only case that reports isCached
        // as true.
        if (adType.equals(StringDecoder2.decode(""))) {
            cache = config.rules;
            isCached = true;
        } else if (adType.equals(StringDecoder2.decode(""))) {
            cache = config.sdkConfig;
            isCached = false;
        } else {
            // Any type that matches neither constant falls back to extraRules.
            cache = config.extraRules;
            isCached = false;
        }
    }

    /**
     * 根据 config 确定本次加载的具体广告源，并缓存下来其唯一标识。
     *
     * @return 本次加载的广告源的唯一标识。
     */
    @Override
    public final String getKey() {
        // The key is computed only while cachedKey is empty; later calls return the stored key
        // without picking again, even if the cache has changed.
        if (StringUtils.isEmpty(cachedKey)) {
            final String s = context.getConfigKey();
            // The returned DomainSelection carries the picked item and two flags that decide the
            // listener calls below.
            final DomainSelection result = cache.pickItem(s, request.getAdSlot());
            isPreload = config.prefixed; 
            loadBanned = config.hasError;
            traceId = config.url;
            resultInfo = result.item;
            lastResultInfo = cache.previousItem;
            // getId is called without a null check, so pickItem is expected to return an item.
            final String id = resultInfo.getId();
            CommonInit.init();
            // The key joins two fixed prefixes, the picked id and the ad type, so loaders of
            // different types that pick the same id get different keys.
            cachedKey = StringDecoder2.decode("") + StringDecoder2.decode("")
                    + id + adType;
            // Listener callbacks fire only on the call that computes the key, and only when a
            // listener is set.
            if (result.notifyChange && listener != null) {
                listener.onChanged(adType);
            }
            if (result.notifyResult && listener != null) {
                listener.onResult(s, isCached);
            }
        }
        return cachedKey;
    }

    /**
     * 本次广告源与缓存中的目标广告源一致时累加计数并通知监听器。
     */
    @Override
    public final void tryLoad() {
        // Only the first caller among tryLoad, tryShow and timeoutTask gets past this guard; every
        // later call logs and returns.
        if (!loading.compareAndSet(false, true)) {
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return;
        }
        // Cancelling keeps a pending timeout from calling tryLoad later.
        TaskDispatcher.cancel(timeoutTask);
        final String s = getResultKey();
        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + cachedKey);
        boolean b = false;
        // A null currentItem means nothing is counted and no callback fires.
        final BaseItem target = cache.currentItem;
        if (target != null) {
            b = TextUtils.equals(s, target.getId());
            if (b) {
                // Example: currentItem id A and picked id A raise switchCount from 0 to 1 and fire
                // onChanged; a later tryShow on another loader that also picked A resets it to 0.
                cache.switchCount++;
            }
        }
        if (!b) {
            return;
        }
        if (listener != null) {
            listener.onChanged(adType);
        }
    }

    /**
     * 本次广告源与缓存中的目标广告源一致且计数大于 0 时清零计数并通知监听器。
     */
    @Override
    public final void tryShow() {
        if (!loading.compareAndSet(false, true)) {
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return;
        }
        TaskDispatcher.cancel(timeoutTask);
        final String s = getResultKey();
        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + cachedKey);
        boolean b = false;
        final BaseItem target = cache.currentItem;
        if (target != null) {
            // A reset needs matching ids and at least one tryLoad count since the last reset; with
            // switchCount 0 nothing changes and no callback fires.
            b = TextUtils.equals(s, target.getId()) && cache.switchCount > 0;
            if (b) {
                cache.switchCount = 0;
            }
        }
        if (!b) {
            return;
        }
        if (listener != null) {
            listener.onChanged(adType);
        }
    }

    /**
     * 拿到本次加载广告源的 id 标志。
     *
     * @return id 标识。
     */
    @Override
    public final String getResultKey() {
        // Empty before getKey has run, so the id comparisons in tryLoad and tryShow then compare
        // an empty string.
        return this.resultInfo != null ? this.resultInfo.getId() : "";
    }

    /**
     * 拿到上一次加载广告源的 id 标志。
     *
     * @return id 标识。
     */
    @Override
    public final String getLastKey() {
        // Empty until getKey has copied previousItem, or when the cache had no previous item.
        return this.lastResultInfo != null ? this.lastResultInfo.getId() : "";
    }
}
