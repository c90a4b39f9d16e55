/*
 * Error consumer for password validation. A RepositoryException of type NO_CONNECTION is logged as
 * a warning, hides loading and shows the no-connection message; any other error goes to the
 * activity's onError.
 */
package accountsettings

import api.error.ErrorType
import app.resources4.StringIds
import com.dallenia.safepath.family.core.exception.RepositoryException

class PasswordValidationErrorHandler<T>(private val activity: BasePasswordValidationActivity) :
    io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(throwable: T) {
        val error = throwable as Throwable
        if (error is RepositoryException && error.errorType == ErrorType.NO_CONNECTION) {
            timber.log.Timber.w(error)
            activity.setLoadingVisible(false, null)
            activity.showErrorMessage(activity.getString(StringIds.error_no_connection))
            return
        }
        activity.onError(error)
    }
}
