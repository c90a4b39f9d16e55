/*
 * Describes the two contact lists, blocked and trusted. Each constant carries the string resource
 * ids its screens show and the analytics event names they send, so both lists share one screen
 * flow. A constant's name is also passed between screens in the "EXTRA_CONTACTS_LIST_TYPE"
 * argument and is mapped onto a contact state of the same name, so renaming a constant breaks
 * those lookups.
 */
package app.contacts

import app.resources4.StringIds

/**
 * The eight Int fields are string resource ids, in order title, header, subtitle, number header,
 * button, add header, remove title and remove subtitle; the seven Strings are analytics event
 * names.
 */
enum class ContactType(
        val title: Int,
        val headerTitle: Int,
        val headerSubtitle: Int,
        val numberHeader: Int,
        val buttonText: Int,
        val addHeaderText: Int,
        val removeTitle: Int,
        val removeSubtitle: Int,
        val listPageViewName : String,
        val createPageViewName : String,
        val ctaPressEventName : String,
        val addSuccessEventName : String,
        val removeSuccessEventName : String,
        val limitReachedErrorEventName : String,
        val stateChangeSuccessEventName : String
) {

    /**
     * The last event name counts a contact moved from the trusted list into this one.
     */
    BLOCKED(StringIds.usage_block_title,
            StringIds.usage_block_header_text,
            StringIds.usage_block_header_subtitle,
            StringIds.usage_block_number_header,
            StringIds.usage_block_button_text,
            StringIds.usage_block_add_header_text,
            StringIds.usage_remove_blocked_contact,
            StringIds.usage_remove_blocked_contact_subtitle,
            "BlockedContactsPgView",
            "BlockedContactsCreatePgView",
            "BlockedContactsBtn",
            "BlockedContactsAddedSuccess",
            "BlockedContactsRemovedSuccess",
            "BlockedContactsLimitReachedError",
            "TrustedToBlockContactsAddedSuccess"
            ),

    TRUSTED(StringIds.usage_trusted_title,
            StringIds.usage_trusted_header_text,
            StringIds.usage_trusted_header_subtitle,
            StringIds.usage_trusted_number_header,
            StringIds.usage_trusted_button_text,
            StringIds.usage_trusted_add_header_text,
            StringIds.usage_remove_trusted_contact,
            StringIds.usage_remove_trusted_contact_subtitle,
            "TrustedContactsPgView",
            "TrustedContactsCreatePgView",
            "TrustedContactsBtn",
            "TrustedContactsAddedSuccess",
            "TrustedContactsRemovedSuccess",
            "TrustedContactsLimitReachedError",
            "BlockedToTrustedContactAddedSuccess"
    )
}
