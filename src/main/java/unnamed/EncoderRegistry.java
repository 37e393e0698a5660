/*
 * Keeps an ordered list of class-to-Loader entries and returns the first Loader whose registered
 * class is the requested class or one of its supertypes. Registration order decides overlaps: an
 * entry for Object registered first would shadow every later entry. Both methods synchronize on
 * the registry, and a class with no matching entry yields null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    private final List<Entry<?>> entries = new ArrayList();

    public synchronized <Z> void register(@NonNull Class<Z> dataClass, @NonNull Loader<Z> encoder) {
        this.entries.add(new Entry<>(dataClass, encoder));
    }

    @Nullable
    public synchronized <Z> Loader<Z> getEncoder(@NonNull Class<Z> dataClass) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            Entry<?> entry = this.entries.get(i);
            if (entry.handles(dataClass)) {
                return (Loader<Z>) entry.encoder;
            }
        }
        return null;
    }

    private static final class Entry<T> {
        private final Class<T> dataClass;
        final Loader<T> encoder;

        Entry(@NonNull Class<T> dataClass, @NonNull Loader<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        boolean handles(@NonNull Class<?> clazz) {
            return this.dataClass.isAssignableFrom(clazz);
        }
    }
}
