package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity

/**
 * The user accepted the location disclosure on the hotspot screen: location permission is asked
 * for, and LocationPermissionConsumer acts on the answer.
 */
class ConnectHotspotAllowedReference(private val activity: HomeBaseConnectHotspotActivity) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        activity.disposables.add(
            viewModel.runtimePermissionsManager
                .requestLocationPermissions(viewModel.rxPermissions.get())
                .subscribe(LocationPermissionConsumer(activity))
        )
    }
}
