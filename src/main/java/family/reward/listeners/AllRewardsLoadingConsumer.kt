package family.reward.listeners

import com.dallenia.safepath.family.core.activity.reward.AllRewardsActivity
import fr.e_2

class AllRewardsLoadingConsumer<T> (
    private val activity: AllRewardsActivity) : e_2<T>
{
    /**
     * Any emission shows the loading indicator; the emitted value is ignored.
     */
    override fun accept(t: T) {
        activity.setLoadingVisible(loading = true, disposable = null)
    }
}
