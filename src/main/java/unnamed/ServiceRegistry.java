/*
 * Contract for storing services, then fetching or removing them by an int id, with results typed
 * by a Class.
 */
package unnamed;

public interface ServiceRegistry {
    <T> void register(T service);
    void unregister(int serviceId);
    <T> T getService(int serviceId, Class<T> serviceClass);
    void clearAll();
    <T> T findService(int serviceId, Class<T> serviceClass);
}
