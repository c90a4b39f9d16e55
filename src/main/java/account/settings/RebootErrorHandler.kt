/*
 * Handles home base reboot failures. Every error is logged. NoHWFoundException then shows a
 * dedicated alert built from the reboot error title and message strings. Any other throwable falls
 * back to the generic error UI that ErrorMapper chooses.
 */
package account.settings

import api.error.ErrorMapper
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import com.dallenia.safepath.homebase.data.exception.NoHWFoundException
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class RebootErrorHandler(private val activity: AccountSettingsActivity) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)

        if (throwable is NoHWFoundException) {
            activity.showAlert(
                activity.getString(StringIds.account_settings_hb_reboot_error_title),
                activity.getString(StringIds.account_settings_hb_reboot_error_message),
            )
        } else {
            activity.showError(ErrorMapper.errorTypeOf(throwable))
        }
    }
}
