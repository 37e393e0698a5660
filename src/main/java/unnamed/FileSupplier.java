/*
 * Declares a single method that supplies a non-null File on demand.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileSupplier {
    @NonNull
    File getFile();
}
