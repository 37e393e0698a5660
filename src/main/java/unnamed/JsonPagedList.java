/*
 * Holds one page of a JSON list response. parse reads the page number, the total count and the
 * item array, keeps each object item, and calls the subclass's onItemParsed for each one as it is
 * added.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * json结构 通用分页封装
 */
public abstract class JsonPagedList {
    ArrayList<JSONObject> items = new ArrayList<>();
    int total;
    int page;
    public  abstract void onItemParsed(int index,JSONObject item);
    JSONObject json;
    public boolean isEmpty() {
        return items == null || items.size() == 0;
    }

    public int getTotal() {
        return total;
    }

    public boolean isEmptyNow(){
        return isEmpty();
    }
    public boolean hasItems(){
        return !isEmpty();
    }

    public int getPage() {
        return page;
    }

    public ArrayList<JSONObject> getItems() {
        return items;
    }


    public void copyFrom(JsonPagedList old) {
        // Reparses the other list's stored JSON, so onItemParsed runs again for this instance.
        this.parse(old.json);
    }
    public void parse(JSONObject json){
        this.json = json;
        // Items are cleared even for null input, but page and total then keep their earlier
        // values.
        items.clear();
        if (json != null) {

            page = json.optInt(KeyResolver.resolve(StringDecoder2.decode("")));
            total = json.optInt(KeyResolver.resolve(StringDecoder2.decode("")));
            JSONArray jsonArray = json.optJSONArray(KeyResolver.resolve(StringDecoder2.decode("")));
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.optJSONObject(i);
                    if (jo != null) {
                        items.add(jo);
                        // The index is the position in the JSON array, so skipped non-object
                        // entries leave gaps, e.g. [obj, 5, obj] calls it with 0 and 2.
                        onItemParsed(i,jo);
                    }
                }

            }

        }
    }
}
