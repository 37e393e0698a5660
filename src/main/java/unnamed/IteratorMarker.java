/*
 * Adds no members; it only makes Marker2 available under this type name.
 */
package unnamed;

public interface IteratorMarker extends Marker2 {
}
