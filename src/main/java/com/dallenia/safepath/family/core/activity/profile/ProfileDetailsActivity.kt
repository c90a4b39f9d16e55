/*
 * Shows one family member's profile as a map of their devices and safe zones behind a draggable
 * bottom sheet that holds alert banners and slider cards. onCreate wires dependencies by hand,
 * builds the views and attaches the banner list. onResume then decides whether the map may be
 * shown, attaches or removes it, and after the first layout refreshes profiles, devices, cards and
 * banners. The bottom sheet's state drives map gestures, map padding and which map buttons are
 * visible, while each banner result recolours the sheet header. Rx work is collected in one
 * CompositeDisposable that is cleared on stop and disposed on destroy, and the activity's
 * lifecycle calls are forwarded to the map view host.
 */
package com.dallenia.safepath.family.core.activity.profile

import app.family.ui.AlertAdapter
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.collision.CollisionActivityIntentData as CollisionAlertData
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.dallenia.safepath.family.core.component.SliderCardView
import com.dallenia.safepath.family.core.data.model.CollisionStatus
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.InternetMode
import com.dallenia.safepath.family.core.data.model.PhoneNumberData
import com.dallenia.safepath.family.core.data.model.ProfileDetailsBannerType
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.service.DefaultParentalControlsNavigationHelper
import com.dallenia.safepath.family.core.fragment.groupedmarker.DeviceMarkerDialogFragment as GroupedMarkerDialog
import com.tbruyelle.rxpermissions3.RxPermissions
import common.EmptyActions
import dagger.internal.DoubleCheck
import databinding.ProfileDetailsBinding
import app.ui.binding2.SliderSettingsBinding
import permission.nav.ActivityRecognitionPermissionDestination as PhysicalActivityPermissionDestination
import app.homebase.DispatchingListener as MenuItemClickHandler
import app.di.ActivityComponentImpl
import app.di.ComponentProviders
import errors.ErrorMessages
import app.refresh.RefreshEvent as AppEvent
import extensions.setPaddingBottom
import functions.EmptyPermissionMapFunction
import app.common2.AvatarUtils as AvatarLoader
import app.common2.DevicePermissionHelper
import app.common2.LiveTrackingManager
import helper.ParentalControlsNavigationHelper
import app.common2.PermissionFlag
import app.common2.ToolbarHelper
import app.common2.TrackingStatus
import account.settings.ActivityActionRunnable
import app.map.MapRenderer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import app.binding.StatusToolbarBinding as ToolbarBinding
import dialogs.LocationSettingsController
import app.map2.LatLng
import app.map2.MapController
import app.map2.MapProvider2
import app.map2.MapStyle
import app.map2.MapViewHost
import app.ui.PageIndicatorDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.bootstrap.AppPermissions
import app.bootstrap.BatteryOptimizationHelper
import jonathanfinerty.once.Once
import profiledetails.ActivityRecognitionResultConsumer
import app.profile.BannerListBuilder
import profiledetails.BannerScrollAction
import app.profile.ClearEmergencyCallDialog
import profiledetails.DeviceListFlattener
import profiledetails.DeviceRefreshErrorConsumer
import profiledetails.DeviceRefreshMapper
import profiledetails.DeviceUpdateErrorConsumer
import app.profile.DrawGeofencesConsumer
import profiledetails.GeofenceErrorConsumer
import profiledetails.GeofenceMapper
import profiledetails.LocationSettingsCallback
import profiledetails.MapRenderCallback
import app.profile.ProfileDetailsActionClickListener
import app.profile.ProfileDetailsAlertRunnable as ProfileDetailsActions
import app.profile.ProfileDetailsMapToggleListener
import app.profile.ProfileDetailsScrollListener
import app.profile.ProfileDetailsDismissRunnable as ProfileDetailsTerminateActions
import app.profile.DeviceLocationManager as ProfileLocationViewModel
import profiledetails.ProfilePairZipper
import app.profile.ProfileScrollListener
import profiledetails.RefreshCompleteAction
import profiledetails.RefreshErrorConsumer
import app.profile.ProfileDetailsRefreshConsumer as ShowProgressConsumer
import profiledetails.TamperedPermissionsMapper
import app.apptentive.ApptentiveEventLogger as ApptentiveRatingEngine
import resources.R
import app.navigation2.CollisionDestination as CollisionDetailsRoute
import tracking.EventProperties
import presentation.BaseDevicePollingActivity
import app.device.ActivityIntents
import util.CardFormatter
import app.device.DimensionsKt
import util.LocationPermissionTamperUtils
import app.device.PatchUtils
import utils.ProfileConstants
import util.ProfileDetailsToolbarUtils

/**
 * Most behaviour enters through these interfaces: map ready, user move, style change and map click
 * callbacks, marker taps, the grouped-marker dialog's device pick, and every banner button of
 * AlertAdapter.
 */
class ProfileDetailsActivity : BaseDevicePollingActivity(), MapController.MapReadyListener,
    MapController.UserMoveListener, MapController.StyleChangedListener, MapController.MapClickListener,
    ProfileMapController.MarkerListener, GroupedMarkerDialog.DeviceSelectionListener, AlertAdapter.AlertListener {

    /**
     * Each of these three flags lets its banner's "displayed" analytics event fire at most once.
     * Only collisionBannerShown is reset, in onResume, so the collision event can fire again after
     * every resume, while the low-battery and emergency events fire once per activity instance.
     */
    var lowBatteryBannerShown = false
    var emergencyBannerShown = false
    var collisionBannerShown = false
    var collisionStatus: CollisionStatus? = null
    /**
     * While this is non-null, refreshBanners leaves the header background unchanged for
     * tampered-permission banners instead of choosing one from the first banner's permission type.
     */
    var lastTamperedPermission: PermissionFlag? = null
    /**
     * Reset to null on every banner refresh.
     */
    var selectedBannerView: View? = null
    /**
     * Set by setDotIndicatorColors. animateAlertBackground fades through it, and a collision
     * banner reuses its current layer as a fixed background.
     */
    var alertTransitionDrawable: TransitionDrawable? = null
    lateinit var mapProvider: MapProvider2
    lateinit var analytics: AnalyticsTracker
    lateinit var screenAnalytics: app.analytics.user.UploadListenerHub
    lateinit var deviceService: com.dallenia.safepath.family.core.data.service.DeviceService
    lateinit var requestManager: com.bumptech.glide.RequestManager
    lateinit var apptentiveRatingEngine: ApptentiveRatingEngine
    lateinit var sliderCardsViewContainer: SliderCardsViewContainer
    lateinit var sliderCardsViewModel: ProfileViewModel
    lateinit var profileDetailsMapManager: ProfileMapController
    lateinit var realTimeTrackingHelper: LiveTrackingManager
    lateinit var tamperedPermissionsHelper: DevicePermissionHelper
    lateinit var runtimePermissionsManager: AppPermissions
    lateinit var batteryPermissionManager: BatteryOptimizationHelper
    lateinit var profileDetailsToolbarUtils: ProfileDetailsToolbarUtils
    /**
     * Udid of the device the app runs on. A tampered-permission fix is only attempted on the spot
     * when the banner's device has this udid.
     */
    lateinit var ownDeviceUdid: String
    /**
     * Wrapped with DoubleCheck.lazy in onCreate, so the RxPermissions instance is created on the
     * first get() and the same one is returned afterwards.
     */
    lateinit var rxPermissions: dagger.Lazy<RxPermissions>
    lateinit var parentalControlsNavigationHelper: ParentalControlsNavigationHelper
    lateinit var locationPermissionTamperUtils: LocationPermissionTamperUtils
    lateinit var bottomSheetBinding: SliderSettingsBinding
    lateinit var mapView: MapViewHost
    /**
     * Null while the map is hidden. setBottomSheetEnabled(true) installs a new behavior, stores it
     * here and mirrors it into sliderCardsViewContainer.
     */
    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>? = null
    /**
     * Stops a second grouped-marker dialog from opening over the first. The dialog's onDestroy
     * observer resets this flag and groupedMarkerDialog.
     */
    @JvmField var groupedDevicesDialogShown = false
    var avatarDrawable: Drawable? = null
    @JvmField var groupedMarkerDialog: GroupedMarkerDialog? = null
    /**
     * The last offset reported by onSlide. onStateChanged compares it with the half-expanded ratio
     * when the sheet starts settling from the collapsed state.
     */
    var slideOffset = 0.0f
    var locationSettingsController: LocationSettingsController? = null
    /**
     * onCreate stores the status bar height plus the action bar height here. That sum is the top
     * inset for map padding, the style button's top margin and the sheet's top margin while the
     * sheet behavior is off.
     */
    var statusBarHeight = 0
    /**
     * The part of the root not covered by the sheet, recomputed on every slide and applied as the
     * map's bottom padding.
     */
    var mapBottomPadding = 0
    /**
     * Read from EXTRA_COMING_FROM_HUB in onCreate. When it is set, the sheet opens half-expanded
     * with auto zoom off.
     */
    var comingFromHub = false

    /** True when the screen was opened from a notification (newIntent's selectAlertsTabToBeOpened). */
    val openedFromNotification: Boolean
        get() = intent.getBooleanExtra("EXTRA_COMING_FROM_NOTIFICATION", false)

    /**
     * Inflates the layout without a parent on first access and binds every view by id. Sheet views
     * are searched inside the sheet layout and the rest inside the root. A missing id throws at
     * once with its resource name, instead of failing later on a null view.
     */
    val binding: ProfileDetailsBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_profile_details, null, false)
        // Fails with the resource name of the first missing view
        fun <T : View> requireView(parent: View, id: Int): T =
            ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
        val sheet = requireView<View>(view, R.id.bottom_sheet_constraint_layout)
        val alertPillImageView = requireView<ImageView>(sheet, R.id.alert_pill_image_view)
        val alertRecyclerView = requireView<RecyclerView>(sheet, R.id.alert_recycler_view)
        val alertView = requireView<ConstraintLayout>(sheet, R.id.alert_view)
        val barrier = requireView<Barrier>(sheet, R.id.barrier)
        val bedtimeCard = requireView<SliderCardView>(sheet, R.id.bedtime_card)
        val callTextCard = requireView<SliderCardView>(sheet, R.id.call_text_card)
        val cardsConstraintLayout = requireView<ConstraintLayout>(sheet, R.id.cards_constraint_layout)
        val contactsCard = requireView<SliderCardView>(sheet, R.id.contacts_card)
        val devicesCard = requireView<SliderCardView>(sheet, R.id.devices_card)
        val filterCard = requireView<SliderCardView>(sheet, R.id.filter_card)
        val historyCard = requireView<SliderCardView>(sheet, R.id.history_card)
        val internetFab = requireView<ImageView>(sheet, R.id.internet_fab)
        val internetFabBorderView = requireView<View>(sheet, R.id.internet_fab_border_view)
        val internetLayout = requireView<ConstraintLayout>(sheet, R.id.internet_layout)
        val internetTextView = requireView<TextView>(sheet, R.id.internet_text_view)
        val locationCard = requireView<SliderCardView>(sheet, R.id.location_card)
        val ralvaRelCard = requireView<SliderCardView>(sheet, R.id.network_limits_card)
        val offTimeCard = requireView<SliderCardView>(sheet, R.id.off_time_card)
        val pillImageView = requireView<ImageView>(sheet, R.id.pill_image_view)
        // reward_fab must exist but is not passed to the binding.
        requireView<ImageView>(sheet, R.id.reward_fab)
        val rewardLayout = requireView<ConstraintLayout>(sheet, R.id.reward_layout)
        val rewardTextView = requireView<TextView>(sheet, R.id.reward_text_view)
        val rewardsCard = requireView<SliderCardView>(sheet, R.id.rewards_card)
        val scoreCard = requireView<SliderCardView>(sheet, R.id.score_card)
        val space = requireView<Space>(sheet, R.id.space)
        val timeLimitsCard = requireView<SliderCardView>(sheet, R.id.time_limits_card)
        val timelineFab = requireView<ImageView>(sheet, R.id.timeline_fab)
        val timelineLayout = requireView<ConstraintLayout>(sheet, R.id.timeline_layout)
        val timelineTextView = requireView<TextView>(sheet, R.id.timeline_text_view)
        val topBarrier = requireView<Barrier>(sheet, R.id.top_barrier)
        val usageCard = requireView<SliderCardView>(sheet, R.id.usage_card)
        // The constructor takes the views by position, so this order must match
        // SliderSettingsBinding's parameter order.
        val sheetBinding = SliderSettingsBinding(
            sheet as ConstraintLayout, alertPillImageView, alertRecyclerView, alertView, barrier, bedtimeCard,
            callTextCard, cardsConstraintLayout, contactsCard, devicesCard, filterCard, historyCard, internetFab,
            internetFabBorderView, internetLayout, internetTextView, locationCard, ralvaRelCard, offTimeCard,
            pillImageView, rewardLayout, rewardTextView, rewardsCard, scoreCard, space, timeLimitsCard,
            timelineFab, timelineLayout, timelineTextView, topBarrier, usageCard
        )
        val nestedScrollView = requireView<NestedScrollView>(view, R.id.bottom_sheet_nested_scroll_view)
        val fadeView = requireView<View>(view, R.id.fade_view)
        val mapRecenterImageView = requireView<ImageView>(view, R.id.map_recenter_image_view)
        val mapStyleImageView = requireView<ImageView>(view, R.id.map_style_image_view)
        val toolbar = requireView<View>(view, R.id.toolbar)
        ToolbarBinding.bindToolbarView(toolbar)
        ProfileDetailsBinding(
            view as CoordinatorLayout, sheetBinding, nestedScrollView, fadeView, mapRecenterImageView,
            mapStyleImageView
        )
    }
    /**
     * The last stable sheet state. It starts at BottomSheetBehavior's STATE_SETTLING (2) and is
     * overwritten only by expanded (3), collapsed (4) or half-expanded (6), never by dragging or
     * settling.
     */
    var bottomSheetState = 2
    /**
     * Sos until the first banner result arrives. onCallClicked and the background choice in
     * refreshBanners read it.
     */
    var currentBannerType: ProfileDetailsBannerType = ProfileDetailsBannerType.Sos
    @JvmField
    val disposables = CompositeDisposable()
    /**
     * The single live geofence subscription. drawGeofences removes the previous one from the
     * composite, which also disposes it, before storing the new one.
     */
    private var geofenceDisposable: Disposable? = null

    /** Holds the subscriptions of the markers and safe zones drawn on this profile's map. */
    val profileMarker: CompositeDisposable get() = disposables
    /**
     * Attached to the horizontal banner list in onCreate, so a fling settles on exactly one
     * banner.
     */
    val snapHelper = androidx.recyclerview.widget.PagerSnapHelper()
    /**
     * Created on first use because it needs a Context for the colour. setDotIndicatorColors later
     * overwrites its colour fields.
     */
    val dotIndicatorDecoration: PageIndicatorDecoration by lazy {
        PageIndicatorDecoration(ContextCompat.getColor(this, R.color.H))
    }

    /**
     * Glide target for the toolbar avatar. Success, clear and failure each store the drawable they
     * receive, null included, and rebuild the toolbar, so the toolbar shows the outcome of the
     * latest load.
     */
    val avatarTarget = object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            avatarDrawable = resource
            setupToolbar()
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            avatarDrawable = placeholder
            setupToolbar()
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            avatarDrawable = errorDrawable
            setupToolbar()
        }
    }

    /**
     * Clears the device's last emergency call time through DeviceService.updateDevice and ignores
     * the returned value. Progress is shown on subscribe and the finishing action runs on success
     * and on error. A failure goes to DeviceUpdateErrorConsumer with title and udid so it can act
     * on this device again.
     */
    fun updateDeviceStatus(title: String, udid: String) {
        val viewModel = sliderCardsViewModel
        // Only SmartPhoneData devices get lastEmergencyCallAt set to null. For any other data type
        // the lambda changes nothing, but the update is still requested.
        val update = viewModel.deviceService.updateDevice(udid) { device -> (device.data as? com.dallenia.safepath.family.core.data.model.SmartPhoneData)?.lastEmergencyCallAt = null }
        disposables.add(
            androidx.compose.ui.platform.RxHelpers.b(update.ignoreElement(), viewModel.schedulerProvider)
                .doOnSubscribe(ShowProgressConsumer(this))
                .doFinally(ProfileDetailsTerminateActions(this, 2))
                .subscribe(ProfileDetailsActions(this, 2), DeviceUpdateErrorConsumer(this, title, udid))
        )
    }

    /** Reloads the slider cards (each time the screen resumes). */
    fun loadProfileData() {
        sliderCardsViewContainer.loadProfileData()
    }

    /**
     * Used when the map may not be shown or its check failed. It clears markers, detaches the map
     * view if it is attached, rebuilds the toolbar in its non-map theme, drops the sheet behavior
     * and hides the map controls. Calling it again while detached only skips the removeView.
     */
    fun removeMap() {
        profileDetailsMapManager.clear()
        if (isMapAttached()) {
            binding.root.removeView(mapView.view)
        }
        setupToolbar()
        setBottomSheetEnabled(false)
        setMapControlsVisible(false)
    }

    /**
     * Refreshes profiles first and starts the device refresh only after that completes, because of
     * andThen. An error in the profile refresh skips the device refresh and goes to
     * RefreshErrorConsumer. Both run on the io scheduler and report on the main thread.
     */
    fun refreshProfilesAndDevices() {
        val refreshProfiles = profileLocationViewModel.profileService.refresh()
        val refreshDevices = profileLocationViewModel.deviceService.refreshDevices()
        disposables.add(
            refreshProfiles.andThen(refreshDevices)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribe(RefreshCompleteAction.INSTANCE, RefreshErrorConsumer.INSTANCE)
        )
    }

    /**
     * After the banner list scrolled by [dx], recolours the sheet for the banner that snapped into
     * place; this runs once the scroll's layout pass is done.
     */
    fun scheduleDelayedRefresh(dx: Int) {
        binding.root.post { app.profile.ProfileBannerUpdateRunnable(this, dx, 0).run() }
    }

    /**
     * Waits delayMillis on the computation scheduler, then runs BannerScrollAction for position on
     * the main thread. With the defaults it scrolls to the first banner with no delay.
     * refreshBanners calls it with 300 ms after submitting a new list. It is held in disposables,
     * so a pending scroll is dropped on stop.
     */
    fun scrollToBanner(position: Int = 0, delayMillis: Long = 0L) {
        val completable = androidx.compose.ui.platform.RxHelpers.b(Completable.complete(), schedulerProvider)
        disposables.add(
            completable.delay(delayMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribe(BannerScrollAction(this, position, 0))
        )
    }

    /** The tampered permission is fixed on the app's details page in the system settings. */
    override fun onViewApplicationDetails(data: AlertAdapter.TamperedPermissionAlertItem) = ActivityIntents.openAppSettings(this)

    /**
     * For a device other than this one, it always opens the tampered-permissions screen. For this
     * device it reloads the permission map, keeps only the denied entries and decides by their
     * count. More than one denied opens the full screen, exactly one jumps straight to the setting
     * that fixes it, and none only logs a warning. Any error in that chain also falls back to the
     * full screen.
     */
    override fun onTamperedPermissionsFixClicked(data: AlertAdapter.TamperedPermissionAlertItem) {
        val device = data.device ?: return
        val udid = device.udid ?: return
        if (udid == ownDeviceUdid) {
            val viewModel = sliderCardsViewModel
            val permissions = androidx.compose.ui.platform.RxHelpers.e(
                io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(viewModel.getDevice(udid), TamperedPermissionsMapper(viewModel))
                    .onErrorReturn(EmptyPermissionMapFunction.INSTANCE),
                viewModel.schedulerProvider
            )
            disposables.add(permissions.subscribe({ permissionMap: Map<PermissionFlag, Boolean> ->
                val deniedPermissions = LinkedHashMap<PermissionFlag, Boolean>()
                // For example, a map of notifications granted, location denied and battery
                // optimisation granted leaves only the location entry, which takes the
                // single-permission path.
                for ((permission, granted) in permissionMap) {
                    if (!granted) {
                        deniedPermissions[permission] = granted
                    }
                }
                if (deniedPermissions.size > 1) {
                    openTamperedPermissions(udid, profileId)
                } else if (deniedPermissions.size == 1) {
                    val properties = EventProperties()
                    // The analytics property encodes the whole permission map, granted entries
                    // included, not only the denied one.
                    properties.put("TamperedPermissionsType", tamperedPermissionsHelper.encodePermissions(permissionMap))
                    analytics.trackEvent("TamperedPermissionsFixBtn", properties)
                    when (deniedPermissions.keys.first()) {
                        PermissionFlag.PUSH_NOTIFICATION -> ActivityIntents.openNotificationSettings(this)
                        // Both location flags go to the location permission screen, flagged as
                        // coming from tampered permissions.
                        PermissionFlag.LOCATION_ACCESS, PermissionFlag.PRECISE_LOCATION -> {
                            val bundle = Bundle()
                            bundle.putBoolean("EXTRA_FROM_TAMPERED_PERMISSIONS", true)
                            launchActivity(R.string.LocationPermissionActivity, bundle, -1)
                        }
                        // If no settings controller exists, tapping does nothing. Otherwise it is
                        // told to resolve and then dispatch its result.
                        PermissionFlag.LOCATION_SERVICES -> {
                            val controller = locationSettingsController
                            if (controller != null) {
                                controller.shouldResolve = true
                                controller.dispatchResult()
                            }
                        }
                        PermissionFlag.PHYSICAL_ACTIVITY -> {
                            // Asks at runtime while the system still allows the request. Otherwise
                            // it navigates to the explanation screen, since a direct request could
                            // no longer show a prompt.
                            if (runtimePermissionsManager.canRequestActivityRecognitionPermission(this, rxPermissions.get())) {
                                disposables.add(
                                    runtimePermissionsManager.requestActivityRecognition(rxPermissions.get())
                                        .subscribe(ActivityRecognitionResultConsumer(this))
                                )
                            } else {
                                launchCommand(PhysicalActivityPermissionDestination())
                            }
                        }
                        PermissionFlag.BATTERY_OPTIMIZATION_OFF -> batteryPermissionManager.requestIgnoreBatteryOptimization(this)
                        PermissionFlag.POWER_SAVING_MODE -> startActivity(ActivityIntents.getPowerSavingSettingsIntent(this))
                        else -> {}
                    }
                } else {
                    timber.log.Timber.w("Invalid tampered permissions state")
                }
            }, { throwable ->
                timber.log.Timber.e(throwable)
                openTamperedPermissions(udid, profileId)
            }))
        } else {
            openTamperedPermissions(udid, profileId)
        }
    }

    /**
     * Passes the banner profile's id to the explanation screen. Without a profile it passes
     * ProfileConstants.UNKNOWN_PROFILE_ID.
     */
    override fun onNotificationsSendInfoClicked(data: AlertAdapter.AlertItem) {
        analytics.trackEvent("TamperedPermissionsSendInfoBtn")
        val bundle = Bundle()
        val id: Long = data.profile?.id ?: ProfileConstants.UNKNOWN_PROFILE_ID
        bundle.putLong("EXTRA_PROFILE_ID", id)
        launchActivity(R.string.NotificationsPermissionExplanationActivity, bundle, -1)
    }

    /**
     * Recomputes the banner list and applies it. It tracks SliderCardSetViewLoopIssue on every
     * call. It is also the polling refresh and runs after each dismiss or fix-later action. The
     * result sets the banner type, submits the items to AlertAdapter, sets the list padding and
     * header background and visibility, and then schedules a scroll back to the first banner.
     */
    fun refreshBanners() {
        analytics.trackEvent("SliderCardSetViewLoopIssue")
        val viewModel = sliderCardsViewModel
        val id = profileId
        // firstOrError on the observable sources makes every input finish after one value, so the
        // zip yields a single result. BannerListBuilder merges events queried with the current
        // time, this profile's devices, the profile, the own profile, all devices and upgrade
        // devices into one type-and-items pair.
        val banners = androidx.compose.ui.platform.RxHelpers.e(
            Single.zip(
                viewModel.eventService.getEvents(
                    id.toString(), ProfileViewModel.EVENT_TYPES, viewModel.eventFilter(),
                    Calendar.getInstance().time
                ).firstOrError(),
                viewModel.deviceService.observeByProfile(id).firstOrError(),
                viewModel.profileService.getProfileById(id),
                viewModel.profileService.getOwnAsync(),
                viewModel.deviceService.getAllAsync(),
                viewModel.upgradeService.getDevices(id).firstOrError(),
                BannerListBuilder(viewModel)
            ),
            schedulerProvider
        )
        disposables.add(banners.subscribe({ pair: Pair<ProfileDetailsBannerType, List<AlertAdapter.AlertItem>> ->
            when (pair.first) {
                ProfileDetailsBannerType.LowBattery -> if (!lowBatteryBannerShown) {
                    lowBatteryBannerShown = true
                    analytics.trackEvent("LowBatteryWarningDisplayed")
                }
                ProfileDetailsBannerType.EmergencyCall -> if (!emergencyBannerShown) {
                    emergencyBannerShown = true
                    analytics.trackEvent("FamilyAlertERBannerPgView")
                }
                ProfileDetailsBannerType.CollisionDetection -> if (!collisionBannerShown) {
                    collisionBannerShown = true
                    analytics.logEvent("CrashAlertProfileDetailBannerPgView", null)
                }
                else -> {}
            }
            if (currentBannerType != pair.first) {
                currentBannerType = pair.first
            }
            (bottomSheetBinding.recyclerList.adapter as AlertAdapter).submitList(pair.second)
            val alertRecyclerView = bottomSheetBinding.recyclerList
            // Reserves room for the page dots below the list only when there are at least two
            // banners. One banner or none gives padding 0.
            val dotsSpace: Number = if (pair.second.size > 1) {
                bottomSheetBinding.recyclerList.context.resources.getDimension(R.dimen.profile_details_banner_dots_space)
            } else {
                0
            }
            alertRecyclerView.setPaddingBottom(dotsSpace.toInt())
            val items = pair.second
            if (items.isNotEmpty()) {
                // The header background follows the banner type. Collision reuses the transition
                // drawable's current layer, or the solid l shape when none is loaded. Emergency
                // and SOS use solid l, and upgrade, VPN and low battery use solid k.
                when (currentBannerType) {
                    ProfileDetailsBannerType.CollisionDetection -> {
                        val alertView = bottomSheetBinding.contentLayout
                        alertView.background = alertTransitionDrawable?.current
                            ?: ContextCompat.getDrawable(applicationContext, R.drawable.shape_round_top_solid_l)
                    }
                    ProfileDetailsBannerType.EmergencyCall, ProfileDetailsBannerType.Sos ->
                        setAlertBackground(R.drawable.shape_round_top_solid_l)
                    ProfileDetailsBannerType.Upgrade, ProfileDetailsBannerType.Vpn, ProfileDetailsBannerType.LowBattery ->
                        setAlertBackground(R.drawable.shape_round_top_solid_k)
                    ProfileDetailsBannerType.TamperedPermissions -> if (lastTamperedPermission == null) {
                        // Casts the first item to a tampered-permission item. Alarm and
                        // notification permissions get solid k, and any other permission uses the
                        // background from LocationPermissionTamperUtils.
                        when ((items.first() as AlertAdapter.TamperedPermissionAlertItem).permissionType) {
                            PermissionFlag.ALARMS_AND_REMINDERS, PermissionFlag.PUSH_NOTIFICATION ->
                                setAlertBackground(R.drawable.shape_round_top_solid_k)
                            else -> setAlertBackground(locationPermissionTamperUtils.bannerBackground)
                        }
                    }
                    ProfileDetailsBannerType.Unknown -> bottomSheetBinding.contentLayout.visibility = View.GONE
                    else -> {}
                }
                // Whatever the branch above did, this sets the final visibility: hidden for
                // Unknown, shown for every other type. An empty list always hides the header.
                bottomSheetBinding.contentLayout.visibility =
                    if (currentBannerType == ProfileDetailsBannerType.Unknown) View.GONE else View.VISIBLE
            } else {
                bottomSheetBinding.contentLayout.visibility = View.GONE
            }
            selectedBannerView = null
            scrollToBanner(delayMillis = 300L)
        }, { throwable -> timber.log.Timber.e(throwable) }))
    }

    /**
     * The two checks are independent. VPN opens the VPN help screen, low battery opens the
     * tampered-permissions screen for the banner's device and its profile, and any other type does
     * nothing.
     */
    override fun onLearnMoreClicked(data: AlertAdapter.AlertItem) {
        if (data.bannerType == ProfileDetailsBannerType.Vpn) {
            analytics.trackEvent("VPNHelpBtn")
            startActivity(parentalControlsNavigationHelper.getVpnHelpIntent(this))
        }
        if (data.bannerType == ProfileDetailsBannerType.LowBattery) {
            analytics.trackEvent("LowBatteryLearnMoreBtn")
            val device = data.device
            if (device != null) {
                val udid = device.udid
                val profile: Number = device.profile
                openTamperedPermissions(udid, profile.toLong())
            }
        }
    }

    /**
     * A null device is ignored. Otherwise the status is passed on, tagged with this screen's name.
     */
    fun onRealTimeTrackingStatusChanged(status: TrackingStatus, device: Device?) {
        if (device != null) realTimeTrackingHelper.updateStatus(status, device, "ProfileDetails")
    }

    override fun onMapClick(latLng: LatLng) {
        val behavior = BottomSheetBehavior.from(binding.bottomSheetNestedScrollView)
        // Toggles between collapsed (4) and half-expanded (6). From any other state, such as
        // expanded, a map tap collapses the sheet.
        behavior.state = if (behavior.state == 4) 6 else 4
    }

    // BaseDevicePollingActivity's polling callbacks, under the names this screen uses.
    override fun refreshContent() = refreshMap()

    override fun refreshDeviceList() = refreshBanners()

    override fun onConnectionStatusChanged(status: TrackingStatus, device: Device) = onRealTimeTrackingStatusChanged(status, device)

    /**
     * Does nothing while the map view is detached. Otherwise it redraws the safe zones, then
     * resets the map to the provider's default style when the map is ready and shows another
     * style.
     */
    fun refreshMap() {
        if (isMapAttached()) {
            // The render callback is passed only while the recenter button is hidden, meaning the
            // camera has not been moved away. After the user pans away, geofences are redrawn with
            // no callback.
            drawGeofences(if (binding.mapRecenterImageView.visibility != View.VISIBLE) MapRenderCallback(this, 1) else null)
            if (profileDetailsMapManager.isMapReady() && mapProvider.defaultStyle != profileDetailsMapManager.map!!.style) {
                profileDetailsMapManager.map!!.style = mapProvider.defaultStyle
            }
        }
    }

    /**
     * Only runs while the recenter button is hidden and the camera helper has bounds. It measures
     * the distance in metres between the bounds' centre and the camera target and shows the button
     * past 10 m. For example, 25 m shows it and 4 m keeps it hidden. Once shown, it stays until
     * hideRecenterButton runs.
     */
    override fun onUserMove() {
        val recenterVisible = binding.mapRecenterImageView.visibility == View.VISIBLE
        if (!recenterVisible && profileDetailsMapManager.cameraHelper.hasBounds()) {
            val center = profileDetailsMapManager.cameraHelper.boundsBuilder.build().center
            val cameraPositionTarget = profileDetailsMapManager.map!!.cameraPositionTarget
            val results = FloatArray(2)
            Location.distanceBetween(
                center.latitude, center.longitude, cameraPositionTarget.latitude,
                cameraPositionTarget.longitude, results
            )
            binding.mapRecenterImageView.visibility = if (results[0] > 10.0f) View.VISIBLE else View.GONE
        }
    }

    override fun onStyleChanged(mapStyle: MapStyle) {
        val properties = EventProperties()
        // Any style other than Streets is reported as "Satellite".
        properties.put("Type", if (mapStyle == MapStyle.Streets) "Default" else "Satellite")
        analytics.trackEvent("MapChangeSuccess", properties)
        apptentiveRatingEngine.logEvent("MapChangeSuccess")
        // The button, toolbar theme, geofences and cards are refreshed in that order for the new
        // style. The style button is only enabled again after all of them.
        updateMapStyleButton(mapStyle)
        setupToolbar()
        drawGeofences(null)
        sliderCardsViewContainer.onMapStyleChanged(mapStyle)
        binding.mapStyleImageView.isEnabled = true
    }

    /**
     * Also re-applies the current top inset and sheet padding to the map.
     */
    fun hideRecenterButton() {
        binding.mapRecenterImageView.visibility = View.GONE
        profileDetailsMapManager.updateMapPadding(statusBarHeight, mapBottomPadding)
    }

    /**
     * Picks the analytics event, makes a phone number in E.164 format, and places the call only
     * once the CALL_PHONE permission is granted. A denial does nothing, and a request error is
     * only logged.
     */
    override fun onCallClicked(data: AlertAdapter.AlertItem) {
        val type = currentBannerType
        // The event is chosen in order. A collision banner type wins, then SOS (both by the
        // screen's current type), then a low-battery banner (by the item's own type). Anything
        // else counts as an emergency-call tap.
        val event = if (type == ProfileDetailsBannerType.CollisionDetection) "CrashAlertProfileDetailCallFamilyBtn"
        else if (type == ProfileDetailsBannerType.Sos) "FamilyAlertCallBtn"
        else if (data.bannerType == ProfileDetailsBannerType.LowBattery) "LowBatteryCallBtn" else "FamilyAlertCallERBtn"
        analytics.trackEvent(event)
        val phoneNumberData = data.device?.data as? PhoneNumberData
        // The number comes from the device's data when that data is PhoneNumberData, otherwise
        // from the banner's profile.
        val phoneNumber = phoneNumberData?.phoneNumber ?: data.profile?.phoneNumber
        val formatted: String? = if (phoneNumber != null) {
            PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberFormat.E164)
        } else {
            null
        }
        // With no number at all, the call intent is still built, with nothing after "tel:".
        val number = formatted ?: ""
        val viewModel = sliderCardsViewModel
        val permissions = viewModel.rxPermissions.get()
        val request = permissions.request("android.permission.CALL_PHONE")
        disposables.add(request.subscribe(Consumer<Boolean> { granted ->
            if (granted) {
                startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$number")))
            }
        }, Consumer<Throwable> { throwable -> timber.log.Timber.e(throwable) }))
    }

    /**
     * Finds the banner to move to from the last visible position: one back when direction is
     * negative, the same position otherwise. For example, a last visible position of 2 gives 1 for
     * direction -1 and 2 for +1. With two banners, position 2 exceeds the last index 1 and yields
     * null. An empty list reports -1 and also yields null.
     */
    fun getTargetBannerPosition(recyclerView: RecyclerView, direction: Int, adapter: AlertAdapter): Int? {
        val position: Int = if (direction < 0) {
            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() - 1
        } else {
            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }
        if (position >= 0) {
            val currentList: List<AlertAdapter.AlertItem> = adapter.currentList
            if (position <= androidx.activity.LibraryHelpers.lastIndex(currentList)) {
                return position
            }
        }
        return null
    }

    /**
     * Loads the profile with progress shown, runs ProfileDetailsActions on success or error, then
     * opens ClearDevicesDialogAction for this profile and banner. A load error is only logged.
     */
    override fun onDismissClicked(data: AlertAdapter.AlertItem) {
        analytics.trackEvent("FamilyAlertDismissedBtn")
        val profile = profileService.getProfileById(profileId)
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .doOnSubscribe { showProgress(true, null) }
        disposables.add(io.reactivex.rxjava3.internal.operators.single.SingleDoOnTerminate(profile, ProfileDetailsActions(this, 0)).subscribe({ loaded ->
            showDialog(ClearDevicesDialogAction(this, loaded, data))
        }, { throwable -> timber.log.Timber.e(throwable) }))
    }

    /**
     * Records the notifications tamper for the banner's device, when it has a udid, and then
     * rebuilds the banner list so the change is reflected.
     */
    override fun onFixLaterClicked(data: AlertAdapter.AlertItem) {
        analytics.trackEvent("TamperedPermissionsFixLaterBtn")
        val udid = data.device?.udid
        if (udid != null) {
            tamperedPermissionsHelper.markNotificationsTamper(udid)
        }
        refreshBanners()
    }

    /**
     * A tap on a grouped marker only acts while the sheet is collapsed. From any other state it
     * collapses the sheet, and the user taps again to open the dialog.
     */
    override fun onMarkersSelected(udids: List<String>) {
        val behavior = BottomSheetBehavior.from(binding.bottomSheetNestedScrollView)
        if (behavior.state == 4) {
            if (!groupedDevicesDialogShown) {
                groupedDevicesDialogShown = true
                val dialog = GroupedMarkerDialog.FACTORY.newInstance(udids, this)
                // The observer clears the guard and the reference whenever the dialog is
                // destroyed, so the next grouped tap can open a new one.
                dialog.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        groupedDevicesDialogShown = false
                        groupedMarkerDialog = null
                    }
                })
                dialog.show(supportFragmentManager, GroupedMarkerDialog.TAG)
                groupedMarkerDialog = dialog
            }
        } else {
            behavior.state = 4
        }
    }

    /**
     * Opens device details, flagged as opened from the map.
     */
    fun openDeviceDetails(udid: String) {
        val bundle = Bundle()
        bundle.putString("EXTRA_DEVICE_UDID", udid)
        bundle.putBoolean("EXTRA_DEVICE_DETAILS_FROM_MAP", true)
        launchActivity(R.string.DeviceDetailsActivity, bundle, -1)
    }

    /**
     * Like onMarkersSelected: details open only from the collapsed state, and otherwise the first
     * tap collapses the sheet.
     */
    override fun onMarkerSelected(udid: String) {
        val behavior = BottomSheetBehavior.from(binding.bottomSheetNestedScrollView)
        if (behavior.state == 4) {
            openDeviceDetails(udid)
        } else {
            behavior.state = 4
        }
    }

    fun openTamperedPermissions(udid: String, profileId: Long) {
        launchActivity(
            R.string.TamperedPermissionsActivity,
            bundleOf("EXTRA_DEVICE_UDID" to udid, "EXTRA_PROFILE_ID" to profileId),
            -1
        )
    }

    /**
     * The map counts as shown only while its view is a direct child of the root. onResume adds it
     * and removeMap takes it out.
     */
    fun isMapAttached(): Boolean {
        return binding.root.indexOfChild(mapView.view) != -1
    }

    fun setAlertBackground(drawableRes: Int) {
        bottomSheetBinding.contentLayout.background = ContextCompat.getDrawable(applicationContext, drawableRes)
    }

    /**
     * Loads the shown profile and the own profile together and starts a Glide load of the avatar
     * into avatarTarget, which rebuilds the toolbar when the load ends. If either profile cannot
     * be loaded, the activity finishes.
     */
    fun loadAvatar() {
        profileDetailsToolbarUtils
        val viewModel = profileLocationViewModel
        val id = profileId
        disposables.add(
            androidx.compose.ui.platform.RxHelpers.e(
                Single.zip(viewModel.profileService.getProfileById(id), viewModel.profileService.getOwnAsync(), ProfilePairZipper.INSTANCE),
                schedulerProvider
            ).subscribe({ pair ->
                val profile = pair.first
                val ownProfile = pair.second
                val backgroundColor: Int
                val textColor: Int
                // A home profile gets colours F and C, the user's own profile A and H, and any
                // other profile H and A.
                if (profile.type.isHome) {
                    backgroundColor = R.color.F
                    textColor = R.color.C
                } else if (ownProfile.id == profile.id) {
                    backgroundColor = R.color.A
                    textColor = R.color.H
                } else {
                    backgroundColor = R.color.H
                    textColor = R.color.A
                }
                AvatarLoader.loadDrawableInto(
                    this, requestManager, avatarTarget, profile, backgroundColor, textColor,
                    resources.getDimension(R.dimen.avatar_circle_toolbar_size),
                    resources.getDimension(R.dimen.text_subcaption)
                )
            }, { throwable ->
                timber.log.Timber.e(throwable)
                finish()
            })
        )
    }

    /**
     * Does nothing until the map is ready. Otherwise it subscribes to the geofence stream, mapped
     * by GeofenceMapper, and hands each result or error to a consumer together with onDrawn, which
     * wraps the optional callback.
     */
    fun drawGeofences(callback: MapRenderer.Callback?) {
        val onDrawn = app.dispatch.MapReadyDispatcher(this, callback, 14)
        if (profileDetailsMapManager.isMapReady()) {
            val viewModel = profileLocationViewModel
            val subscription =
                viewModel.geofenceService.observeGeofences().flatMap(GeofenceMapper(viewModel))
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .subscribe(DrawGeofencesConsumer(this, onDrawn), GeofenceErrorConsumer(this, onDrawn))
            // Removing the old subscription from the composite disposes it, so at most one
            // geofence stream draws at a time.
            geofenceDisposable?.let { disposables.remove(it) }
            geofenceDisposable = subscription
            disposables.add(subscription)
        }
    }

    /**
     * Re-reads the device before opening its details. If it no longer loads, an error dialog
     * naming the device is shown instead.
     */
    override fun onDeviceSelected(device: Device) {
        val viewModel = sliderCardsViewModel
        val udid = device.udid
        disposables.add(
            viewModel.getDevice(udid).doFinally(ProfileDetailsActions(this, 3)).subscribe({
                openDeviceDetails(device.udid)
            }, {
                showErrorDialog(
                    getString(R.string.error_proceed_popup_title),
                    getString(R.string.item_no_longer_exist_popup_description, device.name)
                )
            })
        )
    }

    /**
     * Places the style button 16 dp below the top inset and the recenter button 16 dp above the
     * collapsed sheet's peek line. Both need laid-out views, so before the first layout the work
     * waits for one layout pass.
     */
    fun updateControlMargins() {
        val root = binding.root
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            val margin = DimensionsKt.dpToPx(this, 16.0f).toInt()
            (binding.mapStyleImageView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight + margin
            val params = binding.mapRecenterImageView.layoutParams as ViewGroup.MarginLayoutParams
            val top = bottomSheetBinding.refreshLayout.top
            // For example, a barrier bottom of 120 px, a refresh layout top of 40 px and 48 px for
            // 16 dp give a bottom margin of 208 px. That is the peek height plus the margin.
            params.bottomMargin = bottomSheetBinding.barrier.bottom + top + margin
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself, so it only runs for the next layout.
                    view.removeOnLayoutChangeListener(this)
                    val margin = DimensionsKt.dpToPx(this@ProfileDetailsActivity, 16.0f).toInt()
                    val params = binding.mapStyleImageView.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = statusBarHeight + margin
                    val params1 = binding.mapRecenterImageView.layoutParams as ViewGroup.MarginLayoutParams
                    val pillTop = bottomSheetBinding.refreshLayout.top
                    params1.bottomMargin = bottomSheetBinding.barrier.bottom + pillTop + margin
                }
            })
        }
    }

    /**
     * Analytics are sent only when the banner has a device. The notification settings open either
     * way.
     */
    override fun onNotificationsFixClicked(data: AlertAdapter.AlertItem) {
        val device = data.device
        if (device != null) {
            val permissionMap: Map<PermissionFlag, Boolean?> = tamperedPermissionsHelper.getAllPermissions(device)
            val properties = EventProperties()
            properties.put("TamperedPermissionsType", tamperedPermissionsHelper.encodePermissions(permissionMap))
            analytics.trackEvent("TamperedPermissionsFixBtn", properties)
        }
        ActivityIntents.openNotificationSettings(this)
    }

    /**
     * Shows the style a tap would switch to: the satellite icon while on Streets, and the default
     * icon for any other style.
     */
    fun updateMapStyleButton(mapStyle: MapStyle) {
        if (mapStyle == MapStyle.Streets) {
            binding.mapStyleImageView.setImageResource(R.drawable.ic_map_satellite)
            binding.mapStyleImageView.contentDescription = getString(R.string.map_satellite)
        } else {
            binding.mapStyleImageView.setImageResource(R.drawable.ic_map_default)
            binding.mapStyleImageView.contentDescription = getString(R.string.map_default)
        }
    }

    /**
     * Missing data falls back to timestamp -1, an empty udid and a new Location, so the collision
     * route is always built from this screen's profile id.
     */
    override fun onCollisionClicked(data: AlertAdapter.CollisionAlertItem) {
        analytics.trackEvent("CrashAlertProfileDetailBtn")
        val timestamp = data.timestampMillis ?: -1L
        val udid = data.device?.udid ?: ""
        val location = data.collision?.location ?: Location("")
        val collisionData = CollisionAlertData(timestamp, udid, location, null)
        launchCommand(CollisionDetailsRoute(profileId, collisionData))
    }

    /**
     * Turns the sheet into a draggable bottom sheet (map shown) or a plain panel below the toolbar
     * (map hidden). The new behavior, or null, is stored and shared with sliderCardsViewContainer.
     */
    fun setBottomSheetEnabled(enabled: Boolean) {
        val params = binding.bottomSheetNestedScrollView.layoutParams as CoordinatorLayout.LayoutParams
        if (enabled) {
            // A new behavior on every enable means the callback added below is never stacked onto
            // an earlier behavior's callbacks.
            params.behavior = BottomSheetBehavior<NestedScrollView>()
            params.topMargin = 0
        } else {
            // Without a behavior the sheet sits below the top inset, and the secondary layout is
            // forced visible because no state callback will manage it.
            params.behavior = null
            params.topMargin = statusBarHeight
            sliderCardsViewContainer.binding.secondaryLayout.visibility = View.VISIBLE
        }
        if (params.behavior != null) {
            val behavior = BottomSheetBehavior.from(binding.bottomSheetNestedScrollView)
            // Not fitting to contents and not skipping collapsed keeps three resting states:
            // collapsed, half-expanded at 70% of the height, and expanded. The sheet cannot be
            // hidden.
            behavior.isFitToContents = false
            behavior.isHideable = false
            behavior.skipCollapsed = false
            behavior.setHalfExpandedRatio(0.7f)
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(view: View, offset: Float) {
                    val top = view.top
                    // For example, a root 2000 px tall with the sheet top at 1400 gives 600 px of
                    // bottom padding.
                    mapBottomPadding = binding.root.height - top
                    profileDetailsMapManager.map?.setPadding(0, statusBarHeight, 0, mapBottomPadding)
                    // Elevation grows with the gap between the sheet top and each button's bottom,
                    // clamped to 0..6. A gap of 4 px gives 4, any gap of 6 or more gives 6, and an
                    // overlap gives 0.
                    ViewCompat.setElevation(
                        binding.mapStyleImageView,
                        min(6, max(0, top - binding.mapStyleImageView.bottom)).toFloat()
                    )
                    ViewCompat.setElevation(
                        binding.mapRecenterImageView,
                        min(6, max(0, top - binding.mapRecenterImageView.bottom)).toFloat()
                    )
                    slideOffset = offset
                }

                override fun onStateChanged(view: View, newState: Int) {
                    // Map gestures work only while the sheet is collapsed.
                    profileDetailsMapManager.map?.setGesturesEnabled(newState == 4)
                    // Reacts when the sheet starts settling straight from collapsed while the last
                    // slide offset has not passed the half-expanded ratio. The action is posted to
                    // run after the current state change.
                    if (bottomSheetState == 4 && newState == 2 && slideOffset <= behavior.halfExpandedRatio) {
                        binding.bottomSheetNestedScrollView.post(androidx.activity.d_2(this@ProfileDetailsActivity, 28))
                    }
                    // Each resting state records itself and hides the recenter button. The style
                    // button shows when collapsed or half-expanded and hides when expanded. The
                    // thumb's accessibility text names the action that dragging would do next.
                    if (newState == 3) {
                        bottomSheetState = newState
                        hideRecenterButton()
                        binding.mapStyleImageView.visibility = View.GONE
                        binding.mapRecenterImageView.visibility = View.GONE
                        bottomSheetBinding.thumbImage.contentDescription = getString(R.string.expand_map)
                    } else if (newState == 4) {
                        bottomSheetState = newState
                        hideRecenterButton()
                        binding.mapStyleImageView.visibility = View.VISIBLE
                        binding.mapRecenterImageView.visibility = View.GONE
                        bottomSheetBinding.thumbImage.contentDescription = getString(R.string.collapse_map)
                    } else if (newState == 6) {
                        bottomSheetState = newState
                        hideRecenterButton()
                        binding.mapStyleImageView.visibility = View.VISIBLE
                        binding.mapRecenterImageView.visibility = View.GONE
                        bottomSheetBinding.thumbImage.contentDescription = getString(R.string.expand_map)
                    }
                    // The secondary layout is hidden only in the collapsed state.
                    sliderCardsViewContainer.binding.secondaryLayout.visibility =
                        if (newState == 4) View.GONE else View.VISIBLE
                }
            })
            bottomSheetBehavior = behavior
            sliderCardsViewContainer.bottomSheetBehavior = bottomSheetBehavior
            val root = binding.root
            // Peek height is the barrier's bottom plus the refresh layout's top, so it needs
            // laid-out views. The default start is collapsed with auto zoom. Arriving from the hub
            // or from a notification starts half-expanded without auto zoom.
            if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
                val top = bottomSheetBinding.refreshLayout.top
                val peekHeight = bottomSheetBinding.barrier.bottom + top
                bottomSheetBehavior?.setPeekHeight(peekHeight)
                if (!comingFromHub && !openedFromNotification) {
                    bottomSheetBehavior?.state = 4
                    profileDetailsMapManager.cameraHelper.autoZoomEnabled = true
                } else {
                    bottomSheetBehavior?.state = 6
                    profileDetailsMapManager.cameraHelper.autoZoomEnabled = false
                }
            } else {
                root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        val pillTop = bottomSheetBinding.refreshLayout.top
                        val peekHeight = bottomSheetBinding.barrier.bottom + pillTop
                        bottomSheetBehavior?.setPeekHeight(peekHeight)
                        if (!comingFromHub && !openedFromNotification) {
                            bottomSheetBehavior?.state = 4
                            profileDetailsMapManager.cameraHelper.autoZoomEnabled = true
                        } else {
                            bottomSheetBehavior?.state = 6
                            profileDetailsMapManager.cameraHelper.autoZoomEnabled = false
                        }
                    }
                })
            }
        } else {
            bottomSheetBehavior = null
            sliderCardsViewContainer.bottomSheetBehavior = null
        }
    }

    /**
     * Gestures start enabled only if a sheet behavior exists and is collapsed. The map gets the
     * current insets and this activity's listeners and is handed to the map manager. The avatar,
     * toolbar and safe zones are then drawn fresh, after clearing anything the manager still held.
     */
    override fun onMapReady(map: MapController) {
        timber.log.Timber.d("onMapReady")
        val behavior = bottomSheetBehavior
        map.setGesturesEnabled(behavior != null && behavior.state == 4)
        map.setPadding(0, statusBarHeight, 0, mapBottomPadding)
        map.addOnUserMoveListener(this)
        map.addOnStyleChangedListener(this)
        map.addOnMapClickListener(this)
        profileDetailsMapManager.setMap(map)
        profileDetailsMapManager.markerListener = this
        updateMapStyleButton(map.style)
        loadAvatar()
        setupToolbar()
        profileDetailsMapManager.clear()
        drawGeofences(MapRenderCallback(this, 0))
    }

    /**
     * The style button, sheet thumb and fade view always change visibility together.
     */
    fun setMapControlsVisible(visible: Boolean) {
        binding.mapStyleImageView.visibility = if (visible) View.VISIBLE else View.GONE
        bottomSheetBinding.thumbImage.visibility = if (visible) View.VISIBLE else View.GONE
        binding.fadeView.visibility = if (!visible) View.GONE else View.VISIBLE
    }

    /**
     * Marks the device's tamper dismissal through Once under a key built from its udid, only if
     * the helper does not already report it as dismissed. The banners are then rebuilt.
     */
    override fun onTamperedFixLaterClicked(data: AlertAdapter.TamperedPermissionAlertItem) {
        analytics.trackEvent("TamperedPermissionsFixLaterBtn")
        val udid = data.device?.udid
        if (udid != null && !tamperedPermissionsHelper.isDismissTampered(udid)) {
            Once.markDone("TAMPER_DISMISS_" + udid)
        }
        refreshBanners()
    }

    /**
     * Needs alertTransitionDrawable, set by setDotIndicatorColors, before it is called. The fade
     * between the drawable's layers takes 100 ms.
     */
    fun animateAlertBackground() {
        bottomSheetBinding.contentLayout.background = alertTransitionDrawable
        (bottomSheetBinding.contentLayout.background as TransitionDrawable).startTransition(100)
    }

    /**
     * Splits the colour into its ARGB parts for the dot decoration. The dim dot colour keeps the
     * RGB and scales alpha by alphaFactor, so an opaque colour with alphaFactor 0.5 gives alpha
     * 127. The drawable resource must be a TransitionDrawable or the cast throws.
     */
    fun setDotIndicatorColors(colorRes: Int, drawableRes: Int) {
        val decoration = dotIndicatorDecoration
        val color = ContextCompat.getColor(bottomSheetBinding.recyclerList.context, colorRes)
        decoration.red = Color.red(color)
        decoration.green = Color.green(color)
        decoration.blue = Color.blue(color)
        decoration.alpha = Color.alpha(color)
        decoration.dimColor = Color.argb(
            (decoration.alpha * decoration.alphaFactor).toInt(), decoration.red, decoration.green, decoration.blue
        )
        alertTransitionDrawable =
            ContextCompat.getDrawable(bottomSheetBinding.recyclerList.context, drawableRes) as TransitionDrawable
    }

    // The toolbar is built each time a content view is set, as on the other profile screens.
    override fun afterContentViewSet() = setupToolbar()

    /**
     * Rebuilds the whole toolbar from the map permission, the map style, the profile and the
     * avatar currently loaded. It runs on content-view changes, avatar loads, style changes and
     * map attach or removal.
     */
    fun setupToolbar() {
        // blockingGet waits on the calling thread for the map permission result before the theme
        // can be chosen.
        val mapEnabled: Boolean = profileLocationViewModel.canShowMap(profileId).blockingGet()
        var themeRes: Int
        // With a map: a transparent toolbar over a gradient fade, where the hybrid style swaps
        // both the toolbar colour and the gradient. Without a map: a solid toolbar, and the fade
        // view is left unchanged.
        if (mapEnabled) {
            themeRes = R.style.SafePath_Toolbar_Transparent_ColorC
            var fadeBackground = R.drawable.shape_rectangle_gradient_h
            if (profileDetailsMapManager.map?.style == MapStyle.Hybrid) {
                themeRes = R.style.SafePath_Toolbar_Transparent_ColorH
                fadeBackground = R.drawable.shape_rectangle_gradient_c
            }
            binding.fadeView.setBackgroundResource(fadeBackground)
        } else {
            themeRes = R.style.SafePath_Toolbar_ColorG_ColorC
        }
        val profile = profileLocationViewModel.profileService.getProfileByIdSync(profileId)
        val toolbar = ToolbarHelper(this)
        toolbar.themeRes = themeRes
        profileDetailsToolbarUtils
        toolbar.title = profile?.name
        toolbar.menuRes = R.menu.menu_activity_profile_details
        toolbar.menuItemClickListener = MenuItemClickHandler(this, 13)
        toolbar.homeAsUpEnabled = true
        profileDetailsToolbarUtils
        val avatar = avatarDrawable
        val ownDevice = profileLocationViewModel.deviceService.get()
        // The shown profile is the user's own when the device returned by deviceService.get()
        // belongs to it.
        val isOwnProfile = ownDevice != null && ownDevice.profile != null && ownDevice.profile == profileId
        val avatarPadding = DimensionsKt.dpToPx(this, 12.0f).toInt()
        val avatarSize = DimensionsKt.dpToPx(this, 26.0f).toInt()
        // A home profile gets F, the own profile C and any other A. This mapping differs from the
        // one loadAvatar uses for the avatar's own colours.
        val colorRes = if (profile?.type == ProfileType.Home) R.color.F
        else if (isOwnProfile) R.color.C else R.color.A
        val color = ContextCompat.getColor(this, colorRes)
        toolbar.avatar = avatar
        toolbar.avatarPadding = avatarPadding
        toolbar.avatarSize = avatarSize
        toolbar.avatarStyle = 2
        toolbar.avatarBackgroundColor = color
        toolbar.build()
    }

    /**
     * Sets the profile's internet mode to Filter when filter is true, otherwise Pause, and sends
     * the change as a patch. If the profile is not found, no mode is set and null goes into the
     * patch. Errors are shown through ErrorMessages.
     */
    fun setInternetMode(profileId: Long, filter: Boolean) {
        val viewModel = profileLocationViewModel
        val profile = viewModel.profileService.getProfileByIdSync(profileId)
        profile?.data?.mode = if (filter) InternetMode.Filter else InternetMode.Pause
        val update = viewModel.profileService.updateProfile(
            profileId, PatchUtils.createPatch(profile, viewModel.profileService.getProfileByIdSync(profileId), true)
        )
        disposables.add(
            update.ignoreElement()
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .doOnSubscribe { showProgress(true, null) }
                .doFinally(ProfileDetailsActions(this, 4))
                .subscribe(ActivityActionRunnable(this, filter), { throwable ->
                    showError(ErrorMessages.from(throwable))
                })
        )
    }

    /**
     * Every dependency is assigned from the Dagger components before super.onCreate, so they are
     * already set if the base class reads them during its own onCreate. After that it builds the
     * views, the map host and the banner list and wires all click listeners. The map itself is
     * attached later, in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = activityComponent as ActivityComponentImpl
        val appComponent = component.appComponent
        schedulerProvider = appComponent.schedulerProviderProvider.get()
        screenAnalytics = appComponent.analyticsTracker()
        profileService = appComponent.profileServiceProvider.get()
        eventBus = appComponent.eventBusProvider.get()
        deviceService = appComponent.deviceServiceProvider.get()
        requestManager = component.requestManager()
        profileLocationViewModel = component.profileLocationViewModel()
        mapProvider = appComponent.mapProviderProvider.get()
        analytics = AnalyticsTracker(appComponent.analyticsTracker())
        apptentiveRatingEngine = appComponent.apptentiveRatingEngineProvider.get()
        val activity = component.activity
        val viewModel = component.sliderCardsViewModel()
        val locationViewModel: ProfileLocationViewModel = component.profileLocationViewModel()
        // The container receives its collaborators field by field right after construction, and
        // its binding once the views exist below.
        val container = SliderCardsViewContainer(activity, viewModel, locationViewModel)
        container.cardHelper = component.cardHelper()
        container.gson = appComponent.gsonProvider.get()
        container.profileService = appComponent.profileServiceProvider.get()
        container.deviceService = appComponent.deviceServiceProvider.get()
        container.driveService = appComponent.driveServiceProvider.get()
        container.analytics = appComponent.analyticsEventLogger()
        container.apptentiveRatingEngine = appComponent.apptentiveRatingEngineProvider.get()
        container.cardFormatter = CardFormatter()
        sliderCardsViewContainer = container
        sliderCardsViewModel = component.sliderCardsViewModel()
        sliderCardsViewModel.addressProvider = appComponent.geocoderProvider.get()
        sliderCardsViewModel.upgradeService = appComponent.upgradeService()
        sliderCardsViewModel.familyEventService = com.dallenia.safepath.family.core.data.service.FamilyEventServiceImpl(
            appComponent.familyEventRepositoryProvider.get() as com.dallenia.safepath.family.core.data.repository.Repository<androidx.core.util.Pair<com.dallenia.safepath.family.core.data.model.FamilyEventKey, com.dallenia.safepath.family.core.data.model.FamilyEventSource>, List<com.dallenia.safepath.family.core.data.model.FamilyEvent<*>>>,
            appComponent.apiUrlsProvider.get().create(api.service.FamilyEventApi::class.java),
            appComponent.apiUrlsProvider.get().retrofit(api.client.ApiUrls.getApiRootUrl()),
            appComponent.gsonProvider.get()
        )
        val gson = appComponent.gsonProvider.get()
        profileDetailsMapManager = component.profileDetailsMapManagerProvider.get()
        realTimeTrackingHelper = ComponentProviders.realTimeTrackingHelper(appComponent)
        val profileHelper = appComponent.profileHelperProvider.get()
        tamperedPermissionsHelper = ComponentProviders.tamperedPermissionsHelper(appComponent)
        runtimePermissionsManager = appComponent.runtimePermissionsManagerProvider.get()
        batteryPermissionManager = component.batteryPermissionManagerProvider.get()
        profileDetailsToolbarUtils = ProfileDetailsToolbarUtils()
        ownDeviceUdid = appComponent.ownDeviceUdidProvider.get()
        rxPermissions = DoubleCheck.lazy(component.rxPermissionsProvider)
        parentalControlsNavigationHelper = DefaultParentalControlsNavigationHelper()
        locationPermissionTamperUtils = LocationPermissionTamperUtils()
        super.onCreate(savedInstanceState)
        // Registered as a lifecycle observer, so the container follows this activity's lifecycle.
        lifecycle.addObserver(sliderCardsViewContainer)
        bottomSheetBinding = binding.bottomSheetConstraintLayout
        // The map view is created and given the saved state here but stays detached. onResume adds
        // it only when the map may be shown.
        val host = mapProvider.createMapView()
        host.onCreate(savedInstanceState)
        mapView = host
        setContentView(binding.root)
        val permission = runtimePermissionsManager.locationPermission
        // The settings launcher is registered during onCreate, as the Activity Result API requires
        // before the activity is started.
        locationSettingsController =
            LocationSettingsController(this, LocationSettingsCallback.INSTANCE, permission).also { it.registerSettingsLauncher(this, null) }
        comingFromHub = intent.getBooleanExtra("EXTRA_COMING_FROM_HUB", false)
        binding.bottomSheetNestedScrollView.setOnScrollChangeListener(ProfileDetailsScrollListener(this))
        sliderCardsViewContainer.binding = bottomSheetBinding
        val alertAdapter = AlertAdapter(this, locationPermissionTamperUtils)
        bottomSheetBinding.recyclerList.adapter = alertAdapter
        // A horizontal list with a PagerSnapHelper and the dot decoration makes the banners one
        // swipeable page each.
        bottomSheetBinding.recyclerList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        snapHelper.attachToRecyclerView(bottomSheetBinding.recyclerList)
        bottomSheetBinding.recyclerList.addItemDecoration(dotIndicatorDecoration)
        bottomSheetBinding.recyclerList.addOnScrollListener(ProfileScrollListener(this, alertAdapter))
        val statusBar = DimensionsKt.getStatusBarHeight(this)
        // The stored inset adds the action bar height to the status bar height.
        statusBarHeight = DimensionsKt.getActionBarHeight(this) + statusBar
        updateControlMargins()
        binding.mapRecenterImageView.setOnClickListener(ProfileDetailsActionClickListener(this, 0))
        binding.mapStyleImageView.setOnClickListener(ProfileDetailsMapToggleListener(this, 0))
        bottomSheetBinding.containerLayout.setOnClickListener(ProfileDetailsActionClickListener(this, 1))
        bottomSheetBinding.sectionLabel.setOnClickListener(ProfileDetailsMapToggleListener(this, 1))
        bottomSheetBinding.footerLayout.setOnClickListener(ProfileDetailsActionClickListener(this, 2))
        ViewCompat.setAccessibilityDelegate(bottomSheetBinding.recyclerList, AlertListAccessibilityDelegate())
    }

    /**
     * Hides "edit" unless editing is allowed. With no own profile the screen finishes. A home
     * profile, a child user and a thing user never see edit, and a viewer sees it only on their
     * own profile. For example, a viewer opening someone else's profile loses the item and the
     * method returns early.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val onCreateOptionsMenu = super.onCreateOptionsMenu(menu)
        val ownProfile = profileLocationViewModel.profileService.get()
        val shownProfile = sliderCardsViewModel.getProfile(profileId)
        if (ownProfile == null) {
            finish()
        } else if (shownProfile?.type == ProfileType.Home) {
            menu.removeItem(R.id.menu_edit)
        } else if (ownProfile.type == ProfileType.Child) {
            menu.removeItem(R.id.menu_edit)
        } else {
            if (ownProfile.type == ProfileType.Viewer) {
                val id = ownProfile.id
                if (id == null || profileId != id) {
                    menu.removeItem(R.id.menu_edit)
                    return onCreateOptionsMenu
                }
            }
            if (ownProfile.type == ProfileType.Thing) {
                menu.removeItem(R.id.menu_edit)
            }
        }
        return onCreateOptionsMenu
    }

    /**
     * super runs first, then markers are cleared, the map view destroyed and every subscription
     * disposed for good.
     */
    override fun onDestroy() {
        super.onDestroy()
        profileDetailsMapManager.clear()
        mapView.onDestroy()
        disposables.dispose()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    /**
     * These overrides pass each lifecycle callback on to the map host after super.
     */
    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    /**
     * The edit icon follows the map style: the hybrid variant on Hybrid, the default one otherwise
     * or when there is no map.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val onPrepareOptionsMenu = super.onPrepareOptionsMenu(menu)
        if (menu != null) {
            val item = menu.findItem(R.id.menu_edit)
            if (item != null) {
                item.setIcon(
                    if (profileDetailsMapManager.map?.style == MapStyle.Hybrid) profileDetailsToolbarUtils.hybridEditIcon
                    else profileDetailsToolbarUtils.defaultEditIcon
                )
            }
        }
        return onPrepareOptionsMenu
    }

    /**
     * Delivered on the main thread. Only the PROFILES_REFRESHED event reloads the avatar, and any
     * other event name is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfilesRefreshedEvent(event: AppEvent) {
        if (event.name == "PROFILES_REFRESHED") {
            loadAvatar()
        }
    }

    /**
     * Re-subscribes everything onStop cleared. It refreshes every device of the profile, decides
     * whether the map is shown and, once the root is laid out, refreshes data, cards and banners.
     * Resetting collisionBannerShown lets the collision banner event fire again on this visit.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
        collisionBannerShown = false
        analytics.trackScreen("ProfileDetailsPgView")
        apptentiveRatingEngine.logEvent("ProfileDetailsPgView")
        val viewModel = profileLocationViewModel
        // Each emitted device list is flattened and one refresh runs per device. This keeps
        // running for each new list until the next onStop.
        val devices = viewModel.deviceService.observeByProfile(profileId)
        disposables.add(
            devices.flatMapIterable(DeviceListFlattener.INSTANCE)
                .flatMapCompletable(DeviceRefreshMapper(viewModel))
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribe(EmptyActions.INSTANCE, DeviceRefreshErrorConsumer.INSTANCE)
        )
        disposables.add(
            profileLocationViewModel.canShowMap(profileId)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribe({ mapEnabled: Boolean ->
                    if (mapEnabled) {
                        // The map view is added only once, at index 0 so it sits behind the other
                        // children. Then the sheet behavior and controls are enabled. When it is
                        // already attached, the method just redraws.
                        if (!isMapAttached()) {
                            binding.root.addView(mapView.view, 0)
                            mapProvider.loadView(this, mapView, this)
                            setBottomSheetEnabled(true)
                            setMapControlsVisible(true)
                        }
                        refreshMap()
                    } else {
                        removeMap()
                    }
                }, { throwable ->
                    timber.log.Timber.e(throwable)
                    removeMap()
                })
        )
        val root = binding.root
        // The three refreshes wait for a layout pass if the root is not laid out yet, using a
        // listener that removes itself after its first call.
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            refreshProfilesAndDevices()
            loadProfileData()
            refreshBanners()
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    refreshProfilesAndDevices()
                    loadProfileData()
                    refreshBanners()
                }
            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    /**
     * clear() instead of dispose() leaves the composite reusable when the activity starts again.
     */
    override fun onStop() {
        super.onStop()
        mapView.onStop()
        disposables.clear()
    }

    /**
     * Records the alarms-and-reminders dismissal for the banner's device, when it has a udid, then
     * rebuilds the banners.
     */
    override fun onAlarmReminderDeclined(data: AlertAdapter.TamperedPermissionAlertItem) {
        analytics.trackEvent("TamperBannerAlarmReminderDeclinedBtn")
        val udid = data.device?.udid
        if (udid != null) {
            tamperedPermissionsHelper.markAlarmsRemindersDismissTamper(udid)
        }
        refreshBanners()
    }

    /**
     * Opens the explanation screen with the fixed view type "Adult" and the banner's profile name
     * and udid, either of which may be null.
     */
    override fun onAlarmReminderClicked(data: AlertAdapter.TamperedPermissionAlertItem) {
        analytics.trackEvent("TamperBannerAlarmReminderBtn")
        val bundle = Bundle()
        bundle.putString("EXTRA_PERMISSION_EXPLANATION_VIEW_TYPE", "Adult")
        bundle.putString("EXTRA_PERMISSION_EXPLANATION_PROFILE_NAME", data.profile?.name)
        bundle.putString("EXTRA_PERMISSION_EXPLANATION_UDID", data.device?.udid)
        launchActivity(R.string.AlarmsRemindersPermissionExplanationActivity, bundle, -1)
    }

    /**
     * Loads the profile with progress shown, runs ProfileDetailsTerminateActions on success or
     * error, then opens ClearEmergencyCallDialog for this banner and profile. A load error is only
     * logged.
     */
    override fun onEmergencyCallDismissClicked(data: AlertAdapter.AlertItem) {
        analytics.trackEvent("FamilyAlertERDismissedBtn")
        val profile = profileService.getProfileById(profileId)
        val scheduled = androidx.compose.ui.platform.RxHelpers.e(profile, schedulerProvider)
            .doOnSubscribe { showProgress(true, null) }
        disposables.add(
            io.reactivex.rxjava3.internal.operators.single.SingleDoOnTerminate(scheduled, ProfileDetailsTerminateActions(this, 0)).subscribe({ loaded ->
                showDialog(ClearEmergencyCallDialog(this, data, loaded))
            }, { throwable -> timber.log.Timber.e(throwable) })
        )
    }

    companion object {
        /** Clears the device's alert state on the back end; a failure offers to retry with [title]. */
        fun refreshDeviceData(activity: ProfileDetailsActivity, title: String, udid: String) {
            activity.updateDeviceStatus(title, udid)
        }

        /**
         * Builds the launch intent with the profile id and both flags. comingFromHub and
         * selectAlertsTabToBeOpened each make setBottomSheetEnabled open the sheet half-expanded
         * instead of collapsed.
         */
        fun newIntent(context: Context, profileId: Long, comingFromHub: Boolean = false, selectAlertsTabToBeOpened: Boolean = false): Intent {
            val intent = Intent(context, ProfileDetailsActivity::class.java)
            intent.putExtra("EXTRA_PROFILE_ID", profileId)
            intent.putExtra("EXTRA_COMING_FROM_HUB", comingFromHub)
            // Only a notification's back stack (selectAlertsTabToBeOpened) marks the launch as from a notification.
            intent.putExtra("EXTRA_COMING_FROM_NOTIFICATION", selectAlertsTabToBeOpened)
            return intent
        }
    }
}
