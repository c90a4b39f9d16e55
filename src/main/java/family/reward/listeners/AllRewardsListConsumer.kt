/*
 * Rx consumer that casts each emitted value to a list and submits it to the activity's rewards
 * adapter.
 */
package family.reward.listeners

import com.dallenia.safepath.family.core.activity.reward.AllRewardsActivity
import io.reactivex.rxjava3.functions.Consumer

class AllRewardsListConsumer<T> (
    private val activity: AllRewardsActivity) : Consumer<T>
{
    override fun accept(t: T) {
        activity.rewardsAdapter.submitList(t as List<Nothing>)
    }
}
