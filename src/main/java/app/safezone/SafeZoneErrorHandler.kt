/*
 * Error consumer for safe-zone screens. It records a SafezoneError analytics event and maps the
 * throwable to an error type. Unknown errors get a dialog with a DismissHandler, and every other
 * type goes to the activity's plain error display.
 */
package app.safezone

import com.dallenia.safepath.family.core.activity.safezone.SafeZonesFamilyMembersActivity
import api.error.ErrorMapper
import api.error.ErrorType
import app.callback.DismissHandler

class SafeZoneErrorHandler(private val activity: SafeZonesFamilyMembersActivity) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        activity.analytics.trackEvent("SafezoneError")
        var errType = ErrorMapper.errorTypeOf(t);
        if (errType == ErrorType.UNKNOWN_ERROR) {
            activity.showErrorDialog(errType,
                DismissHandler(
                    activity,
                    14
                )
            );
        } else {
            activity.showError(errType);
        }
    }
}
