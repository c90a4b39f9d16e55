/*
 * Handles a failed code resend on the confirm-code screen by logging an analytics event, mapping
 * the throwable to an error type and showing the matching dialog.
 */
package app.invite

import api.error.ErrorMapper
import api.error.ErrorType
import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity

class FeaturePhoneResendCodeErrorHandler(
    private val activity: FeaturePhoneConfirmCodeActivity
) : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    override fun accept(t: Throwable) {
        activity.run {

            // The event is recorded for every error type, before any dialog is shown.
            analytics.trackEvent("InviteLBSResendCodeError")
            when (val type = ErrorMapper.errorTypeOf(t)) {
                // An already registered number gets a dedicated dialog; everything else the
                // error type's dialog.
                ErrorType.DEVICE_ALREADY_REGISTERED -> queryWithTransform(DuplicateDeviceDialog)
                else -> queryWithParams(type)
            }
        }
    }
}
