/*
 * Logs every Throwable it receives through Timber, then shows the activity's error UI for the type
 * ErrorMapper derives from it.
 */
package account.settings

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ErrorConsumer(private val activity: AccountSettingsActivity) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
        activity.showError(ErrorMapper.errorTypeOf(throwable))
    }
}
