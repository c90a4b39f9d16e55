package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Continuation whose context is always [EmptyCoroutineContext]; a non-null completion
 * must run in that context as well.
 */
abstract class RestrictedSuspensionContinuation(completion: Continuation<Any?>?) :
  BaseContinuation(completion) {
  init {
    // A null completion skips the check; a given completion must use exactly
    // EmptyCoroutineContext, compared by identity.
    if (completion != null) {
      require(completion.context === EmptyCoroutineContext) {
        "Coroutines with restricted suspension must have EmptyCoroutineContext"
      }
    }
  }

  final override val context: CoroutineContext
    get() = EmptyCoroutineContext
}
