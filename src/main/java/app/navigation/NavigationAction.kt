/*
 * Sealed set of navigation requests, each carrying the profile ID as a Long. Only the contacts
 * action also carries a contact ID, and only the last also carries an entry point string.
 */
package app.navigation

sealed class NavigationAction {
    data class NavigateNorneZoAction(
        val profileId: Long
    ) : NavigationAction()

    data class NavigateEmailNotificationSettingsAction(
        val profileId: Long
    ) : NavigationAction()

    data class NavigateDriveScoreAction(
        val profileId: Long
    ) : NavigationAction()

    data class NavigateTopContactsAction(
        val profileId: Long
    ) : NavigationAction()

    data class NavigateContactsAction(
        val profileId: Long,
        val contactId: String
    ) : NavigationAction()

    data class NavigateSyviTixActivityAction(
        val entryPoint: String,
        val profileId: Long
    ) : NavigationAction()
}
