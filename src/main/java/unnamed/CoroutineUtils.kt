// 直接使用标准库内部的协程实现类
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.jvm.functions.Function2

object CoroutineUtils {

    /**
     * 返回经上下文拦截器包装的 [Continuation]，无法拦截时返回其本身
     */
    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> =
        (continuation as? ContinuationImpl)?.intercepted() ?: continuation

    /**
     * 为带接收者的挂起函数创建尚未拦截的协程，结束时回调 [completion]
     */
    @JvmStatic
    fun <R, T> createCoroutine(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ): Continuation<Unit> {
        // The continuation returned by the debug probe is the one the new coroutine completes
        // into.
        val probeCompletion = probeCoroutineCreated(completion)
        // A compiled suspend lambda can build its own state machine through create, already bound
        // to receiver, so it needs no wrapper.
        if (block is BaseContinuationImpl) {
            return block.create(receiver, probeCompletion)
        }
        val context = probeCompletion.context
        // RestrictedContinuationImpl accepts only an empty context; any other context goes to
        // ContinuationImpl, so intercepted() can still find its interceptor.
        return if (context === EmptyCoroutineContext) {
            object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
                /**
                 * With label 0, the first resume rethrows any start failure, then runs block with
                 * this wrapper as its continuation. If block suspends, its later resumption
                 * arrives with label 1 and its value is returned as the coroutine's result. A
                 * third resume raises an error.
                 */
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (block as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, this)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error(StringDecoder2.decode(""))
                    }
            }
        } else {
            // This is the same two-step state machine as above, but it carries the completion's
            // context.
            object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (block as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, this)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error(StringDecoder2.decode(""))
                    }
            }
        }
    }

}
