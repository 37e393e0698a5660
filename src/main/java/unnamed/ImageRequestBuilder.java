/*
 * Static factories that each create a fresh Glide request options object with one option already
 * set, ready for further chaining.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public class ImageRequestBuilder extends com.bumptech.glide.request.BaseRequestOptions<ImageRequestBuilder> {

  @CheckResult
  @NonNull
  public static ImageRequestBuilder fromRequestSource(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy requestSource) {
    return new ImageRequestBuilder().diskCacheStrategy(requestSource);
  }

  @CheckResult
  @NonNull
  public static ImageRequestBuilder fromModel(@NonNull CacheKey3 model) {
    // The CacheKey3 becomes the request signature, so a different key makes Glide treat the load
    // as a separate cache entry.
    return new ImageRequestBuilder().signature(model);
  }

  @CheckResult
  @NonNull
  public static ImageRequestBuilder fromClass(@NonNull Class<?> resourceClass) {
    return new ImageRequestBuilder().decode(resourceClass);
  }

  @CheckResult
  @NonNull
  public static ImageRequestBuilder fromTransformation(
      @NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return new ImageRequestBuilder().transform(transformation);
  }

}
