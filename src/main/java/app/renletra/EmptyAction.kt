/*
 * A shared no-argument callback that does nothing, for places that require an action.
 */
package app.renletra

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
