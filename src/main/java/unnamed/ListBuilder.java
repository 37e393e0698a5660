/*
 * Keeps zero, one or many elements in a single Object slot: null for none, the element itself for
 * one, and an ArrayList once a second element arrives.
 */
package unnamed;

import java.util.ArrayList;

public final class ListBuilder<E> {
    // Adds element to the holder, turning a single value into a list when needed.
    public static final Object append( Object holder,  Object element) {
        Object result;
        if (holder == null) {
            result = identity(element);
        } else if (holder instanceof ArrayList) {
            ((ArrayList) holder).add(element);
            result = identity(holder);
        } else {
            // A single value is promoted to a new list holding the old value first, then the new
            // one.
            ArrayList list = new ArrayList(4);
            list.add(holder);
            list.add(element);
            result = identity(list);
        }

        return result;
    }

    public static Object unwrapIfFlagged(Object holder, int mask,  DefaultConstructorMarker marker) {
        // Bit 0 of mask discards the holder, so the result is null whatever was passed in.
        if ((mask & 1) != 0) {
            holder = null;
        }

        return identity(holder);
    }

    public static <E> Object identity(Object holder) {
        return holder;
    }
}
