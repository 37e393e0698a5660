package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

@Deprecated
public interface LegacyGlideModule {
    void applyOptions(@NonNull Context context, @NonNull ImageLoaderBuilder builder);

    void registerComponents(@NonNull Context context, @NonNull ImageLoader glide, @NonNull Registry registry);
}
