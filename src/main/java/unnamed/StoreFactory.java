/*
 * Builds a new ObserverRegistry on each invoke; RangeSampler's lazy holder uses it to create the
 * shared observer store.
 */
package unnamed;

final class StoreFactory extends Lambda<ObserverRegistry> implements ZeroArgFunction<ObserverRegistry> {

    public final static StoreFactory instance = new StoreFactory();

    StoreFactory() {
        super(0);
    }

    @Override
    public final ObserverRegistry invoke() {
        return new ObserverRegistry();
    }
}
