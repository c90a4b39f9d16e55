/*
 * Rx consumer that ignores the emitted value and shows the activity's loading indicator with no
 * message.
 */
package family.reward.listeners

import com.dallenia.safepath.family.core.activity.reward.AllRewardsActivity
import io.reactivex.rxjava3.functions.Consumer

class AllRewardsLoadingConsumer<T> (
    private val activity: AllRewardsActivity) : Consumer<T>
{
    override fun accept(t: T) {
        activity.setLoadingVisible(visible = true, message = null)
    }
}
