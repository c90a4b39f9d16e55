/*
 * Shows one tracked device's details screen and lets the user act on it. onCreate injects
 * dependencies, reads the device keys from the intent, wires each row's click to an action object
 * and registers for bus events. Each onResume loads the selected device and its profile, stores
 * both in the device and profile fields, and redraws every row through updateDeviceViews.
 * toggleInternet changes the mode on the cached device, sends it, then reloads and redraws the
 * same way. onEvent reacts to device deletion. All subscriptions share one CompositeDisposable,
 * which is disposed in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.detail

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.compose.ui.platform.RxHelpers
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.data.model.BatteryData
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DevicePlatform
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.InternetMode
import com.dallenia.safepath.family.core.data.model.PhoneNumberData
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileDeviceData
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.detail.actions.ActivityActionRunnable
import app.detail.actions.ActivityDismissRunnable
import app.detail.actions.AssignClickAction
import app.detail.actions.DeviceViewModel2 as DeviceViewModel
import app.detail.actions.FamilyMapClickAction
import app.detail.actions.InternetIconClickAction
import app.detail.actions.DeviceInternetModeConsumer as InternetModeUpdater
import app.detail.actions.LocateDeviceClickHandler
import app.detail.actions.RemoveDeviceClickAction
import app.detail.actions.RenameClickAction
import app.detail.actions.RestrictClickAction
import app.detail.actions.RingClickAction
import app.detail.actions.WipeClickAction
import dialogs.DeviceRemover
import app.device.SchedulerProvider
import app.device.SnackbarUtils
import utils.setSafeOnClickListener as onSafeClick
import app.analytics.user.UploadListenerHub
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.apptentive.ApptentiveEventLogger
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable
import org.greenrobot.eventbus.ThreadMode
import parentalcontrol.timelimit.formatMacAddress
import app.di.ActivityComponent
import ba.TabConfigStrategy
import app.common2.DeviceStateManager
import app.common2.ToolbarHelper
import app.common2.IntentFactory
import presentation.BaseResumeActivity
import app.ui.binding2.BannerScreenBinding
import api.error.ErrorType
import api.error.errorType
import androidx.core.view.ViewCompat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import app.refresh.RefreshEvent as EventData

class DeviceDetailsActivity : BaseResumeActivity() {

    companion object {
        const val NO_FLAGS = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var deviceViewHelper: DeviceStateManager

    @Inject
    lateinit var parentalControlsNavigationHelper: IntentFactory

    /**
     * Set only by the success callbacks in onResume and toggleInternet. Reading it before the
     * first load succeeds throws UninitializedPropertyAccessException, and onEvent and the action
     * objects read it.
     */
    lateinit var profile: Profile
    lateinit var device: Device

    /**
     * Read from the intent. Either key may be null. Both are passed as they are to
     * observeSelectedDevice on every load.
     */
    var deviceUdid: String? = null
    var deviceId: String? = null
    /**
     * Only forwarded to the navigation dialog built in onEvent.
     */
    var openedFromMap: Boolean = false

    lateinit var binding: BannerScreenBinding

    @Inject
    lateinit var deviceDialogHelper: DeviceRemover

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var analytics: UploadListenerHub

    @Inject
    lateinit var apptentiveRatingEngine: ApptentiveEventLogger

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var vpnManager: VpnManager

    @Inject
    lateinit var injectedString: String

    /**
     * Lazy because viewModelFactory is lateinit and only injected in onCreate. First access must
     * come after injection, or the factory read throws.
     */
    val viewModel: DeviceViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DeviceViewModel::class.java)
    }

    /**
     * Collects every subscription made in toggleInternet, onEvent and onResume. It is cleared only
     * once, in onDestroy, so subscriptions from repeated resumes build up until then.
     */
    val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Injection runs before super.onCreate so the injected fields are already set when base-class
     * lifecycle code runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (getActivityComponent() as ActivityComponent).inject(this)
        super.onCreate(savedInstanceState)
        binding = BannerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra leaves the field null, and a missing map flag defaults to false.
        deviceUdid = intent.getStringExtra("EXTRA_DEVICE_UDID")
        deviceId = intent.getStringExtra("EXTRA_DEVICE_ID")
        openedFromMap = intent.getBooleanExtra("EXTRA_DEVICE_DETAILS_FROM_MAP", false)

        // Marks the device management title as an accessibility heading
        ViewCompat.setAccessibilityHeading(binding.deviceManagementTextView, true)

        // Each action object receives the activity and reaches back into its fields and methods,
        // so the device must be loaded before a click is handled.
        binding.locateNowLayout.onSafeClick(LocateDeviceClickHandler(this))

        binding.internetLayout.onSafeClick(InternetIconClickAction(this))

        binding.ringLayout.onSafeClick(RingClickAction(this))

        binding.assignedLayout.onSafeClick(AssignClickAction(this))

        binding.deviceNameLayout.onSafeClick(RenameClickAction(this))

        binding.defaultMapLayout.onSafeClick(FamilyMapClickAction(this))

        binding.removeDeviceLayout.onSafeClick(RemoveDeviceClickAction(this))

        binding.wipeDeviceLayout.onSafeClick(WipeClickAction(this))

        binding.restrictLayout.onSafeClick(RestrictClickAction(this))

        // Registered here and unregistered in onDestroy, so onEvent can run at any point while the
        // activity exists.
        eventBus.register(this)
    }

    /**
     * Writes the new mode into the cached device data before the request is sent. shouldTurnOn
     * true maps to Filter and false maps to Pause.
     */
    fun toggleInternet(shouldTurnOn: Boolean) {
        val completable: io.reactivex.rxjava3.core.Completable = when (device.data) {
            is SmartPhoneData -> {
                with(device.getData(SmartPhoneData::class.java)) {
                    this.mode = if (shouldTurnOn) InternetMode.Filter else InternetMode.Pause
                }

                // For smartphones the device stream, with an updater for the requested state, is
                // turned into a Completable that drops the emitted value and keeps only completion
                // or error.
                MaybeIgnoreElementCompletable(viewModel.deviceService.observeDevice(device.udid, InternetModeUpdater(shouldTurnOn)))
            }
            is ProfileDeviceData -> {
                with(device.getData(ProfileDeviceData::class.java)) {
                    this.mode = if (shouldTurnOn) InternetMode.Filter else InternetMode.Pause
                }

                // For profile devices this sends the mode just written above, read back from the
                // same data object.
                viewModel.parentalControlsService.setInternetMode(
                    device.udid, device.getData(ProfileDeviceData::class.java).mode
                )
            }
            else -> io.reactivex.rxjava3.core.Completable.error(UnsupportedOperationException("Unknown DeviceType provided"))
        }

        // Once the mode change completes, the device and its profile are fetched again, so the
        // views show server state rather than the local mutation. A failure at any stage goes to
        // showError with the mapped error type.
        disposables.add(
            RxHelpers.e(
                completable
                    .doOnComplete(ActivityActionRunnable(this, shouldTurnOn, 0))
                    .andThen(
                        viewModel
                            .observeSelectedDevice(deviceUdid, deviceId)
                            .flatMap { device ->
                                viewModel.profileService.getProfileById(device.profile)
                                    .map { profile -> Pair(device, profile) }
                            }
                    ),
                schedulerProvider
            )
                .doOnSubscribe {
                    setLoadingVisible(true, null)
                }
                .doFinally(ActivityDismissRunnable(this, 1))
                .subscribe({ (device, profile) ->
                    this.device = device
                    this.profile = profile
                    updateDeviceViews(this.device, this.profile)
                    // The snackbar appears only after a successful reload.
                    SnackbarUtils.createSnackbar(
                        binding.root,
                        getString(R.string.vpn_delay_snackbar)
                    )
                }, { throwable ->
                    showError(throwable.errorType())
                })
        )
    }

    /**
     * Recomputes every row from device and profile on each call. Each branch sets visibility, text
     * and listeners explicitly, so a later call fully overrides an earlier one.
     */
    fun updateDeviceViews(device: Device, profile: Profile) = binding.run {
        val showBlankFooter = viewModel.isShowBlankFooter(device)
        deviceImageView.setImageResource(deviceViewHelper.getDeviceImage(device))
        deviceImageView.background =
            androidx.core.content.ContextCompat.getDrawable(this@DeviceDetailsActivity, deviceViewHelper.getDeviceImageBackground(device))
        deviceImageView.visibility = View.VISIBLE
        assignedValueTextView.text = profile.name
        deviceNameTextView.text = device.name
        deviceNameValueTextView.text = device.name

        // The same check gates both battery views and the block below, which casts the device data
        // to BatteryData.
        deviceBatteryLevelImageView.isVisible = viewModel.isDeviceShowingLocation(device)
        deviceBatteryLevelView.isVisible = viewModel.isDeviceShowingLocation(device)

        if (viewModel.isDeviceShowingLocation(device)) {
            val data = device.data as BatteryData
            val batteryLevel = data.batteryLevel
            (deviceBatteryLevelView as android.widget.TextView).text = "$batteryLevel%"
            // Thresholds are checked from the top down. A level of 50 fails every check through 29
            // and matches 69, giving ic_battery04. A level of 95 passes every check and gets
            // ic_battery07.
            deviceBatteryLevelImageView.setImageResource(
                when {
                    batteryLevel <= 1 -> R.drawable.ic_battery00
                    batteryLevel <= 9 -> R.drawable.ic_battery01
                    batteryLevel <= 19 -> R.drawable.ic_battery02
                    batteryLevel <= 29 -> R.drawable.ic_battery03
                    batteryLevel <= 69 -> R.drawable.ic_battery04
                    batteryLevel <= 79 -> R.drawable.ic_battery05
                    batteryLevel <= 94 -> R.drawable.ic_battery06
                    else -> R.drawable.ic_battery07
                }
            )
            binding.batteryContainer.isScreenReaderFocusable = true
            binding.batteryContainer.contentDescription =
                getString(R.string.battery_level_description, "$batteryLevel%")
        }

        // The default-map row needs more than one device on the profile and at least one location
        // feature allowed by the price plan for this device type. Otherwise it is hidden.
        if (viewModel.deviceListService.getDevicesForProfile(device.profile).size > 1) {
            val pricePlanService = viewModel.pricePlanService
            if (pricePlanService.allowsCheckIn(device.type).blockingGet() ||
                pricePlanService.allowsSafeZones(device.type).blockingGet() ||
                pricePlanService.allowsPlaces(device.type).blockingGet() ||
                pricePlanService.allowsGeofences(device.type).blockingGet() ||
                pricePlanService.allowsCurfew(device.type).blockingGet() ||
                pricePlanService.allowsBreadcrumbs(device.type).blockingGet()
            ) {
                // The title is replaced only when showBlankFooter is true. Otherwise it keeps its
                // current text.
                if (showBlankFooter) {
                    binding.defaultMapTitleTextView.text =
                        getString(R.string.device_details_default_for_profile_location)
                }
                binding.defaultMapValueTextView.text = if (device.isDefault) {
                    getString(R.string.device_details_default_on_family_map_enabled)
                } else {
                    getString(R.string.device_details_default_on_family_map_disabled)
                }

                binding.defaultMapLayout.visibility = View.VISIBLE
            } else {
                binding.defaultMapLayout.visibility = View.GONE
            }
        } else {
            binding.defaultMapLayout.visibility = View.GONE
        }

        // Smartphones show the id from their data and profile devices show their udid, both run
        // through formatMacAddress. For any other type the value is null and the row is hidden.
        val deviceId: String? = when (device.type) {
            DeviceType.SmartPhone -> device.getData(SmartPhoneData::class.java)?.deviceId.formatMacAddress()
            DeviceType.ProfileDevice -> device.udid.formatMacAddress()
            else -> {
                null
            }
        }

        if (deviceId != null) {
            binding.deviceIdValueTextView.text = deviceId
            binding.deviceIdLayout.visibility = View.VISIBLE
        } else {
            binding.deviceIdLayout.visibility = View.GONE
        }

        // Profile devices never show a last-seen row. Other types show the date in d MMM yyyy form
        // plus a locale time, or an empty-state string when there is no access date.
        if (device.type != DeviceType.ProfileDevice) {
            binding.lastSeenLayout.visibility = View.VISIBLE
            val lastAccessDate = device.lastAccessDate

            binding.lastSeenValueTextView.text = if (lastAccessDate != null) {
                getString(
                    R.string.device_details_last_seen_date_format,
                    SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(lastAccessDate),
                    DateUtils.formatDateTime(
                        this@DeviceDetailsActivity,
                        lastAccessDate.time,
                        DateUtils.FORMAT_SHOW_TIME
                    )
                )
            } else {
                getString(R.string.device_details_last_seen_empty)
            }
        } else {
            binding.lastSeenLayout.visibility = View.GONE
        }

        // Status shows for non-profile devices on Child or Home profiles, and for feature phones
        // on any profile.
        if ((profile.type in listOf(ProfileType.Child, ProfileType.Home) && device.type != DeviceType.ProfileDevice) ||
            device.type == DeviceType.FeaturePhone) {

            binding.deviceStatusLayout.visibility = View.VISIBLE
            if (device.type == DeviceType.FeaturePhone) {
                deviceStatusValueTextView.text = getString(R.string.device_detail_feature_phone_status)
                // INVISIBLE keeps the dot's space in the layout, unlike GONE.
                deviceStatusColorView.visibility = View.INVISIBLE
            } else if (!vpnManager.isVPNSupported) {
                // The row is hidden after being made visible above when VPN is unsupported.
                binding.deviceStatusLayout.visibility = View.GONE
            } else if (viewModel.isDeviceStatusActive(device)) {
                deviceStatusValueTextView.text = getString(R.string.device_details_status_active)
                deviceStatusColorView.background =
                    androidx.core.content.ContextCompat.getDrawable(this@DeviceDetailsActivity, R.drawable.shape_circle_solid_m)
                // The listener is cleared because an earlier inactive-state update may have set
                // one on this same view.
                deviceStatusLayout.setOnClickListener(null)
            } else {
                deviceStatusValueTextView.text = getString(R.string.device_details_status_inactive)
                deviceStatusColorView.background =
                    androidx.core.content.ContextCompat.getDrawable(this@DeviceDetailsActivity, R.drawable.shape_circle_solid_l)
                // Only an inactive status is tappable, and it opens the parental-controls screen.
                deviceStatusLayout.onSafeClick {
                    startActivity(parentalControlsNavigationHelper.createIntent(this@DeviceDetailsActivity))
                }
            }
        } else {
            binding.deviceStatusLayout.visibility = View.GONE
        }

        // Visible only when the data is PhoneNumberData with a non-null number. The visibility is
        // then read back to decide whether to format the number.
        binding.devicePhoneNumberLayout.visibility =
            if ((device.data as? PhoneNumberData)?.phoneNumber != null) View.VISIBLE else View.GONE
        if (devicePhoneNumberLayout.visibility == View.VISIBLE) {
            val phoneUtil = PhoneNumberUtil.getInstance()
            binding.devicePhoneNumberValueTextView.text = ((device.data) as PhoneNumberData)
                .phoneNumber
                .let {
                    // Formatted in international style through libphonenumber.
                    phoneUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                }
        }

        val isIosPlatform = (device.data as? SmartPhoneData)
            ?.let { deviceData -> deviceData.platform == DevicePlatform.iOS } ?: false

        binding.locateNowLayout.isVisible = viewModel.pricePlanService.allowsSingleDeviceLocation(device.type).blockingGet()

        binding.ringLayout.isVisible =
            viewModel.pricePlanService.allowsRing(device.type).blockingGet() && !viewModel.isDeviceDisabled(device)

        // Requires an admin and a Child or Home profile. Profile devices then always qualify,
        // smartphones only when parental controls are enabled for their type, and any other data
        // never does.
        val isTurnOffDeviceAllowed = (
            viewModel.isAdmin() && (profile.type == ProfileType.Child || profile.type == ProfileType.Home)
            ) && when (device.data) {
            is ProfileDeviceData -> true
            is SmartPhoneData -> viewModel.pricePlanService.isParentalControlsEnabled(device.type).blockingGet()
            else -> false
        }

        if (isTurnOffDeviceAllowed) {
            binding.internetLayout.visibility = View.VISIBLE
            // When the internet is on, the button offers to pause it, and the reverse when it is
            // off.
            if (viewModel.isDeviceInternetOn(device)) {
                internetFab.setImageResource(R.drawable.ic_detail_pause_internet)
                internetLayout.contentDescription =
                    getString(R.string.device_details_fab_turn_off_internet_description)
                internetTextView.text = getString(R.string.device_details_fab_internet_on)
                // Applies the pause internet button style to the fab border
                c.b_2(binding.internetFabBorderView).a(R.style.SafePath_View_PauseInternetButton_Device_Off)
            } else {
                internetFab.setImageResource(R.drawable.ic_detail_pause_internet_on)
                internetLayout.contentDescription =
                    getString(R.string.device_details_fab_turn_on_internet_description)
                internetTextView.text = getString(R.string.device_details_fab_internet_off)
                c.b_2(binding.internetFabBorderView).a(R.style.SafePath_View_PauseInternetButton_Device_On)
            }
        } else {
            binding.internetLayout.visibility = View.GONE
        }

        // Admins and profile admins may rename any device except a profile device. A profile
        // device is renamable only if its data is ProfileDeviceData and the profile's device list
        // has an entry whose id equals its udid. A null list counts as empty, so renaming is
        // denied.
        val isDeviceNameEditable = if (viewModel.isAdmin() || viewModel.isProfileAdmin(profile)) {
            if (device.type == DeviceType.ProfileDevice) {
                val devices = profile.data.devices ?: emptyList()
                devices.any { profileDevice ->
                    device.data is ProfileDeviceData && profileDevice.id == device.udid
                }
            } else {
                true
            }
        } else {
            false
        }

        defaultMapArrowImageView.isVisible = viewModel.isAdmin()
        assignedArrowImageView.isVisible = viewModel.isAdmin()
        deviceNameArrowImageView.isVisible = isDeviceNameEditable
        // Each row's enabled state copies its arrow's visibility, so a row is clickable exactly
        // when its arrow shows, and the text style below follows the same flag.
        deviceNameLayout.isEnabled = deviceNameArrowImageView.isVisible
        assignedLayout.isEnabled = assignedArrowImageView.isVisible
        defaultMapLayout.isEnabled = defaultMapArrowImageView.isVisible
        defaultMapValueTextView.setTextAppearance(getBodyTextAppearance(defaultMapArrowImageView.isVisible))
        assignedValueTextView.setTextAppearance(getBodyTextAppearance(assignedArrowImageView.isVisible))
        deviceNameValueTextView.setTextAppearance(getBodyTextAppearance(deviceNameArrowImageView.isVisible))

        // Restrict is shown only for iOS smartphones, to an admin, on a Child profile.
        val showRestrict = isIosPlatform && viewModel.isAdmin() && profile.type == ProfileType.Child

        val isAndroidPlatform = (device.data as? SmartPhoneData)
            ?.let { deviceData -> deviceData.platform == DevicePlatform.Android } ?: false

        // A null device type counts as not allowing wipe.
        val allowsWipe = device.type?.let { viewModel.pricePlanService.allowsPhoneWipe(it).blockingGet() } ?: false

        // Wipe also requires Android, a device that is not disabled, and an admin or profile
        // admin.
        val showWipe = allowsWipe && (viewModel.isAdmin() || viewModel.isProfileAdmin(profile)) &&
            !viewModel.isDeviceDisabled(device) && isAndroidPlatform

        val showRemove = (viewModel.isAdmin() || viewModel.isProfileAdmin(profile)) &&
            device.type != DeviceType.ProfileDevice

        binding.wipeDeviceLayout.isVisible = showWipe
        binding.removeDeviceLayout.isVisible = showRemove
        binding.restrictLayout.isVisible = showRestrict

        // The management section is hidden when all three of its actions are hidden.
        binding.deviceManagementLayout.isVisible =
            binding.restrictLayout.isVisible || binding.wipeDeviceLayout.isVisible || binding.removeDeviceLayout.isVisible

        banner.isVisible = viewModel.upgradeService.isOutdatedSmartPhone(device)
        // The banner text uses the profile name in either the adult or the child wording.
        banner.setText(profile.name.run {
            if (profile.type.isAdult) {
                getString(R.string.upgrade_required_device_banner_adult_text, this)
            } else {
                getString(R.string.upgrade_required_device_banner_child_text, this)
            }
        })
    }

    /**
     * Returns the enabled text style when true and the dimmed one when false.
     */
    fun getBodyTextAppearance(enabled: Boolean): Int =
        if (enabled) {
            R.style.SafePath_Text_Body1_ColorE
        } else {
            R.style.SafePath_Text_Body1_ColorC
        }

    override fun afterContentViewSet() {
        // Sets up the toolbar with an up button, the title and the device-details menu, then
        // applies it.
        ToolbarHelper(this).apply {
            homeAsUpEnabled = true
            title = getString(R.string.device_details_toolbar_title)
            menuRes = R.menu.menu_activity_device_details
            menuAction = TabConfigStrategy(this@DeviceDetailsActivity, 28)
        }.applyToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Checks registration first, so unregister is called only for a registered subscriber.
        eventBus.takeIf { it.isRegistered(this) }?.unregister(this)

        // Disposed after super.onDestroy, which also ends every subscription added by onResume and
        // toggleInternet.
        disposables.dispose()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventData) {
        // Every other event type is ignored.
        if ("DEVICE_DELETED" == event.type) {
            // The selected device is queried again only to learn whether it still exists. A
            // successful result is discarded.
            disposables.add(
                RxHelpers.e(viewModel.observeSelectedDevice(deviceUdid, deviceId), schedulerProvider)
                    .subscribe(NoOpDeviceConsumer,
                        { throwable ->
                            if (throwable.errorType() == ErrorType.UNKNOWN_ERROR) {
                                // Only UNKNOWN_ERROR is treated as "device gone". The dialog uses
                                // the cached device's name and profile, so the device must have
                                // loaded before this event.
                                showDialogIfActive(
                                    deviceDialogHelper.buildNavigationDialog(
                                        device.name,
                                        device.profile,
                                        openedFromMap
                                    )
                                )
                            }
                        })
            )
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.logEvent("DeviceDetailsPgView")
        apptentiveRatingEngine.logEvent("DeviceDetailsPgView")
        // Adds a new load on every resume, so returning from another screen refreshes the views.
        disposables.add(
            RxHelpers.e(
                viewModel
                    .observeSelectedDevice(deviceUdid, deviceId)
                    .flatMap { device ->
                        viewModel.profileService.getProfileById(device.profile)
                            .map { profile -> Pair(device, profile) }
                    },
                schedulerProvider
            )
                .doOnSubscribe {
                    setLoadingVisible(true, null)
                }
                .doFinally(ActivityDismissRunnable(this, 0))
                .subscribe({ (device, profile) ->
                    this.device = device
                    this.profile = profile
                    updateDeviceViews(this.device, this.profile)
                }, {
                    timber.log.Timber.e("Invalid state, no required data available. Closing the activity")
                    // Any load error closes the screen, since the views cannot be drawn without
                    // both device and profile.
                    finish()
                })
        )
    }

    /**
     * A consumer that ignores its input, used by onEvent so that only the error path does work.
     */
    object NoOpDeviceConsumer : Consumer<Device> {
        override fun accept(device: Device) {
            // Does nothing because we only want to subscribe to receive an error
        }
    }
}
