/*
 * Generic typed reads and writes over named SharedPreferences groups, chosen by an integer type
 * code. Writes go openEditor, then writeValue, then a PrefsCommitter commit, all inside
 * commitValue's catch, which logs any failure. Reads go getPreferences, then readValue, and
 * getValue turns a ClassCastException into the caller's default. appContext must be set first;
 * without it reads return null and writes get no editor.
 */
package sg.bigo.ads.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Set;

import sg.bigo.ads.common.log.AdLogger;

import unnamed.StringDecoder2;

// Value type codes: 0 int, 1 long, 2 float, 3 String, 4 boolean, 5 string set.
public final class PrefsHelper {

    /**
     * Must be assigned before any read or write; while it is null, getPreferences logs and returns
     * null.
     */
    public static Context appContext;


    public static SharedPreferences.Editor openEditor(String group) {
        SharedPreferences.Editor editor = null;
        try {
            SharedPreferences prefs = getPreferences(group);
            // A null preferences object makes edit() throw; the catch logs it and a null editor is
            // returned.
            editor = prefs.edit();
        } catch (Exception e) {
            AdLogger.log(0, StringDecoder2.decode(""), Log.getStackTraceString(e));
        }
        return editor;
    }

    private static <T> void writeValue(SharedPreferences.Editor editor, String key, T value, int type) {
        if (editor == null) {
            return;
        }
        // A type code outside 0 to 5 matches no case, so nothing is written and no error is
        // raised.
        switch (type) {
            case 0:
                // Any Number is narrowed; for example, a Long of 5000000000 stored with code 0
                // becomes 705032704 through intValue.
                if (value instanceof Number) {
                    editor.putInt(key, ((Number) value).intValue());
                } else {
                    // A non-Number value for a numeric code throws, and commitValue catches and
                    // logs it.
                    throw new NumberFormatException();
                }
                break;
            case 1:
                if (value instanceof Number) {
                    editor.putLong(key, ((Number) value).longValue());
                } else {
                    throw new NumberFormatException();
                }
                break;
            case 2:
                if (value instanceof Number) {
                    editor.putFloat(key, ((Number) value).floatValue());
                } else {
                    throw new NumberFormatException();
                }
                break;
            case 3:
                // A null value is accepted for codes 3 and 5; putString with null removes the key,
                // as the SharedPreferences contract defines.
                if (value == null || value instanceof String) {
                    editor.putString(key, (String) value);
                } else {
                    throw new ClassCastException();
                }
                break;
            case 4:
                if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else {
                    throw new ClassCastException();
                }
                break;
            case 5:
                if (value == null || value instanceof Set) {
                    editor.putStringSet(key, (Set<String>) value);
                } else {
                    throw new ClassCastException();
                }
                break;
        }
    }

    public static <T> void putValue(String key, T value, int type) {
        // Writes to the default group; AppPrefs uses commitValue directly when it needs a named
        // group.
        commitValue(StringDecoder2.decode(""), key, value, type);
    }

    static <T> void commitValue(String group, String key, T value, int type) {
        try {
            SharedPreferences.Editor editor = openEditor(group);
            // If openEditor returned null, writeValue returns early and the commit still runs with
            // that null editor.
            writeValue(editor, key, value, type);
            PrefsCommitter.Holder.ensureInit();
            PrefsCommitter.Holder.INSTANCE.commit(editor);
        } catch (Exception e) {
            AdLogger.log(0, StringDecoder2.decode(""), Log.getStackTraceString(e));
        }
    }

    private static SharedPreferences getPreferences(String group) {
        Context context = appContext;
        if (context == null) {
            AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return null;
        }
        // The group name is the preferences file name, opened private to the app.
        return context.getSharedPreferences(group, Context.MODE_PRIVATE);
    }

    // A key that holds a value of another type reads as the default.
    public static <T> Object getValue(String key, T value, int type) {
        try {
            // Only ClassCastException falls back to the default; a NumberFormatException from a
            // non-Number default propagates, and a missing context yields null.
            return readValue(StringDecoder2.decode(""), key, value, type);
        } catch (ClassCastException e) {
            return value;
        }
    }

    static <T> Object readValue(String group, String key, T value, int type) {
        SharedPreferences prefs = getPreferences(group);
        if (prefs == null) {
            // Returns null, not the default, when there is no context, so callers that unbox must
            // expect this.
            return null;
        }
        Object result = null;
        switch (type) {
            case 0:
                if (value instanceof Number) {
                    // The default is converted to match the code, so an Integer default with code
                    // 1 becomes a long through longValue.
                    result = prefs.getInt(key, ((Number) value).intValue());
                } else {
                    throw new NumberFormatException();
                }
                break;
            case 1:
                if (value instanceof Number) {
                    result = prefs.getLong(key, ((Number) value).longValue());
                } else {
                    throw new NumberFormatException();
                }
                break;
            case 2:
                if (value instanceof Number) {
                    result = prefs.getFloat(key, ((Number) value).floatValue());
                } else {
                    throw new NumberFormatException();
                }
                break;
            case 3:
                if (value == null || value instanceof String) {
                    result = prefs.getString(key, (String) value);
                } else {
                    throw new ClassCastException();
                }
                break;
            case 4:
                if (value instanceof Boolean) {
                    result = prefs.getBoolean(key, (Boolean) value);
                } else {
                    throw new ClassCastException();
                }
                break;
            case 5:
                if (value == null || value instanceof Set) {
                    result = prefs.getStringSet(key, (Set<String>) value);
                } else {
                    throw new ClassCastException();
                }
                break;
        }
        // Still null for an unknown type code.
        return result;
    }
}
