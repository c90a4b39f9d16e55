/*
 * Holds a key and a signature, either of which may be null.
 */
package com.dallenia.safepath.family.core.data.model

data class ApptentiveCredential(
    val key: String?,
    val signature: String?
)
