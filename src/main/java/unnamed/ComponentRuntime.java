/*
 * Builds and runs a small dependency-injection container. Components come from registrars and
 * direct descriptors, and each gets a lazily created provider. Unscoped components are published
 * per contract class through `classProviders`. Other components are collected into per-contract
 * sets in `deferredProviders`. Registration runs under the object's lock, but the delegate-wiring
 * and set-filling runnables it collects run after the lock is released. `initializeAll` records an
 * eager flag once, so components registered later are initialized the same way.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.components.InvalidRegistrarException;
import com.google.firebase.components.MissingDependencyException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class ComponentRuntime extends AbstractInstanceProvider implements ComponentProvider {

  /**
   * Returned by `observeSet` for a contract that has no set provider, so callers get an empty set
   * instead of null.
   */
  private static final ValueProvider<Set<Object>> EMPTY_SET_PROVIDER = Collections::emptySet;

  /**
   * Holds every registered component mapped to its lazy provider; `initComponents` walks this map
   * and `validateDependencies` reads its key set.
   */
  private final Map<ComponentDescriptor<?>, ValueProvider<?>> componentProviders = new HashMap<>();

  /**
   * Keyed by contract class for unscoped components. It may also hold `DelegatingProvider`
   * placeholders that `validateDependencies` inserts for dependencies not yet registered.
   */
  private final Map<Class<?>, ValueProvider<?>> classProviders = new HashMap<>();

  private final Map<Class<?>, SetFactory<?>> deferredProviders = new HashMap<>();

  /**
   * Stays null until `initializeAll` runs; after that it holds the eager flag for that call and
   * every later registration.
   */
  private final AtomicReference<Boolean> eagerInit = new AtomicReference<>();

  /**
   * This is a mutable copy, because `registerComponents` removes each registrar provider it has
   * consumed or found invalid.
   */
  private final List<ValueProvider<ComponentRegistrar>> listProviders;

  private final EventBus2 eventBus;

  private ComponentRuntime(
      Executor asyncExecutor,
      Iterable<ValueProvider<ComponentRegistrar>> lazyRegistrarProviders,
      Collection<ComponentDescriptor<?>> eagerRegistrarComponents) {
    eventBus = new EventBus2(asyncExecutor);

    List<ComponentDescriptor<?>> components = new ArrayList<>();
    // Registers the event bus under three contract types, so any of them resolves to this same
    // instance.
    components.add(ComponentDescriptor.ofInstance(
        eventBus,
        EventBus2.class,
        CallbackRegistry2.class,
        EventPublisher.class));

    // Registers the runtime itself, so components can depend on `ComponentProvider`.
    components.add(ComponentDescriptor.ofInstance(this, ComponentProvider.class));

    for (ComponentDescriptor<?> component : eagerRegistrarComponents) {
      // Null entries passed through the builder are skipped.
      if (component != null) {
        components.add(component);
      }
    }

    listProviders = copyToList(lazyRegistrarProviders);

    registerComponents(components);
  }

  private void initEagerComponents() {
    // A null value means `initializeAll` has not run yet, so nothing is initialized here.
    Boolean eagerEnabled = eagerInit.get();
    if (eagerEnabled != null) {
      initComponents(componentProviders, eagerEnabled);
    }
  }

  /**
   * Checks each dependency of every registered component. Dependencies that are missing but
   * allowed get placeholders: an empty `SetFactory` for a map-type key, or a `DelegatingProvider`
   * that a later registration fills in. A missing set-type key throws `MissingDependencyException`
   * instead.
   */
  private void validateDependencies() {
    for (ComponentDescriptor<?> component : componentProviders.keySet()) {
      for (TypeKey typeKey : component.getDependencies()) {
        Map providers;
        Class<?> type;
        ValueProvider<?> provider;
        // A map-type key with no set entry yet gets an empty `SetFactory`, so `observeSet` finds a
        // provider for it.
        if (typeKey.isMap() && !deferredProviders.containsKey(typeKey.getType())) {
          providers = deferredProviders;
          type = typeKey.getType();
          provider = SetFactory.of(Collections.emptySet());
        } else {
          if (classProviders.containsKey(typeKey.getType())) {
            continue;
          }
          // A set-type key has no placeholder form here, so an unresolved one fails registration.
          if (typeKey.isSet()) {
            throw new MissingDependencyException(
                String.format(
                    StringDecoder2.decode(""),
                    component,
                    typeKey.getType()));
          }
          if (typeKey.isMap()) {
            continue;
          }
          providers = classProviders;
          type = typeKey.getType();
          // The placeholder is later filled by `applyDelegate` when a component with this contract
          // registers.
          provider = DelegatingProvider.create();
        }
        providers.put(type, provider);
      }
    }
  }

  private static void addProviderTo(SetFactory setProvider, ValueProvider newProvider) {
    setProvider.addProvider(newProvider);
  }

  /**
   * Consumes registrars, sorts and stores the new components, and wires their providers. It then
   * validates dependencies and, if `initializeAll` already ran, initializes eagerly.
   */
  private void registerComponents(List<ComponentDescriptor<?>> components) {
    List<Runnable> componentRegistrationRunnables = new ArrayList<>();
    synchronized (this) {
      for (Iterator<ValueProvider<ComponentRegistrar>> iterator = listProviders.iterator();
           iterator.hasNext(); ) {
        ValueProvider<ComponentRegistrar> provider = iterator.next();
        try {
          ComponentRegistrar registrar = provider.get();
          // A registrar provider that yields null stays in `listProviders`, so a later call to
          // this method tries it again.
          if (registrar != null) {
            components.addAll(registrar.getComponents());
            iterator.remove();
          }
        } catch (InvalidRegistrarException e) {
          // Invalid registrars are dropped and logged instead of failing the whole registration.
          iterator.remove();
          Log.w(StringDecoder2.decode(""),
              StringDecoder2.decode(""),
              e);
        }
      }

      if (componentProviders.isEmpty()) {
        ComponentSorter.sort(components);
      } else {
        // After the first registration, new components are sorted together with those already
        // registered.
        List<ComponentDescriptor<?>> allComponents =
            new ArrayList<>(componentProviders.keySet());
        allComponents.addAll(components);
        ComponentSorter.sort(allComponents);
      }

      for (ComponentDescriptor<?> component : components) {
        // Creation is deferred, so each factory runs only when its provider is first read.
        componentProviders.put(
            component,
            new LazyProvider<>(
                () -> createInstance(component)));
      }

      componentRegistrationRunnables.addAll(collectRegistrationRunnables(components));

      // This scans all of `componentProviders`, not only the new components.
      componentRegistrationRunnables.addAll(collectDeferredSetRunnables());

      validateDependencies();
    }

    // These runnables run only after the lock is released.
    for (Runnable registration : componentRegistrationRunnables) {
      registration.run();
    }

    // Components registered after `initializeAll` receive the same eager treatment.
    initEagerComponents();
  }

  public static Builder builder(Executor defaultExecutor) {
    return new Builder(defaultExecutor);
  }

  /**
   * Groups providers of components where `isUnscoped()` is false by contract class. A contract
   * seen for the first time gets a new `SetFactory` right away. A contract that already has one
   * gets a runnable per provider, which adds that provider later.
   */
  private List<Runnable> collectDeferredSetRunnables() {
    List<Runnable> collect = new ArrayList<>();
    Map<Class<?>, Set<ValueProvider<?>>> providersToAdd = new HashMap<>();
    for (Map.Entry<ComponentDescriptor<?>, ValueProvider<?>> entry : componentProviders.entrySet()) {
      ComponentDescriptor<?> component = entry.getKey();

      if (!component.isUnscoped()) {
        ValueProvider<?> provider = entry.getValue();
        for (Class<?> intf : component.getContracts()) {
          if (!providersToAdd.containsKey(intf)) {
            providersToAdd.put(intf, new HashSet<>());
          }
          providersToAdd.get(intf).add(provider);
        }
      }
    }

    for (Map.Entry<Class<?>, Set<ValueProvider<?>>> entry : providersToAdd.entrySet()) {
      if (!deferredProviders.containsKey(entry.getKey())) {
        deferredProviders.put(entry.getKey(), SetFactory.of(entry.getValue()));
      } else {
        SetFactory<?> provider = deferredProviders.get(entry.getKey());
        for (ValueProvider<?> newProvider : entry.getValue()) {
          collect.add(() -> addProviderTo(provider, newProvider));
        }
      }
    }
    return collect;
  }

  private Object createInstance(ComponentDescriptor<?> component) {
    // Each instance gets its own `ScopedDependencyContainer` built over this runtime, through
    // which the factory resolves its dependencies.
    return component.getFactory().apply(new ScopedDependencyContainer(component, this));
  }

  private static <T> List<T> copyToList(Iterable<T> iterable) {
    ArrayList<T> list = new ArrayList<>();
    for (T element : iterable) {
      list.add(element);
    }
    return list;
  }

  /**
   * Publishes only components where `isUnscoped()` is true. The first provider for a contract is
   * stored directly. When a contract already has an entry, that entry is cast to
   * `DelegatingProvider`, so it must be a placeholder from `validateDependencies`, and a runnable
   * then points it at the new provider.
   */
  private List<Runnable> collectRegistrationRunnables(List<ComponentDescriptor<?>> components) {
    List<Runnable> registrationRunnables = new ArrayList<>();
    for (ComponentDescriptor<?> component : components) {
      if (!component.isUnscoped()) {
        continue;
      }
      ValueProvider<?> provider = componentProviders.get(component);
      for (Class<?> intf : component.getContracts()) {
        if (!classProviders.containsKey(intf)) {
          classProviders.put(intf, provider);
        } else {
          DelegatingProvider<?> delayedProvider =
              (DelegatingProvider<?>) classProviders.get(intf);
          registrationRunnables.add(() -> applyDelegate(delayedProvider, provider));
        }
      }
    }
    return registrationRunnables;
  }

  private static void applyDelegate(
      DelegatingProvider delayedProvider, ValueProvider provider) {
    delayedProvider.setDelegate(provider);
  }

  /**
   * Always reads singleton providers, and factory providers only when `eager` is true. For
   * example, with `eager` false, singleton A is created and factory B is not; with `eager` true,
   * both are created. Pending bus events are drained afterwards.
   */
  private void initComponents(
      Map<ComponentDescriptor<?>, ValueProvider<?>> components, boolean eager) {
    for (Map.Entry<ComponentDescriptor<?>, ValueProvider<?>> entry :
        components.entrySet()) {
      ComponentDescriptor<?> component = entry.getKey();
      ValueProvider<?> provider = entry.getValue();
      if (component.isSingleton() || (component.isFactory() && eager)) {
        provider.get();
      }
    }
    eventBus.drainPendingEvents();
  }

  public void initializeAll(boolean eager) {
    // Only the first call sets the flag; every later call returns without doing anything.
    if (!eagerInit.compareAndSet(null, eager)) {
      return;
    }

    Map<ComponentDescriptor<?>, ValueProvider<?>> providers;

    synchronized (this) {
      // Initializes from a copy taken under the lock, so component creation runs without holding
      // the lock.
      providers = new HashMap<>(this.componentProviders);
    }

    initComponents(providers, eager);
  }

  @Override
  public synchronized <T> ValueProvider<Set<T>> observeSet(Class<T> type) {
    SetFactory<?> provider = deferredProviders.get(type);
    if (provider != null) {
      return (ValueProvider<Set<T>>) provider;
    }
    return (ValueProvider<Set<T>>) (ValueProvider) EMPTY_SET_PROVIDER;
  }

  @Override
  public synchronized <T> ValueProvider<T> observe(Class<T> type) {
    Checks.checkNotNull(type, StringDecoder2.decode(""));
    // Returns null when no provider is registered for `type`.
    return (ValueProvider<T>) classProviders.get(type);
  }

  public static final class Builder {

    private final Executor executor;

    private final List<ValueProvider<ComponentRegistrar>> componentRegistrars = new ArrayList<>();

    private final List<ComponentDescriptor<?>> components = new ArrayList<>();

    Builder(Executor executor) {
      this.executor = executor;
    }

    public Builder addRegistrars(Collection<ValueProvider<ComponentRegistrar>> containers) {
      componentRegistrars.addAll(containers);
      return this;
    }

    public ComponentRuntime build() {
      return new ComponentRuntime(executor, componentRegistrars, components);
    }

    public Builder addRegistrar(ComponentRegistrar componentRegistrar) {
      // Wraps the already-built registrar in a provider, so it follows the same path as lazily
      // supplied ones.
      componentRegistrars.add(() -> componentRegistrar);
      return this;
    }

    public Builder addComponent(ComponentDescriptor<?> component) {
      components.add(component);
      return this;
    }
  }
}
