/*
 * Two boolean flags for directory-assistance and restricted-call blocking.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

data class CallBlockPreferences(
        val blockDirectoryAssistance: Boolean,
        val blockRestrictedCalls: Boolean
)
