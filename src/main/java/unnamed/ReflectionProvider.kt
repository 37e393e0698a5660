/*
 * Static entry point that forwards each call to one ReflectionFactoryImpl, chosen once when the
 * object initializes. It first tries to instantiate a class named at runtime. It falls back to the
 * default ReflectionFactoryImpl when that class is missing, cannot be instantiated or accessed, or
 * has another type.
 */
package unnamed

object ReflectionProvider {

    private val factory: ReflectionFactoryImpl

    init {
        val impl: ReflectionFactoryImpl? =
            try {
                // newInstance needs an accessible no-argument constructor. Only the four
                // exceptions caught below lead to the fallback. Anything else, such as an
                // exception thrown by that constructor, escapes object initialization.
                Class.forName(StringDecoder2.decode("")).newInstance() as ReflectionFactoryImpl?
            } catch (e: ClassCastException) {
                null
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: InstantiationException) {
                null
            } catch (e: IllegalAccessException) {
                null
            }
        factory = impl ?: ReflectionFactoryImpl()
    }


    internal val stringConst: String  = StringDecoder2.decode("")

    @JvmStatic
    fun renderLambda(lambda: ArityFunction<*>): String = factory.renderLambda(lambda)
    @JvmStatic
    fun renderType(lambda: LambdaBase<*>): String = factory.renderType(lambda)
    @JvmStatic
    fun getOrCreatePackage(jClass: Class<*>): Reflective = factory.getOrCreatePackage(jClass, "")
    @JvmStatic
    fun getOrCreateKClass(jClass: Class<*>): ReflectedClass<*> = factory.getOrCreateKClass(jClass)

    private val emptyKClasses: Array<ReflectedClass<*>> = emptyArray()

    @JvmStatic
    fun function(lambda: FunctionAttributes<*>): FunctionAttributes<*> = factory.function(lambda)
}
