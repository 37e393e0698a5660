/*
 * Declares no members of its own; it only joins ItemEventListener and NamedNode into one type.
 */
package unnamed;

public interface CombinedCoder
    extends ItemEventListener, NamedNode {
}
