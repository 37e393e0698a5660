/*
 * Single method that maps a LottieDrawable and a BaseLayer to a nullable NamedNode.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ValueResolver {
  @Nullable NamedNode toContent(com.airbnb.lottie.LottieDrawable layerName, BaseLayer layer);
}
