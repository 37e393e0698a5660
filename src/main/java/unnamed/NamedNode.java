/*
 * Declares a node with a name and a method taking two node lists.
 */
package unnamed;

import java.util.List;

public interface NamedNode {
    String getName();

    void resolveOrder(List<NamedNode> list, List<NamedNode> list2);
}
