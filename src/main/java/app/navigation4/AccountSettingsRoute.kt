/*
 * Route subclassing NoArgsDestination that SettingsNavigator opens as AccountSettingsActivity.
 */
package app.navigation4

import navigation.NoArgsDestination

class AccountSettingsRoute : NoArgsDestination()
