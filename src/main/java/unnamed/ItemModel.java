package unnamed;

/**
 * One option of a CPL offer page (OptionParser reads it from the offer config): its id (the key
 * OfferCplDataManager's cache is indexed by), name and location.
 */
public final class ItemModel {
    private final String id;
    private final String name;
    private final String location;

    public ItemModel(String id, String name, String location) {
        this.id = id;
        this.name = name;
        this.location = location;
    }

    public final String getKey() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getLocation() {
        return location;
    }
}
