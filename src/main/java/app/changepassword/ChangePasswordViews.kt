package app.changepassword

import app.ui.binding2.ChangePasswordBinding
import com.dallenia.safepath.family.core.component.PasswordView

// The change-password screen's two password fields under the names its error handling reads them by:
// passwordCurrent is the current password field, passwordNew the new one.
val ChangePasswordBinding.passwordCurrent: PasswordView
    get() = currentPasswordView

val ChangePasswordBinding.passwordNew: PasswordView
    get() = newPasswordView
