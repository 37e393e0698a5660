/*
 * Declares a check of data against a file under given options.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileValidator<T> {
    boolean validate(@NonNull T data, @NonNull File file, @NonNull Options options);
}
