/*
 * Error callback that casts the item to Throwable and passes it, with the activity, to
 * HomeBaseFindActivity.handleProvisionError.
 */
package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseFindActivity
import io.reactivex.rxjava3.functions.Consumer

class FindActivityErrorConsumer(
    val activity: HomeBaseFindActivity
) : Consumer<Any> {

    override fun accept(t: Any) {
        HomeBaseFindActivity.handleProvisionError(activity, t as Throwable)
    }
}
