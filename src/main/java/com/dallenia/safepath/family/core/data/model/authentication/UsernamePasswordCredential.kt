package com.dallenia.safepath.family.core.data.model.authentication

/** Sign-in with a username (e-mail or phone number) and a password. */
class UsernamePasswordCredential : Credential() {
    var username: String? = null
    var password: String? = null

    companion object {
        /** A credential holding [username] and [password] (used by the password checks and sign-in). */
        @JvmStatic
        fun newInstance(username: String?, password: String?): UsernamePasswordCredential =
            UsernamePasswordCredential().also {
                it.username = username
                it.password = password
            }
    }
}
