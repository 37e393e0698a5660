/*
 * Reads a string tied to a coroutine continuation's class by chaining three reflected methods: one
 * declared on java.lang.Class, then one on each of two classes loaded from the continuation's
 * class loader. The methods are resolved on first use and cached in this object. If resolution
 * throws, a shared sentinel is cached instead, so later calls return null without trying again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import java.lang.reflect.Method
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

internal object DebugMetadataResolver {
    /**
     * Sentinel whose three methods are all null. It is compared by identity to mark a lookup that
     * failed.
     */
    private val unresolved = MethodCache(null, null, null)
    private var cachedMethods: MethodCache? = null

    fun getClassName(continuation: BaseContinuationImpl): String? {
        // The first call resolves the methods. If resolution failed, this returns null at once.
        val fromCache = (cachedMethods ?: resolveMethods(continuation)).takeUnless { it === unresolved }
            ?: return null

        // Each step feeds its result to the next method, and a null at any step ends with null.
        // The last result must also be a String.
        val target = fromCache.classMethod?.invoke(continuation.javaClass) ?: return null
        val nested = fromCache.innerMethod?.invoke(target) ?: return null
        return fromCache.stringMethod?.invoke(nested) as? String
    }

    private fun resolveMethods(continuation: BaseContinuationImpl): MethodCache {
        return try {
            val javaLangClass = Class::class.java
            val methodCache = MethodCache(
                javaLangClass.getDeclaredMethod(StringDecoder2.decode("")),
                continuation.javaClass.classLoader!!.loadClass(StringDecoder2.decode(""))
                    .getDeclaredMethod(StringDecoder2.decode("")),
                continuation.javaClass.classLoader!!.loadClass(StringDecoder2.decode(""))
                    .getDeclaredMethod(StringDecoder2.decode(""))
            )
            cachedMethods = methodCache

            methodCache
        } catch (e: Exception) {
            cachedMethods = unresolved
            unresolved
        }
    }

    private class MethodCache(
        val classMethod: Method?,
        val innerMethod: Method?,
        val stringMethod: Method?,
    )
}
