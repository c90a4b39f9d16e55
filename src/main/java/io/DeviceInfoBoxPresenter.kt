/*
 * Keeps one device's map marker and its info window in step with the device model. bind compares
 * each incoming MapDeviceType with the current data and chooses between two paths. One path
 * rebuilds the marker image: the badge layout is inflated, rendered to a bitmap with a blurred
 * shadow, and handed to markerBitmap. The other path only reacts to movement and refreshes the
 * sonar animation. Safe-zone results arrive through onSafeZoneId, which loads the geofence, sets
 * the info window's buttons by plan and role, and then calls bindLayout to fill and attach the
 * window. Most steps read data and locations[0], so updateModel must run before them.
 */
package io

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.location.Location
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity
import com.dallenia.safepath.family.core.data.model.DeviceStateType
import com.dallenia.safepath.family.core.data.model.Geofence
import com.dallenia.safepath.family.core.data.model.LocationData
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.GeofenceService
import app.common2.AlertBadgeBinder
import app.common2.DeviceLocationRules
import app.common2.DeviceStateManager
import app.common2.LiveTrackingManager
import androidx.core.content.ContextCompat
import app.datetime.DateTimeFormatter2
import geocoding.Geocoder2
import androidx.viewbinding.ViewBindings
import java.time.Instant
import app.location.LocationServicesChecker
import timber.log.Timber
import app.map2.InfoWindow
import app.map2.MapController
import app.map2.MapProvider2
import app.map2.MarkerBitmapLoader
import app.analytics.user.UploadListenerHub
import app.resources4.ColorIds
import app.resources4.DrawableRes
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import presentation.DeviceInfoWindowBinding
import app.map.MapDeviceType
import app.map.MarkerAnnotation
import app.map.InfoWindowBinder

/**
 * iconWidth and iconHeight go only to the base class, and showInfoWindowByDefault is read only in
 * setMarkerIcon. Implementing SafeZoneIdCallback lets bind pass this presenter to
 * map.getCurrentDeviceSafeZoneId, so its result comes back through onSafeZoneId.
 */
class DeviceInfoBoxPresenter(
    context: Context,
    requestManager: RequestManager,
    mapFactory: MapProvider2,
    mapContext: MapController,
    realTimeTrackingHelper: LiveTrackingManager,
    private val geocoding: Geocoder2,
    private val geofenceService: GeofenceService,
    private val pricePlanService: DevicePlanLimits,
    private val analytics: UploadListenerHub,
    private val deviceViewHelper: DeviceStateManager,
    private val deviceHelper: DeviceLocationRules,
    iconWidth: Int,
    private val showInfoWindowByDefault: Boolean,
    iconHeight: Int
) : MarkerAnnotation<MapDeviceType>(context, requestManager, mapFactory, mapContext, iconWidth, iconHeight),
    MapController.SafeZoneIdCallback {

    /**
     * Set when an invalid location first forces a rebuild in bind, and cleared when the location
     * turns valid again. While the location stays invalid, later updates therefore do not rebuild
     * the marker each time.
     */
    private var warningBadgeShown = false
    /**
     * Safe zone matched to the device's current location by onSafeZoneId, or null when there is
     * none or the lookup failed; the handle-area button reads it to choose between editing and
     * creating a zone.
     */
    private var geofence: Geofence? = null
    /**
     * One window for the presenter's lifetime: setMarkerIcon attaches it to the marker options and
     * bindLayout loads the container into it.
     */
    val infoWindow: InfoWindow = mapFactory.newInfoWindow(context)

    /**
     * Created on first access through the InfoWindowBinder delegate; onSafeZoneId and bindLayout
     * write its views.
     */
    val binding: DeviceInfoWindowBinding by lazy(InfoWindowBinder(context))

    /** The device's name, the label of its info window. */
    val text: String? get() = data?.device?.name

    /** The device's marker on the map, added on the first sonar update. */
    val marker: app.map2.Marker get() = sonarMarker

    /**
     * Expects a view that inflateMarkerView has already measured and laid out, since the bitmap
     * takes its size from measuredWidth and measuredHeight; a zero measured size would make
     * createBitmap throw.
     */
    private fun captureMarkerBitmap(view: View) {
        // render the required view to a suitable bitmap
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        // Draws the view hierarchy straight into the bitmap without any window, which is why the
        // view must already have a layout.
        view.draw(Canvas(bitmap))

        // Build a blurred glow behind the rendered view

        val src = bitmap
        val margin = 0

        val dst = src
        // Shadow color for the glow, taken from the view's context.
        val color = ContextCompat.getColor(view.context, ColorIds.marker_shadow)

        // Create the mask
        val mask: Bitmap = Bitmap.createBitmap(dst.width, dst.height, Bitmap.Config.ALPHA_8)

        // Maps the full source rectangle onto the destination inset by margin; with margin 0 and a
        // destination the same size as the source, the transform leaves every pixel in place.
        val transfTo = Matrix()
        transfTo.setRectToRect(
            RectF(0f, 0f, src.width.toFloat(), src.height.toFloat()),
            RectF(
                0f + margin, 0f + margin,
                (dst.width - margin).toFloat(), (dst.height - margin).toFloat()
            ), Matrix.ScaleToFit.CENTER
        )

        // Copy of transfTo used for the second pass into the mask.
        val transfFlip = Matrix(transfTo)
        transfFlip.postTranslate(0f, 0f)

        // draw the source bitmap into the mask
        val mCanvas = Canvas(mask)
        val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // After this draw, each mask pixel's alpha equals the source alpha at that pixel.
        mCanvas.drawBitmap(src, transfTo, mPaint)

        // cut the source out of the mask again with SRC_OUT
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        // SRC_OUT keeps the incoming source only where the mask is empty, scaled by one minus the
        // mask's alpha. For example, a source pixel of alpha 0.5 over a mask alpha of 0.5 leaves
        // 0.5 × 0.5 = 0.25.
        mCanvas.drawBitmap(src, transfFlip, mPaint)

        // apply blur effect
        val blurFilter = BlurMaskFilter(6f, BlurMaskFilter.Blur.NORMAL)

        // reuse the paint for the blurred glow
        mPaint.reset()
        // The paint is reset so the SRC_OUT xfermode does not carry over into the final draw. Its
        // color and blur then define how the alpha-only mask is painted.
        mPaint.isAntiAlias = true
        mPaint.color = color
        mPaint.maskFilter = blurFilter
        mPaint.isFilterBitmap = true

        val result = Bitmap.createBitmap(dst.width, dst.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(result)

        // draw the blurred mask first, then the image on top of it
        canvas.drawBitmap(mask, -0f, 0f, mPaint)
        // The mask was drawn with mPaint, so as an ALPHA_8 bitmap it is filled with the shadow
        // color and blurred by 6 pixels. The source is then drawn on top with no paint, so it
        // stays sharp above the glow.
        canvas.drawBitmap(src, transfTo, null)

        // Only the mask is recycled here; result goes on to the marker loader.
        mask.recycle()

        // publish the bitmap
        markerBitmap.load(result)
    }

    /**
     * Places the marker at the first entry of locations, so locations must not be empty when this
     * runs.
     */
    override fun setMarkerIcon(bitmapDescriptor: MarkerBitmapLoader, id: String) {
        markerOptions = mapFactory.newMarkerOptions(id, locations[0], 2, true).apply {
            markerBitmap = bitmapDescriptor
            infoWindow = this@DeviceInfoBoxPresenter.infoWindow
            isLocationDevice = data.isLocationDevice
            // The info window opens on its own only for the default device, and only when the
            // presenter was built with showInfoWindowByDefault.
            shouldInfoWindowStartVisible = showInfoWindowByDefault && data.device.isDefault
            sonarOptions = this@DeviceInfoBoxPresenter.createSonarOptions(id)
        }
    }

    /**
     * @return true if real-time tracking can be requested, the device has location observers
     * and its location is valid
     */
    override fun isSonarActive(): Boolean = data.canRequestRealtimeTracking &&
        data.hasLocationObservers &&
        data.isLocationValid

    /**
     * Builds the marker's view from the current data. It inflates the profile cell, finds all six
     * image views, sets the device icon, shape and border, fills the corner badges, and returns
     * the view measured and laid out at the origin.
     */
    private fun inflateMarkerView(): View {
        val view = LayoutInflater.from(context).inflate(LayoutIds.cell_profile_details_map, null, false)

        // id of the view being looked up, reported if it is missing
        var missingId = ViewIds.border_image_view
        (ViewBindings.findChildViewById<View>(view, missingId) as ImageView?)?.let { borderImageView ->
            missingId = ViewIds.bottom_left_badge
            (ViewBindings.findChildViewById<View>(view, missingId) as ImageView?)?.let { bottomLeftBadge ->
                missingId = ViewIds.bottom_right_badge
                (ViewBindings.findChildViewById<View>(view, missingId) as ImageView?)?.let { bottomRightBadge ->
                    missingId = ViewIds.top_left_badge
                    (ViewBindings.findChildViewById<View>(view, missingId) as ImageView?)?.let { topLeftBadge ->
                        missingId = ViewIds.top_right_badge
                        (ViewBindings.findChildViewById<View>(view, missingId) as ImageView?)?.let { topRightBadge ->
                            missingId = ViewIds.type_image_view
                            (ViewBindings.findChildViewById<View>(view, missingId) as ImageView?)?.let { typeImageView ->
                                val containerLayout = view as ConstraintLayout
                                // The same EXACTLY spec is used for both width and height, so the
                                // marker is a square of sonarSizeDp on each side.
                                val spec = View.MeasureSpec.makeMeasureSpec(
                                    sonarSizeDp,
                                    View.MeasureSpec.EXACTLY
                                )
                                // Measures once before the images and badges are set; the second
                                // measure below picks up the changes they make.
                                containerLayout.measure(spec, spec)
                                val device = data.device
                                // Icon and background shape both come from deviceViewHelper for
                                // this device.
                                typeImageView.setImageResource(deviceViewHelper.getDeviceIcon(device))
                                typeImageView.setBackgroundResource(deviceViewHelper.getDeviceShape(device))
                                // A recent SOS or a recorded emergency call switches the ring to
                                // the shape_circle_solid_l drawable; all other devices get
                                // shape_circle_solid_h.
                                if (deviceHelper.hasRecentSos(device) || deviceHelper.hasEmergencyCallDate(device)) {
                                    borderImageView.setImageResource(DrawableRes.shape_circle_solid_l)
                                } else {
                                    borderImageView.setImageResource(DrawableRes.shape_circle_solid_h)
                                }
                                // Collects alert priorities for AlertBadgeBinder. Conditions are
                                // checked in order, so later checks can depend on what earlier
                                // ones added.
                                val alertList = mutableListOf<Int>().also {
                                    if (isNotResponding()) {
                                        it.add(AlertBadgeBinder.AlertType.NOT_RESPONDING_ALERT.priority)
                                    }
                                    if (data.hasMissingLocationPermission) {
                                        it.add(AlertBadgeBinder.AlertType.LOCATION_PERMISSION_ALERT.priority)
                                    }
                                    // The no-location alert is suppressed when the device is not
                                    // responding or a permission alert is already listed. For
                                    // example, a device that stopped sending updates and also
                                    // lacks permission shows only the permission badge.
                                    if (data.stoppedSendingLocationUpdates && !isNotResponding() && !it.contains(
                                            AlertBadgeBinder.AlertType.LOCATION_PERMISSION_ALERT.priority
                                        )
                                    ) {
                                        it.add(AlertBadgeBinder.AlertType.NO_LOCATION_ALERT.priority)
                                    }
                                    // Low battery counts only while someone observes the device's
                                    // location.
                                    if (data.hasLocationObservers && data.isBatteryLevelBellowThreshold) {
                                        it.add(AlertBadgeBinder.AlertType.LOW_BATTERY_ALERT.priority)
                                    }
                                    // The permissions badge appears only when the viewing profile
                                    // is an adult.
                                    if (data.shouldShowWarningBadge && data.ownProfileType.isAdult) {
                                        it.add(AlertBadgeBinder.AlertType.PERMISSIONS_ALERT.priority)
                                    }
                                }
                                // Badge views are passed in the order top-right, top-left,
                                // bottom-left, bottom-right.
                                AlertBadgeBinder(
                                    arrayListOf(
                                        topRightBadge,
                                        topLeftBadge,
                                        bottomLeftBadge,
                                        bottomRightBadge
                                    ), alertList
                                ).updateBadges()
                                // Measuring again and then calling layout at the origin gives the
                                // detached view real bounds, so bind's isLaidOut check normally
                                // passes straight away.
                                containerLayout.measure(spec, spec)
                                containerLayout.layout(
                                    0,
                                    0,
                                    containerLayout.measuredWidth,
                                    containerLayout.measuredHeight
                                )
                                // Returns from inside the innermost lookup; control reaches the
                                // throw below only when one of the six views is missing.
                                return containerLayout
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the ID whose lookup failed, so the message names the first missing
        // view.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
    }

    private fun lastSeenText(): String {
        // Devices whose data carries no location get an empty text.
        // location.time is in epoch milliseconds.
        val location = (data.device.data as? LocationData)?.location ?: return ""
        val time = Instant.ofEpochMilli(location.time)
        // Formats the fix time relative to now using the context's resources.
        return DateTimeFormatter2.formatRelativeInstant(time, context)
    }

    /**
     * True only when the device reports a state of NotResponding; a null deviceState counts as
     * responding.
     */
    private fun isNotResponding() =
        data.device.deviceState?.state == DeviceStateType.NotResponding

    /**
     * Entry point for each new model. It first decides whether the marker image must be rebuilt,
     * which is the costly path. If no rebuild is needed, it only handles movement and refreshes
     * the animation. lastLocation is updated on every call.
     */
    override fun bind(updatedModel: MapDeviceType) {
        // The first bind, a missing sonar marker, or a change of device type always forces a
        // rebuild.
        var updateSonarView = data == null || sonarMarker == null ||
            data.device.type != updatedModel.device.type

        // Once past the first bind, visual changes are tracked only for models that can request
        // real-time tracking.
        if (!updateSonarView && updatedModel.canRequestRealtimeTracking) {
            // Update warning badge if the battery state changed or the location turned valid or invalid
            if (data.isBatteryLevelBellowThreshold != updatedModel.isBatteryLevelBellowThreshold) {
                updateSonarView = true
            } else if (updatedModel.isLocationValid && !data.isLocationValid) {
                // The location just became valid, so the invalid-location flag is cleared for the
                // next time it fails.
                warningBadgeShown = false
                updateSonarView = true
            } else if (!updatedModel.isLocationValid && !warningBadgeShown) {
                // First update with an invalid location after it was valid, or after the first
                // bind: rebuild once and remember it.
                warningBadgeShown = true
                updateSonarView = true
            }
            // Checks if animation needs to be updated
            if (updatedModel.hasLocationObservers != data.hasLocationObservers
                || updatedModel.hasCollision != data.hasCollision
            ) {
                // This check is separate from the else-if chain, so a change in observers or
                // collision forces a rebuild even when one of the branches above already matched.
                updateSonarView = true
            }
        }

        // The animation is cancelled and the model is replaced before inflating, because
        // inflateMarkerView reads data.
        if (updateSonarView) {
            cancelAnimation()
            updateModel(updatedModel)
            val view: View = inflateMarkerView()
            // Captures at once when the view already has a layout; otherwise the work waits for
            // the first layout pass.
            if (view.isLaidOut && !view.isLayoutRequested) {
                // This udid is read after updateModel, so it belongs to the updated model.
                val oldModelId = data.device.udid
                captureMarkerBitmap(view)
                // With the info box closed, the sonar gets the new image and animation. With it
                // open, onSafeZoneId(null) clears the geofence and rebuilds the info window
                // instead.
                if (map.isInfoboxDismissed) {
                    updateSonar(oldModelId, data.hasCollision)
                    updateSonarAnimation(data.device)
                } else {
                    onSafeZoneId(null)
                }
            } else {
                // The listener removes itself first, so the capture runs once per inflated view.
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {

                        view.removeOnLayoutChangeListener(this)

                        val oldModelId = data.device.udid
                        captureMarkerBitmap(view)
                        if (map.isInfoboxDismissed) {
                            updateSonar(
                                oldModelId,
                                data.hasCollision
                            )
                            updateSonarAnimation(data.device)
                        } else {
                            onSafeZoneId(null)
                        }
                    }
                })
            }
        } else {
            // Movement is judged by LocationServicesChecker.isSameLocation on the stored and
            // incoming locations; either side may be null.
            val location: Location? = (data.device.data as LocationData?)?.location
            val updatedLocation: Location? = (updatedModel.device.data as LocationData?)?.location
            val locationUpdated = !LocationServicesChecker.isSameLocation(location, updatedLocation)
            // check if device has moved
            if (locationUpdated) {
                cancelAnimation()
                updateModel(updatedModel)
                // After the model is replaced, the animation is restarted before the safe-zone
                // lookup and the bitmap rebuild.
                startAnimation()

                // Asks the map which safe zone contains the new position; the answer comes back
                // through onSafeZoneId and refreshes the info window there. For this reason this
                // path does not call onSafeZoneId(null) itself.
                updatedLocation?.latitude?.let {
                    map.getCurrentDeviceSafeZoneId(
                        mapFactory.newLatLng(
                            updatedLocation.latitude,
                            updatedLocation.longitude
                        ),
                        this
                    )
                }
                val view: View = inflateMarkerView()
                if (view.isLaidOut && !view.isLayoutRequested) {
                    val oldDeviceUdid = data.device.udid
                    captureMarkerBitmap(view)
                    // While the info box is open, only the bitmap is refreshed here; the sonar is
                    // not updated.
                    if (map.isInfoboxDismissed) {
                        updateSonar(oldDeviceUdid, data.hasCollision)
                        updateSonarAnimation(data.device)
                    }
                } else {
                    view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) = view.removeOnLayoutChangeListener(this).also {
                            val oldDeviceUdid = data.device.udid
                            captureMarkerBitmap(view)
                            if (map.isInfoboxDismissed) {
                                updateSonar(
                                    oldDeviceUdid,
                                    data.hasCollision
                                )
                                updateSonarAnimation(data.device)
                            }
                        }
                    })
                }
            }
            // Runs whether or not the device moved. When it has not moved, data still holds the
            // previous model and only the animation sees the incoming device.
            updateSonarAnimation(updatedModel.device)
        }
        // Requires locations to hold at least one entry; an empty list throws here.
        lastLocation = mapFactory.newLatLng(locations[0].latitude, locations[0].longitude)
    }

    /**
     * data is replaced unconditionally, but locations only when getLocation2 yields a location. A
     * model without a position therefore keeps the previous coordinates.
     */
    private fun updateModel(model: MapDeviceType) {
        data = model
        getLocation2(model.device)?.let {
            locations = listOf(mapFactory.newLatLng(it.latitude, it.longitude))
        }
    }

    /**
     * Fills the info window from data and locations and attaches it. It then updates the sonar,
     * either at once or on the container's first layout.
     */
    private fun bindLayout(
        container: ConstraintLayout,
        measureSpec: Int
    ) {
        // Measures with the spec passed in by onSafeZoneId, which is unspecified, so the container
        // takes its own preferred size.
        container.measure(measureSpec, measureSpec)

        // A container not yet laid out is bound from a one-shot layout listener. The layout call
        // at the end of this method is what triggers that listener.
        if (!container.isLaidOut || container.isLayoutRequested) {
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so later layouts of the same container do not bind again.
                    container.removeOnLayoutChangeListener(this)

                    val oldDeviceUdid = data.device.udid
                    binding.deviceName.text = data.device.name
                    binding.lastSeenText.text = lastSeenText()

                    // Maps each button to its click action; both actions return true.
                    val clickableViews = mapOf<View, () -> Boolean>(
                        binding.handleAreaButton to {
                            val safeZoneId = geofence?.id
                            // With a known geofence, the activity opens that zone by ID. Otherwise
                            // it receives the device's first location as a two-element
                            // latitude/longitude array for a new zone.
                            val intent = Intent(this@DeviceInfoBoxPresenter.context, SafeZoneManagementActivity::class.java)
                            if (safeZoneId != null) {
                                analytics.notifyFailure("MapSafezoneEditBtn")
                                intent.putExtra(
                                    "EXTRA_SAFEZONE_ID",
                                    safeZoneId
                                )
                            } else {
                                analytics.notifyFailure("MapSafezoneSaveBtn")
                                intent.putExtra(
                                    "EXTRA_LOCATION",
                                    doubleArrayOf(
                                        locations[0].latitude,
                                        locations[0].longitude
                                    )
                                )
                            }
                            // NEW_TASK is needed because the activity is started from the
                            // application context rather than from an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.applicationContext.startActivity(intent)
                            true
                        },
                        binding.navigateButton to {
                            analytics.notifyFailure("MapSafezoneNavigateBtn")
                            // Builds a directions link whose destination is "latitude,longitude".
                            // For example, 48.1 and 11.5 give destination=48.1,11.5, opened with
                            // ACTION_VIEW.
                            val gmmIntentUri = Uri.parse(
                                StringBuilder()
                                    .append("https://www.google.com/maps/dir/?api=1&")
                                    .append("destination=")
                                    .append(locations[0].latitude)
                                    .append(",")
                                    .append(locations[0].longitude)
                                    .toString()
                            )
                            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                            mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.applicationContext.startActivity(mapIntent)
                            true
                        }
                    )

                    // The container is loaded into the window before its click handlers and close
                    // button are attached.
                    infoWindow.load(container)

                    with(infoWindow) {
                        addClickableViews(
                            clickableViews
                        )

                        // The close button's handler returns false.
                        addCloseButton(binding.close) {
                            false
                        }
                    }

                    // The sonar is updated only after the window content is in place.
                    updateSonar(
                        oldDeviceUdid,
                        data.hasCollision
                    )
                    updateSonarAnimation(data.device)
                }
            })
        } else {
            // Same steps as the listener branch, run at once because the container already has a
            // valid layout.
            val oldDeviceUdid = data.device.udid
            binding.deviceName.text = data.device.name
            binding.lastSeenText.text = lastSeenText()

            val clickableViews = mapOf<View, () -> Boolean>(
                binding.handleAreaButton to {
                    val safeZoneId = geofence?.id
                    val intent = Intent(this@DeviceInfoBoxPresenter.context, SafeZoneManagementActivity::class.java)
                    if (safeZoneId != null) {
                        analytics.notifyFailure("MapSafezoneEditBtn")
                        intent.putExtra(
                            "EXTRA_SAFEZONE_ID",
                            safeZoneId
                        )
                    } else {
                        analytics.notifyFailure("MapSafezoneSaveBtn")
                        intent.putExtra(
                            "EXTRA_LOCATION",
                            doubleArrayOf(
                                locations[0].latitude,
                                locations[0].longitude
                            )
                        )
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.applicationContext.startActivity(intent)
                    true
                },
                binding.navigateButton to {
                    analytics.notifyFailure("MapSafezoneNavigateBtn")
                    val gmmIntentUri = Uri.parse(
                        StringBuilder()
                            .append("https://www.google.com/maps/dir/?api=1&")
                            .append("destination=")
                            .append(locations[0].latitude)
                            .append(",")
                            .append(locations[0].longitude)
                            .toString()
                    )
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.applicationContext.startActivity(mapIntent)
                    true
                }
            )

            infoWindow.load(container)

            with(infoWindow) {
                addClickableViews(
                    clickableViews
                )

                addCloseButton(binding.close) {
                    false
                }
            }

            updateSonar(
                oldDeviceUdid,
                data.hasCollision
            )
            updateSonarAnimation(data.device)
        }

        // Gives the container its measured bounds at the origin. In the deferred branch, this is
        // the layout that fires the listener above.
        container.layout(0, 0, container.measuredWidth, container.measuredHeight)
    }

    /**
     * Receives the safe-zone ID for the device's position, or null from bind. It resolves the ID
     * to a geofence, and if the info box is open it configures the buttons and binds the layout. A
     * null ID simply clears geofence.
     */
    override fun onSafeZoneId(safeZoneId: String?) {
        geofence = safeZoneId?.let {
            try {
                // Blocks the calling thread until the geofence arrives. Any exception is logged
                // and treated as having no geofence.
                val geofence = geofenceService.observeGeofence(it).blockingGet()
                geofence
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }

        // When the info box is dismissed, only geofence is updated and the window is left
        // untouched.
        if (!map.isInfoboxDismissed) {
            val container = binding.root
            // Mode 0 is UNSPECIFIED, so the size 0 is ignored and the container measures to its
            // content.
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)

            // The geofence feature is checked for this device type, also by blocking until the
            // result arrives.
            val hasAdminFeatureObservable = pricePlanService.hasGeofenceFeature(data.device.type)
            // Editing needs both the plan feature and an Admin own profile; lacking either hides
            // the handle-area button.
            val canEdit = hasAdminFeatureObservable.blockingGet() && data.ownProfileType == ProfileType.Admin

            // Only admins with the geofence feature may create or edit safe zones
            if (!canEdit) {
                // Nothing in this method makes the button visible again once it is hidden.
                binding.handleAreaButton.visibility = View.GONE
                val params =
                    (binding.navigateButton.layoutParams as ConstraintLayout.LayoutParams)
                // -1 clears the navigate button's start-to-end constraint on the hidden button,
                // and the next line anchors it to the container's start instead.
                params.startToEnd = -1
                params.startToStart = container.id
                binding.navigateButton.requestLayout()
            }

            // A matched zone shows its name with the edit label and binds at once. Otherwise the
            // geofence name field shows the reverse-geocoded address.
            if (geofence != null) {
                binding.geofenceName.text = geofence!!.name
                binding.handleAreaButton.text = context.getString(StringIds.safezones_edit_area)
                bindLayout(container, measureSpec)
            } else {
                binding.handleAreaButton.text =
                    context.getString(StringIds.safezones_save_area_button)
                // Reverse-geocodes the first location. bindLayout runs only inside the callback,
                // so the window is not attached until an address arrives.
                geocoding.getAddress(
                    locations[0].latitude,
                    locations[0].longitude
                ) { address ->
                    binding.geofenceName.text = address
                    bindLayout(container, measureSpec)
                }
            }
        }
    }
}
