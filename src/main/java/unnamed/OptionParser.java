/*
 * Turns each option JSON object into an ItemModel and appends it to the list owned by one
 * category's ItemList. forEachObject drives it with the object and its index, in the same way it
 * drives CategoryParser.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

final class OptionParser extends LambdaBase implements Callback2 {

    final List<ItemModel> options;

    OptionParser(List<ItemModel> options) {
        super(2);
        this.options = options;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The index arrives boxed and has no effect on the result; only the object's fields
        // matter.
        this.parseOption((JSONObject) p1, ((Number) p2).intValue());
        return Sentinel.instance;
    }

    public final void parseOption(JSONObject value, int key) {
        IntrinsicChecks.checkNotNullParameter(value, StringDecoder2.decode(""));
        // optString yields "" for missing keys, so absent fields are handled by the length checks
        // below rather than by null.
        String id = value.optString(StringDecoder2.decode(""));
        String name = value.optString(StringDecoder2.decode(""));
        String location = value.optString(StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNullExpressionValue(id, StringDecoder2.decode(""));
        // An option needs both a non-empty id and a non-empty name; location may be empty. For
        // example, an entry with id "a" and an empty name is dropped.
        if (id.length() > 0) {
            IntrinsicChecks.checkNotNullExpressionValue(name, StringDecoder2.decode(""));
            if (name.length() > 0) {
                List target = options;
                IntrinsicChecks.checkNotNullExpressionValue(location, StringDecoder2.decode(""));
                target.add(new ItemModel(id, name, location));
            }
        }

    }
}
