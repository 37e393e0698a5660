/*
 * Reports device storage and memory figures and offers two helpers, a size-capped set and a memory
 * cache limit. Free space on external storage and on the data partition is read through StatFs as
 * block size times available blocks. The public getters for both keep the last value in static
 * fields and query again only after more than 60 seconds. Memory figures come from
 * ActivityManager.MemoryInfo and fall back to 0 when it cannot be read.
 */
package sg.bigo.ads.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import sg.bigo.ads.common.log.AdLogger;
import unnamed.StringDecoder2;

public final class SystemStats {
    /**
     * Cached value and query time in milliseconds; the time starts at 0, so the first call always
     * queries.
     */
    private static long externalFreeCache;
    private static long externalFreeCacheTime;
    /**
     * The same caching pair, for the data partition.
     */
    private static long dataFreeCache;
    private static long dataFreeCacheTime;

    public static long getExternalFreeBytes() {
        if (System.currentTimeMillis() - externalFreeCacheTime > 60000) {
            // A failed query yields 0, which is cached for the next 60 seconds like a real value.
            externalFreeCache = queryExternalFreeBytes();
            externalFreeCacheTime = System.currentTimeMillis();
            return externalFreeCache;
        }
        return externalFreeCache;
    }

    public static long getAvailableMemory(Context context) {
        ActivityManager.MemoryInfo mi = queryMemoryInfo(context);
        if (mi == null) {
            return 0L;
        }
        // The raw byte count is converted by FileUtils.shiftToUnit with unit 3 before it is
        // returned.
        return FileUtils.shiftToUnit(mi.availMem, 3);
    }

    public static long getTotalMemory(Context context) {
        ActivityManager.MemoryInfo mi = queryMemoryInfo(context);
        if (mi == null) {
            return 0L;
        }
        return FileUtils.shiftToUnit(mi.totalMem, 3);
    }

    public static boolean hasEnoughDataSpace() {
        // Reads StatFs directly, skipping the 60-second cache, and lets StatFs exceptions
        // propagate; 20971520 bytes is 20 MiB.
        return queryDataFreeBytes() > 20971520;
    }

    public static int getMemoryCacheLimit(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder2.decode(""));
            // getLargeMemoryClass is in megabytes; an eighth of it is converted to bytes and
            // capped at 15728640 (15 MiB), so 64 gives 8388608 and 256 gives the cap.
            int memClass = am.getLargeMemoryClass();
            final long unit = Math.min(15728640L, memClass / 8L * 1024L * 1024L);
            return (int) unit;
        } catch (Exception ignored) {
            // Any failure, such as a missing service, falls back to the 15 MiB cap.
            return 15728640;
        }
    }

    public static File getExternalStorageDir() {
        return new File(Environment.getExternalStorageDirectory(), StringDecoder2.decode(""));
    }

    public static <T> Set<T> createLruSet(int maxSize) {
        // The LinkedHashMap keeps insertion order, so once the size passes maxSize the
        // earliest-inserted element is dropped, and re-adding an element does not move it; with
        // maxSize 2, adding a, b and c evicts a.
        return Collections.newSetFromMap(new LinkedHashMap<T, Boolean>() {
            @Override
            protected final boolean removeEldestEntry(Map.Entry<T, Boolean> eldest) {
                return size() > maxSize;
            }
        });
    }

    public static long getDataFreeBytes() {
        if (System.currentTimeMillis() - dataFreeCacheTime > 60000) {
            try {
                dataFreeCache = queryDataFreeBytes();
            } catch (Throwable e) {
                // On failure dataFreeCache keeps its previous value, but the time is still
                // updated, so no new query happens for 60 seconds.
                AdLogger.log(0, StringDecoder2.decode(""), e.toString());
            }
            dataFreeCacheTime = System.currentTimeMillis();
            return dataFreeCache;
        }
        return dataFreeCache;
    }

    private static long queryExternalFreeBytes() {
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Any error while reading StatFs is logged and reported as 0 free bytes.
            return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
        } catch (Throwable e) {
            AdLogger.log(0, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(e.getMessage()).toString());
            return 0L;
        }
    }

    private static long queryDataFreeBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
    }

    private static ActivityManager.MemoryInfo queryMemoryInfo(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder2.decode(""));
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(mi);
            return mi;
        } catch (Exception ignored) {
            // A null context or an unavailable service ends here, and the callers turn null into
            // 0.
            return null;
        }
    }
}
