/*
 * Bundles a contact for a detail view with its sync source and optional phone activity.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

data class ContactDetailModel(
        val contact: Contact,
        val showSyncWithPhoneButton: Boolean,
        val syncSource: SyncSource,
        val phoneActivity: ContactPhoneActivityModel?
) {
    enum class SyncSource {
        CURRENT_USER,
        CHILD,
        NONE
    }
}
