/*
 * Settings destination whose single flag becomes an intent extra. When no flag is given, it is
 * true.
 */
package permission.nav

import navigation.Destination

class ActivityRecognitionSettingsDestination :
    Destination<ActivityRecognitionSettingsDestination.Args>(
        args = ActivityRecognitionSettingsDestination.Args()
    ) {

    data class Args(
        val fromTamperedPermissions: Boolean = true,
    ) : Destination.Args()
}
