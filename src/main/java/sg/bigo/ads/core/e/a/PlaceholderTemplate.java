/*
 * Builds a string from a JSON template whose text holds placeholder tokens, each paired with a key
 * that resolves to a value from the Option source, a clock, a fixed string, or values supplied
 * through putValue. d() returns the filled string, building it through e() and fillTemplate() only
 * when none is cached. e() also writes the result back into the JSON object given to the
 * constructor. With no Option, or no placeholder list, the template comes back only trimmed.
 * isExpired, a() and c() answer from fields read once at construction.
 */
package sg.bigo.ads.core.e.a;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.common.Option;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.utils.NumberUtils;

import unnamed.StringDecoder2;

public final class PlaceholderTemplate {

    /**
     * The JSON the template was built from, held by reference; e() stores each filled result in
     * this same object.
     */
    JSONObject c;

    /**
     * Source of device and app values for placeholders. It is null when built through the
     * one-argument constructor, and then no placeholder is filled.
     */
    private Option k;

    /**
     * Template text; when it is empty the filled result is always the empty string.
     */
    private String d;
    /**
     * Placeholder tokens to replace, index-aligned with the keys in g.
     */
    private String[] f;
    /**
     * Keys that placeholderValue resolves, one per token in f at the same index.
     */
    private String[] g;
    /**
     * Must be non-empty as well, or fillTemplate yields an empty string.
     */
    String b;
    /**
     * Cached filled string. It starts from the JSON, so a stored result is reused by d() without
     * refilling.
     */
    private String h;
    /**
     * Expiry time in seconds, checked by isExpired; 0 means it never expires.
     */
    private int i;
    /**
     * Read only here; a() compares it with a fixed string.
     */
    private String e;
    int a_3;
    /**
     * Values supplied by putValue, looked up only for keys that map to indexes 31 to 40.
     */
    private final Map<String, String> j;

    /**
     * Without an Option, fillTemplate returns the trimmed template with its tokens left in place.
     */
    PlaceholderTemplate(JSONObject json) {
        this(json, null);
    }

    /**
     * params may be null; json must not be, since it is read right away.
     */
    public PlaceholderTemplate(JSONObject json, Option params) {
        this.k = params;
        this.c = json;
        j = new HashMap<>();

        // Missing fields fall back to 0 or the empty string, so none of these string fields starts
        // out null.
        this.a_3 = json.optInt(StringDecoder2.decode(""), 0);
        this.d = json.optString(StringDecoder2.decode(""), "");
        this.b = json.optString(StringDecoder2.decode(""), "");
        this.e = json.optString(StringDecoder2.decode(""), "");
        this.i = json.optInt(StringDecoder2.decode(""));
        // Both arrays are sized to the whole list, so a skipped entry still leaves later tokens at
        // their JSON positions.
        JSONArray itemsArray = json.optJSONArray(StringDecoder2.decode(""));
        if (itemsArray != null) {
            this.f = new String[itemsArray.length()];
            this.g = new String[itemsArray.length()];
            readPlaceholders(itemsArray);
        }
        this.h = json.optString(StringDecoder2.decode(""));
    }

    // Maps a placeholder key to its current value
    private String placeholderValue(String var) {
        // First step turns the key into an index. Each case value is the String hash code of a
        // known key, and equals rules out a mere hash match. A plain break leaves only the switch
        // and falls through to index -1, while break found skips that assignment.
        int index;
        found: {
            switch (var.hashCode()) {
                case -2138759690:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 47;
                        break found;
                    }
                    break;
                case -2076227591:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 21;
                        break found;
                    }
                    break;
                case -1795462070:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 33;
                        break found;
                    }
                    break;
                case -1600030548:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 17;
                        break found;
                    }
                    break;
                case -1273393189:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 36;
                        break found;
                    }
                    break;
                case -1229750878:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 37;
                        break found;
                    }
                    break;
                case -1182905495:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 13;
                        break found;
                    }
                    break;
                case -1174888717:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 5;
                        break found;
                    }
                    break;
                case -1007979832:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 12;
                        break found;
                    }
                    break;
                case -986522696:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 10;
                        break found;
                    }
                    break;
                case -986522112:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 9;
                        break found;
                    }
                    break;
                case -934795532:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 46;
                        break found;
                    }
                    break;
                case -906980142:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 23;
                        break found;
                    }
                    break;
                case -820075192:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 14;
                        break found;
                    }
                    break;
                case -793620671:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 6;
                        break found;
                    }
                    break;
                case -777008198:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 32;
                        break found;
                    }
                    break;
                case -693230854:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 38;
                        break found;
                    }
                    break;
                case -613897138:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 30;
                        break found;
                    }
                    break;
                case -517414224:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 8;
                        break found;
                    }
                    break;
                case -424587677:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 39;
                        break found;
                    }
                    break;
                case 3556:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 11;
                        break found;
                    }
                    break;
                case 99677:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 18;
                        break found;
                    }
                    break;
                case 104582:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 16;
                        break found;
                    }
                    break;
                case 106905:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 19;
                        break found;
                    }
                    break;
                case 106911:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 27;
                        break found;
                    }
                    break;
                case 107301:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 28;
                        break found;
                    }
                    break;
                case 107855:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 44;
                        break found;
                    }
                    break;
                case 108957:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 20;
                        break found;
                    }
                    break;
                case 115792:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 49;
                        break found;
                    }
                    break;
                case 3053931:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 26;
                        break found;
                    }
                    break;
                case 3165045:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 3;
                        break found;
                    }
                    break;
                case 3184265:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 2;
                        break found;
                    }
                    break;
                case 3197719:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 45;
                        break found;
                    }
                    break;
                case 3236040:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 42;
                        break found;
                    }
                    break;
                case 3236474:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 43;
                        break found;
                    }
                    break;
                case 25209764:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 50;
                        break found;
                    }
                    break;
                case 55126294:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 0;
                        break found;
                    }
                    break;
                case 92714869:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 29;
                        break found;
                    }
                    break;
                case 104069929:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 15;
                        break found;
                    }
                    break;
                case 109757585:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 25;
                        break found;
                    }
                    break;
                case 440309782:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 4;
                        break found;
                    }
                    break;
                case 530453763:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 35;
                        break found;
                    }
                    break;
                case 702731954:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 34;
                        break found;
                    }
                    break;
                case 957831062:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 24;
                        break found;
                    }
                    break;
                case 1139786014:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 7;
                        break found;
                    }
                    break;
                case 1139954915:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 41;
                        break found;
                    }
                    break;
                case 1505024451:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 1;
                        break found;
                    }
                    break;
                case 1583758243:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 31;
                        break found;
                    }
                    break;
                case 1793985248:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 40;
                        break found;
                    }
                    break;
                case 1845546289:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 48;
                        break found;
                    }
                    break;
                case 1948386846:
                    if (var.equals(StringDecoder2.decode(""))) {
                        index = 22;
                        break found;
                    }
                    break;
                default:
                    break;
            }
            // Reached when no case matched, or when a hash matched but equals failed.
            index = -1;
        }
        // Second step turns the index into a value. Values from the Option may be null, and
        // fillTemplate turns null into an empty string.
        switch (index) {
            case 0:
                // Indexes 0 and 1 both give a millisecond clock reading as text, one through
                // NumberUtils and one through System.
                return String.valueOf(NumberUtils.currentTimeMillis());
            case 1:
                return String.valueOf(System.currentTimeMillis());
            case 2:
                // k is not null here, because fillTemplate checks it before calling this method.
                return k.getConfigVersion();
            // Indexes 3, 4 and 5 give the same value, as do 13 and 19 further down, so different
            // keys can produce identical output.
            case 3:
            case 4:
            case 5:
                return k.getCachedId();
            case 6:
                return k.getAppKey();
            case 7:
                return k.getAppName();
            case 8:
                return k.getAppVersion();
            case 9:
                // Numeric values from k are turned into text with String.valueOf.
                return String.valueOf(k.getPlatform());
            case 10:
                return k.getChannel();
            case 11:
                return k.getOsName();
            case 12:
                return k.getOsVersion();
            case 13:
            case 19:
                return k.getImei();
            case 14:
                return k.getOaid();
            case 15:
                return k.getAndroidId();
            case 16:
                return k.getGaid();
            case 17:
                return k.getSerialNumber();
            case 18:
                return String.valueOf(k.getScreenOrientation());
            case 20:
                return k.getNetworkTypeName();
            case 21:
                return k.getTimeZone();
            case 22:
                return k.getSdkVersion();
            // Indexes 23 and 30 give fixed decoded strings rather than values from k.
            case 23:
                return StringDecoder2.decode("");
            case 24:
                return k.getCountry();
            case 25:
                return k.getAdminArea();
            case 26:
                return k.getLocality();
            case 27:
                return String.valueOf(k.getLatitude());
            case 28:
                return String.valueOf(k.getLongitude());
            case 29:
                return k.getDeviceIdentifier();
            case 30:
                return StringDecoder2.decode("");
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
                // These keys read what putValue stored under the same key, or the empty string if
                // nothing was stored. For example, after putValue(key, "5"), a key mapped to index
                // 35 resolves to "5". Entries under keys outside this group are never read.
                if (j.containsKey(var)) {
                    return j.get(var);
                }
                return "";
            // Indexes 41 to 50 and -1 have no case of their own and give the empty string.
            default:
                return "";
        }
    }

    /**
     * Copies each object's token and key into f and g at the same index. An entry that is not a
     * JSON object is skipped.
     */
    private void readPlaceholders(JSONArray array) {
        for (int index = 0; index < array.length(); index++) {
            JSONObject item;
            if (array.optJSONObject(index) != null) {
                item = array.optJSONObject(index);
            } else {
                continue;
            }
            this.f[index] = item.optString(StringDecoder2.decode(""), "");
            this.g[index] = item.optString(StringDecoder2.decode(""), "");
        }
    }

    // Fills the template's placeholders with their resolved values
    private String fillTemplate() {
        // An empty result here counts as not cached in d(), so it is rebuilt on every d() call.
        if (TextUtils.isEmpty(this.d) || TextUtils.isEmpty(this.b)) {
            return "";
        }
        String content = this.d.trim();
        // Without placeholders or an Option, only trimming is applied.
        if (f == null || g == null || k == null) {
            return content;
        }
        // String.replace swaps every occurrence, token by token in array order, so a value
        // containing a later token is replaced again. For example, template " a{x}b{x} " with f[0]
        // "{x}" and a key resolving to "7" gives "a7b7".
        for (int i = 0; i < f.length; ++i) {
            String value = placeholderValue(g[i]);
            content = content.replace(f[i], value == null ? "" : value);
        }
        return content;
    }

    /**
     * The same key overwrites an earlier value. New values only show up once e() runs again; a
     * string already cached for d() keeps the old ones.
     */
    public final void putValue(@NonNull String key, @NonNull String value) {
        j.put(key, value);
    }

    /**
     * Compares e with a fixed decoded string. e never changes after construction, so the answer is
     * fixed for each instance.
     */
    public final boolean a() {
        return StringDecoder2.decode("").equals(this.e);
    }

    /**
     * Zero never expires. Otherwise, with i at 1000, it counts as expired once the clock reads
     * 1,001,000 ms (1001 > 1000), but not at 1,000,999 ms (1000).
     */
    public final boolean isExpired() {
        if (i == 0) {
            return false;
        }
        return NumberUtils.currentTimeMillis() / 1000L > i;
    }

    /**
     * True when the value read at construction is 0 or absent from the JSON.
     */
    public final boolean c() {
        return a_3 == 0;
    }

    /**
     * Returns the cached string, filling it first only when it is empty. A result already stored
     * in the JSON is returned as is, even if values were put since.
     */
    public final String d() {
        if (TextUtils.isEmpty(h)) {
            e();
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + h);
        }
        return h;
    }

    /**
     * Always refills from the template, replacing any cached or stored result, then writes it into
     * c under a fixed key. An empty result is still stored, because putOpt only skips null.
     */
    public final void e() {
        this.h = fillTemplate();
        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + h);
        if (c != null) {
            // A JSONException here is ignored, leaving h updated while c keeps its old value.
            try {
                c.putOpt(StringDecoder2.decode(""), h);
            } catch (JSONException ignored) { }
        }
    }

    @Override
    public final String toString() {
        // Joins a_3, b and h after fixed labels; h is never null, because the constructor reads it
        // with optString.
        return StringDecoder2.decode("") + a_3 +
                StringDecoder2.decode("") + b +
                StringDecoder2.decode("") + h;
    }
}
