package com.dallenia.safepath.family.core.data.model.authentication

/**
 * How an account signs in. CredentialTypeAdapter reads and writes the subclass that "type" names
 * (the subclass's simple name).
 */
abstract class Credential {
    open var type: String = javaClass.simpleName
}
