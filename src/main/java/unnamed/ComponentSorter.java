/*
 * Runs a depth-first search over the components. It follows each one's unwrapped, non-set, non-map
 * dependencies to the component that provides that contract. A path set holds the components on
 * the current branch and throws on a repeat. A done set skips components already fully checked, so
 * each is explored once.
 */
package unnamed;

import com.google.firebase.components.DependencyException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Checks that the components' direct (injected, single) dependencies form no cycle. */
final class ComponentSorter {
    private ComponentSorter() {
    }

    static void sort(List<ComponentDescriptor<?>> components) {
        Map<Class<?>, ComponentDescriptor<?>> byContract = new HashMap<>();
        for (ComponentDescriptor<?> component : components) {
            for (Class<?> contract : component.getContracts()) {
                // When two components list the same contract, the later one in the list replaces
                // the earlier here and is the only one followed.
                byContract.put(contract, component);
            }
        }
        Set<ComponentDescriptor<?>> done = new HashSet<>();
        for (ComponentDescriptor<?> component : components) {
            visit(component, byContract, new HashSet<>(), done);
        }
    }

    private static void visit(ComponentDescriptor<?> component, Map<Class<?>, ComponentDescriptor<?>> byContract,
            Set<ComponentDescriptor<?>> path, Set<ComponentDescriptor<?>> done) {
        if (done.contains(component)) {
            return;
        }
        if (!path.add(component)) {
            throw new DependencyException("Dependency cycle through " + component);
        }
        for (TypeKey dependency : component.getDependencies()) {
            if (!dependency.isUnwrapped() || dependency.isSet() || dependency.isMap()) {
                continue;
            }
            // Dependencies that no component provides are not followed.
            ComponentDescriptor<?> target = byContract.get(dependency.getType());
            if (target != null) {
                visit(target, byContract, path, done);
            }
        }
        path.remove(component);
        done.add(component);
    }
}
