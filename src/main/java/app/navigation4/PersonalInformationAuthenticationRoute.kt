package app.navigation4

import app.navigation.NoArgsDestination

/**
 * Takes no arguments. PrivacyNavigator starts PersonalInformationAuthenticationActivity for it.
 */
class PersonalInformationAuthenticationRoute : NoArgsDestination()
