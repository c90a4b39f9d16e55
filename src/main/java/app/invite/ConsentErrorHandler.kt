package app.invite

import api.error.ApiErrorCode
import api.error.ErrorMapper
import app.callback.DismissHandler
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentRequiredActivity
import com.dallenia.safepath.family.core.data.model.LegalDocumentErrorResponse
import com.dallenia.safepath.family.core.exception.RepositoryException
import io.reactivex.rxjava3.functions.Consumer

/**
 * Turns a 409 conflict with a parsed body into an already-provided or already-declined dialog.
 * Other responses take the generic error path.
 */
class ConsentErrorHandler(private val activity: ParentalConsentRequiredActivity) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val response = (e as RepositoryException).response
        // With no response attached, nothing is shown.
        if (null != response) {
            val gson = activity.gson
            // A missing body gives a null string, which Gson turns into a null result.
            val responseBody = response.errorBody()?.string()
            val legalDocumentErrorResponse =
                gson.fromJson(responseBody, LegalDocumentErrorResponse::class.java)

            if (409 == response.raw().code && null != legalDocumentErrorResponse) {
                var adminName = legalDocumentErrorResponse.name
                // A missing or empty name falls back to the unknown-admin text.
                if (adminName.isNullOrEmpty()) {
                    adminName =
                        activity.getString(StringIds.parental_consent_dialog_admin_unknown)
                }
                // The accepted code selects the already-provided texts. Any other code gets the
                // already-declined texts.
                var titleStringId = ApiErrorCode.PARENTAL_CONSENT_ACCEPTED.code == legalDocumentErrorResponse.code
                val codeTitleId = if (titleStringId)
                    StringIds.parental_consent_already_provided_dialog_title
                else
                    StringIds.parental_consent_already_declined_dialog_title
                val messageStringId = if (titleStringId)
                    StringIds.parental_consent_already_provided_dialog_message
                else
                    StringIds.parental_consent_already_declined_dialog_message
                activity.showMessageDialog(
                    activity.getString(codeTitleId),
                    activity.getString(messageStringId, adminName),
                    DismissHandler(activity, 8)
                )
            } else {
                activity.queryWithParams(ErrorMapper.errorTypeOf(e))
            }
        }
    }

}
