/*
 * Maps each trust type to a state with just its own flag set.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

enum class TrustStateType(val trustState: TrustState) {
    REGULAR(TrustState(isRegular = true)),
    WATCHLIST(TrustState(isWatchList = true))
}
