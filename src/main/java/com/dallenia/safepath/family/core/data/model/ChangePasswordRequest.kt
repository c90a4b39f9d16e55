/*
 * Holds the old and new passwords as two required strings.
 */
package com.dallenia.safepath.family.core.data.model

data class ChangePasswordRequest(
    val oldPassword: String,
    val newPassword: String
)
