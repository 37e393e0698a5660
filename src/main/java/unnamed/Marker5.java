/*
 * Marker interface that adds no members to IteratorMarker.
 */
package unnamed;

public interface Marker5 extends IteratorMarker {
}
