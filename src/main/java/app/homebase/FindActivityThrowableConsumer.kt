/*
 * Handles errors the same way as FindActivityErrorConsumer: the Throwable and the activity go to
 * HomeBaseFindActivity.handleProvisionError.
 */
package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseFindActivity
import io.reactivex.rxjava3.functions.Consumer

class FindActivityThrowableConsumer(
    val activity: HomeBaseFindActivity
) : Consumer<Any> {

    override fun accept(t: Any) {
        HomeBaseFindActivity.handleProvisionError(activity, t as Throwable)
    }
}
