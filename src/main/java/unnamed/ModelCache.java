/*
 * Caches values in a BaseLruCache keyed by the model, width and height together, so one model
 * requested at two sizes gets two separate entries; each get and put builds a fresh key.
 */
package unnamed;

import androidx.annotation.Nullable;

/** Remembers, per model and size, a value derived from the model, so it is worked out once. */
public class ModelCache<A, B> {
    private final BaseLruCache<ModelKey<A>, B> cache;

    public ModelCache(long size) {
        cache = new BaseLruCache<>(size);
    }

    @Nullable
    public B get(A model, int width, int height) {
        return cache.get(new ModelKey<>(model, width, height));
    }

    public void put(A model, int width, int height, B value) {
        cache.put(new ModelKey<>(model, width, height), value);
    }

    private static final class ModelKey<A> {
        private final A model;
        private final int width;
        private final int height;

        ModelKey(A model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ModelKey)) {
                return false;
            }
            ModelKey<?> other = (ModelKey<?>) o;
            // The model must be non-null: equals and hashCode both call methods on it.
            return width == other.width && height == other.height && model.equals(other.model);
        }

        @Override
        public int hashCode() {
            // For example width 2 and height 3 give (31*3+2)*31 = 2945, plus the model's hash.
            return (31 * height + width) * 31 + model.hashCode();
        }
    }
}
