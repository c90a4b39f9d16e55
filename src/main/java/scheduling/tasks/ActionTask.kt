/*
 * Wraps a no-argument action as a daemon task: each nextDelay call runs the action and then
 * returns -1.
 */
package scheduling.tasks

import kotlin.jvm.functions.Function0
import kotlin.Unit

class ActionTask(mName: String, mAction: Function0<Unit>) : NamedTask(mName, true) {
    private val action: Function0<Unit> = mAction

    override fun nextDelay(): Long {
        action.invoke()
        return -1
    }
}
