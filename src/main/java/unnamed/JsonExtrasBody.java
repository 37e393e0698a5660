/*
 * Adds an optional JSONObject of extras to the request object that BaseRequestBody passes in; a
 * null extras leaves the request object unchanged.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonExtrasBody extends BaseRequestBody {
  private final JSONObject extras;

  public JsonExtrasBody(JSONObject extras) {
    this.extras = extras;
  }

  @Override
  protected void writeDetails(JSONObject requestObject) throws JSONException {
    IntrinsicChecks.checkNotNullParameter(requestObject, StringDecoder2.decode(""));
    if (extras != null) {
      requestObject.put(StringDecoder2.decode(""), extras);
    }

  }

}
