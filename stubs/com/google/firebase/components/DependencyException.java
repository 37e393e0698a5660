// Stand-in for firebase-components' DependencyException (Firebase is not served by the build's
// Maven repositories): a component asked for a dependency it may not have.
package com.google.firebase.components;

public class DependencyException extends RuntimeException {
    public DependencyException(String message) {
        super(message);
    }
}
