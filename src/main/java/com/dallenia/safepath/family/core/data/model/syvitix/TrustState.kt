/*
 * Holds two flags marking a contact as regular or watch-listed.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

data class TrustState(
        val isRegular: Boolean = false,
        val isWatchList: Boolean = false
)
