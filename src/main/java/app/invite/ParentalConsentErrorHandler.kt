/*
 * Error consumer for the parental consent screen that logs every error. Errors other than
 * RepositoryException, and repository errors without a parseable 409 body, go through ErrorMapper
 * to showError. A parseable 409 opens a dialog titled by the response code, naming who acted, and
 * finishes the activity from the dialog's callback.
 */
package app.invite

import api.error.ApiErrorCode
import api.error.ErrorMapper
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentActivity
import com.dallenia.safepath.family.core.data.model.LegalDocumentErrorResponse
import com.dallenia.safepath.family.core.exception.RepositoryException

class ParentalConsentErrorHandler<T>(
    private val activity: ParentalConsentActivity
) : io.reactivex.rxjava3.functions.Consumer<T> {

    override fun accept(throwable: T) {
        val error = throwable as Throwable
        timber.log.Timber.e(error)
        if (error !is RepositoryException) {
            activity.showError(ErrorMapper.errorTypeOf(error))
            return
        }
        // A RepositoryException with no HTTP response returns here and nothing is shown.
        val errorResponse = error.response ?: return
        // Gson returns null for a null or empty body, which sends even a 409 to the generic
        // showError below.
        val response = activity.gson.fromJson(errorResponse.errorBody()?.string(), LegalDocumentErrorResponse::class.java)
        // 409: consent was already given or declined
        if (errorResponse.code() == 409 && response != null) {
            val agentName = if (response.name.isNullOrEmpty()) activity.getString(StringIds.parental_consent_dialog_admin_unknown) else response.name

            // Example: code PARENTAL_CONSENT_ACCEPTED with an empty name gives the
            // already-provided title and message with the unknown-admin string; any other code
            // gives the already-declined pair.
            val errorTitle = activity.getString(
                if (response.code == ApiErrorCode.PARENTAL_CONSENT_ACCEPTED.code)
                    StringIds.parental_consent_already_provided_dialog_title
                else
                    StringIds.parental_consent_already_declined_dialog_title
            )
            val errorMessage = activity.getString(
                if (response.code == ApiErrorCode.PARENTAL_CONSENT_ACCEPTED.code)
                    StringIds.parental_consent_already_provided_dialog_message
                else
                    StringIds.parental_consent_already_declined_dialog_message,
                agentName)
            activity.showMessageDialog(errorTitle, errorMessage) { _, _ -> activity.finish() }
        } else {
            activity.showError(ErrorMapper.errorTypeOf(error))
        }
    }

}
