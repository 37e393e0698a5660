package unnamed;

import androidx.annotation.Nullable;

public interface ValueResolver {
  @Nullable NamedNode resolve(com.airbnb.lottie.v1uBHa_y layerName, BaseLayer layer);
}
