/*
 * Value type pairing a name with a list of PurchaseRecord. Equality and the hash cover both
 * fields. The list is stored as passed, so equality follows its current contents.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class PurchaseBatch {
    @NonNull
    private final String name;
    @NonNull
    private final List<PurchaseRecord> items;

    @Override
    public boolean equals(@Nullable Object other) {
        // Same reference returns true at once. Otherwise the other object must be a PurchaseBatch
        // with an equal name and an equal list.
        if (this != other) {

            if (other instanceof PurchaseBatch) {

                if (Intrinsics.areEqual(this.name, ((PurchaseBatch) other).name)
                        && Intrinsics.areEqual(this.items,
                        ((PurchaseBatch) other).items))
                    return true;


            }
            return false;
        }

        return true;


    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder())
                .append(Strings2.decode(""))
                .append(name)
                .append(Strings2.decode(""))
                .append(items)
                .append(')');

        return builder.toString();
    }


    public final String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // For name "a" and an empty list: 97*31+1 = 3008.
        int result = name.hashCode();
        result = result * 31 + items.hashCode();
        return result;

    }

    public PurchaseBatch(@NonNull String name, @NonNull List<PurchaseRecord> items) {
        this.name = name;
        this.items = items;
    }

}
