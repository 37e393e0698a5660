/*
 * Database record like a plain cached item, but with an expiry time in place of a type code. It is
 * built either from a name, a data string and an expiry for a new row, or from the current row of
 * a cursor. Equality depends on the stored row id alone, so two unsaved items with rowId -1 are
 * equal only when they are the same object.
 */
package sg.bigo.ads.common.cache.model;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.StringDecoder;

public class TimedCacheItem {
    public long rowId;
    public String name;
    public String data;
    public long expireTime;
    public String extra;
    public long createTime;
    public long updateTime;

    /**
     * The expiry is kept exactly as passed, with no conversion, and both timestamps share one
     * clock reading.
     */
    public TimedCacheItem(String str, String str2, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        this.rowId = -1;
        this.name = str;
        this.data = str2;
        this.expireTime = j;
        this.extra = "";
        this.createTime = currentTimeMillis;
        this.updateTime = currentTimeMillis;
    }

    public TimedCacheItem(Cursor cursor) {
        this.rowId = -1;
        // Seven columns are read by name from the cursor's current row, which must already be
        // positioned.
        this.rowId = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        this.name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.data = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.expireTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        this.extra = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.createTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        this.updateTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj.getClass() != TimedCacheItem.class) {
            return false;
        }
        // only rows already stored (non-negative id) can be equal
        long j = this.rowId;
        if (j < 0 || j != ((TimedCacheItem) obj).rowId) {
            return false;
        }
        return true;
    }

    @Override
    @NonNull
    public String toString() {
        // Joins the id, name, expiry and data, each preceded by decoded label text.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        sb.append(this.rowId);
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(this.name);
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(this.expireTime);
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(this.data);
        return sb.toString();
    }
}
