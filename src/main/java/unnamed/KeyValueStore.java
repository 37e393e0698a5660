/*
 * Holds a typed key-value bag in four concurrent maps, one each for strings, numbers, booleans and
 * dates, and renders it as a JSONObject. Every typed put first calls removeValue, so through the
 * put methods a key sits in at most one map, and a null value just clears the key. Getters and
 * has-checks read one map directly, while getValue and removeValue probe the maps in a fixed
 * order. visitAll walks the maps and feeds a ValueVisitor, and toJson uses that walk with helper
 * overloads to copy each entry into JSON.
 */
package unnamed;

import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class KeyValueStore extends JsonPutHelper {

    /**
     * Callback set for visitAll; each method receives one entry from the map of its own type.
     */
    public interface ValueVisitor {
        void onNumber(String key, Number value);
        void onBoolean(String key, Boolean value);
        void onDate(String key, Date value);
        void onString(String key, String value);
    }

    /**
     * The put methods keep the key sets of these maps disjoint; ConcurrentHashMap rejects null
     * keys and values, so a has or get call with a null key throws NullPointerException, and the
     * puts skip null values.
     */
    private ConcurrentHashMap<String, String> stringValues;
    private ConcurrentHashMap<String, Number> numberValues;
    private ConcurrentHashMap<String, Boolean> booleanValues;
    private ConcurrentHashMap<String, Date> dateValues;

    public KeyValueStore() {
        stringValues = new ConcurrentHashMap<>();
        numberValues = new ConcurrentHashMap<>();
        booleanValues = new ConcurrentHashMap<>();
        dateValues = new ConcurrentHashMap<>();
    }

    public boolean hasBoolean(String key) {
        ensureOpen();
        return booleanValues.containsKey(key);
    }

    public Boolean removeBoolean(String key) {
        defaultFlag();
        // TextUtils.isEmpty treats null and "" alike, so either key returns null without touching
        // the map; the same guard recurs in every remove and put.
        if (!TextUtils.isEmpty(key) && booleanValues.containsKey(key)) {
            return booleanValues.remove(key);
        }
        return null;
    }

    public KeyValueStore putBoolean(String key, Boolean value) {
        defaultFlag();
        // a key holds one value at a time, so clear it from every map first
        removeValue(key);
        // Example: putString("k", "x") then putBoolean("k", null) leaves "k" in no map, because
        // removeValue already dropped the string and nothing is stored.
        if (!TextUtils.isEmpty(key) && value != null) {
            booleanValues.put(key, value);
        }
        return this;
    }

    public Boolean getBoolean(String key) {
        ensureActive();
        return booleanValues.get(key);
    }

    public String removeString(String key) {
        ensureActive();
        if (!TextUtils.isEmpty(key) && stringValues.containsKey(key)) {
            return stringValues.remove(key);
        }
        return null;
    }

    public boolean hasString(String key) {
        defaultFlag();
        return stringValues.containsKey(key);
    }

    public String getString(String key) {
        defaultFlag();
        return stringValues.get(key);
    }

    public KeyValueStore putString(String key, String value) {
        ensureActive();
        removeValue(key);
        if (!TextUtils.isEmpty(key) && value != null) {
            stringValues.put(key, value);
        }
        return this;
    }

    public Number removeNumber(String key) {
        defaultFlag();
        if (!TextUtils.isEmpty(key) && numberValues.containsKey(key)) {
            return numberValues.remove(key);
        }
        return null;
    }

    public boolean hasNumber(String key) {
        ensureOpen();
        return numberValues.containsKey(key);
    }

    public Number getNumber(String key) {
        ensureActive();
        return numberValues.get(key);
    }

    public boolean hasDate(String key) {
        defaultFlag();
        return dateValues.containsKey(key);
    }

    public Date getDate(String key) {
        ensureOpen();
        return dateValues.get(key);
    }

    public Date removeDate(String key) {
        ensureActive();
        if (!TextUtils.isEmpty(key) && dateValues.containsKey(key)) {
            return dateValues.remove(key);
        }
        return null;
    }

    public KeyValueStore putDate(String key, Date value) {
        ensureActive();
        removeValue(key);
        if (!TextUtils.isEmpty(key) && value != null) {
            dateValues.put(key, value);
        }
        return this;
    }

    private static int ensureOpen() {
        return 1;
    }

    private static int ensureActive() {
        return 1;
    }

    private static int defaultFlag() {
        return 1;
    }

    /**
     * Stops at the first map that yields a value, checking strings, booleans, numbers, then dates;
     * this clears a key fully only because the put methods never leave it in two maps. Returns the
     * removed value, or null when the key is absent, empty or null.
     */
    public Object removeValue(String key) {
        defaultFlag();
        String stringValue = removeString(key);
        if (stringValue != null) {
            return stringValue;
        }
        Boolean booleanValue = removeBoolean(key);
        if (booleanValue != null) {
            return booleanValue;
        }
        Number numberValue = removeNumber(key);
        if (numberValue != null) {
            return numberValue;
        }
        Date dateValue = removeDate(key);
        if (dateValue != null) {
            return dateValue;
        }
        return null;
    }

    public Object getValue(String key) {
        ensureActive();
        // The raw map type lets one get call serve whichever map holds the key; the probe order
        // here is strings, numbers, booleans, dates, unlike removeValue's order.
        ConcurrentHashMap values;
        if (stringValues.containsKey(key)) {
            values = stringValues;
        } else if (numberValues.containsKey(key)) {
            values = numberValues;
        } else if (booleanValues.containsKey(key)) {
            values = booleanValues;
        } else {
            if (!dateValues.containsKey(key)) {
                return null;
            }
            values = dateValues;
        }
        return values.get(key);
    }

    public int getInt(String key, int defaultValue) {
        defaultFlag();
        Number number = getNumber(key);
        // Only a boxed Integer counts: putNumber("n", 5L) followed by getInt("n", -1) yields -1,
        // and so does a Double.
        if (number != null && number instanceof Integer) {
            return (Integer) number;
        }
        return defaultValue;
    }

    public void putValue(String key, Object value) {
        ensureActive();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // A null value clears the key from all four maps, without stopping at the first hit as
        // removeValue does.
        if (value == null) {
            removeString(key);
            removeBoolean(key);
            removeNumber(key);
            removeDate(key);
            return;
        }
        // Each branch goes through a typed put, which again clears the other maps; a value of any
        // other type is ignored and any existing entry for the key stays.
        if (value instanceof String) {
            putString(key, (String) value);
        } else if (value instanceof Number) {
            putNumber(key, (Number) value);
        } else if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof Date) {
            putDate(key, (Date) value);
        }
    }

    public KeyValueStore putNumber(String key, Number value) {
        defaultFlag();
        removeValue(key);
        if (!TextUtils.isEmpty(key) && value != null) {
            numberValues.put(key, value);
        }
        return this;
    }

    public void visitAll(ValueVisitor visitor) {
        defaultFlag();
        if (visitor == null) {
            return;
        }
        // Calling keySet through AbstractMap binds to the Set-returning signature instead of
        // ConcurrentHashMap's KeySetView one. Iteration is weakly consistent, so get may return
        // null for a key removed meanwhile, which is why toJson's callbacks check for null.
        for (String key : ((AbstractMap<String, String>) stringValues).keySet()) {
            visitor.onString(key, stringValues.get(key));
        }
        // Visit order is strings, booleans, numbers, dates; within one map the order is whatever
        // the hash map yields.
        for (String key : ((AbstractMap<String, Boolean>) booleanValues).keySet()) {
            visitor.onBoolean(key, booleanValues.get(key));
        }
        for (String key : ((AbstractMap<String, Number>) numberValues).keySet()) {
            visitor.onNumber(key, numberValues.get(key));
        }
        for (String key : ((AbstractMap<String, Date>) dateValues).keySet()) {
            visitor.onDate(key, dateValues.get(key));
        }
    }

    /**
     * Builds a fresh JSONObject on every call; since keys are disjoint across the maps, no
     * property is written twice.
     */
    public JSONObject toJson() {
        final JSONObject json = new JSONObject();
        visitAll(new ValueVisitor() {

            @Override
            public void onNumber(String key, Number value) {
                if (value != null) {
                    // This three-argument call resolves to the helper overload that writes into
                    // json, not to this store's own putNumber(String, Number).
                    putNumber(json, key, value);
                }
            }

            @Override
            public void onBoolean(String key, Boolean value) {
                if (value != null) {
                    putBoolean(json, key, value);
                }
            }

            @Override
            public void onDate(String key, Date value) {
                if (value != null) {
                    putDate(json, key, value);
                }
            }

            @Override
            public void onString(String key, String value) {
                if (value != null) {
                    putString(json, key, value);
                }
            }
        });
        return json;
    }
}
