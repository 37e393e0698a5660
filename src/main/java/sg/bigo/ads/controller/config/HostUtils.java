/*
 * Checks domain strings and reads host-to-domain pairs from JSON for AdLoader. isValidDomain
 * decides which domains are accepted, both in parseDomains and in AdLoader.saveDomain.
 */
package sg.bigo.ads.controller.config;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.utils.StringUtils;

import unnamed.Strings2;

public final class HostUtils {
    public static boolean isValidDomain(String domain) {
        if (!TextUtils.isEmpty(domain)) {
            // Only the part before the first separator is matched against Patterns.DOMAIN_NAME, so
            // any text after that separator is ignored.
            int index = domain.indexOf(Strings2.decode(""));
            if (index != -1) {
                domain = domain.substring(0, index);
            }
            return Patterns.DOMAIN_NAME.matcher(domain).matches();
        }
        AdLogger.print(0, 3, Strings2.decode(""), new StringBuilder(Strings2.decode("")).append(domain).append(Strings2.decode("")).toString());
        return false;
    }

    /**
     * Despite the annotation, every path returns a map. Empty or malformed JSON yields an empty
     * one.
     */
    @Nullable
    public static Map<String, String> parseDomains(String json) {
        JSONArray array;
        HashMap domains = new HashMap();
        if (StringUtils.isEmpty(json)) {
            return domains;
        }
        try {
            array = new JSONArray(json);
        } catch (JSONException e) {
            array = null;
        }
        if (array == null) {
            return domains;
        }
        // Array elements that are not objects are skipped. A later entry with the same host
        // overwrites an earlier one, and entries with invalid domains are dropped.
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                String host = item.optString(Strings2.decode(""), Strings2.decode(""));
                String domain = item.optString(Strings2.decode(""), "");
                if (isValidDomain(domain)) {
                    domains.put(host, domain);
                }
            }
        }
        return domains;
    }
}
