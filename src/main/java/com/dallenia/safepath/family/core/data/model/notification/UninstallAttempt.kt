/*
 * Holds only the name string reported with an uninstall attempt.
 */
package com.dallenia.safepath.family.core.data.model.notification

data class UninstallAttempt(
    val name: String
)
