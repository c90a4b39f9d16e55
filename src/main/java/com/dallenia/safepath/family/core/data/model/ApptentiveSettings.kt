/*
 * Wraps the android credential, which may be null.
 */
package com.dallenia.safepath.family.core.data.model

data class ApptentiveSettings(
    val android: ApptentiveCredential?
)
