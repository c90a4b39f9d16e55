package app.family.ui

/**
 * contactName may be null; contactId and contactNumber are always required.
 */
data class ContactRankingModel(
    val contactId: String,
    val rank: Int,
    val contactName: String?,
    val contactNumber: String
)
