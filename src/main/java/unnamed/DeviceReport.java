/*
 * Builds a multi-part text report about the running app and device, then hands it to
 * AppLog.logErrorPair with reportFile as the first argument. writeReport drives a fixed sequence:
 * an opening section line, then for each of seven parts a header line followed by whatever lines
 * that part adds, then a closing section line. Four parts read JsonConfigLoader's secondary
 * config. The others read the default config, the package manager's meta-data and ClientInfo.
 * Every part writes into the one StringBuilder passed down, using three helpers that differ only
 * in how each line starts.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONObject;

public class DeviceReport {

    /**
     * Computed once when the class is initialised and reused by every call to writeReport.
     */
    public static final String reportFile = TextDecoder.decode(StringDecoder2.decode(""));

    /**
     * A header line is written before each part even when that part returns early, so a missing
     * config object shows as a header with no lines under it.
     */
    public static void writeReport(Context context) {
        enabled();
        StringBuilder log = new StringBuilder();
        // Leading blank lines start the report apart from whatever text precedes it in the same
        // output.
        log.append("\n\n\n");
        appendSection(log, TextDecoder.decode(StringDecoder2.decode("")));

        appendNewline(log, TextDecoder.decode(StringDecoder2.decode("")));
        appendPackageName(context, log);
        appendNewline(log, TextDecoder.decode(StringDecoder2.decode("")));
        appendNonEmptyFields(context, log);
        appendNewline(log, TextDecoder.decode(StringDecoder2.decode("")));
        appendVersionInfo(context, log);
        appendNewline(log, TextDecoder.decode(StringDecoder2.decode("")));
        appendAppInfo(context, log);
        appendNewline(log, TextDecoder.decode(StringDecoder2.decode("")));
        appendDeviceId(context, log);
        appendNewline(log, TextDecoder.decode(StringDecoder2.decode("")));
        appendExtras(context, log);
        appendNewline(log, TextDecoder.decode(StringDecoder2.decode("")));
        appendMetaData(context, log);

        appendSection(log, TextDecoder.decode(StringDecoder2.decode("")));
        // The report is emitted as a single string, only after every part has been appended.
        AppLog.logErrorPair(reportFile, log.toString());
    }

    private static void appendExtras(Context context, StringBuilder log) {
        enabled();
        // When no default config is available, one placeholder line is written in place of the key
        // list.
        JSONObject extras = JsonConfigLoader.getDefaultConfig(context);
        if (extras == null) {
            appendLine(log, TextDecoder.decode(StringDecoder2.decode("")));
            return;
        }

        // Walks every key in the config's own iteration order. optString gives the string form of
        // non-string values, so each key becomes one tab-indented line: key, label, value.
        Iterator<String> keys = extras.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = extras.optString(key);
            appendLine(log, key, TextDecoder.decode(StringDecoder2.decode("")), value);
        }
    }

    private static void appendVersionInfo(Context context, StringBuilder log) {
        enabled();
        // optJSONObject yields null when the key is absent or not an object; the part then adds
        // nothing under its header.
        JSONObject appInfo = JsonConfigLoader.getSecondaryConfig(context).optJSONObject(TextDecoder.decode(StringDecoder2.decode("")));
        if (appInfo == null) {
            return;
        }
        String versionName = appInfo.optString(TextDecoder.decode(StringDecoder2.decode("")));
        String versionCode = appInfo.optString(TextDecoder.decode(StringDecoder2.decode("")));

        // Unlike appendNonEmptyFields, both lines are written even when optString returns an empty
        // string for a missing field.
        appendLine(log, TextDecoder.decode(StringDecoder2.decode("")), versionName);
        appendLine(log, TextDecoder.decode(StringDecoder2.decode("")), versionCode);
    }

    private static void appendAppInfo(Context context, StringBuilder log) {
        enabled();
        JSONObject appInfo = JsonConfigLoader.getSecondaryConfig(context).optJSONObject(TextDecoder.decode(StringDecoder2.decode("")));
        if (appInfo == null) {
            return;
        }
        String appName = appInfo.optString(TextDecoder.decode(StringDecoder2.decode("")));
        String versionName = appInfo.optString(TextDecoder.decode(StringDecoder2.decode("")));
        String versionCode = appInfo.optString(TextDecoder.decode(StringDecoder2.decode("")));
        // The name and version are joined with no separator; for example, "Foo" and "1.2" give
        // "Foo1.2".
        appendLine(log, TextDecoder.decode(StringDecoder2.decode("")), appName + versionName);
        appendLine(log, TextDecoder.decode(StringDecoder2.decode("")), appName + versionCode);

    }

    private static void appendMetaData(Context context, StringBuilder log) {
        enabled();
        // Any exception, including a package that cannot be found, is printed and swallowed. Lines
        // already added stay, and the report still completes.
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Null meta-data values print as an empty string; every other value uses its
                    // toString form.
                    String displayValue = (value != null) ? value.toString() : "";
                    appendLine(log, key, TextDecoder.decode(StringDecoder2.decode("")), displayValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void appendDeviceId(Context context, StringBuilder log) {
        enabled();
        final String deviceId = ClientInfo.getUserAgent(context);
        // The line holds whatever ClientInfo.getUserAgent returns for this context.
        appendLine(log, TextDecoder.decode(StringDecoder2.decode("")), deviceId);
    }

    private static void appendPackageName(Context context, StringBuilder log) {
        enabled();
        JSONObject appInfo = JsonConfigLoader.getSecondaryConfig(context);
        // This field is read from the top level of the secondary config, not from a nested object
        // as in the other three config parts.
        String appId = appInfo.optString(TextDecoder.decode(StringDecoder2.decode("")));
        appendLine(log, TextDecoder.decode(StringDecoder2.decode("")), appId);
        String packageName = context.getPackageName();
        appendLine(log, TextDecoder.decode(StringDecoder2.decode("")), packageName);
    }

    private static void appendNonEmptyFields(Context context, StringBuilder log) {
        enabled();
        JSONObject appInfo = JsonConfigLoader.getSecondaryConfig(context).optJSONObject(TextDecoder.decode(StringDecoder2.decode("")));
        if (appInfo == null) {
            return;
        }
        String val1 = appInfo.optString(TextDecoder.decode(StringDecoder2.decode("")));
        String val2 = appInfo.optString(TextDecoder.decode(StringDecoder2.decode("")));
        String val3 = appInfo.optString(TextDecoder.decode(StringDecoder2.decode("")));
        String val4 = appInfo.optString(TextDecoder.decode(StringDecoder2.decode("")));
        String val5 = appInfo.optString(TextDecoder.decode(StringDecoder2.decode("")));

        // TextUtils.isEmpty is true for null or "", so absent or empty fields produce no line at
        // all.
        if (!TextUtils.isEmpty(val1)) {
            appendLine(log, TextDecoder.decode(StringDecoder2.decode("")), val1);
        }
        if (!TextUtils.isEmpty(val2)) {

            appendLine(log, TextDecoder.decode(StringDecoder2.decode("")), val2);
        }
        if (!TextUtils.isEmpty(val3)) {

            appendLine(log, TextDecoder.decode(StringDecoder2.decode("")), val3);
        }
        if (!TextUtils.isEmpty(val4)) {

            appendLine(log, TextDecoder.decode(StringDecoder2.decode("")), val4);
        }
        if (!TextUtils.isEmpty(val5)) {
            appendLine(log, TextDecoder.decode(StringDecoder2.decode("")), val5);
        }


    }

    /**
     * Writes " \r\n\r\n", an opening marker and a space, each value followed by a space, then a
     * closing marker and CRLF.
     */
    private static void appendSection(StringBuilder log, Object... vals) {
        enabled();
        // A null builder turns all three helpers into no-ops.
        if (log == null) return;
        log.append(" \r\n\r\n");
        log.append(TextDecoder.decode(StringDecoder2.decode("")));
        log.append(" ");
        for (Object val : vals) {
            log.append(val);
            log.append(" ");
        }

        log.append(TextDecoder.decode(StringDecoder2.decode("")));
        log.append("\r\n");
    }

    /**
     * Header line: starts with "\n", each value is followed by a space, and the line ends with
     * CRLF.
     */
    private static void appendNewline(StringBuilder log, Object... vals) {
        enabled();
        if (log == null) return;
        log.append("\n");
        for (Object val : vals) {
            log.append(val);
            log.append(" ");
        }
        log.append("\r\n");
    }

    /**
     * Body line: appendLine(log, "a", "b") appends "\ta b \r\n", keeping the trailing space.
     */
    private static void appendLine(StringBuilder log, Object... vals) {
        enabled();
        if (log == null) return;
        log.append("\t");
        for (Object val : vals) {
            log.append(val);
            log.append(" ");
        }
        log.append("\r\n");

    }

    // Always returns 1; callers ignore the result.
    private static int enabled() {
        return 1;
    }
}
