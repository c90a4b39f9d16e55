package scheduling.tasks

import actions.Action
import results.UnitResult

/**
 * Always created as a daemon task.
 */
class ActionTask(mName: String, mAction: Action<UnitResult>) : NamedTask(mName, true) {
    private val action: Action<UnitResult> = mAction

    /**
     * Runs the action synchronously on every call, then always returns -1.
     */
    override fun nextDelay(): Long {
        action.invoke()
        return -1
    }
}
