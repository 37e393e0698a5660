/*
 * Builds a fresh list of every MainDispatcherFactory provider that java.util.ServiceLoader finds,
 * in the loader's iteration order. The lookup uses the class loader that loaded the factory
 * interface, not the thread's context loader.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.internal.MainDispatcherFactory;

// kotlinx FastServiceLoader: the main-dispatcher factories that the class path offers.
final class FastServiceLoader {
    public static final FastServiceLoader INSTANCE = new FastServiceLoader();

    private FastServiceLoader() {
    }

    public List<MainDispatcherFactory> loadFactories() {
        List<MainDispatcherFactory> factories = new ArrayList<>();
        for (MainDispatcherFactory factory : ServiceLoader.load(MainDispatcherFactory.class,
                MainDispatcherFactory.class.getClassLoader())) {
            factories.add(factory);
        }
        return factories;
    }
}
