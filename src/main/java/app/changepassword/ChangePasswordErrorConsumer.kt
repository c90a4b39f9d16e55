/*
 * Reacts to a failed password change by hiding the loading state and mapping the throwable to an
 * ErrorType. A client error is shown through queryByPair with a title and a message, after which
 * one password field is cleared and focused. Every other error type goes to queryWithParams.
 */
package app.changepassword

import api.error.ErrorMapper
import api.error.ErrorType
import com.dallenia.safepath.family.core.activity.auth.changepassword.ChangePasswordActivity
import io.reactivex.rxjava3.functions.Consumer
import app.resources4.StringIds

class ChangePasswordErrorConsumer(private val activity: ChangePasswordActivity) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        activity.setLoadingVisible(false, null)
        val errorType = ErrorMapper.errorTypeOf(t)
        when (errorType) {
            // The message blames the current password unless the new one is too short; with a
            // minimum of 8, a 5-character new password picks the short-password text and clears
            // the new field instead.
            ErrorType.CLIENT_ERROR -> {
                var errorMessage = activity.getString(StringIds.change_password_current_invalid_password)
                var fillCurrentPassword = true
                if (activity.binding.passwordNew.password.length < activity.viewModel.minPasswordLength) {
                    errorMessage = activity.getString(StringIds.change_password_short_password, activity.viewModel.minPasswordLength)
                    fillCurrentPassword = false
                }
                activity.queryByPair(
                    activity.getString(StringIds.account_password_mismatch),
                    errorMessage,
                )
                // Only the field named in the message is emptied and focused, so the user retypes
                // just that field.
                if (fillCurrentPassword) {
                    activity.binding.passwordCurrent.password = ""
                    activity.binding.passwordCurrent.binding.passwordEditText.requestFocus()
                } else {
                    activity.binding.passwordNew.password = ""
                    activity.binding.passwordNew.binding.passwordEditText.requestFocus()
                }
            }
            else -> {
                activity.queryWithParams(
                    errorType
                )
            }
        }
    }
}
