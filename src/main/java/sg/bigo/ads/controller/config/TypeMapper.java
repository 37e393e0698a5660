/*
 * Holds a fixed lookup table from type names to mapped strings, filled once when the class loads
 * and only read after that. findMapping lowercases its argument before the lookup, so a stored key
 * matches only if it is itself lowercase. Empty and unknown inputs both yield an empty string,
 * never null.
 */
package sg.bigo.ads.controller.config;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import sg.bigo.ads.common.utils.StringUtils;

import unnamed.StringDecoder2;

/**
 * 类型映射表，键按小写匹配。
 */
public final class TypeMapper {

    /**
     * Written only by the static initializer, which the JVM runs once before the first findMapping
     * call; findMapping only reads it.
     */
    private static final Map<String, String> mappings = new HashMap<>();

    static {
        // Each put stores one pair; if two puts share a key, the later one replaces the earlier
        // value, so the order of the lines decides which value wins. The 112 puts give at most 112
        // distinct keys.
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        // Any entry added after this one must also use a lowercase key, because findMapping
        // lowercases the query but keys are matched exactly as stored.
        mappings.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
    }

    /**
     * 查询给定类型（忽略大小写）对应的映射值。
     *
     * @param adType 给定的类型。
     * @return 映射值，未找到时为空串。
     */
    @NonNull
    public static String findMapping(final String adType) {
        // Empty input returns before toLowerCase and the map lookup are reached.
        if (StringUtils.isEmpty(adType)) {
            return "";
        }
        final String s = mappings.get(adType.toLowerCase());
        // Map.get returns null for a missing key; turning that into an empty string keeps the
        // @NonNull return contract, so callers test for an empty result instead of null.
        return s != null ? s : "";
    }
}
