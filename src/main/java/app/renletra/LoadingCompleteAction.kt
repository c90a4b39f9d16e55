package app.renletra

import com.dallenia.safepath.family.core.activity.renletra.RenleTraActivity
import io.reactivex.rxjava3.functions.Action

/**
 * Hides the loading indicator of the usage screen once a load or save ends, whether it succeeded
 * or failed. kind only tells the call sites apart (usage load, platform update, profile save).
 */
class LoadingCompleteAction(private val activity: RenleTraActivity, private val kind: Int) : Action {
    override fun run() {
        activity.setLoadingVisible(false, null)
    }
}
