/*
 * Destination whose Args hold one flag, true by default, which SettingsNavigator passes to
 * PinCodeActivity.
 */
package app.navigation4

import navigation.Destination

class PinCodeRoute(isExtraInputState: Boolean = true) : Destination<PinCodeRoute.Args>(
    Args(isExtraInputState)
) {
    data class Args(val isExtraInputState: Boolean) : Destination.Args()
}
