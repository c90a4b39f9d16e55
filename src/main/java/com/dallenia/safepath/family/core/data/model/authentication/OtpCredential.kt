package com.dallenia.safepath.family.core.data.model.authentication

/** Sign-in with a one-time code (a device joining a profile). */
class OtpCredential : Credential() {
    var code: String? = null
}
