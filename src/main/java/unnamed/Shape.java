/*
 * A named group of value resolvers with a hidden flag, which renders as a ContentGroup built from
 * this shape for a Lottie drawable and layer.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class Shape implements ValueResolver {
    private final List<ValueResolver> items;
    private final String name;
    private final boolean hidden;

    public Shape(String name, List<ValueResolver> items, boolean hidden) {
        this.name = name;
        this.items = items;
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getName() {
        return name;
    }

    public List<ValueResolver> getItems() {
        return items;
    }

    @Override
    public String toString() {
        // Only the name and the items are printed, the items through Arrays.toString; the hidden
        // flag is left out.
        return StringDecoder2.decode("")
                + name
                + StringDecoder2.decode("")
                + Arrays.toString(items.toArray()) + "}";
    }


    @Override
    public NamedNode toContent(com.airbnb.lottie.LottieDrawable composition, BaseLayer layer) {
        // Each call builds a new ContentGroup that takes this shape as its source.
        return new ContentGroup(composition, layer, this);
    }

}
