/*
 * Route subclassing NoArgsDestination that PrivacyNavigator opens as PrivacySettingActivity with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package app.navigation4

import navigation.NoArgsDestination

class PrivacySettingRoute : NoArgsDestination()
