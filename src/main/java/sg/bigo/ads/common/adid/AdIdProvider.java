/*
 * Reads an id string and a limited-tracking flag by reflection on a TaskDispatcher thread, while
 * the caller blocks on a latch for at most the given timeout. The worker fills a one-slot array
 * and may clear a shared success flag, and the caller reads both once the wait ends. The result is
 * an entry, null, or an AdIdException.
 */
package sg.bigo.ads.common.adid;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import sg.bigo.ads.common.ExpiringEntry;

import unnamed.StringDecoder2;

/**
 * 广告 id provider
 */
public final class AdIdProvider {

    @Nullable
    public static ExpiringEntry fetchAdInfo(@NonNull final Context context, final long timeoutMillis) throws AdIdException {
        // The latch has a count of one, and the worker counts it down whether the lookup works or
        // fails, so the caller is released as soon as the task ends.
        final CountDownLatch completed = new CountDownLatch(1);
        final ExpiringEntry[] expiringEntries = new ExpiringEntry[1];
        // The flag starts true, so a timeout alone never raises and only a caught exception clears
        // it. With timeoutMillis 500 and a worker still running, await returns after 500 ms, the
        // flag is still true, and the method returns the empty slot, which is null.
        final AtomicBoolean success = new AtomicBoolean(true);
        sg.bigo.ads.common.thread.TaskDispatcher.post(0, new Runnable() {
            @Override public final void run() {
                try {
                    Object info = Class.forName(StringDecoder2.decode(""))
                            .getDeclaredMethod(
                                    StringDecoder2.decode(""),
                                    Context.class
                            ).invoke(null, context);
                    String adId = info.getClass()
                            .getDeclaredMethod(StringDecoder2.decode("")).invoke(info)
                            .toString();
                    Boolean limited = (Boolean) info.getClass()
                            .getDeclaredMethod(StringDecoder2.decode("")).invoke(info);
                    // A null flag leaves the slot empty, so the caller gets null instead of an
                    // exception.
                    if (adId != null && limited != null) {
                        expiringEntries[0] = new ExpiringEntry(adId, limited);
                    }
                } catch (Exception e) {
                    success.set(false);
                }
                completed.countDown();
            }
        });
        try {
            completed.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // ignored
        }
        if (!success.get()) {
            throw new AdIdException();
        }
        return expiringEntries[0];
    }
}
