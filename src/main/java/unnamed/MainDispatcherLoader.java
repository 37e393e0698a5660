/*
 * Chooses the coroutine main dispatcher once, while the class initializes. It gathers
 * MainDispatcherFactory instances and keeps the one with the highest load priority. It then asks
 * MainDispatchers to build a dispatcher from that factory. A flag decides how the factories are
 * loaded, and that flag must be set before mainDispatcher because static fields initialize in
 * source order.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherLoader {

	public static final MainDispatcherLoader INSTANCE = new MainDispatcherLoader();

	/**
	 * Must stay above mainDispatcher: if it were declared after it, it would still hold its
	 * default false while loadDispatcher runs.
	 */
	private static final boolean useFastLoader = ForwardingFacade.getFlag(StringDecoder2.decode(""),
			true);

	public static final MainCoroutineDispatcher mainDispatcher = INSTANCE.loadDispatcher();

	private MainDispatcherLoader() {
	}

	private final MainCoroutineDispatcher loadDispatcher() {
		MainCoroutineDispatcher dispatcher;
		try {
			List factories;
			if (useFastLoader) {
				factories = FastServiceLoader.INSTANCE.loadFactories();
			} else {
				factories = SequencesKt.toList(SequencesKt.asSequence(
						ServiceLoader.load(MainDispatcherFactory.class,
								MainDispatcherFactory.class.getClassLoader()).iterator()));
			}
			// Pick the factory with the highest load priority.
			Iterator iterator = factories.iterator();
			Object maxElem;
			if (!iterator.hasNext()) {
				maxElem = null;
			} else {
				maxElem = iterator.next();
				if (iterator.hasNext()) {
					// Ties keep the earlier factory, because only a strictly greater priority
					// replaces it; with priorities 1, 3, 3 the second factory wins.
					int maxPriority = ((MainDispatcherFactory) maxElem).getLoadPriority();

					do {
						Object it = iterator.next();
						int priority = ((MainDispatcherFactory) it).getLoadPriority();
						if (maxPriority < priority) {
							maxElem = it;
							maxPriority = priority;
						}
					} while (iterator.hasNext());
				}
			}
			MainDispatcherFactory factory = (MainDispatcherFactory) maxElem;
			// With no factories, a placeholder dispatcher for a missing main dispatcher is
			// created; a Throwable thrown while loading also ends there, and the placeholder
			// carries that cause.
			dispatcher = factory == null
					? MainDispatchers.createMissingDispatcher(null, null)
					: MainDispatchers.tryCreateDispatcher(factory, factories);
		} catch (Throwable e) {
			dispatcher = MainDispatchers.createMissingDispatcher(e, null);
		}

		return dispatcher;
	}
}
