/*
 * Builds a StackTraceElement for a coroutine continuation from the DebugMetadata annotation on its
 * class, or returns null when the class has none. The continuation's stored label is read by
 * reflection and used as an index into the annotation's l array to pick the line number. A name
 * from DebugMetadataResolver, when non-null, is prefixed to the class name with a slash.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

fun getStackTraceElement(base: BaseContinuationImpl): StackTraceElement? {
    val debugMetadata = getDebugMetadata(base) ?: return null
    checkLabelRange(1, debugMetadata.v)
    val value = getCompletionLabel(base)
    // A label of -1 gives line -1 and skips the lookup; for example, a stored label of 3 reads
    // index 2.
    val line = if (value < 0) -1 else debugMetadata.l[value]
    val moduleName = DebugMetadataResolver.getClassName(base)
    val className =
        if (moduleName == null) debugMetadata.c else moduleName + "/" + debugMetadata.c
    return StackTraceElement(className, debugMetadata.m, debugMetadata.f, line)
}

// The stored label points one past the current suspension point; -1 when it cannot be read.
private fun getCompletionLabel(base: BaseContinuationImpl): Int {
    return try {
        // Any exception, including a missing field or a failed access, falls through to the catch
        // and yields -1.
        val field = base.javaClass.getDeclaredField(StringCodec.decode(""))
        field.isAccessible = true
        (field.get(base) as? Int ?: 0) - 1
    } catch (e: Exception) {
        -1
    }
}

private fun getDebugMetadata(base: BaseContinuationImpl): DebugMetadata? {
    return base.javaClass.getAnnotation(DebugMetadata::class.java)
}

private fun checkLabelRange(min: Int, max: Int) {
    // check throws IllegalStateException, with a message built from the decoded strings and both
    // numbers, whenever max exceeds min.
    check(max <= min) { StringCodec.decode("") + min + StringCodec.decode("") + max + StringCodec.decode("") }
}
