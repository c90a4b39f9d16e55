package handlers

import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelEditViewModel
import io.reactivex.rxjava3.functions.Action
import timber.log.Timber

/**
 * Runs when a limit save ends, whether it succeeded or failed (doFinally): notes which profile and
 * usage type the save was for. The screen itself re-enables its button and closes on success.
 */
class LimitSavedAction(private val viewModel: RalvaRelEditViewModel) : Action {
    override fun run() {
        Timber.d("Limit save finished: profileId=%d usageType=%s", viewModel.profileId, viewModel.usageType)
    }
}
