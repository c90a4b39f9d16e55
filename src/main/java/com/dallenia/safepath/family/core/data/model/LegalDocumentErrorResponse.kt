/*
 * Error response for legal documents; every field is nullable.
 */
package com.dallenia.safepath.family.core.data.model

data class LegalDocumentErrorResponse(
    val code: Int?,
    val message: String?,
    val name: String?,
)
