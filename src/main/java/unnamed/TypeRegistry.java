/*
 * Abstract Glide AppGlideModule base whose subclasses supply the supported classes; getFallback
 * supplies no request-manager factory.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

abstract class TypeRegistry extends com.bumptech.glide.module.AppGlideModule {
    @Nullable
    com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory getFallback() {
        return null;
    }

    @NonNull
    abstract Set<Class<?>> getSupportedClasses();
}
