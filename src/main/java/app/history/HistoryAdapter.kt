/*
 * Renders a timeline of history entries in a RecyclerView, using one card layout for trip events
 * and another for every other event. The ListAdapter diffs each submitted list.
 * onCurrentListChanged also rebinds entries whose position-derived value changed, because each
 * bind passes that value to arrangeView. onCreateViewHolder checks and wires each inflated layout
 * into a binding and a holder, handing over the adapter's callbacks, caches and services at that
 * moment; onBindViewHolder then fills the holder for one item. Trip binds start two location-name
 * lookups tracked per holder, build or reuse a static map URL keyed by the trip path, and load
 * that URL through Glide with marker and rounded-corner transformations.
 */
package app.history

import android.content.res.Resources
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.component.CircleStrokeView
import com.dallenia.safepath.family.core.data.model.HistoryItemEntry
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.drive.Trip
import com.dallenia.safepath.family.core.data.model.drive.TripEventType
import com.dallenia.safepath.family.core.data.model.notification.NotificationType
import com.dallenia.safepath.family.core.data.repository.MatrixUtils
import com.dallenia.safepath.family.core.data.service.AppSettings as ClientConfigurationService
import com.dallenia.safepath.family.core.data.service.GeofenceService

import app.device.*
import app.device.HistoryEventFormatter
import app.device.SchedulerProvider

import app.datetime.DateTimeFormatter
import app.click.ActionClickListener as ClickDispatcher
import app.click.ClickDispatcher as ClickRouter
import app.common2.AvatarUtils
import app.common2.CustomMapSnapshotHelper
import app.common2.MapSettings
import app.common2.TripFormatter
import geocoding.Geocoder2 as Geocoding
import app.map2.LatLng
import app.map2.MapProvider2 as MapProvider
import app.map2.MapStyle
import app.resources4.AppDimenIds
import app.resources4.ColorIds
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.binding2.ErrorLayoutBinding
import app.ui.binding2.TripSummaryBinding
import app.glide.CustomMapMarkerData
import app.glide.MarkerCacheTransformation

import dashboard.AnimatedViewHolder
import dashboard.EndDescriptionConsumer
import dashboard.EndDescriptionErrorConsumer
import dashboard.HistoryViewHolder
import dashboard.MapImageLoadListener
import dashboard.StartDescriptionConsumer
import dashboard.StartDescriptionErrorConsumer
import dashboard.TripSummaryViewHolder

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import timber.log.Timber

/**
 * Items are HistoryItemEntry values compared by HistoryItemDiffCallback, and the view type depends
 * only on whether the event's notification type is Trip. Constructor services are handed to
 * holders when the holders are created, not when they are bound.
 */
class HistoryAdapter(
    val requestManager: RequestManager,
    val mapProvider: MapProvider,
    val geocoding: Geocoding,
    val mapSettings: MapSettings,
    val tripFormatter: TripFormatter,
    val geofenceService: GeofenceService,
    val schedulerProvider: SchedulerProvider,
    val clientConfigurationService: ClientConfigurationService,
    val customMapSnapshotHelper: CustomMapSnapshotHelper
) : ListAdapter<HistoryItemEntry, RecyclerView.ViewHolder>(HistoryItemDiffCallback()) {

    /**
     * Passed into each TripSummaryViewHolder at creation. Assigning it afterwards does not reach
     * holders that already exist, so it has to be set before the list is first laid out.
     */
    @JvmField
    var sliderCallback: HistoryItemListener? = null
    /**
     * Handed to both holder kinds at creation, with the same timing rule as sliderCallback.
     */
    @JvmField
    var detailsCallback: HistoryEventCallback? = null
    /**
     * Given to trip holders at creation; if it is still null at that point, they receive null.
     */
    @JvmField
    var disposables: CompositeDisposable? = null
    /**
     * Read only in onCreateViewHolder and passed to both holder kinds, so a change affects only
     * holders created afterwards.
     */
    @JvmField var cardStyle: Int = 0

    /**
     * This map and staticMapUrlCache are the same instances handed to every trip holder, so all
     * holders share whatever entries are stored in them.
     */
    var mapUrlCache: HashMap<String, String> = hashMapOf()
    var staticMapUrlCache: HashMap<String, String> = hashMapOf()
    /**
     * Read on every trip bind to show or hide the see-details link, so a change appears once the
     * items are rebound.
     */
    var showSeeDetails: Boolean = true
    /**
     * When true, history rows show an event icon with no border and trip cards show the animated
     * score. When false, both kinds show the profile avatar with a 2dp border. It is read only
     * during binding, so rows already on screen keep their look until rebound.
     */
    @JvmField
    var showScoreView: Boolean = true

    // Location lookups still pending for each trip holder's current bind
    private val locationLookups = HashMap<RecyclerView.ViewHolder, MutableList<Disposable>>()

    // Rebinds items whose relative position in the list has changed
    override fun onCurrentListChanged(previousList: MutableList<HistoryItemEntry>, currentList: MutableList<HistoryItemEntry>) {
        // Both sizes are needed because the position value depends on an entry's index and on the
        // length of the list it sits in.
        val oldSize = previousList.size
        val newSize = currentList.size

        // indexOf compares with equals and returns the first match, so when an entry appears twice
        // only its first old occurrence is compared. The scan grows quadratically with list
        // length.
        currentList.forEachIndexed { newListPosition, entry ->
            val oldListPosition = previousList.indexOf(entry)

            // New entries (index -1) are skipped because the diff already inserts and binds them.
            if (oldListPosition != -1) {
                val oldItemPosition = ItemPosition.positionOf(oldListPosition, oldSize)
                val newItemPosition = ItemPosition.positionOf(newListPosition, newSize)

                // For example, appending one entry grows the size from 5 to 6, and the entry at
                // index 4 keeps its index. If positionOf gives a different result for (4, 5) than
                // for (4, 6), that row is rebound so arrangeView can lay it out again, even though
                // DiffUtil saw no content change.
                if (oldItemPosition != newItemPosition) {
                    notifyItemChanged(newListPosition)
                }
            }
        }
    }

    /**
     * Trip notifications map to TRIP (0); every other notification type maps to HOME (1).
     */
    override fun getItemViewType(position: Int): Int {
        return if (currentList[position].event.type == NotificationType.Trip) TRIP else HOME
    }

    /**
     * Both branches assume the holder is an AnimatedViewHolder of the matching subtype and throw
     * ClassCastException otherwise. Every piece of view state is set on each bind because holders
     * are reused across items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val animatedHolder = holder as AnimatedViewHolder
        val item = currentList[position]
        // Computed against the current list size and passed to arrangeView in both branches, which
        // is why onCurrentListChanged rebinds rows whose value changes.
        val itemPosition = ItemPosition.positionOf(position, currentList.size)
        if (animatedHolder.itemViewType != TRIP) {
            val historyHolder = animatedHolder as HistoryViewHolder
            val historyItem = item
            // A row counts as actionable only if the holder's device lookup finds a device for
            // this entry.
            val hasDevice = historyHolder.deviceLookup.findDevice(historyItem) != null

            // Click styling applies only when the holder has callbacks. The row then takes the
            // theme's selectableItemBackground for touch feedback, and it is clickable and shows
            // the arrow only when a device was found.
            if (historyHolder.callbacks != null) {
                historyHolder.binding.root.isClickable = hasDevice
                historyHolder.binding.root.isFocusable = true
                val outValue = TypedValue()
                historyHolder.binding.root.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                historyHolder.binding.root.setBackgroundResource(outValue.resourceId)
                historyHolder.binding.rightArrow.visibility = if (hasDevice) View.VISIBLE else View.GONE
            }

            if (hasDevice) {
                // The listener carries the holder, the entry and action code 27, the same code the
                // trip card's root click uses.
                historyHolder.binding.root.setOnClickListener(ClickDispatcher(historyHolder, historyItem, 27))
            }

            val profileType = historyHolder.deviceLookup.profileProvider.get()?.type
            // Child and Home profiles count as the account owner, and the negation of that flag is
            // passed to buildEventText.
            val isAccountOwner = profileType == ProfileType.Child || profileType == ProfileType.Home

            historyHolder.binding.titleTextView.text =
                HistoryEventFormatter.buildEventText(historyHolder.binding.titleTextView.context, historyHolder.tripFormatter, historyItem, !isAccountOwner)

            // Falls back to the device_detail_unknown string when the date cannot be shown; the
            // trip dates below use the same fallback.
            historyHolder.binding.descriptionTextView.text = DateTimeFormatter.formatRelativeOrDate(
                historyItem.event.date, historyHolder.binding.descriptionTextView.context,
                historyHolder.binding.descriptionTextView.context.getString(StringIds.device_detail_unknown)
            )

            if (showScoreView) {
                historyHolder.requestManager.load(HistoryEventFormatter.getEventIconRes(historyItem))
                    .into(historyHolder.binding.iconImageView)
                // Setting the border to 0 clears any avatar border left from an earlier bind of
                // this reused holder.
                historyHolder.binding.iconImageView.borderWidth = 0F
            } else {
                AvatarUtils.loadAvatar(
                    historyHolder.binding.iconImageView.context,
                    historyHolder.requestManager,
                    historyHolder.binding.iconImageView,
                    historyItem.profileName,
                    historyItem.profileImageUrl,
                    AvatarUtils.placeholderColor(historyItem.isOwnProfile),
                    AvatarUtils.placeholderTextColor(historyItem.isOwnProfile),
                    historyHolder.binding.iconImageView.context.resources.getDimension(AppDimenIds.history_item_avatar_dp_size),
                    historyHolder.binding.iconImageView.context.resources.getDimension(AppDimenIds.history_item_avatar_sp_size)
                )
                // Own-profile avatars get a ColorIds.C_50 border and all others get ColorIds.A_50.
                historyHolder.binding.iconImageView.borderColor = historyHolder.binding.iconImageView.context.getColor(if (historyItem.isOwnProfile) ColorIds.C_50 else ColorIds.A_50)
                historyHolder.binding.iconImageView.borderWidth = dpToPx(historyHolder.binding.iconImageView.context, 2F)
            }

            // The border width is converted back to dp, so arrangeView receives 0 in score mode
            // and the 2dp set above in avatar mode.
            historyHolder.arrangeView(
                historyHolder.binding.connectionLine, historyHolder.binding.iconImageView, historyHolder.binding.root,
                itemPosition,
                pxToDp(historyHolder.binding.iconImageView.context, historyHolder.binding.iconImageView.borderWidth),
                showScoreView
            )
        } else {
            val tripSummaryViewHolder = animatedHolder as TripSummaryViewHolder
            val tripSummaryItem = item
            val showItemAsScore = showScoreView
            val showSeeDetails = this.showSeeDetails
            // This cast has no check, so a Trip-type entry whose data is not a Trip throws
            // ClassCastException here.
            val trip = tripSummaryItem.event.data as Trip
            // summaryHelper also serves as the driver flag. When it is present, the card gets
            // touch feedback and the arrow, and isDriver is true for the end-location description.
            if (tripSummaryViewHolder.summaryHelper != null) {
                tripSummaryViewHolder.binding.root.isClickable = true
                tripSummaryViewHolder.binding.root.isFocusable = true
                val outValue = TypedValue()
                tripSummaryViewHolder.binding.root.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                tripSummaryViewHolder.binding.root.setBackgroundResource(outValue.resourceId)
                tripSummaryViewHolder.binding.rightArrow.visibility = View.VISIBLE
            }

            // Set on every bind, so every trip card is clickable through its root listener with
            // action code 27.
            tripSummaryViewHolder.binding.root.setOnClickListener(ClickRouter(tripSummaryViewHolder, tripSummaryItem, 27))

            // The device name is used only by the end-location description.
            val name = tripSummaryItem.deviceName
            val isDriver: Boolean = tripSummaryViewHolder.summaryHelper != null
            // Lookups from an earlier bind of this holder are disposed and removed from
            // resourceHelper first. Otherwise a late result for an older trip could overwrite the
            // text of the trip now shown.
            locationLookups.remove(tripSummaryViewHolder)?.forEach { lookup ->
                lookup.dispose()
                tripSummaryViewHolder.resourceHelper?.delete(lookup)
            }
            // Each lookup starts only when resourceHelper exists. Its observer is then registered
            // both there and in locationLookups, so the next bind of this holder can cancel it.
            val startDisposables = tripSummaryViewHolder.resourceHelper
            if (startDisposables != null) {
                val startObserver = ConsumerSingleObserver(StartDescriptionConsumer(tripSummaryViewHolder), StartDescriptionErrorConsumer(tripSummaryViewHolder))
                tripSummaryViewHolder.resolveLocationName(trip.startLocation).subscribe(startObserver)
                startDisposables.add(startObserver)
                locationLookups.getOrPut(tripSummaryViewHolder) { mutableListOf() }.add(startObserver)
            }
            val endDisposables = tripSummaryViewHolder.resourceHelper
            if (endDisposables != null) {
                // The end consumer also receives the driver flag, the trip and the device name,
                // and its error consumer receives the trip.
                val endObserver = ConsumerSingleObserver(EndDescriptionConsumer(tripSummaryViewHolder, isDriver, trip, name), EndDescriptionErrorConsumer(tripSummaryViewHolder, trip))
                tripSummaryViewHolder.resolveLocationName(trip.endLocation).subscribe(endObserver)
                endDisposables.add(endObserver)
                locationLookups.getOrPut(tripSummaryViewHolder) { mutableListOf() }.add(endObserver)
            }

            tripSummaryViewHolder.binding.descriptionTextView.text = DateTimeFormatter.formatRelativeOrDate(
                tripSummaryItem.event.date, tripSummaryViewHolder.binding.root.context,
                tripSummaryViewHolder.binding.root.context.getString(StringIds.device_detail_unknown)
            )
            // The start and end rows show the trip's own timestamps, while the description above
            // shows the event date.
            tripSummaryViewHolder.binding.startDateTextView.text = DateTimeFormatter.formatRelativeOrDate(
                trip.startedAt, tripSummaryViewHolder.binding.root.context,
                tripSummaryViewHolder.binding.root.context.getString(StringIds.device_detail_unknown)
            )
            tripSummaryViewHolder.binding.endDateTextView.text = DateTimeFormatter.formatRelativeOrDate(
                trip.endedAt, tripSummaryViewHolder.binding.root.context,
                tripSummaryViewHolder.binding.root.context.getString(StringIds.device_detail_unknown)
            )

            // The score animation starts only when no animator is registered under
            // SCORE_ANIMATOR_KEY, so rebinding while one is registered does not start a second
            // one.
            if (showItemAsScore) {
                val occupantScore = trip.occupantScore
                val value = trip.occupantScore
                tripSummaryViewHolder.setScoreVisible(true)
                tripSummaryViewHolder.score = trip.occupantScore
                if (!tripSummaryViewHolder.animatorsByKey.containsKey("SCORE_ANIMATOR_KEY")) {
                    tripSummaryViewHolder.startScoreAnimation()?.start()
                }
                // INVISIBLE rather than GONE, so the avatar still takes up its space in the
                // layout.
                tripSummaryViewHolder.binding.sliderCardIcon.visibility = View.INVISIBLE
            } else {
                tripSummaryViewHolder.setScoreVisible(false)
                tripSummaryViewHolder.binding.sliderCardIcon.visibility = View.VISIBLE
                AvatarUtils.loadAvatar(
                    tripSummaryViewHolder.binding.sliderCardIcon.context,
                    tripSummaryViewHolder.requestManager,
                    tripSummaryViewHolder.binding.sliderCardIcon,
                    tripSummaryItem.profileName,
                    tripSummaryItem.profileImageUrl,
                    AvatarUtils.placeholderColor(tripSummaryItem.isOwnProfile),
                    AvatarUtils.placeholderTextColor(tripSummaryItem.isOwnProfile),
                    tripSummaryViewHolder.binding.sliderCardIcon.context.resources.getDimension(AppDimenIds.history_item_avatar_dp_size),
                    tripSummaryViewHolder.binding.sliderCardIcon.context.resources.getDimension(AppDimenIds.history_item_avatar_sp_size)
                )
                tripSummaryViewHolder.binding.sliderCardIcon.borderColor = tripSummaryViewHolder.binding.sliderCardIcon.context.getColor(if (tripSummaryItem.isOwnProfile) ColorIds.C_50 else ColorIds.A_50)
                tripSummaryViewHolder.binding.sliderCardIcon.borderWidth = dpToPx(tripSummaryViewHolder.binding.sliderCardIcon.context, 2F)
            }

            // The timeline anchor is the score ring in score mode and the avatar otherwise. The dp
            // border value always comes from sliderCardIcon.
            tripSummaryViewHolder.arrangeView(
                tripSummaryViewHolder.binding.connectionLine,
                if (showItemAsScore) tripSummaryViewHolder.binding.scoreProgressBar else tripSummaryViewHolder.binding.sliderCardIcon,
                tripSummaryViewHolder.binding.root, itemPosition,
                pxToDp(tripSummaryViewHolder.binding.sliderCardIcon.context, tripSummaryViewHolder.binding.sliderCardIcon.borderWidth),
                showItemAsScore
            )

            tripSummaryViewHolder.binding.sliderCardSeeDetails.visibility = if (showSeeDetails) View.VISIBLE else View.GONE
            // The see-details link sends action code 28, unlike the root's 27, with the same
            // holder and entry.
            tripSummaryViewHolder.binding.sliderCardSeeDetails.setOnClickListener(ClickDispatcher(tripSummaryViewHolder, tripSummaryItem, 28))

            val mapImageView = tripSummaryViewHolder.binding.mapImageView
            var mapSnapshotUrl: String

            val style = tripSummaryViewHolder.mapProvider.defaultStyle
            // The holder keeps separate URL caches for Hybrid and for every other style, and both
            // are keyed by trip.path.
            val urlCache = if (style == MapStyle.Hybrid) tripSummaryViewHolder.hybridMapUrls else tripSummaryViewHolder.streetsMapUrls

            // A cache hit reuses the stored URL and skips sizing the image view and building
            // markers.
            if (urlCache.containsKey(trip.path)) {
                mapSnapshotUrl = urlCache[trip.path].toString()
            } else {
                // The image is 115dp tall and as wide as the screen minus 32dp of padding. For
                // example, on a 1080-pixel-wide screen with a 96-pixel correction the width is 984
                // pixels.
                val height = dpToPx(tripSummaryViewHolder.binding.root.context, 115F).toInt()
                val paddingCorrection = dpToPx(tripSummaryViewHolder.binding.root.context, 32F).toInt()
                val width = Resources.getSystem().displayMetrics.widthPixels - paddingCorrection

                val startLocation = trip.startLocation
                val endLocation = trip.endLocation

                // The view height is set to the requested map height before the URL is built.
                mapImageView.layoutParams.height = height

                val b = tripSummaryViewHolder.mapProvider
                    .newStaticMapUrlBuilder()
                    .setSize(width, height)
                    .addMarker(startLocation.latitude, startLocation.longitude, clientConfigurationService.getFormattedName(tripSummaryViewHolder.mapProvider.defaultStyle))
                    .addMarker(endLocation.latitude, endLocation.longitude, clientConfigurationService.getLocalizedName(tripSummaryViewHolder.mapProvider.defaultStyle))
                    .addPolyline(trip.path, tripSummaryViewHolder.iconSize, MatrixUtils.roundFloat(tripSummaryViewHolder.horizontalPadding))

                // Each collision event adds one marker at the first point of its decoded path. An
                // event whose path decodes to nothing adds no marker, and no collision marker is
                // added when getCollisionMarker returns null.
                trip.events.filter { it.type === TripEventType.Collision }
                    .map { tripSummaryViewHolder.mapProvider.decodePath(it.path).firstOrNull() }
                    .forEach { it?.let { location ->
                        clientConfigurationService.getCollisionMarker()?.let {
                            b.addMarker(location.latitude, location.longitude, it)
                        }
                    }}

                mapSnapshotUrl = b.build()

                // Only non-empty paths are cached, so trips without a path rebuild their URL on
                // every bind.
                if (!trip.path.isNullOrEmpty()) {
                    if (style === MapStyle.Hybrid) {
                        tripSummaryViewHolder.hybridMapUrls.put(trip.path, mapSnapshotUrl)
                    } else {
                        tripSummaryViewHolder.streetsMapUrls.put(trip.path, mapSnapshotUrl)
                    }
                }
            }

            // Glide reports this load's success or failure to MapImageLoadListener, which is given
            // the holder.
            val requestBuilder = tripSummaryViewHolder.requestManager
                .asBitmap()
                .load(mapSnapshotUrl)
                .centerCrop()
                .listener(MapImageLoadListener(tripSummaryViewHolder))

            // The corner radius is 4dp, converted to whole pixels.
            val roundedCornerTransformation = RoundedCorners(MatrixUtils.roundFloat(dpToPx(tripSummaryViewHolder.binding.root.context, 4F)))

            // In this branch the markers go only through the URL built above, and the loaded image
            // is just given rounded corners.
            if (tripSummaryViewHolder.mapProvider.allowsCustomMarkers) {
                requestBuilder.transform(roundedCornerTransformation)
            } else {
                // When the provider has no bounds cached for this URL, Glide stores both the
                // source and the transformed image on disk.
                if (tripSummaryViewHolder.mapProvider.getBoundsInCache(mapSnapshotUrl) == null) requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)

                val mapProvider = tripSummaryViewHolder.mapProvider
                val path = trip.path
                val formattedPin = customMapSnapshotHelper.clientConfig.getFormattedName(customMapSnapshotHelper.mapProvider.defaultStyle)
                val localizedPin = customMapSnapshotHelper.clientConfig.getLocalizedName(customMapSnapshotHelper.mapProvider.defaultStyle)
                // Pairs of pin bitmap and coordinate handed to MarkerCacheTransformation. A pin
                // whose bitmap is not yet in CustomMapSnapshotHelper.cache is left out rather than
                // failing the load.
                val points = arrayListOf<Pair<Bitmap, LatLng>>()

                CustomMapSnapshotHelper.cache[formattedPin]?.let {
                    points.add(Pair(it, customMapSnapshotHelper.mapProvider.newLatLng(trip.startLocation.latitude, trip.startLocation.longitude)))
                }
                CustomMapSnapshotHelper.cache[localizedPin]?.let {
                    points.add(Pair(it, customMapSnapshotHelper.mapProvider.newLatLng(trip.endLocation.latitude, trip.endLocation.longitude)))
                }

                trip.events.filter { it.type === TripEventType.Collision }
                    .forEach { it.path.let {
                        // As in the URL builder, only the first decoded point of each collision
                        // path gets a pin, and only when a collision marker is configured and its
                        // bitmap is cached.
                        customMapSnapshotHelper.mapProvider.decodePath(it).firstOrNull()?.let { location ->
                            customMapSnapshotHelper.clientConfig.getCollisionMarker()?.let { collisionPin ->
                                CustomMapSnapshotHelper.cache[collisionPin]?.let {
                                    points.add(Pair(it, customMapSnapshotHelper.mapProvider.newLatLng(location.latitude, location.longitude)))
                                }
                            }
                        }
                    }}

                // Glide applies these transformations in the listed order, so the marker
                // transformation runs before the corners are rounded.
                requestBuilder.transform(
                    MarkerCacheTransformation(mapProvider, CustomMapMarkerData(
                        path,
                        mapSnapshotUrl,
                        points,
                        tripSummaryViewHolder.horizontalPadding,
                        ContextCompat.getColor(tripSummaryViewHolder.binding.root.context, tripSummaryViewHolder.iconSize)
                    )),
                    roundedCornerTransformation
                )
            }

            // The request targets the holder's map view; a later load into the same view replaces
            // this request.
            requestBuilder.into(tripSummaryViewHolder.binding.mapImageView)

            return
        }
    }

    /**
     * Every child of each layout is checked with requireChildView, so a layout missing any of them
     * fails when the holder is created rather than later at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TRIP) {
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.cell_trip_item_slider_card, parent, false)
            val connectionLine = requireChildView<View>(view, ViewIds.connection_line)
            val descriptionTextView = requireChildView<TextView>(view, ViewIds.description_text_view)
            val endDateTextView = requireChildView<TextView>(view, ViewIds.end_date_text_view)
            val endDescription = requireChildView<TextView>(view, ViewIds.end_description)
            // This lookup and the others whose results are dropped only confirm that the view
            // exists.
            requireChildView<ImageView>(view, ViewIds.end_image_view)
            requireChildView<TextView>(view, ViewIds.end_text_view)
            val root = view as ConstraintLayout
            val mapImageView = requireChildView<ImageView>(view, ViewIds.map_image_view)
            val rightArrow = requireChildView<ImageView>(view, ViewIds.right_arrow)
            val scoreProgressBar = requireChildView<CircleStrokeView>(view, ViewIds.score_progress_bar)
            val scoreProgressTextView = requireChildView<TextView>(view, ViewIds.score_progress_text_view)
            val sliderCardIcon = requireChildView<CircularImageView>(view, ViewIds.slider_card_icon)
            val sliderCardSeeDetails = requireChildView<TextView>(view, ViewIds.slider_card_see_details)
            val startDateTextView = requireChildView<TextView>(view, ViewIds.start_date_text_view)
            val startDescription = requireChildView<TextView>(view, ViewIds.start_description)
            requireChildView<ImageView>(view, ViewIds.start_image_view)
            requireChildView<TextView>(view, ViewIds.start_text_view)
            val titleTextView = requireChildView<TextView>(view, ViewIds.title_text_view)
            requireChildView<ConstraintLayout>(view, ViewIds.trip_end_info)
            requireChildView<ConstraintLayout>(view, ViewIds.trip_start_info)
            val binding = TripSummaryBinding(
                root, connectionLine, descriptionTextView, endDateTextView, endDescription, mapImageView, rightArrow,
                scoreProgressBar, scoreProgressTextView, sliderCardIcon, sliderCardSeeDetails, startDateTextView,
                startDescription, titleTextView
            )
            // The holder receives the adapter's current callbacks, caches and disposables;
            // reassigning those fields later does not reach it.
            return TripSummaryViewHolder(binding, cardStyle, requestManager, mapProvider, mapUrlCache, staticMapUrlCache, geocoding, geofenceService, schedulerProvider, sliderCallback, detailsCallback, disposables)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.cell_history_item_slider_card, parent, false)
            val connectionLine = requireChildView<View>(view, ViewIds.connection_line)
            val descriptionTextView = requireChildView<TextView>(view, ViewIds.description_text_view)
            val iconImageView = requireChildView<CircularImageView>(view, ViewIds.icon_image_view)
            val root = view as ConstraintLayout
            val rightArrow = requireChildView<ImageView>(view, ViewIds.right_arrow)
            val titleTextView = requireChildView<TextView>(view, ViewIds.title_text_view)
            // The root view fills two slots of this binding.
            val binding = ErrorLayoutBinding(root, connectionLine, descriptionTextView, iconImageView, root, rightArrow, titleTextView)
            // History rows get no map provider or location services, only the card style, map
            // settings, formatting, image loading and the details callback.
            return HistoryViewHolder(binding, cardStyle, mapSettings, tripFormatter, requestManager, detailsCallback)
        }
    }

    /**
     * Ends any running animators and returns true, which tells RecyclerView to recycle the view
     * even though it reported transient state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        val animatedHolder = holder as AnimatedViewHolder
        Timber.i("onFailedToRecycleView adapter position = %s", animatedHolder.getBindingAdapterPosition())
        animatedHolder.endRunningAnimators()
        return true
    }

    // Finds a child view that the layout must contain, failing with its resource name otherwise
    private fun <T : View> requireChildView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val TRIP = 0
        private const val HOME = 1
    }
}
