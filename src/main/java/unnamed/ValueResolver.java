package unnamed;

import androidx.annotation.Nullable;

public interface ValueResolver {
  @Nullable NamedNode resolve(com.airbnb.lottie.LottieDrawable layerName, BaseLayer layer);
}
