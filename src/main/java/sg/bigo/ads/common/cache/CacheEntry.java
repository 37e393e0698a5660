/*
 * Describes one cached download: its source URL, where its file lives on disk, and the progress,
 * failure and retry bookkeeping that CacheManager reads and writes while moving the entry between
 * its lists. The constructor derives the on-disk size and a lookup key from the URL, and
 * isFileValid keeps a one-time file check in the nested EntryState.
 */
package sg.bigo.ads.common.cache;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.utils.FileUtils;

import unnamed.StringDecoder2;

public class CacheEntry {

    public String url;

    public String dir;

    public String fileName;

    /**
     * Decimal string of url.hashCode(), fixed at construction, so later changes to url do not
     * update it; CacheManager uses it to address AdCache resources and expiry timers.
     */
    public final String key;

    public int mode;

    public String tag;

    public long expectedSize;

    long startTime;

    public long fileSize;

    public long lastSize;

    /** Why the last download failed: its code and message. */
    public int resultCode;
    public String extraInfo;

    /**
     * Load state as CacheManager sets it: 0 new or reset, 1 loading, 2 paused, 3 ready, 4 failed.
     */
    public int state = 0;
    /**
     * failCount counts failures outside preloads; at 3 or more, pickEntry waits 30 minutes instead
     * of 5 before a retry. lastUsedTime is the wall-clock time of the last failure, and 0 keeps
     * the entry from being picked for retry.
     */
    public int failCount = 0;
    public long lastUsedTime = 0;
    public boolean preload = false;
    public boolean pinned = false;
    public final boolean hasLimit;
    /**
     * Seconds before the expiry timer fires; forced to 0 when hasLimit is false, so no timer is
     * armed.
     */
    final int limit;
    public final boolean shared;

    private EntryState status;

    public CacheEntry(@NonNull String url, @NonNull String dir, @NonNull String fileName, boolean debug, boolean shared, Pair<Boolean, Integer> cachePair) {
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
        this.mode = debug ? 1 : 0;
        this.shared = shared;
        this.status = new EntryState();
        String path = path();
        // Size of the file at path(); if that is 0 or less, the size of the same path with an
        // extension added is used instead.
        long fileSize = FileUtils.getFileSizeInUnit(path, 1);
        if (fileSize <= 0L) {
            fileSize = FileUtils.getFileSizeInUnit(FileUtils.withExtension(path), 1);
        }
        this.fileSize = fileSize;
        this.key = String.valueOf(url.hashCode());
        this.hasLimit = cachePair.first;
        this.limit = this.hasLimit ? cachePair.second : 0;
        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + this.key
                + StringDecoder2.decode("") + this.fileSize + StringDecoder2.decode("") + cachePair.first);
    }

    public final String path() {
        return dir + File.separator + fileName;
    }

    public final boolean isReady() {
        return state == 3;
    }

    /**
     * For URLs with the checked suffix, the first call asks FileUtils.isMarkedFile about the
     * extended path and stores 1 or 0, so later calls skip the disk check; for other URLs the
     * stored value is returned as is, which reads false while it is still -1.
     */
    public final boolean isFileValid() {
        if (url.endsWith(StringDecoder2.decode(""))
                && status.validity == -1) {
            if (FileUtils.isMarkedFile(FileUtils.withExtension(path()))) {
                status.validity = 1;
            } else {
                status.validity = 0;
            }
        }
        return status.validity == 1;
    }

    /**
     * Equal only when the other object is exactly a CacheEntry and url, fileName and dir all
     * match; CacheManager's indexOf lookups rely on this.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (o.getClass() != CacheEntry.class) {
            return false;
        }
        CacheEntry other = (CacheEntry) o;
        return this.url.equals(other.url) && this.fileName.equals(other.fileName) && this.dir.equals(other.dir);
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(StringDecoder2.decode(""));
        builder.append(url).append(StringDecoder2.decode(""))
                .append(StringDecoder2.decode("")).append(fileName).append(StringDecoder2.decode(""))
                .append(StringDecoder2.decode("")).append(dir).append(StringDecoder2.decode(""))
                .append(StringDecoder2.decode("")).append(failCount).append(StringDecoder2.decode(""))
                .append(StringDecoder2.decode("")).append(expectedSize).append(StringDecoder2.decode(""))
                .append(StringDecoder2.decode("")).append(fileSize).append(StringDecoder2.decode(""))
                .append(StringDecoder2.decode("")).append(state).append(StringDecoder2.decode(""))
                .append(StringDecoder2.decode("")).append(lastUsedTime).append(StringDecoder2.decode(""))
                .append(StringDecoder2.decode("")).append(status.toJson()).append(StringDecoder2.decode(""))
                .append(StringDecoder2.decode("")).append(tag).append(StringDecoder2.decode(""))
                .append(hasLimit).append(StringDecoder2.decode(""))
                .append(limit);
        return builder.toString();
    }


    public static final class EntryState {

        // 文件是否有效
        int validity = -1;
        public boolean flag = false;

        final String toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.putOpt(StringDecoder2.decode(""), validity);
            } catch (JSONException ignored) {
            }
            return jsonObject.toString();
        }
    }

}
