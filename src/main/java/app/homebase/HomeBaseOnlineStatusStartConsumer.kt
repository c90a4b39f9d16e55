package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseCheckOnlineStatusActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Ignores the emitted value and sets the status activity's checkSkipped flag to true.
 */
class HomeBaseOnlineStatusStartConsumer(private val activity: HomeBaseCheckOnlineStatusActivity) : Consumer<Any> {

    override fun accept(o: Any) {
        activity.checkSkipped = true
    }
}
