/*
 * invokeSuspend is a state machine on label: the first call sets it to 1 and runs block, the
 * second sets it to 2 and returns the result, and any later call throws IllegalStateException
 * through error. Each live step first passes the result to LibraryHelpers.throwOnFailure.
 */
package app.coroutines

import androidx.activity.LibraryHelpers
import app.coroutines2.RestrictedSuspensionContinuation as RestrictedContinuationBase
import kotlin.coroutines.Continuation

// Runs the block on the first resume, then returns the value it is resumed with
class SuspendBlockCoroutine(
    completion: Continuation<Any?>,
    val block: (Continuation<Any?>) -> Any?
) : RestrictedContinuationBase(completion) {

    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                LibraryHelpers.throwOnFailure(result)
                // This object is handed to block as its continuation, and block's return value is
                // returned unchanged.
                block(this)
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
