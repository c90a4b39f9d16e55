/*
 * Holds text and call Counts, and isEmpty is true only when both totals add up to zero.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

class UsageViewModel {
    var texts: Counts = Counts()
    var calls: Counts = Counts()
    fun isEmpty(): Boolean {
        return (texts.total + calls.total) == 0L
    }
}
