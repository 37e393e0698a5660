/*
 * Stores a main-looper Handler and three collaborators given to the constructor; the class
 * declares no methods, so the fields are only held.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class RewardHandler {

    private final Handler mainHandler;

    private final CacheController repository;

    private final BitmapPool scheduler;

    private final com.bumptech.glide.load.DecodeFormat adManager;

    public RewardHandler(final CacheController repository,
                         final BitmapPool scheduler,
                         final com.bumptech.glide.load.DecodeFormat adManager) {
        // Bound to the main looper, so work posted here would run on the UI thread whichever
        // thread built this object.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.repository = repository;
        this.scheduler = scheduler;
        this.adManager = adManager;
    }

}
