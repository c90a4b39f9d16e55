package com.dallenia.safepath.family.core.data.model

/** The body of the password-reset call: the username (e-mail or phone number) to reset. */
class ResetPasswordRequest {
    var username: String? = null
}
