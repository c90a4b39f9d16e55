/*
 * Handles a failed code confirmation. It logs the error and maps it to one of three cases, then
 * shows the matching dialog or the generic error. The chosen case is recorded as ErrorType in one
 * analytics event.
 */
package app.invite

import analytics.AnalyticsEvent2
import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity
import io.reactivex.rxjava3.functions.Consumer

class ConfirmCodeErrorHandler(private val activity: FeaturePhoneConfirmCodeActivity) :
    Consumer<Throwable> {
    override fun accept(e: Throwable) {
        timber.log.Timber.e(e)
        val event = AnalyticsEvent2(13)
        val error = ErrorMapper.errorTypeOf(e)
        // A null error type gives -1, which falls to the general branch. Otherwise the error's
        // ordinal is looked up in the activity's switchMap, where 1 and 2 select the two specific
        // dialogs.
        val mapping = if (error == null) -1 else FeaturePhoneConfirmCodeActivity.OtpErrorMapping.switchMap[error.ordinal]
        when (mapping) {
            1 -> {
                event.put("ErrorType", "Invalid OTP")
                activity.queryWithTransform(InvalidVerificationCodeDialog)
            }
            2 -> {
                event.put("ErrorType", "Device already registered")
                activity.queryWithTransform(
                    DeviceAlreadyAddedDialog
                )
            }
            else -> {
                event.put("ErrorType", "General error")
                activity.queryWithParams(error)
            }
        }
        // Tracked after every branch, so each failure sends exactly one InviteLBSCodeError event.
        activity.analytics.trackEvent("InviteLBSCodeError", event)
    }

}
