/*
 * Route subclassing NoArgsDestination that AuthNavigator opens as ChangePasswordActivity.
 */
package app.navigation4

import navigation.NoArgsDestination

class ChangePasswordRoute : NoArgsDestination()
