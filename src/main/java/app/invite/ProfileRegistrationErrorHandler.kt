/*
 * Handles a failed profile registration: it tracks the failure, hides loading and logs the error.
 * It then sends the user to the add-member upsell flow when the error maps to
 * SUBSCRIPTION_FEATURE_NOT_ALLOWED, and shows the generic error otherwise.
 */
package app.invite

import api.error.ErrorMapper
import api.error.ErrorType
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentActivity
import app.resources4.StringIds
import io.reactivex.rxjava3.functions.Consumer

class ProfileRegistrationErrorHandler(private val activity: ParentalConsentActivity) :
    Consumer<Throwable> {
    override fun accept(e: Throwable) {
        activity.analytics.trackEvent("ProfileRegistrationError")
        activity.setLoadingVisible(false, null)
        timber.log.Timber.e(e)
        if (ErrorMapper.errorTypeOf(e) === ErrorType.SUBSCRIPTION_FEATURE_NOT_ALLOWED) {
            activity.startActivityByType(StringIds.AddMemberProfileUpsellingFlow)
        } else {
            // The error is mapped a second time here, and the result passed on may be null, as
            // ConfirmCodeErrorHandler also allows.
            activity.queryWithParams(ErrorMapper.errorTypeOf(e))
        }
    }

}
