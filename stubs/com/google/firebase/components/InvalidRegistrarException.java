// Stand-in for firebase-components' InvalidRegistrarException (Firebase is not served by the
// build's Maven repositories): a registrar named in the manifest cannot be created.
package com.google.firebase.components;

public class InvalidRegistrarException extends RuntimeException {
    public InvalidRegistrarException(String message) {
        super(message);
    }

    public InvalidRegistrarException(String message, Throwable cause) {
        super(message, cause);
    }
}
