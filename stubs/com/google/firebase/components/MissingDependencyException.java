// Stand-in for firebase-components' MissingDependencyException (Firebase is not served by the
// build's Maven repositories): no component provides a required dependency.
package com.google.firebase.components;

public class MissingDependencyException extends DependencyException {
    public MissingDependencyException(String message) {
        super(message);
    }
}
