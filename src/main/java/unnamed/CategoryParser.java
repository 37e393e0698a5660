/*
 * Builds one category from a JSON object and appends it to a shared list, then fills that
 * category's options through OptionParser. EventManager.forEachObject calls it as a two-argument
 * callback, passing each object from a JSON array along with its index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class CategoryParser extends LambdaBase implements Callback2 {

    final List<ItemList> categories;

    CategoryParser(List<ItemList> categories) {
        super(2);
        this.categories = categories;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The index arrives boxed from forEachObject, which is why it is cast through Number; the
        // return value is only a completion marker.
        this.parseCategory((JSONObject) p1, ((Number) p2).intValue());
        return Sentinel.instance;
    }

    public final void parseCategory(JSONObject body, int index) {
        IntrinsicChecks.checkNotNullParameter(body, StringDecoder2.decode(""));
        String id = body.optString(StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNullExpressionValue(id, StringDecoder2.decode(""));
        // An empty id, including a missing key (optString returns ""), drops the whole entry, so
        // its options are never read.
        if (id.length() > 0) {
            ArrayList options = new ArrayList();
            // The category is appended before its options are parsed, so it stays in categories
            // even if option parsing throws partway.
            categories.add(new ItemList(id, options));

            try {
                // If the nested key is missing, getJSONArray throws JSONException; it is swallowed
                // here and the category keeps whatever options were already added.
                EventManager.forEachObjectIn(EventManager.instance, body, StringDecoder2.decode(""), (Callback2) (new OptionParser(options)));
            } catch (Exception e) {
            }
        }

    }
}
