/*
 * Finishes the given bed time activity whenever a Boolean arrives, whatever its value or null.
 */
package bedtime

import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeActivity
import io.reactivex.rxjava3.functions.Consumer

class BedTimeFinishConsumer(private val activity: SetBedTimeActivity) : Consumer<Boolean> {
    override fun accept(t: Boolean?) {
        activity.finish()
    }
}
