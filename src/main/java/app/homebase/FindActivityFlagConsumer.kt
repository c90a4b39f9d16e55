/*
 * Callback that takes a Disposable, as on subscription, and sets the find activity's navigating
 * flag to true; it never sets the flag back.
 */
package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseFindActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class FindActivityFlagConsumer(
    val activity: HomeBaseFindActivity
) : Consumer<Any> {

    override fun accept(t: Any) {
        t as Disposable
        activity.navigating = true
    }
}
