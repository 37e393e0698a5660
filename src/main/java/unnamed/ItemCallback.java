/*
 * Callback for a loaded item list: each of the four hooks defaults to doing nothing, so an
 * implementer overrides only those it needs. The nested helper methods have empty bodies too, so
 * calling them has no effect.
 */
package unnamed;

import java.util.List;

public interface ItemCallback<T> {

    Dispatch INSTANCE = new Dispatch();

    default void onTasksLoaded(List<T> items) {
    }

    default void onLoadFailed() {
    }

    default void onItems(List<T> items) {
    }

    default void onCleared() {
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static <T> void onItems(ItemCallback<T> callback, List<T> items) {
        }

        public static void onCleared(ItemCallback<?> callback) {
        }
    }

    final class Dispatch {
        public <T> void dispatchLoaded(ItemCallback<T> callback, List<T> items) {
        }

        public void dispatchFailed(ItemCallback<?> callback) {
        }
    }
}
