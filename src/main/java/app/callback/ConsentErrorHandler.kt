package app.callback

import api.error.ApiErrorCode
import api.error.ErrorMapper
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.ParentalConsentInfoActivity
import com.dallenia.safepath.family.core.data.model.LegalDocumentErrorResponse
import com.dallenia.safepath.family.core.exception.RepositoryException
import java.io.IOException

class ConsentErrorHandler(@JvmField val activity: ParentalConsentInfoActivity) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    @Throws(IOException::class)
    override fun accept(t: Throwable) {
        // Errors other than RepositoryException go straight to the generic mapped error.
        if (t !is RepositoryException) {
            activity.showError(ErrorMapper.errorTypeOf(t))
        } else {
            // With a null response nothing is shown.
            t.response?.let { response ->
                val model: LegalDocumentErrorResponse? =
                    t.response?.let { response -> activity.viewModel.value.gson.fromJson(response.errorBody()?.string(), LegalDocumentErrorResponse::class.java) }
                // The code is checked only when response.code() is 451 and the body parsed; anything
                // else shows the generic error.
                if (response.code() == 451 && model != null) {
                    when (model.code) {
                        ApiErrorCode.PARENTAL_CONSENT.code -> {
                            // Offers a retry dialog whose action runs proceedEarlyMode, and logs a
                            // page view.
                            activity.showMessageDialog(
                                activity.getString(StringIds.parental_consent_try_again_dialog_title),
                                activity.getString(StringIds.parental_consent_try_again_dialog_message)
                            ) { activity.proceedEarlyMode() }
                            activity.analytics.trackPageView("ParentalControlConsentRequiredPgView", null)
                        }
                        // Privacy policy or terms codes just close the screen.
                        ApiErrorCode.PRIVACY_POLICY.code, ApiErrorCode.TERMS_AND_CONDITIONS.code -> activity.finish()
                        else -> activity.showError(ErrorMapper.errorTypeOf(t))
                    }
                } else {
                    activity.showError(ErrorMapper.errorTypeOf(t))
                }
            }
        }
    }
}
