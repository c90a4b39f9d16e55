/*
 * Four independent flags classifying a contact's number and first-time status.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

data class ContactFlags(
        val emergencyNumber: Boolean,
        val systemNumber: Boolean,
        val watchlistContact: Boolean,
        val firstTime: Boolean
)
