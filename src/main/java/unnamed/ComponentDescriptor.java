/*
 * Immutable description of a component for a dependency container: the classes it is offered as,
 * the keys it depends on, a type code, a flags code and the factory that produces it. Instances
 * are made only through the nested Builder, which gathers contracts and dependencies, checks them,
 * and copies them into the descriptor in build. The static helpers cover the common cases of
 * wrapping an existing object, plain or eager.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentDescriptor<T> {
    private final Set<Class<? super T>> contracts;
    private final Factory<T> factory;
    private final Set<TypeKey> dependencies2;
    /**
     * Type code: 0 by default, 2 after asFactory; isSingleton tests for 1 and isFactory for 2.
     */
    private final int type;
    /**
     * Flags code: 0 by default, 1 after markEager; isUnscoped is true only while it is 0.
     */
    private final int flags;
    private final Set<Class<?>> requirements;

    private ComponentDescriptor(Set<Class<? super T>> contracts, Set<TypeKey> dependencies, int type, int flags, Factory<T> factory, Set<Class<?>> requirements) {
        this.contracts = Collections.unmodifiableSet(contracts);
        this.dependencies2 = Collections.unmodifiableSet(dependencies);
        this.type = type;
        this.flags = flags;
        this.factory = factory;
        this.requirements = Collections.unmodifiableSet(requirements);
    }

    /**
     * The factory ignores its argument and returns the same instance on every call; type and flags
     * stay 0.
     */
    @SafeVarargs
    public static <T> ComponentDescriptor<T> ofInstance(final T instance, final Class<T> klass, final Class<? super T>... contracts) {
        return builder(klass, contracts).withFactory(provider -> instance).build();
    }

    @SafeVarargs
    public static <T> Builder<T> builder(Class<T> klass, Class<? super T>... contracts) {
        return new Builder<>(klass, contracts);
    }

    /**
     * Like ofInstance with no extra contracts, but the builder is marked eager, so flags is 1 and
     * isUnscoped returns false.
     */
    public static <T> ComponentDescriptor<T> ofInstanceOf(final T instance, final Class<T> contract) {
        return eagerBuilder(contract).withFactory(provider -> instance).build();
    }

    public static <T> Builder<T> builderFor(Class<T> klass) {
        return new Builder<T>(klass, new Class[0]);
    }

    public static <T> Builder<T> eagerBuilder(Class<T> klass) {
        return builderFor(klass).markEager();
    }

    public Set<Class<? super T>> getContracts() {
        return contracts;
    }

    public boolean isSingleton() {
        return type == 1;
    }

    public Factory<T> getFactory() {
        return factory;
    }

    public Set<Class<?>> getRequirements() {
        return requirements;
    }

    public Set<TypeKey> getDependencies() {
        return dependencies2;
    }

    public boolean isUnscoped() {
        return flags == 0;
    }

    public boolean isFactory() {
        return type == 2;
    }

    @Override
    public String toString() {
        return new StringBuilder(StringDecoder2.decode("")).append(Arrays.toString(contracts.toArray()))
                .append(StringDecoder2.decode("")).append(type).append(StringDecoder2.decode("")).append(flags)
                .append(StringDecoder2.decode("")).append(Arrays.toString(dependencies2.toArray()))
                .append(StringDecoder2.decode("")).toString();
    }

    public static class Builder<T> {
        private final Set<Class<? super T>> contracts;
        private Factory<T> factory;
        private final Set<TypeKey> dependencies;
        private int type;
        private Set<Class<?>> requirements;
        private int flags;

        /**
         * The primary class and every extra contract must be non-null; all of them land in one
         * set, so a class passed twice is kept only once.
         */
        @SafeVarargs
        private Builder(Class<T> contract, Class<? super T>... contracts) {
            this.contracts = new HashSet<>();
            this.dependencies = new HashSet<>();
            this.type = 0;
            this.flags = 0;
            this.requirements = new HashSet<>();
            Preconditions2.checkNotNull(contract, StringDecoder2.decode(""));
            this.contracts.add(contract);
            for (Class<? super T> klass : contracts) Preconditions2.checkNotNull(klass, StringDecoder2.decode(""));
            Collections.addAll(this.contracts, contracts);
        }

        /**
         * A type may be set only once: a second call finds a non-zero type and fails the state
         * check.
         */
        private Builder<T> setType(int type) {
            Preconditions2.checkState(this.type == 0, StringDecoder2.decode(""));
            this.type = type;
            return this;
        }

        private Builder<T> markEager() {
            flags = 1;
            return this;
        }

        /**
         * Used by addDependency so a component cannot list as a dependency a type it provides
         * itself.
         */
        private void ensureNotContract(Class<?> contract) {
            Preconditions2.checkArgument(!contracts.contains(contract), StringDecoder2.decode(""));
        }

        public Builder<T> asFactory() {
            return setType(2);
        }

        public Builder<T> withFactory(Factory<T> factory) {
            this.factory = Preconditions2.checkNotNull(factory, StringDecoder2.decode(""));
            return this;
        }

        /**
         * A factory is required; contracts and dependencies are copied into fresh sets, so later
         * builder calls do not change a built descriptor.
         */
        public ComponentDescriptor<T> build() {
            Preconditions2.checkState(factory != null, StringDecoder2.decode(""));
            return new ComponentDescriptor<>(new HashSet<>(contracts), new HashSet<>(dependencies), type, flags, factory, requirements);
        }

        /**
         * Fails on a null key and on a key whose type is one of this component's contracts; adding
         * an equal key twice leaves one entry.
         */
        public Builder<T> addDependency(TypeKey key) {
            Preconditions2.checkNotNull(key, StringDecoder2.decode(""));
            ensureNotContract(key.getType());
            dependencies.add(key);
            return this;
        }
    }
}
