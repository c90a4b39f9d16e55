package app.contacts

/**
 * Header content for a contact list; the ContactsViewModel field holds a ContactsModel and may be
 * null.
 */
data class HeaderData(
        val contactType: ContactType,
        val userDisplayName: String,
        val ContactsViewModel: ContactsModel?
) {
    /** The loaded model, whose call-block preferences drive the blocked list's switch row. */
    val callBlockState: ContactsModel?
        get() = ContactsViewModel
}
