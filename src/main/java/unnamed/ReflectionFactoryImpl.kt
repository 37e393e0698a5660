/*
 * Default rendering and lookup strategy that ReflectionProvider delegates to. Every method is open
 * so that a subclass can replace it.
 */
package unnamed

open class ReflectionFactoryImpl {
    open fun renderLambda(lambda: ArityFunction<*>): String {
        // Uses the first generic interface, so the lambda's class must implement at least one.
        // Text without PREFIX is returned unchanged.
        val result = lambda.javaClass.genericInterfaces[0].toString()
        return result.removePrefix(PREFIX)
    }
    open fun renderType(lambda: LambdaBase<*>): String = renderLambda(lambda)
    open fun getOrCreatePackage(jClass: Class<*>, moduleName: String): Reflective = TypeKey2(jClass, moduleName)
    open fun getOrCreateKClass(jClass: Class<*>): ReflectedClass<*> = ClassReference(jClass)
    open fun function(lambda: FunctionAttributes<*>): FunctionAttributes<*> = lambda
    companion object {
        private val PREFIX = StringDecoder2.decode("")
    }
}
