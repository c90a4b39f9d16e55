/*
 * Map screen hosted by CollisionActivity that focuses on the one device involved in the collision.
 * It reads the host's view model and disposables5 lazily, and both stay null when the fragment
 * sits in another activity. fetchDevices limits the map to that device. zoomToFitDevices hides the
 * recenter button and moves the camera to the device's location. Profile, filter and geofence
 * callbacks are empty overrides.
 */
package com.dallenia.safepath.family.core.activity.collision

import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.collision.CollisionViewModel
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Geofence
import app.map3.MapFragment2
import app.device.DimensionsKt

class CollisionMapFragment: MapFragment2() {

    /**
     * Evaluated once; if first read while the host is not a CollisionActivity, it stays null for
     * the fragment's lifetime.
     */
    private val viewModel: CollisionViewModel? by lazy {
        val collisionActivity = activity as? CollisionActivity
        collisionActivity?.viewModel
    }

    /**
     * Using the host's container ties these subscriptions to the activity's onDestroy rather than
     * the fragment's lifecycle.
     */
    private val disposables6: io.reactivex.rxjava3.disposables.CompositeDisposable? by lazy {
        val collisionActivity = activity as? CollisionActivity
        collisionActivity?.disposables5
    }

    override fun fetchDevices(): io.reactivex.rxjava3.core.Single<List<Device>> {
        val collisionViewModel = viewModel
        // The device query is given the collision's udid even when the intent data is null.
        return model.deviceService.fetchDeviceById(collisionViewModel?.intentData?.udid).map { listOf(it) }
    }

    /**
     * The recenter button is always hidden. The camera moves only if the view model, intent data,
     * udid and container are all present and the result's first element is a Location; any missing
     * link leaves the map where it is. Only pair.first is read, and the move uses zoom level 14.
     */
    override fun zoomToFitDevices() {
        val collisionViewModel = viewModel
        val mapRecenterImageView: View = binding.mapRecenterImageView as ImageView
        mapRecenterImageView.visibility = View.GONE
        if (collisionViewModel != null) {
            val collisionModel = collisionViewModel.intentData
            if (collisionModel != null) {
                val deviceId = collisionModel.udid
                if (deviceId != null) {
                    val disposables = disposables6
                    if (disposables != null) {
                        val deviceLocation = collisionViewModel.getDeviceLocation(deviceId)
                        val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(
                            io.reactivex.rxjava3.functions.Consumer<Pair<*, *>> { pair ->
                                val location = pair.first as Location?
                                if (location != null) {
                                    mapController.moveToLocation(
                                        mapProvider.newLatLng(location.latitude, location.longitude),
                                        14.0f
                                    )
                                }
                            },
                            io.reactivex.rxjava3.functions.Consumer<Throwable> { throwable -> timber.log.Timber.e(throwable) }
                        )
                        deviceLocation.subscribe(observer)
                        // Adding the observer lets the activity cancel a pending location request
                        // when it is destroyed.
                        disposables.add(observer)
                    }
                }
            }
        }
    }

    /**
     * Hides the fade overlay and sets both recenter buttons' margins to 16 dp, converted to whole
     * pixels.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bindings = this.binding
        val context = (bindings.root as CoordinatorLayout).context
        val margin = DimensionsKt.dpToPx(context, 16.0f).toInt()
        bindings.fade.visibility = View.GONE
        ((bindings.mapRecenterImageView as ImageView).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            margin
        ((bindings.mapRecenterImageView2 as ImageView).layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            margin
    }

    /**
     * Profile, filter and geofence interactions have no effect on this map.
     */
    override fun applyFilter() {}

    override fun onProfilesSelected(list: List<String>) {}

    override fun onProfileSelected(id: String) {}

    override fun onGeofenceClick(geofence: Geofence?) {}

    companion object
}
