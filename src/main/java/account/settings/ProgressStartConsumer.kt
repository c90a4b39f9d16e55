/*
 * Used as an Rx doOnSubscribe consumer: on subscription it shows the activity's loading indicator
 * and ignores the disposable passed in.
 */
package account.settings

import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ProgressStartConsumer(private val activity: AccountSettingsActivity) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
