/*
 * Immutable bundle of Items with a label and an updatedAt timestamp, built from JSON text by the
 * shared PARSER. Parser.parse reads a top-level object and turns its item array into Items one
 * object at a time through parseItem. It then reads the label and the timestamp. Missing keys fall
 * back to the org.json opt defaults of 0, 0.0 and empty string. The marker-taking constructors
 * fill in defaults for the parameters whose bits are set in a mask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ItemBundle {

    /**
     * Parser holds no state, so this one instance is reused for every parse. The null goes to the
     * marker constructor, which ignores it.
     */
    public static final Parser PARSER = new Parser(null);

    private final List<Item> items;

    private final String label;

    private final long updatedAt;

    public ItemBundle(List<Item> items, String label, long updatedAt) {
        Intrinsics.checkNotNullParameter(items, Strings2.get(""));
        Intrinsics.checkNotNullParameter(label, Strings2.get(""));
        this.items = items;
        this.label = label;
        this.updatedAt = updatedAt;
    }

    public ItemBundle() {
        // Mask 7 is binary 111, so all three defaults apply and the nulls passed are never used:
        // an empty list, an empty label and 0 for updatedAt.
        this(null, null, 0L, 7, null);
    }

    public ItemBundle(List list, String s, long l, int i, DefaultsMarker defaultsMarker) {
        // Bit 1 defaults items, bit 2 the label and bit 4 updatedAt. For example, i = 2 keeps list
        // and l but replaces s with an empty string.
        this((i & 1) != 0 ? CollectionUtils2.emptyList() : list, (i & 2) != 0 ? "" : s, (i & 4) != 0 ? 0L : l);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemBundle)) {
            return false;
        }
        ItemBundle item = (ItemBundle) other;
        if (!Intrinsics.areEqual(items, item.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(label, item.label)) {
            return false;
        }
        return updatedAt == item.updatedAt;
    }

    @Override
    public int hashCode() {
        int hashCode = items.hashCode();
        // Combines the same three fields that equals compares, in the same order, multiplying by
        // 31 at each step.
        return (((hashCode * 31) + label.hashCode()) * 31) + Long.hashCode(updatedAt);
    }

    @Override
    public String toString() {
        return Strings2.get("") + items + Strings2.get("") + label + Strings2.get("") + updatedAt + ')';
    }

    public final List<Item> getItems() {
        return this.items;
    }

    /**
     * One parsed entry with eleven immutable fields. Equality and hashing cover every field.
     */
    public static final class Item {

        private final int itemId;

        private final double weight;

        private final String title;

        private final long createdAt;

        private final String description;

        private final int count;

        private final String category;

        private final int rank;

        private final int priority;

        private final String iconUrl;

        private final String footer;

        public Item(int itemId, double weight, String title, long createdAt, String description, int count, String category, int rank, int priority, String iconUrl, String footer) {
            Intrinsics.checkNotNullParameter(title, Strings2.get(""));
            Intrinsics.checkNotNullParameter(description, Strings2.get(""));
            Intrinsics.checkNotNullParameter(category, Strings2.get(""));
            Intrinsics.checkNotNullParameter(iconUrl, Strings2.get(""));
            Intrinsics.checkNotNullParameter(footer, Strings2.get(""));
            this.itemId = itemId;
            this.weight = weight;
            this.title = title;
            this.createdAt = createdAt;
            this.description = description;
            this.count = count;
            this.category = category;
            this.rank = rank;
            this.priority = priority;
            this.iconUrl = iconUrl;
            this.footer = footer;
        }

        public Item() {
            // 2047 is 2^11 - 1, which sets all eleven bits, so every field takes its default and
            // the nulls are ignored.
            this(0, 0.0, null, 0L, null, 0, null, 0, 0, null, null, 2047, null);
        }

        public Item(int i, double d, String s, long l, String s2, int i2, String s3, int i3, int i4, String s4, String s5, int i5, DefaultsMarker defaultsMarker) {
            // Bits 1, 2, 4 … 1024 select a default for the parameters in order. For example, i5 =
            // 4 | 16 = 20 replaces only the title and description with empty strings.
            this((i5 & 1) != 0 ? 0 : i, (i5 & 2) != 0 ? 0.0d : d, (i5 & 4) != 0 ? "" : s, (i5 & 8) != 0 ? 0L : l, (i5 & 16) != 0 ? "" : s2, (i5 & 32) != 0 ? 0 : i2, (i5 & 64) != 0 ? "" : s3, (i5 & 128) != 0 ? 0 : i3, (i5 & 256) != 0 ? 0 : i4, (i5 & 512) != 0 ? "" : s4, (i5 & 1024) != 0 ? "" : s5);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Item)) {
                return false;
            }
            Item item = (Item) other;
            if (itemId != item.itemId) {
                return false;
            }
            if (!Intrinsics.areEqual(weight, item.weight)) {
                return false;
            }
            if (!Intrinsics.areEqual(title, item.title)) {
                return false;
            }
            if (createdAt != item.createdAt) {
                return false;
            }
            if (!Intrinsics.areEqual(description, item.description)) {
                return false;
            }
            if (count != item.count) {
                return false;
            }
            if (!Intrinsics.areEqual(category, item.category)) {
                return false;
            }
            if (rank != item.rank) {
                return false;
            }
            if (priority != item.priority) {
                return false;
            }
            if (!Intrinsics.areEqual(iconUrl, item.iconUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(footer, item.footer)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds all eleven fields in declaration order with the multiply-by-31 scheme,
            // matching the fields equals compares.
            int hashCode = ((itemId * 31) + Double.hashCode(weight)) * 31;
            return ((((((((((((((((hashCode + title.hashCode()) * 31) + Long.hashCode(createdAt)) * 31) + description.hashCode()) * 31) + count) * 31) + category.hashCode()) * 31) + rank) * 31) + priority) * 31) + iconUrl.hashCode()) * 31) + footer.hashCode();
        }

        public final int getItemId() {
            return this.itemId;
        }

        public final int getPriority() {
            return this.priority;
        }

        @Override
        public String toString() {
            int itemId = this.itemId;
            double weight = this.weight;
            String title = this.title;
            long createdAt = this.createdAt;
            String description = this.description;
            int count = this.count;
            String category = this.category;
            int rank = this.rank;
            int priority = this.priority;
            String iconUrl = this.iconUrl;
            String footer = this.footer;
            return Strings2.get("") + itemId + Strings2.get("") + weight + Strings2.get("") + title + Strings2.get("") + createdAt + Strings2.get("") + description + Strings2.get("") + count + Strings2.get("") + category + Strings2.get("") + rank + Strings2.get("") + priority + Strings2.get("") + iconUrl + Strings2.get("") + footer + ')';
        }
    }

    public static final class Parser {
        /**
         * Private, so instances come only through the marker constructor, which is how PARSER is
         * created.
         */
        private Parser() {
        }

        private final List<Item> parseItems(JSONArray array) {
            // Both a missing array and an empty one give CollectionUtils2.emptyList() instead of a
            // new list.
            if (array == null) {
                return CollectionUtils2.emptyList();
            }
            int length = array.length();
            if (length == 0) {
                return CollectionUtils2.emptyList();
            }
            List<Item> items = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                // optJSONObject returns null for an element that is not an object, and that result
                // goes through the Intrinsics check before parseItem uses it.
                JSONObject itemJson = array.optJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(itemJson, Strings2.get(""));
                items.add(parseItem(itemJson));
            }
            return items;
        }

        private final Item parseItem(JSONObject itemJson) {
            // Each value is read by its Strings2 key. optInt, optLong and optString give 0, 0 and
            // an empty string when the key is missing or cannot be converted.
            int optInt = itemJson.optInt(Strings2.get(""));
            // The explicit 0.0 default is needed because org.json's one-argument optDouble returns
            // NaN for a missing key.
            double optDouble = itemJson.optDouble(Strings2.get(""), 0.0);
            String optString = itemJson.optString(Strings2.get(""));
            Intrinsics.checkNotNullExpressionValue(optString, Strings2.get(""));
            long optLong = itemJson.optLong(Strings2.get(""));
            String optString2 = itemJson.optString(Strings2.get(""));
            Intrinsics.checkNotNullExpressionValue(optString2, Strings2.get(""));
            int optInt2 = itemJson.optInt(Strings2.get(""));
            String optString3 = itemJson.optString(Strings2.get(""));
            Intrinsics.checkNotNullExpressionValue(optString3, Strings2.get(""));
            int optInt3 = itemJson.optInt(Strings2.get(""));
            int optInt4 = itemJson.optInt(Strings2.get(""));
            String optString4 = itemJson.optString(Strings2.get(""));
            Intrinsics.checkNotNullExpressionValue(optString4, Strings2.get(""));
            String optString5 = itemJson.optString(Strings2.get(""));
            Intrinsics.checkNotNullExpressionValue(optString5, Strings2.get(""));
            // The argument order must match the Item constructor. Several ints and several strings
            // share a type, so a swap would still compile and would silently move values between
            // fields.
            return new Item(optInt, optDouble, optString, optLong, optString2, optInt2, optString3, optInt3, optInt4, optString4, optString5);
        }

        public final ItemBundle parse(String json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, Strings2.get(""));
            // The JSONObject constructor throws JSONException when the text is not a JSON object.
            // That is the error this method declares.
            JSONObject object = new JSONObject(json);
            // optJSONArray returns null for a missing or non-array value, which parseItems turns
            // into an empty list.
            List<Item> parseItems = parseItems(object.optJSONArray(Strings2.get("")));
            String optString = object.optString(Strings2.get(""));
            Intrinsics.checkNotNullExpressionValue(optString, Strings2.get(""));
            // A missing timestamp key gives 0 through optLong.
            return new ItemBundle(parseItems, optString, object.optLong(Strings2.get("")));
        }

        public Parser(DefaultsMarker defaultConstructorMarker) {
            this();
        }
    }

}
