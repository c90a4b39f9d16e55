/*
 * Carries a message id with its URL and an uploaded flag, all read-only.
 */
package com.dallenia.safepath.family.core.data.model

data class VoiceMessageUpload(
    val id: Long,
    val url: String,
    val uploaded: Boolean
)
