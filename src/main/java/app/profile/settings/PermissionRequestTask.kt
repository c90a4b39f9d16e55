package app.profile.settings

import jr.j_2

/**
 * Runs against the fragment's state; the subscription is kept in its disposables so it is disposed
 * with them.
 */
class PermissionRequestTask(
    private val fragment: ProfileSettingsFragment,
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            val request = runtimePermissionsManager.requestCamera(permissionsProvider.get())
            val handler = CameraPermissionHandler(this)
            val observer = j_2(handler, ErrorLogger)
            request.subscribe(observer)
            // Adding the observer to disposables lets clearing them cancel a pending camera
            // permission request.
            disposables.add(observer)
        }
    }
}
