// Stand-in for firebase-common's FirebaseCommonRegistrar (Firebase is not served by the build's
// Maven repositories): the common library's registrar, here adding no components of its own.
package com.google.firebase;

import java.util.Collections;
import java.util.List;

import unnamed.ComponentDescriptor;
import unnamed.ComponentRegistrar;

public class FirebaseCommonRegistrar implements ComponentRegistrar {
    @Override
    public List<ComponentDescriptor<?>> getComponents() {
        return Collections.emptyList();
    }
}
