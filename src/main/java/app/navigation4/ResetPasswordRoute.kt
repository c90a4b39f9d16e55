/*
 * Route subclassing NoArgsDestination that AuthNavigator opens as ResetPasswordActivity.
 */
package app.navigation4

import navigation.NoArgsDestination

class ResetPasswordRoute : NoArgsDestination()
