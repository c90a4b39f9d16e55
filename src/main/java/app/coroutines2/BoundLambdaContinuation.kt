/*
 * Suspend-lambda continuation with an arity fixed at construction and a context taken from its
 * completion.
 */
package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class BoundLambdaContinuation(
    final override val arity: Int,
    completion: Continuation<Any?>?,
) : ContextualContinuation(completion), FunctionBase<Any?> {

    /**
     * Without a completion it renders as a lambda through Reflection; once bound, it uses the
     * continuation's own description.
     */
    final override fun toString(): String {
        return if (completion == null) {
            Reflection.renderLambdaToString(this)
        } else {
            super.toString()
        }
    }
}
