/*
 * Response parser that maps a status string in a JSON body to one of five RiskLevel values, with
 * Level2 as the fallback. The constructor records the request time and sets the status to Level2,
 * so getStatus returns Level2 until parse has run. The switch selects a case by the string's hash
 * and then confirms it with equals, so a different string with the same hash still falls back to
 * Level2.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskStatusParser extends ApiResponse {
    private RiskLevel status;

    public TaskStatusParser(long timestamp) {
        super(null, false, 0, null, null, 0L, 63, null);
        setRequestTime(timestamp);
        this.status = RiskLevel.COMPANION.getLevel2();
    }

    @Override
    public void parse(String json) throws JSONException {
        RiskLevel value;
        // json must be non-null. If the JSON is malformed, the JSONException leaves parse before
        // the status is assigned, so the previous status is kept.
        IntrinsicChecks.checkNotNullParameter(json, StringDecoder2.decode(""));
        JSONObject jsonObject = new JSONObject(json);
        String taskStatusStr = jsonObject.optString(StringDecoder2.decode(""));
        // An absent key gives "" from optString, and "", like any unknown status, reaches the
        // default case.
        if (taskStatusStr != null) {
            switch (taskStatusStr.hashCode()) {
                case -1881380961:
                    if (taskStatusStr.equals(StringDecoder2.decode(""))) {
                        value = RiskLevel.COMPANION.getLevel1();
                        break;
                    }
                    value = RiskLevel.COMPANION.getLevel2();
                    break;
                case -1881019560:
                    if (taskStatusStr.equals(StringDecoder2.decode(""))) {
                        value = RiskLevel.COMPANION.getLevel3();
                        break;
                    }
                    value = RiskLevel.COMPANION.getLevel2();
                    break;
                case -1766622087:
                    if (taskStatusStr.equals(StringDecoder2.decode(""))) {
                        value = RiskLevel.COMPANION.getLevel0();
                        break;
                    }
                    value = RiskLevel.COMPANION.getLevel2();
                    break;
                case 2448401:
                    if (taskStatusStr.equals(StringDecoder2.decode(""))) {
                        value = RiskLevel.COMPANION.getRegistry();
                        break;
                    }
                    value = RiskLevel.COMPANION.getLevel2();
                    break;
                default:
                    value = RiskLevel.COMPANION.getLevel2();
                    break;
            }
        } else {
            value = RiskLevel.COMPANION.getLevel2();
        }
        // Each successful parse replaces the previous status.
        this.status = value;
    }

    public final RiskLevel getStatus() {
        return this.status;
    }
}
