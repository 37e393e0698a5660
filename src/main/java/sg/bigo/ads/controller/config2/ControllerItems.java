/*
 * Keeps a map from placement id to PlacementConfig, built either from a JSON array by parseItems
 * or from a parcel by readFromParcel, and queried by findItem. Only the map's values go into the
 * parcel. On reading, the keys are rebuilt from each config's placementId, so a config always sits
 * under its own id. Both build paths replace the whole map, and configs that share an id leave
 * only the last one.
 */
package sg.bigo.ads.controller.config2;

import android.content.Context;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import sg.bigo.ads.api.model.AdRequestInfo;
import sg.bigo.ads.common.FileBackedCache;
import sg.bigo.ads.common.LocationParcelable;
import sg.bigo.ads.common.ParcelUtils;

import unnamed.StringDecoder2;

public final class ControllerItems extends FileBackedCache {
    /**
     * Null until parseItems or readFromParcel runs.
     */
    private Map<String, PlacementConfig> items;

    public ControllerItems(@NonNull Context context) {
        super(context);
    }

    @Override // sg.bigo.ads.common.FileBackedCache
    public final String fileName() {
        return StringDecoder2.decode("");
    }

    /**
     * Returns null before any map is built, for a null id, or when no config has that id.
     */
    @Nullable
    public final AdRequestInfo findItem(String str) {
        Map<String, PlacementConfig> map = this.items;
        if (map == null || str == null) {
            return null;
        }
        return map.get(str);
    }

    @Override // sg.bigo.ads.common.FileBackedCache
    public final void writeToParcel(@NonNull Parcel parcel) {
        ArrayList values = new ArrayList();
        Map<String, PlacementConfig> map = this.items;
        if (map != null) {
            values.addAll(map.values());
        }
        ParcelUtils.writeList(parcel, values);
    }

    /**
     * Items that are not objects reach PlacementConfig.parse as null. Any item for which parse
     * returns false is dropped, and a later item with the same placementId replaces an earlier
     * one.
     */
    public final void parseItems(@NonNull JSONArray array) {
        HashMap<String, PlacementConfig> map = new HashMap<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            PlacementConfig adConfig2 = new PlacementConfig();
            if (adConfig2.parse(object)) {
                map.put(adConfig2.placementId, adConfig2);
            }
        }
        this.items = map;
    }

    @Override
    public final String logTag() {
        return StringDecoder2.decode("");
    }

    @Override // sg.bigo.ads.common.FileBackedCache
    public final void readFromParcel(@NonNull Parcel parcel) {
        // The factory creates an empty PlacementConfig for each list element, which the list
        // reader then fills from the parcel.
        List list = ParcelUtils.readList(parcel, new LocationParcelable.Factory() {
            @Override // sg.bigo.ads.common.LocationParcelable.Factory
            public final LocationParcelable create() {
                return new PlacementConfig();
            }
        });
        HashMap<String, PlacementConfig> map = new HashMap<>();
        for (PlacementConfig adConfig2 : (List<PlacementConfig>) list) {
            map.put(adConfig2.placementId, adConfig2);
        }
        this.items = map;
    }

    @Override // java.lang.Object
    @NonNull
    public final String toString() {
        // Items are joined with a separator between them, so none appears before the first item,
        // and the joined text is then wrapped in a prefix and a closing ']'.
        StringBuilder sb = new StringBuilder();
        Map<String, PlacementConfig> map = this.items;
        if (map != null) {
            for (AdRequestInfo item : map.values()) {
                if (sb.length() > 0) {
                    sb.append(StringDecoder2.decode(""));
                }
                sb.append(item);
            }
        }
        StringBuilder sb2 = new StringBuilder(StringDecoder2.decode(""));
        sb2.append(sb.toString());
        sb2.append(']');
        return sb2.toString();
    }
}
