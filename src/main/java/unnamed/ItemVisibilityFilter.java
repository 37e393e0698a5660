/*
 * Maps an item's event type to a Priority through three id sets filled in the constructor. Hidden
 * ids give NONE and muted ids give SINGLE. The conditional id gives NONE or DOUBLE depending on an
 * int parameter, and every other type gets DOUBLE.
 */
package unnamed;

import java.util.HashSet;

public class ItemVisibilityFilter implements ItemMapper {

    HashSet<Integer> hiddenIds = new HashSet<>();

    HashSet<Integer> mutedIds = new HashSet<>();

    // Event types whose priority depends on a parameter value
    HashSet<Integer> conditionalIds = new HashSet<>();

    public ItemVisibilityFilter() {
        hiddenIds.add(216);
        hiddenIds.add(217);
        hiddenIds.add(218);
        hiddenIds.add(219);
        hiddenIds.add(511);

        mutedIds.add(112);
        mutedIds.add(113);
        mutedIds.add(302);
        mutedIds.add(513);

        conditionalIds.add(512);
    }

    @Override
    public Priority classify(ParamBuilder o) {
        if (o == null) {
            // A null item is treated like an unlisted event type and gets the default DOUBLE.
            return Priority.DOUBLE;
        }
        if (hiddenIds.contains(o.getEventType())) {
            return Priority.NONE;
        }
        if (mutedIds.contains(o.getEventType())) {
            return Priority.SINGLE;
        }
        if (conditionalIds.contains(o.getEventType())) {
            int value = o.getParams().getInt(
                    StringDecoder.decode(StringDecoder2.decode("")),
                    25
            );
            // The fallback 25 means a missing parameter yields DOUBLE; a value of 24 or below
            // yields NONE.
            if (value <= 24) {
                return Priority.NONE;
            } else {
                return Priority.DOUBLE;
            }
        }
        return Priority.DOUBLE;
    }
}
