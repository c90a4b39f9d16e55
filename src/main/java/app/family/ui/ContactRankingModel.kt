package app.family.ui

/**
 * name may be null; id and number are always required.
 */
data class ContactRankingModel(
    val id: String,
    val rank: Int,
    val name: String?,
    val number: String
)
