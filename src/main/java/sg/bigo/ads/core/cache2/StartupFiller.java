/*
 * A Runnable that adds every entry UnsentTrackerStore loads (with 0 passed to load) to
 * CacheManager's set, then calls startChecking to schedule the periodic retry pass.
 */
package sg.bigo.ads.core.cache2;

import java.util.Set;

import sg.bigo.ads.api.core.AdInstance;
import sg.bigo.ads.common.log.AdLogger;

import unnamed.StringDecoder2;

public final class StartupFiller implements Runnable {
    final CacheManager cacheManager;

    public StartupFiller(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public final void run() {
        String tag = StringDecoder2.decode("");
        AdLogger.print(0, 3, tag, StringDecoder2.decode(""));
        CacheManager manager = this.cacheManager;
        Set set = manager.entries;
        UnsentTrackerStore store = UnsentTrackerStore.Holder.INSTANCE;
        AdInstance adInstance = manager.adInstance;
        set.addAll(store.load(0L, adInstance));
        manager.startChecking();
    }
}
