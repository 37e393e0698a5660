/*
 * Registers one shared receiver for two package-specific broadcast actions and routes each intent
 * by its action. The first action only logs two string extras. The second carries a Base64 payload
 * that decodeBase64 turns into text. handleConfig then parses it as JSON, merges it into the JSON
 * kept by CacheStore, writes a copy under the OBB directory and passes the nested object to
 * ProgressTracker. register must run before onReceive, because it builds the action strings that
 * onReceive compares against. The copy helpers each move one global field into the cached object,
 * and two of them also hand the value to ServerClock or CountryPreference.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 远程配置广播接收器
//
// 支持两种广播动作（动作名为包名加后缀）：
// 1. 第一种 —— 携带参数，仅输出一行日志
// 2. 第二种 —— 携带 Base64 编码的 JSON 配置，
//    解码后写入缓存并刷新进度
public class ConfigReceiver extends BroadcastReceiver {

    /**
     * Full action names, each the package name plus a suffix; they are set only in register and
     * read in onReceive.
     */
    private static String actionUpdate;
    private static String actionQuery;
    private static final ConfigReceiver INSTANCE = new ConfigReceiver();

    private ConfigReceiver() {}

    // 取长整型字段，>0 时回写 jsonB
    private void copyLongField(JSONObject src, JSONObject jsonB) {
        alwaysOne();
        String key = StringDecoder.decode(Strings2.unscramble(""));
        // optLong gives 0 when the key is missing or not numeric, so the value > 0 check leaves
        // the cache alone in that case; a value of 0 or -5 is dropped.
        long value = src.optLong(key);
        if (value > 0) {
            try {
                jsonB.put(key, value);
                ServerClock.INSTANCE.startAsync(value);
                AppLog.logDebug(
                        StringDecoder.decode(Strings2.unscramble("")),
                        StringDecoder.decode(Strings2.unscramble("")),
                        key,
                        StringDecoder.decode(Strings2.unscramble("")),
                        value
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 解析配置 JSON，按 id 合并数组条目，写入缓存并刷新进度
    private void handleConfig(Context ctx, String resultStr) {
        alwaysOne();
        JSONObject config;
        try {
            // A payload that is not a JSON object ends processing here, so neither the cache nor
            // the OBB copy is touched.
            config = new JSONObject(resultStr);
        } catch (JSONException e) {
            e.printStackTrace();
            AppLog.logDebugPair(
                    StringDecoder.decode(Strings2.unscramble("")),
                    StringDecoder.decode(Strings2.unscramble(""))
            );
            return;
        }

        AppLog.logDebugPair(
                StringDecoder.decode(Strings2.unscramble("")),
                StringDecoder.decode(Strings2.unscramble("")) + resultStr
        );

        // 读已有缓存作为底稿
        String cacheStr = CacheStore.getInstance().getData();
        // Starts as an empty object so that an unparsable cache still lets the merge go on, with
        // only the new fields in the result.
        JSONObject jsonB = new JSONObject();
        try {
            jsonB = new JSONObject(cacheStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 取已有的子对象及其中的数组，转 Map 去重
        JSONObject nested = jsonB.optJSONObject(
                StringDecoder.decode(Strings2.unscramble("")));
        if (nested == null) {
            nested = new JSONObject();
        }
        JSONArray cachedArr = nested.optJSONArray(StringDecoder.decode(Strings2.unscramble("")));
        // Cached entries are keyed by the decimal text of their id, so a later entry with the same
        // id replaces an earlier one; ids 7, 9, 7 leave two entries.
        HashMap<String, JSONObject> entryMap = new HashMap<>();
        if (cachedArr != null && cachedArr.length() > 0) {
            for (int i = 0; i < cachedArr.length(); i++) {
                JSONObject entry = cachedArr.optJSONObject(i);
                entryMap.put("" + entry.optInt(StringDecoder.decode(Strings2.unscramble(""))), entry);
            }
        }

        // 合并本次解析的全局字段
        copyLongField(config, jsonB);
        copyTextField(config, jsonB);
        copyStringField(config, jsonB);

        // optString yields an empty string when the key is absent, which selects the merge branch;
        // a non-empty value replaces nested as a whole instead.
        String nestedText = config.optString(
                StringDecoder.decode(Strings2.unscramble("")));

        JSONArray newArr;
        if (TextUtils.isEmpty(nestedText)) {
            // 无独立子对象字段，合并散落的数组与单条
            newArr = config.optJSONArray(StringDecoder.decode(Strings2.unscramble("")));
            if (newArr != null && newArr.length() > 0) {
                for (int i = 0; i < newArr.length(); i++) {
                    JSONObject entry = newArr.optJSONObject(i);
                    int entryKey = entry.optInt(StringDecoder.decode(Strings2.unscramble("")));
                    // New entries with id 0, including those without an id, are skipped, while a
                    // matching id overwrites the cached entry with that id.
                    if (entryKey != 0) {
                        entryMap.put("" + entryKey, entry);
                    }
                }
            }
            String configText = config.optString(
                    StringDecoder.decode(Strings2.unscramble("")));
            int configKey = config.optInt(StringDecoder.decode(Strings2.unscramble("")));
            // The top-level config counts as one more entry when it has non-empty text and a
            // non-zero id; it is added after the array, so it wins over an array entry with the
            // same id.
            if (!TextUtils.isEmpty(configText) && configKey != 0) {
                entryMap.put("" + configKey, config);
            }
            // 重新组装数组
            newArr = new JSONArray();
            for (Map.Entry<String, JSONObject> e : entryMap.entrySet()) {
                newArr.put(e.getValue());
            }
            try {
                nested.put(StringDecoder.decode(Strings2.unscramble("")), newArr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // 配置单独给出子对象，直接覆盖
            try {
                // If nestedText is not a valid JSON object, the caught exception leaves nested as
                // the cached object, which is then written back unchanged.
                nested = new JSONObject(nestedText);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            // nested is put back under its key in both branches, which also creates the key when
            // jsonB had no such object before.
            jsonB.put(StringDecoder.decode(Strings2.unscramble("")), nested);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The cache is saved before clearObbCache runs, because that method reads the data back
        // from CacheStore to write the file.
        CacheStore.getInstance().setData(jsonB.toString());

        // 同时写入外部 obb 目录备份
        clearObbCache(ctx);
        ProgressTracker.getInstance()
                .updateFromJson(ctx, nested, false, false, false, 0L);
    }

    // 取字符串类型全局字段，非空时覆盖 jsonB
    private void copyStringField(JSONObject src, JSONObject jsonB) {
        alwaysOne();
        String key = StringDecoder.decode(Strings2.unscramble(""));
        String val = src.optString(key);
        if (!TextUtils.isEmpty(val)) {
            try {
                jsonB.put(key, val);
                // A non-empty value is both stored in the cache and handed to CountryPreference.
                CountryPreference.setCountry(val);
                AppLog.logDebugArgs(
                        StringDecoder.decode(Strings2.unscramble("")),
                        StringDecoder.decode(Strings2.unscramble("")),
                        key,
                        StringDecoder.decode(Strings2.unscramble("")),
                        val
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 取全量配置的短文本字段，非空时覆盖 jsonB
    private void copyTextField(JSONObject src, JSONObject jsonB) {
        alwaysOne();
        String key = StringDecoder.decode(Strings2.unscramble(""));
        String val = src.optString(key);
        if (!TextUtils.isEmpty(val)) {
            try {
                jsonB.put(key, val);
                AppLog.logDebugArgs(
                        StringDecoder.decode(Strings2.unscramble("")),
                        StringDecoder.decode(Strings2.unscramble("")),
                        key,
                        StringDecoder.decode(Strings2.unscramble("")),
                        val
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 把内部缓存写到外部 obb 目录备份
    private void clearObbCache(Context ctx) {
        alwaysOne();
        // An empty cache only changes which message is logged; the write below still runs with
        // that value.
        String cacheStr = CacheStore.getInstance().getData();
        if (TextUtils.isEmpty(cacheStr)) {
            AppLog.logWarn(
                    StringDecoder.decode(Strings2.unscramble("")),
                    StringDecoder.decode(Strings2.unscramble(""))
            );
        } else {
            AppLog.logWarn(
                    StringDecoder.decode(Strings2.unscramble("")),
                    StringDecoder.decode(Strings2.unscramble("")) + cacheStr
            );
        }
        try {
            AppLog.logWarn(
                    StringDecoder.decode(Strings2.unscramble("")),
                    StringDecoder.decode(Strings2.unscramble(""))
                            + ctx.getObbDir().getAbsolutePath()
                            + StringDecoder.decode(Strings2.unscramble(""))
            );
            // The target is the OBB directory path plus a fixed suffix; any exception is caught
            // and printed, so a failed write never stops handleConfig or onReceive.
            FileWriteUtils.writeFile(
                    ctx.getObbDir().getAbsolutePath()
                            + StringDecoder.decode(Strings2.unscramble("")),
                    StringDecoder.decode(Strings2.unscramble("")),
                    cacheStr,
                    false
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 把广播 extras 打印成日志
    private void applyExtras(Intent intent) {
        alwaysOne();
        String extra = intent.getStringExtra(
                StringDecoder.decode(Strings2.unscramble("")));
        // A missing or empty extra becomes an empty string and a missing tag falls back to a fixed
        // string, so logWarn gets no null from here.
        String argv = TextUtils.isEmpty(extra) ? "" : extra;
        String tagExtra = intent.getStringExtra(
                StringDecoder.decode(Strings2.unscramble("")));
        String result = TextUtils.isEmpty(tagExtra)
                ? StringDecoder.decode(Strings2.unscramble(""))
                : tagExtra;
        AppLog.logWarn(result, argv);
    }

    // 以包名拼接两种广播动作并注册接收器
    // @param ctx Application context
    public static void register(Context ctx) {
        alwaysOne();
        // 满足条件时不注册
        if (ObbFileHelper.isTrueValue(
                StringDecoder.decode(Strings2.unscramble("")))) {
            return;
        }
        actionUpdate = ctx.getPackageName()
                + StringDecoder.decode(Strings2.unscramble(""));
        actionQuery = ctx.getPackageName()
                + StringDecoder.decode(Strings2.unscramble(""));
        IntentFilter filter = new IntentFilter();
        filter.addAction(actionUpdate);
        filter.addAction(actionQuery);
        AppLog.logWarn(
                StringDecoder.decode(Strings2.unscramble("")),
                StringDecoder.decode(Strings2.unscramble(""))
        );
        // 仅收本应用自己的广播（Android 13 起可声明不导出）
        if (Build.VERSION.SDK_INT >= 33) {
            ctx.registerReceiver(INSTANCE, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ctx.registerReceiver(INSTANCE, filter);
        }
    }

    // 恒返回 1，返回值不被使用
    private static int alwaysOne() {
        return 1;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            action = "";
        }
        String argv = action;
        AppLog.logWarn(
                StringDecoder.decode(Strings2.unscramble("")),
                StringDecoder.decode(Strings2.unscramble("")) + argv
        );
        // 第一个广播动作：仅输出日志
        if (actionUpdate.equals(argv)) {
            applyExtras(intent);
            return;
        }
        // 第二个广播动作：解码 Base64 配置并写入缓存
        if (actionQuery.equals(argv)) {
            String query = intent.getStringExtra(
                    StringDecoder.decode(Strings2.unscramble("")));
            // An empty or missing payload skips parsing and only rewrites the OBB copy from the
            // current cache.
            if (TextUtils.isEmpty(query)) {
                clearObbCache(ctx);
            } else {
                // Text that is not valid Base64 decodes to an empty string, which then fails JSON
                // parsing in handleConfig and is only logged.
                String resultStr = decodeBase64(query);
                handleConfig(ctx, resultStr);
            }
        }
    }

    // Base64 解码（宽容处理，解码失败返回空串）
    // @param encoded Base64 编码字符串
    // @return 解码后的字符串，失败返回空串
    public String decodeBase64(String encoded) {
        alwaysOne();
        try {
            byte[] data = Base64.decode(encoded, Base64.NO_WRAP);
            return new String(data);
        } catch (Throwable t) {
            t.printStackTrace();
            return "";
        }
    }
}
