// Stand-in for the relinker package's MissingLibraryException (a renamed ReLinker package that no
// Maven repository serves): a native library is in none of the app's APK files.
package org.extra.relinker;

public class MissingLibraryException extends RuntimeException {
    public MissingLibraryException(String message) {
        super(message);
    }
}
