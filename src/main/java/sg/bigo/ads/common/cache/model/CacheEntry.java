/*
 * Abstract cache record that is either built fresh from a parameter map or rebuilt from one
 * database row, and is turned back into column values by the store class. Subclasses hold the
 * name, data, source and tag text through the abstract getters and setters. This class keeps the
 * id, timestamps, state, expiry, note and parameter map. A rowId of -1 with loaded false marks a
 * record not read from the database, and the cursor constructor sets loaded to true.
 */
package sg.bigo.ads.common.cache.model;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.common.utils.JsonUtils;

import unnamed.StringDecoder;

public abstract class CacheEntry {
    public long rowId;
    public Map<String, String> params;
    public long createTime;
    public long updateTime;
    public boolean loaded;
    public int state;
    public long expireTime;
    public String note;

    /**
     * Both timestamps take one clock reading, so a new entry starts with createTime equal to
     * updateTime, and the map is kept by reference.
     */
    public CacheEntry(@NonNull Map<String, String> map) {
        long currentTimeMillis = System.currentTimeMillis();
        this.rowId = -1;
        this.loaded = false;
        this.state = 0;
        this.expireTime = 0;
        this.note = "";
        this.params = map;
        this.createTime = currentTimeMillis;
        this.updateTime = currentTimeMillis;
    }

    public CacheEntry(Cursor cursor) {
        this.rowId = -1;
        this.loaded = false;
        this.state = 0;
        this.expireTime = 0;
        this.note = "";
        // Each column is looked up by name in the cursor's current row, so the cursor must already
        // be positioned on a row.
        this.rowId = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        String string = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        try {
            // If the stored text is not valid JSON, the exception is swallowed and params stays
            // null, which later makes toJson return an empty string.
            this.params = JsonUtils.toStringMap(new JSONObject(string));
        } catch (JSONException unused) {
        }
        // These abstract setters run inside this constructor, before any field initializers of the
        // subclass have run.
        setName(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
        setData(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
        setSource(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
        setTag(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
        this.state = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        this.expireTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        this.note = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.createTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        this.updateTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        this.loaded = true;
    }

    @NonNull
    public final String toJson() {
        Map<String, String> map;
        if (this.params == null) {
            return "";
        }
        // drop null keys and values before serializing
        if (this.params instanceof HashMap && (map = this.params) != null) {
            map.remove(null);
            map.values().removeAll(Collections.singleton(null));
        }
        return new JSONObject(this.params).toString();
    }

    protected abstract void setName(String str);

    @NonNull
    public abstract String getData();

    protected abstract void setData(String str);

    @NonNull
    public abstract String getSource();

    protected abstract void setSource(String str);

    @NonNull
    public abstract String getTag();

    protected abstract void setTag(String str);

    @NonNull
    public abstract String getName();

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj.getClass() != CacheEntry.class) {
            return false;
        }
        long j = this.rowId;
        if (j < 0 || j != ((CacheEntry) obj).rowId) {
            return false;
        }
        return true;
    }

    /**
     * The default priority of 0 is written to the database by the store, and subclasses may
     * override it.
     */
    public long getPriority() {
        return 0;
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        sb.append(this.rowId);
        return sb.toString();
    }
}
