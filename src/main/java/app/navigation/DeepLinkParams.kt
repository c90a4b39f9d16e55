/*
 * Holds optional deep-link values; the empty constructor leaves all four null.
 */
package app.navigation

data class DeepLinkParams(
    val navigation: String?,
    val entryPoint: String?,
    val profileId: String?,
    val contactId: String?
) {
    constructor() : this(null, null, null, null)
}
