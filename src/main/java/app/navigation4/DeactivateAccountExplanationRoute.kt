/*
 * Route subclassing NoArgsDestination that PrivacyNavigator opens as
 * DeactivateAccountExplanationActivity.
 */
package app.navigation4

import navigation.NoArgsDestination

class DeactivateAccountExplanationRoute : NoArgsDestination()
