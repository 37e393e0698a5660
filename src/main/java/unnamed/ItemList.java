/*
 * Holds a title and a list of ItemModel with value equality: two instances are equal when both
 * titles and both lists are equal. hashCode mixes the same two fields as the title hash times 31
 * plus the list hash.
 */
package unnamed;

import java.util.List;

public final class ItemList {
    private final String title;

    private final List<ItemModel> items;

    /**
     * Both arguments must be non-null. The list is stored as given, not copied, so later changes
     * to it show up in equals, hashCode and getItems.
     */
    public ItemList(String title, List<ItemModel> list) {
        IntrinsicChecks.checkNotNullParameter(title, l9P_N.v1uBHa_y(""));
        IntrinsicChecks.checkNotNullParameter(list, l9P_N.v1uBHa_y(""));
        this.title = title;
        this.items = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemList)) {
            return false;
        }
        ItemList itemList = (ItemList) obj;
        return IntrinsicChecks.areEqual(this.title, itemList.title) && IntrinsicChecks.areEqual(this.items, itemList.items);
    }

    @Override
    public int hashCode() {
        return (this.title.hashCode() * 31) + this.items.hashCode();
    }

    @Override
    public String toString() {
        return l9P_N.v1uBHa_y("") + this.title + l9P_N.v1uBHa_y("") + this.items + ')';
    }

    public final List<ItemModel> getItems() {
        return this.items;
    }
}
