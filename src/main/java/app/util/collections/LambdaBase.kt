/*
 * Base for function objects that store their arity; toString delegates rendering to
 * GeofenceFamilyRetry.factory.
 */
package app.util.collections

import java.io.Serializable

abstract class LambdaBase<out R>(override val arity: Int) : FunctionWithArity<R>, Serializable {
    override fun toString(): String =
        GeofenceFamilyRetry.factory.renderLambdaToString(this)
}
