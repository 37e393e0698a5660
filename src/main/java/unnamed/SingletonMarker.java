/*
 * Stateless Marker4 singleton whose only behaviour is a fixed, decoded toString label.
 */
package unnamed;

final class SingletonMarker implements Marker4 {
    public static final SingletonMarker INSTANCE = new SingletonMarker();

    private SingletonMarker() {
    }

    @Override
    public String toString() {
        return StringDecoder2.decode("Ci82GRMS");
    }
}
