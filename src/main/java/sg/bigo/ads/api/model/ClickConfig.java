package sg.bigo.ads.api.model;

import org.json.JSONObject;

import sg.bigo.ads.common.LocationParcelable;

/** A section of the SDK config, kept as the server sent it. */
public interface ClickConfig extends LocationParcelable {
    void parse(JSONObject json);

    JSONObject getJson();
}
