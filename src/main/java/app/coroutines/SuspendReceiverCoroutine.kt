package app.coroutines

import androidx.activity.LibraryHelpers
import app.coroutines2.RestrictedSuspensionContinuation as RestrictedContinuationBase
import kotlin.coroutines.Continuation

// Runs the block with its receiver on the first resume, then returns the value it is resumed with
class SuspendReceiverCoroutine(
    completion: Continuation<Any?>,
    val block: (Any?, Continuation<Any?>) -> Any?,
    val receiver: Any?
) : RestrictedContinuationBase(completion) {

    /**
     * 0 before the block runs, 1 while waiting for its result, 2 finished; any later resume raises
     * an error.
     */
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                LibraryHelpers.throwOnFailure(result)
                // The receiver is passed first, then this continuation.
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
