/*
 * Holds one config section as a JSONObject that the server's JSON replaces through parse, and that
 * survives a Parcel round trip as its string form. The source, click and page sections all reuse
 * it.
 */
package sg.bigo.ads.api.core;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.api.model.ClickConfig;
import sg.bigo.ads.api.model.PageConfig;
import sg.bigo.ads.api.model.SourceConfig;

/** Keeps a config section (source, click or page) as JSON, in memory and in the SDK's files. */
public class JsonConfigSection implements SourceConfig, ClickConfig, PageConfig {
    /**
     * Starts empty, and parse and readFromParcel replace it only with a real object, so getJson
     * never returns null.
     */
    private JSONObject json = new JSONObject();

    @Override
    public void parse(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    @Override
    public void writeToParcel(Parcel parcel) {
        // Only the JSON text is written, so readFromParcel must read back exactly one string in
        // the same place.
        parcel.writeString(json.toString());
    }

    @Override
    public void readFromParcel(Parcel parcel) {
        try {
            json = new JSONObject(parcel.readString());
        } catch (JSONException | NullPointerException e) {
            json = new JSONObject();
        }
    }
}
