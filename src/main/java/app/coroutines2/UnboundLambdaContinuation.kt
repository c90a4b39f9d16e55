/*
 * Restricted-suspension lambda continuation whose context stays empty; its text form depends on
 * whether a completion is attached.
 */
package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

// Restricted suspend lambda with a fixed arity of two
abstract class UnboundLambdaContinuation(completion: Continuation<Any?>?) :
  RestrictedSuspensionContinuation(completion), FunctionBase<Any?> {

  final override val arity: Int = 2

  /**
   * Unattached lambdas render through Reflection; attached ones use the continuation description.
   */
  final override fun toString(): String {
    return if (completion == null) {
      Reflection.renderLambdaToString(this)
    } else {
      super.toString()
    }
  }
}
