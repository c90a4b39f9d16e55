/*
 * Customizes a password-validation screen for the personal information download: after the base
 * listener setup it puts in download-specific title, description and button texts. A successful
 * authentication is stored in the session manager, the loading indicator is hidden and the
 * download route is opened through LockScreenLauncher. A failure is reported to analytics, logged
 * and shown in a message dialog. onResume records a page view, and setLoading reports an analytics
 * tag.
 */
package com.dallenia.safepath.family.core.activity.settings.download

import accountsettings.BasePasswordValidationActivity
import android.widget.Button
import android.widget.TextView
import app.changepassword.DismissDispatcher
import com.dallenia.safepath.family.core.data.model.AuthenticationResult
import timber.log.Timber
import app.navigation4.PersonalInformationDownloadRoute
import app.resources4.StringIds
import presentation.LockScreenLauncher

class PersonalInformationAuthenticationActivity : BasePasswordValidationActivity() {

    companion object {
        const val ZERO_CODE = 0
    }

    override fun setUpListeners() {
        // The base setup runs first, so the three texts set below replace anything it put into
        // those views.
        super.setUpListeners()
        (binding.screenTitleView as TextView).text = getString(StringIds.account_settings_auth_download_information_title)
        binding.imageView.text = getString(StringIds.account_settings_auth_download_information_description)
        (binding.descriptionView as Button).text = getString(StringIds.account_settings_auth_download_information_continue)
    }

    override fun onError(throwable: Throwable) {
        analytics.notifyFailure("DownloadAuthError")
        setLoadingVisible(false, null)
        Timber.e(throwable)
        showMessageDialog(
            getString(StringIds.account_settings_delete_location_error_authentication_title),
            getString(StringIds.account_settings_delete_location_error_authentication),
            DismissDispatcher(this, 8)
        )
    }

    override fun onAuthenticated(authenticationResult: AuthenticationResult) {
        // The result is saved and the loading indicator hidden before the download screen is
        // launched.
        sessionManager.saveAuthentication(authenticationResult)
        setLoadingVisible(false, null)
        PersonalInformationDownloadRoute().let {
            LockScreenLauncher.launch(this, it)
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.notifyEvent("PrivacyDownloadAuthPgView ", null)
    }

    override fun setLoading(isError: Boolean) {
        // The flag only chooses the tag: true reports the same tag onError uses, false reports the
        // enter-button tag.
        val analyticsTag = if (isError) "DownloadAuthError" else "DownloadEnterAuthBtn"
        analytics.notifyFailure(analyticsTag)
    }
}
