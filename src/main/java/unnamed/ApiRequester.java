/*
 * Contract for sending a JSON body, or a coded request to a URL, with the outcome handed to a
 * ReportUploader callback.
 */
package unnamed;

import org.json.JSONObject;

public interface ApiRequester {
    void postJson(JSONObject jsonObject, ReportUploader callback);
    void request(int code, String url, String str, ReportUploader callback);
}
