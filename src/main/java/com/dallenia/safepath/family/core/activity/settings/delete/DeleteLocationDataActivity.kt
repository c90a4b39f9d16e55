/*
 * Adapts the shared password-validation screen to location-data deletion and follows the same flow
 * as the deactivation screen: it saves the authentication, then asks for Yes/No confirmation. It
 * differs in several places: No only finishes the screen, without a result code. Error dismissal
 * goes to DismissDispatcher code 7, and closing the dialog goes to DismissHandler code 16. The
 * button keeps the base style, and the analytics events use the DataDeletion names.
 */
package com.dallenia.safepath.family.core.activity.settings.delete

import accountsettings.BasePasswordValidationActivity
import app.callback.DismissHandler
import app.changepassword.DismissDispatcher
import app.resources4.StringIds
import com.dallenia.safepath.family.core.data.model.AuthenticationResult
import timber.log.Timber

class DeleteLocationDataActivity : BasePasswordValidationActivity() {

    /**
     * No view is toggled here. true reports "DataDeletionAuthError" and false reports
     * "DataDeletionEnterAuthBtn".
     */
    override fun setLoading(loadingVisible: Boolean) {
        analytics.notifyFailure(
            if (loadingVisible)
                "DataDeletionAuthError"
            else
                "DataDeletionEnterAuthBtn"
        )
    }

    override fun onError(throwable: Throwable) {
        analytics.notifyFailure("DataDeletionAuthError")
        // The loading indicator is hidden before the authentication error dialog appears.
        setLoadingVisible(false, null)
        Timber.w(throwable)
        showMessageDialog(
                getString(StringIds.account_settings_delete_location_error_authentication_title),
                getString(StringIds.account_settings_delete_location_error_authentication),
                DismissDispatcher(this, 7)
        )
    }

    override fun onAuthenticated(authenticationResult: AuthenticationResult) {
        // The authentication is saved before confirmation, so it stays stored even if the user
        // then picks No.
        sessionManager.saveAuthentication(authenticationResult)
        queryWithTransform { dialog ->
            dialog.apply {
                title(StringIds.account_settings_delete_dialog_title)
                message(StringIds.account_settings_delete_dialog_message)
                negativeButton(StringIds.no, click = DeleteCancelHandler(this@DeleteLocationDataActivity))
                positiveButton(StringIds.yes, click = DeleteConfirmHandler(this@DeleteLocationDataActivity))
                // The listener runs on every dismissal of the confirmation dialog, whichever
                // button, if any, was pressed.
                setOnDismissListener(DismissHandler(this@DeleteLocationDataActivity, 16))
            }
        }
    }

    override fun setUpListeners() {
        // The base listeners are set up first; only the three texts are replaced afterwards.
        super.setUpListeners()

        with(binding) {
            title.text = getString(StringIds.account_settings_delete_location_data_title)
            description.text = getString(StringIds.account_settings_delete_location_data_description)
            continueButton.text = getString(StringIds.account_settings_delete_location_data_delete)
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.notifyEvent("PrivacyDataDeletionAuthPgView ", null)
    }
}
