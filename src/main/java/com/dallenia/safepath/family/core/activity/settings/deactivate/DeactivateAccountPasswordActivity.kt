package com.dallenia.safepath.family.core.activity.settings.deactivate

import accountsettings.BasePasswordValidationActivity
import app.common2.ToolbarHelper
import app.deactivate.PasswordDismissListener
import app.resources4.StringIds
import app.resources4.StyleResources
import text.applyTextAppearance
import com.dallenia.safepath.family.core.data.model.AuthenticationResult
import timber.log.Timber

class DeactivateAccountPasswordActivity : BasePasswordValidationActivity() {

    override fun setUpListeners() {
        super.setUpListeners()

        with(binding) {
            title.text = getString(StringIds.account_settings_deactivate_account_title)
            description.text = getString(StringIds.account_settings_deactivate_account_password_screen_description)
            continueButton.text = getString(StringIds.account_settings_deactivate_account_deactivate)
            continueButton.applyTextAppearance(StyleResources.SafePath_Button_Solid_ColorL_ColorF)
        }
    }
    override fun setLoading(setLoading: Boolean) {
        analytics.notifyFailure(
            if (setLoading)
                "AccountDeactivateAuthError"
            else
                "AccountDeactivateAuthBtn"
        )
    }

    override fun onError(throwable: Throwable) {
        analytics.notifyFailure("AccountDeactivateAuthError")
        setLoadingVisible(false, null)
        Timber.w(throwable)
        showMessageDialog(
                getString(StringIds.account_settings_delete_location_error_authentication_title),
                getString(StringIds.account_settings_delete_location_error_authentication),
                PasswordDismissListener(this, 0)
        )
    }

    override fun onAuthenticated(authenticationResult: AuthenticationResult) {
        sessionManager.storeAuthentication(authenticationResult)
        queryWithTransform { dialog ->
            dialog.apply {
                title(StringIds.account_settings_deactivate_account_dialog_title)
                message(StringIds.account_settings_deactivate_account_dialog_message)
                negativeButton(StringIds.no, click = DeactivateCancelHandler(this@DeactivateAccountPasswordActivity))
                positiveButton(StringIds.yes, click = DeactivateConfirmHandler(this@DeactivateAccountPasswordActivity))
                setOnDismissListener(PasswordDismissListener(this@DeactivateAccountPasswordActivity, 1))
            }
        }
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            homeAsUpEnabled = true
            showHomeAsUp = true
        }.applyToolbar()
    }

    override fun onResume() {
        super.onResume()
        analytics.notifyEvent("PrivacyAccountDeactivationAuthPgView", null)
    }
}
