/*
 * Singleton no-argument function that builds a fresh ItemListAdapter on each call, used as a lazy
 * initializer.
 */
package unnamed;

final class AdapterFactory extends Lambda<ItemListAdapter> implements Function0<ItemListAdapter> {
    public static final unnamed.AdapterFactory INSTANCE = new unnamed.AdapterFactory();

    AdapterFactory() {
        super(0);
    }

    public final ItemListAdapter invoke() {
        return new ItemListAdapter();
    }
}
