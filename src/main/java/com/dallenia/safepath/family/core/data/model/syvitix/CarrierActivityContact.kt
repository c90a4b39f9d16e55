/*
 * Immutable pair of a contact identifier and its display name.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

data class CarrierActivityContact(
        val contactId: String,
        val displayName: String
)
