/*
 * Limits one component's access to the shared component provider to exactly the dependencies its
 * descriptor declares. The constructor sorts each declared dependency into unmodifiable type sets
 * by its unwrapped, deferred and map flags, and each lookup method checks its own set and throws
 * DependencyException before delegating to the provider. When the descriptor lists requirements,
 * EventPublisher also becomes fetchable through get2, wrapped so that only events of those
 * required types can be posted.
 */
package unnamed;

import com.google.firebase.components.DependencyException;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The dependency container that works for a certain component.
 * 针对某个组件工作的依赖容器.
 */
final class ScopedDependencyContainer extends AbstractInstanceProvider {
    private final Set<Class<?>> singleTypes;
    private final Set<Class<?>> providerTypes;
    private final Set<Class<?>> deferredTypes;
    private final Set<Class<?>> unwrappedSetTypes;
    private final Set<Class<?>> setTypes;
    private final Set<Class<?>> requirements;
    private final ComponentProvider componentProvider;

    ScopedDependencyContainer(ComponentDescriptor<?> descriptor, ComponentProvider componentProvider) {
        Set<Class<?>> single = new HashSet<>();
        Set<Class<?>> provider = new HashSet<>();
        Set<Class<?>> deferred = new HashSet<>();
        Set<Class<?>> unwrappedSet = new HashSet<>();
        Set<Class<?>> set = new HashSet<>();

        // Example: an unwrapped map dependency goes to unwrappedSetTypes for getSet, a wrapped map
        // one to setTypes for observeSet, a wrapped deferred one to deferredTypes, other wrapped
        // ones to providerTypes for observe and other unwrapped ones to singleTypes for get2.
        // Deferred is tested before map, so a wrapped dependency with both flags lands only in
        // deferredTypes.
        for (TypeKey dependency : descriptor.getDependencies()) {
            if (!dependency.isUnwrapped()) {
                if (dependency.isDeferred()) {
                    deferred.add(dependency.getType());
                } else if (dependency.isMap()) {
                    set.add(dependency.getType());
                } else {
                    provider.add(dependency.getType());
                }
            } else if (dependency.isMap()) {
                unwrappedSet.add(dependency.getType());
            } else {
                single.add(dependency.getType());
            }
        }
        // Any requirement grants EventPublisher through get2 even when it was not declared as a
        // dependency; with no requirements, asking get2 for it throws.
        if (!descriptor.getRequirements().isEmpty()) {
            single.add(EventPublisher.class);
        }

        singleTypes = Collections.unmodifiableSet(single);
        providerTypes = Collections.unmodifiableSet(provider);
        deferredTypes = Collections.unmodifiableSet(deferred);
        unwrappedSetTypes = Collections.unmodifiableSet(unwrappedSet);
        setTypes = Collections.unmodifiableSet(set);
        requirements = descriptor.getRequirements();
        this.componentProvider = componentProvider;
    }


    @Override
    public <T> ValueProvider<Set<T>> observeSet(Class<T> type) {
        if (!setTypes.contains(type)) {
            throw new DependencyException(
                    String.format(
                            StringDecoder2.decode(""),
                            type));
        }
        return componentProvider.observeSet(type);
    }

    @Override
    public <T> ValueProvider<T> observe(Class<T> type) {
        if (!providerTypes.contains(type)) {
            throw new DependencyException(
                    String.format(
                            StringDecoder2.decode(""),
                            type));
        }
        return componentProvider.observe(type);
    }

    @Override
    public <T> Set<T> getSet(Class<T> type) {
        if (!unwrappedSetTypes.contains(type)) {
            throw new DependencyException(
                    String.format(
                            StringDecoder2.decode(""),
                            type));
        }
        return componentProvider.getSet(type);
    }

    @Override
    public <T> T get2(Class<T> type) {
        // A type declared only as a provider or set dependency still fails here; for example
        // get2(Foo.class) throws unless Foo was an unwrapped non-map dependency.
        if (!singleTypes.contains(type)) {
            throw new DependencyException(
                    String.format(
                            StringDecoder2.decode(""),
                            type));
        }

        T object = componentProvider.get2(type);

        // Only EventPublisher is intercepted; every other single dependency is returned exactly as
        // the provider supplied it.
        if (!type.equals(EventPublisher.class)) {
            return object;
        }
        return (T) new ScopedComponentProxy(requirements, (EventPublisher) object);
    }

    /**
     * Stands in for the real publisher so the component can post only the event types listed in
     * its descriptor's requirements.
     */
    private static class ScopedComponentProxy implements EventPublisher {
        private final Set<Class<?>> allowedTypes;
        private final EventPublisher delegate;

        public ScopedComponentProxy(Set<Class<?>> allowedTypes, EventPublisher delegate) {
            this.allowedTypes = allowedTypes;
            this.delegate = delegate;
        }

        @Override
        public void post(Event<?> event) {
            // A disallowed event type throws before reaching the delegate, so nothing is published
            // for it.
            if (!allowedTypes.contains(event.getType())) {
                throw new DependencyException(String.format(StringDecoder2.decode(""), event));
            }
            delegate.post(event);
        }
    }

}
