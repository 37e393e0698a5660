/*
 * Validator over Resource values that yields an EncodeStrategy from Options.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Loader<T> extends FileValidator<Resource<T>> {
  @NonNull
  EncodeStrategy load(@NonNull Options options);
}
