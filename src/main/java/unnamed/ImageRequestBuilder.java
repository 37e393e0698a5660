package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public class ImageRequestBuilder extends BaseRequestOptions<ImageRequestBuilder> {

  @CheckResult
  @NonNull
  public static ImageRequestBuilder fromRequestSource(@NonNull RequestSource requestSource) {
    return new ImageRequestBuilder().setRequestSource(requestSource);
  }

  @CheckResult
  @NonNull
  public static ImageRequestBuilder fromModel(@NonNull CacheKey3 model) {
    return new ImageRequestBuilder().setModel(model);
  }

  @CheckResult
  @NonNull
  public static ImageRequestBuilder fromClass(@NonNull Class<?> resourceClass) {
    return new ImageRequestBuilder().setResourceClass(resourceClass);
  }

  @CheckResult
  @NonNull
  public static ImageRequestBuilder fromTransformation(
      @NonNull Transformation<Bitmap> transformation) {
    return new ImageRequestBuilder().setTransformation(transformation);
  }

}
