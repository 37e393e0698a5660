/*
 * Holds the settings for event uploads: a batch size, an upload delay in milliseconds and a table
 * of per-event rules, which parse fills from a JSON object. The constructor starts from the
 * defaults plus two built-in rules, and isAllowed accepts an event only when it has an enabled
 * rule.
 */
package sg.bigo.ads.core.report.config2;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.utils.StringUtils;

import unnamed.StringDecoder2;

public final class ReportConfig {

    public int maxCount = 10;
    public int timeoutMs = 900000;
    public final HashMap<String, EventRule> rules = new HashMap<String, EventRule>();

    public ReportConfig() {
        reset();
        // Both built-in rules come from EventRule.create, so they start enabled, are sent
        // immediately and are kept for 86400000 ms.
        rules.put(StringDecoder2.decode(""), EventRule.create(StringDecoder2.decode("")));
        rules.put(StringDecoder2.decode(""), EventRule.create(StringDecoder2.decode("")));
    }

    private void reset() {
        maxCount = 10;
        timeoutMs = 900000;
        rules.clear();
    }

    public final int getThreshold() {
        // Scales the batch size to 80 percent and rounds it: a maxCount of 10 gives 8.
        return Math.round((float) maxCount * 0.8f);
    }

    public final void parse(JSONObject json) {
        // A null object restores the defaults and also drops every rule, including the two
        // built-in ones.
        if (json == null) {
            reset();
            return;
        }
        maxCount = json.optInt(StringDecoder2.decode(""), 10);
        // The server gives this value in seconds; a missing or zero value gives 0 here and falls
        // back to 900000 ms.
        timeoutMs = json.optInt(StringDecoder2.decode("")) * 1000;
        if (timeoutMs == 0) {
            timeoutMs = 900000;
        }
        // Parsed rules are added to the existing table and replace any rule with the same event
        // name; rules without a name are skipped.
        JSONArray rules = json.optJSONArray(StringDecoder2.decode(""));
        if (rules != null && rules.length() > 0) {
            for (int i = 0; i < rules.length(); i++) {
                EventRule rule = new EventRule();
                rule.parse(rules.optJSONObject(i));
                if (StringUtils.isNotEmpty(rule.eventName)) {
                    this.rules.put(rule.eventName, rule);
                }
            }
        }
    }

    public final boolean isAllowed(String eventName) {
        EventRule rule = rules.get(eventName);
        // An event with no rule at all is refused.
        return rule != null && rule.enabled;
    }

    public static final class EventRule {
        public boolean immediate;
        public int expireMs;
        String eventName;
        boolean enabled;

        public static EventRule create(String eventName) {
            EventRule rule = new EventRule();
            rule.eventName = eventName;
            rule.enabled = true;
            rule.immediate = true;
            rule.expireMs = 86400000;
            return rule;
        }

        public final void parse(JSONObject eventRule) {
            if (eventRule == null) {
                AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
                return;
            }
            eventName = eventRule.optString(StringDecoder2.decode(""));
            enabled = eventRule.optInt(StringDecoder2.decode("")) == 1;
            immediate = eventRule.optInt(StringDecoder2.decode("")) == 1;
            expireMs = eventRule.optInt(StringDecoder2.decode("")) * 1000;
            if (expireMs == 0) {
                expireMs = 86400000;
            }
        }
    }
}
