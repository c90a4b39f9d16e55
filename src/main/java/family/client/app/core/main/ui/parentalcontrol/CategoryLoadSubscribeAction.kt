package family.client.app.core.main.ui.parentalcontrol

import com.dallenia.safepath.family.core.activity.parentalcontrol.ParentalControlCategoryListActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Subscribe side of the category load: the loading view shows until the categories arrive or the
 * load fails. userChoice is true for a level the user picked and false for the first load.
 */
class CategoryLoadSubscribeAction(
    private val activity: ParentalControlCategoryListActivity,
    private val userChoice: Boolean
) : Consumer<Any> {
    override fun accept(subscription: Any) {
        activity.showProgress(true, null)
    }
}
