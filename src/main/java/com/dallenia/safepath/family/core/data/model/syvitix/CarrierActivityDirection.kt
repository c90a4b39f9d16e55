/*
 * Two independent flags; nothing stops both, or neither, being true.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

data class CarrierActivityDirection(
        val incoming: Boolean,
        val outgoing: Boolean
)
