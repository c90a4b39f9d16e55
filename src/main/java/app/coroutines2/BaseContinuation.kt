package app.coroutines2

import androidx.activity.LibraryHelpers
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the app's compiled coroutine frames (the same work as the Kotlin runtime's
 * BaseContinuationImpl): a resume runs [invokeSuspend] and, when it finishes without suspending,
 * hands the outcome on to [completion], walking up the chain of frames in a loop rather than by
 * recursion.
 */
abstract class BaseContinuation(
  val completion: Continuation<Any?>?,
) : Continuation<Any?>, CallerFrame, Serializable {

  final override fun resumeWith(result: Result<Any?>) {
    var current: BaseContinuation = this
    // invokeSuspend takes the runtime's plain form of a result: the value itself, or the failure
    // marker that LibraryHelpers.throwOnFailure rethrows.
    var param: Any? = result.exceptionOrNull()?.let { LibraryHelpers.createFailure(it) } ?: result.getOrNull()
    while (true) {
      val completion = current.completion!!
      var failed: Throwable? = null
      var value: Any? = null
      try {
        val outcome = current.invokeSuspend(param)
        if (outcome === COROUTINE_SUSPENDED) return
        value = outcome
      } catch (exception: Throwable) {
        failed = exception
      }
      current.releaseIntercepted()
      if (completion is BaseContinuation) {
        current = completion
        param = if (failed != null) LibraryHelpers.createFailure(failed) else value
      } else {
        completion.resumeWith(if (failed != null) Result.failure(failed) else Result.success(value))
        return
      }
    }
  }

  /** Runs the frame from its current label with [result] (a value or a failure marker). */
  protected abstract fun invokeSuspend(result: Any?): Any?

  /** Gives back a continuation the interceptor made; nothing to give back here. */
  protected open fun releaseIntercepted() {
  }

  override val caller: CallerFrame?
    get() = completion as? CallerFrame

  override fun toString(): String = "Continuation at " + javaClass.name
}

/** Put in place of an intercepted continuation once it has been given back; it cannot run. */
internal object ReleasedMarker : Continuation<Any?> {
  override val context: kotlin.coroutines.CoroutineContext
    get() = error("This continuation is already complete")

  override fun resumeWith(result: Result<Any?>) {
    error("This continuation is already complete")
  }

  override fun toString(): String = "This continuation is already complete"
}
