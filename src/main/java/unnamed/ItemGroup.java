package unnamed;

import java.util.List;

/** A named group of purchase records that a tracked config item carries. */
public final class ItemGroup {
    private final String name;
    private final List<PurchaseRecord> records;

    public ItemGroup(String name, List<PurchaseRecord> records) {
        this.name = name;
        this.records = records;
    }

    public final String getName() {
        return name;
    }

    public final List<PurchaseRecord> getRecords() {
        return records;
    }
}
