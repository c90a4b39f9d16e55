/*
 * Continuation base that keeps a coroutine context, defaulting to the completion's, and remembers
 * its intercepted wrapper so release can return it to the context's interceptor.
 */
package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.Transient

abstract class ContextualContinuation(
  completion: Continuation<Any?>?,
  val _context: CoroutineContext?,
) : BaseContinuation(completion) {
  constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

  @Transient
  var intercepted: Continuation<Any?>? = null

  // Hands the intercepted continuation back to the context's interceptor, then marks it released
  override fun releaseIntercepted() {
    val c = intercepted
    if (c != null && c !== this) {
      context[ContinuationInterceptor]!!.releaseInterceptedContinuation(c)
    }
    intercepted = ReleasedMarker
  }

  /**
   * Throws when no context was kept, as when built from a null completion through the secondary
   * constructor.
   */
  override val context: CoroutineContext
    get() = _context!!
}
