package scheduling.tasks

import kotlin.jvm.functions.Function0 as Action
import kotlin.Unit as UnitResult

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
