/*
 * Route subclassing NoArgsDestination that PrivacyNavigator opens as
 * PersonalInformationDownloadActivity.
 */
package app.navigation4

import navigation.NoArgsDestination

class PersonalInformationDownloadRoute : NoArgsDestination()
