package app.callback

import com.dallenia.safepath.family.core.activity.renletra.RenleTraActivity
import io.reactivex.rxjava3.functions.Action

/**
 * Runs when a background step of a screen completes. Kind 15: the usage screen's category
 * refresh finished, so the categories are read again, this time without starting another
 * refresh when the list is still empty.
 */
class ActivityCompletionAction(private val activity: RenleTraActivity, private val kind: Int) : Action {
    override fun run() {
        activity.loadCategories(true)
    }
}
