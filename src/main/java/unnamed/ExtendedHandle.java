/*
 * Marker interface extending g139 that declares no members of its own.
 */
package unnamed;

public interface ExtendedHandle extends g139 {
}
