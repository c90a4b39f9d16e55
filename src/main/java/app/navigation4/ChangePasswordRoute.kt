package app.navigation4

import app.navigation.NoArgsDestination

/**
 * Takes no arguments. AuthNavigator starts ChangePasswordActivity for it.
 */
class ChangePasswordRoute : NoArgsDestination()
