/*
 * Builds a String-to-String map of request headers from a timestamp and a signature, and narrows
 * HashMap's Object-typed lookups to String keys and values. Each overridden query or removal
 * checks its argument's type first: null is passed on to the typed helper, a non-String gives a
 * miss (false, null or the default) without touching the map, and a String goes to a public helper
 * that calls the HashMap method. size, entrySet, keySet and values are routed the same way through
 * helpers that return the superclass results.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 请求头：固定项、时间戳与签名
 */
public final class HeaderMap extends HashMap<String, String> {
    /**
     * Puts three entries in order: a fixed pair whose key and value both come from StringDecoder2,
     * the timestamp as decimal text (so 1234 is stored as "1234"), and the given signature
     * unchanged.
     */
    HeaderMap(long timestamp, String signature) {
        this.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        this.put(StringDecoder2.decode(""), String.valueOf(timestamp));
        this.put(StringDecoder2.decode(""), signature);
    }

    public int entryCount() {
        return super.size();
    }

    public Set<Map.Entry<String, String>> entries() {
        return super.entrySet();
    }

    public String removeByKey(String key) {
        return (String)super.remove(key);
    }

    public String getOrDefaultValue(String key, String defaultValue) {
        return (String)super.getOrDefault(key, defaultValue);
    }

    public Collection<String> valueList() {
        return super.values();
    }

    /**
     * A key of another type, such as an Integer, is reported absent rather than passed to HashMap;
     * null is still looked up, because HashMap allows a null key.
     */
    @Override
    public final boolean containsKey(Object key) {
        Boolean result;
        if (key == null) {
            result = this.hasKey(null);
        } else {
            boolean isString;
            if (key instanceof String) {
                isString = true;
            } else {
                isString = false;
            }

            if (!isString) {
                result = false;
            } else {
                result = this.hasKey((String) key);
            }
        }

        return result;
    }

    /**
     * Applies the same type gate as containsKey, but to the value; the result is boxed in a
     * Boolean and unboxed on return.
     */
    @Override
    public final boolean containsValue(Object value) {
        Boolean result;
        if (value == null) {
            result = this.hasValue(null);
        } else {
            boolean isString;
            if (value instanceof String) {
                isString = true;
            } else {
                isString = false;
            }

            if (!isString) {
                result = false;
            } else {
                result = this.hasValue((String) value);
            }
        }

        return result.booleanValue();
    }

    public Set<String> keyList() {
        return super.keySet();
    }

    @Override
    public final Set<Map.Entry<String, String>> entrySet() {
        return this.entries();
    }

    public String getValue(String key) {
        return (String)super.get(key);
    }

    /**
     * Returns null both for a missing String key and for any non-String key, so a caller can't
     * tell those two cases apart.
     */
    @Override
    public final String get(Object key) {
        String result;
        if (key == null) {
            result = this.getValue(null);
        } else {
            boolean isString;
            if (key instanceof String) {
                isString = true;
            } else {
                isString = false;
            }

            if (!isString) {
                result = null;
            } else {
                result = this.getValue((String) key);
            }
        }

        return result;
    }

    /**
     * A non-String key returns defaultValue without any lookup, so getOrDefault(5, "x") yields
     * "x".
     */
    @Override
    public final String getOrDefault(Object key, String defaultValue) {
        String result;
        if (key == null) {
            result = this.getOrDefaultValue(null, defaultValue);
        } else {
            boolean isString;
            if (key instanceof String) {
                isString = true;
            } else {
                isString = false;
            }

            if (!isString) {
                result = defaultValue;
            } else {
                result = this.getOrDefaultValue((String) key, defaultValue);
            }
        }

        return result;
    }

    public boolean hasValue(String value) {
        return super.containsValue(value);
    }

    @Override
    public final Set<String> keySet() {
        return this.keyList();
    }

    /**
     * Removes an entry only when the key is null or a String; for any other key type nothing
     * changes and null is returned.
     */
    @Override
    public final String remove(Object key) {
        String result;
        if (key == null) {
            result = this.removeByKey(null);
        } else {
            boolean isString;
            if (key instanceof String) {
                isString = true;
            } else {
                isString = false;
            }

            if (!isString) {
                result = null;
            } else {
                result = this.removeByKey((String) key);
            }
        }

        return result;
    }

    /**
     * Both key and value must be null or a String; any other type returns false early, so the
     * casts that follow always succeed, null included.
     */
    @Override
    public final boolean remove(Object key, Object value) {
        if (key != null && !(key instanceof String)) {
            return false;
        }
        if (value != null && !(value instanceof String)) {
            return false;
        }
        return this.removeEntry((String) key, (String) value);
    }

    public boolean hasKey(String key) {
        return super.containsKey(key);
    }

    @Override
    public final Collection<String> values() {
        return this.valueList();
    }

    public boolean removeEntry(String key, String value) {
        return super.remove(key, value);
    }

    @Override
    public final int size() {
        return this.entryCount();
    }
}
