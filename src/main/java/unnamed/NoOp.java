/*
 * Stateless singleton with a private constructor; INSTANCE is its only object.
 */
package unnamed;

public final class NoOp {
    public static final NoOp INSTANCE = new NoOp();

    private NoOp() {
    }
}
