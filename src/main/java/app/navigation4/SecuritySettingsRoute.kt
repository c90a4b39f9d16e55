/*
 * Route subclassing NoArgsDestination that SettingsNavigator opens as SecuritySettingsActivity.
 */
package app.navigation4

import navigation.NoArgsDestination

class SecuritySettingsRoute : NoArgsDestination()
