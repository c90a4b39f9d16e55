/*
 * Route subclassing NoArgsDestination that PrivacyNavigator opens as
 * PersonalInformationAuthenticationActivity.
 */
package app.navigation4

import navigation.NoArgsDestination

class PersonalInformationAuthenticationRoute : NoArgsDestination()
