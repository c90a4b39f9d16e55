/*
 * The label state machine with a receiver. On the first call, block runs with the stored receiver
 * and this object as its continuation, and label moves to 1. The second call moves label to 2 and
 * returns the result. Later calls throw IllegalStateException. The nullable CoroutineContext goes
 * to ContextualContinuation with completion.
 */
package app.coroutines

import androidx.activity.LibraryHelpers
import app.coroutines2.ContextualContinuation as ContinuationBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Runs the block with its receiver on the first resume, then returns the value it is resumed with
class SuspendReceiverWithContextCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext?,
    val block: (Any?, Continuation<Any?>) -> Any?,
    val receiver: Any?
) : ContinuationBase(completion, context) {

    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                LibraryHelpers.throwOnFailure(result)
                // The receiver is passed as-is and may be null, since its type is Any?.
                block(receiver, this)
            }
            1 -> {
                label = 2
                LibraryHelpers.throwOnFailure(result)
                result
            }
            else -> error("This coroutine had already completed")
        }
    }
}
