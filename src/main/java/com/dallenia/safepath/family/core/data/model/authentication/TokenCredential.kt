/*
 * Token-type and token-string pair held as a mutable Credential subclass.
 */
package com.dallenia.safepath.family.core.data.model.authentication

class TokenCredential(var tokenType: String, var token: String) : Credential()
