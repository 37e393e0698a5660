package unnamed

/**
 * Base class for lambdas that report their arity.
 *
 * @param arity the number of arguments expected by this function
 */
abstract class ArityLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.kC_6N43(completion), ArityFunction<Any?> {

    constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null)
            ReflectionProvider.renderLambda(this)
        else  super.toString()
}
