package ralvarel

import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelListActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The carrier usage of [profileName] could not be loaded: logged, then shown like any other
 * error of the screen (ErrorConsumer).
 */
class RalvaRelListErrorConsumer(
    private val activity: RalvaRelListActivity,
    private val profileName: String
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        timber.log.Timber.w("Carrier usage of %s failed to load", profileName)
        ErrorConsumer(activity).accept(throwable)
    }
}
