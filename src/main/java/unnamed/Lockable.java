/*
 * Single-method interface that reports whether an implementer is active.
 */
package unnamed;

public interface Lockable {

    boolean isActive();
}
