package unnamed;

import java.util.ListIterator;

/** A content that takes over the shapes before it in its group (e.g. to merge their paths). */
interface PathMerger {
    void absorbPrecedingShapes(ListIterator<NamedNode> contents);
}
