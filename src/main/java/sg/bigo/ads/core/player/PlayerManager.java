package sg.bigo.ads.core.player;

import android.util.Pair;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import sg.bigo.ads.api.core.RichAdItem;
import sg.bigo.ads.common.cache.CacheEntry;
import sg.bigo.ads.common.cache.CacheManager;
import sg.bigo.ads.common.d.config.CacheConfig;
import sg.bigo.ads.core.player.proxy.ProxyServer;

/**
 * Gets the videos of ads ready to play: downloads them into the media cache, and runs the local
 * proxy that streams a video while it is still downloading.
 */
public final class PlayerManager implements CacheManager.CacheListener {
    private static final PlayerManager INSTANCE = new PlayerManager();

    /** What becomes of the video of one ad. */
    public interface Listener {
        void onDownloadFailed(String videoUrl, CacheEntry cacheEntry, long elapsedMs, boolean isFinal);

        void onError(int errorCode);

        /** cacheStatus: 0 when played from the downloaded file, else streamed. */
        void onPrepared(int cacheStatus);
    }

    public final AtomicBoolean ready = new AtomicBoolean(true);
    public final CacheManager cache = new CacheManager(new CacheConfig(), this);
    private final Map<String, Pair<RichAdItem, Listener>> pending = new ConcurrentHashMap<>();
    private ProxyServer proxyServer;

    private PlayerManager() {
    }

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    public synchronized ProxyServer getProxyServer() {
        if (proxyServer == null) {
            proxyServer = new ProxyServer();
        }
        return proxyServer;
    }

    /** Starts the download of the ad's video; the listener hears when it can play. */
    public void startPlayback(RichAdItem item, Listener listener) {
        String url = item.getMediaUrl();
        if (url == null || url.length() == 0) {
            listener.onError(10201);
            return;
        }
        CacheEntry entry = new CacheEntry(url, item.getCacheDir(), item.getFileName(), false, false,
                new Pair<>(Boolean.FALSE, 0));
        pending.put(entry.key, new Pair<>(item, listener));
        if (item.canPlayFromCache()) {
            // the proxy streams the video while the cache downloads it
            getProxyServer();
        }
        cache.requestLoad(entry, false);
    }

    @Override
    public void onEvent(CacheEntry entry, int event, long duration) {
        Pair<RichAdItem, Listener> target = pending.remove(entry.key);
        if (target != null) {
            target.second.onPrepared(event);
        }
    }

    @Override
    public void onError(CacheEntry entry, String reason, long duration, long extra) {
        Pair<RichAdItem, Listener> target = pending.remove(entry.key);
        if (target != null) {
            entry.resultCode = (int) extra;
            entry.extraInfo = reason;
            target.second.onDownloadFailed(entry.url, entry, duration, true);
        }
    }

    @Override
    public void onDiscard(CacheEntry entry) {
        Pair<RichAdItem, Listener> target = pending.remove(entry.key);
        if (target != null) {
            target.second.onDownloadFailed(entry.url, entry, 0, true);
        }
    }

    @Override
    public void onExpire(CacheEntry entry) {
        Pair<RichAdItem, Listener> target = pending.get(entry.key);
        if (target != null) {
            target.second.onDownloadFailed(entry.url, entry, 0, false);
        }
    }
}
