package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

abstract class TypeRegistry extends GlideComponentModule {
    @Nullable
    RequestManagerRetriever2.RequestManagerFactory getFallback() {
        return null;
    }

    @NonNull
    abstract Set<Class<?>> getSupportedClasses();
}
