/*
 * Callable task that asks the fragment's permissions manager for camera access and sends each
 * Boolean result to a CameraPermissionHandler.
 */
package app.profile.settings

import io.reactivex.rxjava3.internal.observers.LambdaObserver

class PermissionRequestTask(
    private val fragment: ProfileSettingsFragment,
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            val request = runtimePermissionsManager.requestCamera(permissionsProvider.get())
            val handler = CameraPermissionHandler<Boolean>(this)
            // The observer takes the handler for results and ErrorLogger for errors, with no-op
            // completion and subscribe callbacks. Adding it to disposables ties its lifetime to
            // the fragment's.
            val observer = LambdaObserver<Boolean>(handler, ErrorLogger, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
            request.subscribe(observer)
            disposables.add(observer)
        }
    }
}
