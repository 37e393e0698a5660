/*
 * Holds one cached report record as mutable public fields. A rowId of -1 marks a record not yet
 * stored, and equality looks only at its identifying values.
 */
package sg.bigo.ads.core.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import unnamed.StringDecoder2;

/**
 * 上报缓存表中的一条记录
 */
public final class CacheEntry {
    @NonNull
    public final String url;
    public int status;
    public int kind;
    /**
     * Stays -1 until CacheStore stores the entry and writes back the row id. isSaved tests for a
     * value of 0 or more, so saveAll uses it to choose between update and insert.
     */
    public long rowId = -1L;
    public long expireTime;
    public int flags;

    public long lastAccessTime;
    public long size;
    public long sequence;
    public String extraJson;
    public String signature;
    public long updateTime;

    public CacheEntry(@NonNull String url, int status, int kind) {
        this.url = url;
        this.status = status;
        this.kind = kind;

        // Defaults to the creation time. CacheStore.readRow overwrites it with the stored value.
        this.updateTime = System.currentTimeMillis();
    }

    public final boolean isSaved() {
        return rowId >= 0L;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || CacheEntry.class != obj.getClass()) {
            return false;
        }
        CacheEntry that = (CacheEntry) obj;

        // Only url, status, kind and sequence are compared. Two records that differ only in rowId,
        // times, size or flags are equal.
        return TextUtils.equals(url, that.url) && status == that.status && kind == that.kind && sequence == that.sequence;
    }

    @NonNull
    @Override
    public final String toString() {
        // Builds text from url, status, kind, sequence and flags, in that order.
        StringBuilder sb = new StringBuilder(StringDecoder2.decode(""));
        sb.append(url);
        sb.append('\'');
        sb.append(StringDecoder2.decode(""));
        sb.append(status);
        sb.append(StringDecoder2.decode(""));
        sb.append(kind);
        sb.append(StringDecoder2.decode(""));
        sb.append(sequence);
        sb.append(StringDecoder2.decode(""));
        sb.append(flags);
        sb.append('}');

        return sb.toString();
    }
}
