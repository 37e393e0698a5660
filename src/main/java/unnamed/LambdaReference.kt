/*
 * Subclasses FunctionReference with three constructors that forward to its constructor. The first
 * gets the owner by casting the container to TypeProvider, and the first two pass NO_RECEIVER as
 * the receiver.
 */
package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.FunctionReference

open class LambdaReference : FunctionReference {
    // Flags are 1 when the declaring container is not a class.
    constructor(i: Int, declaringClass: Reflective, s: String?, s2: String?) : super(i, CallableReference.NO_RECEIVER, (declaringClass as TypeProvider).type, s, s2, if (declaringClass is ReflectedClass<*>) 0 else 1)

    constructor(i: Int, owner: Class<*>?, s: String?, s2: String?, flags: Int) : super(i, CallableReference.NO_RECEIVER, owner, s, s2, flags)

    /**
     * Only this constructor binds a caller-supplied receiver.
     */
    constructor(i: Int, receiver: Any?, owner: Class<*>?, s: String?, s2: String?, flags: Int) : super(i, receiver, owner, s, s2, flags)
}
