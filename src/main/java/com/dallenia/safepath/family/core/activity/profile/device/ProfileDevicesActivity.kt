/*
 * Shows the devices of one profile, or of every profile when profileId equals the unknown-profile
 * constant, and sends taps on them to invite, code confirmation or detail screens. On resume it
 * refreshes the device and profile repositories, then loadDevices reads the first device list,
 * sorts it, and splits it into devices assigned to this profile and the rest, leaving out routers.
 * Each half goes to its own adapter, built once isPremium answers. allDevices, assignedDevices and
 * unassignedDevices keep the latest split, so the search box can filter them without reloading.
 * Every Rx subscription goes into one CompositeDisposable that is cleared in onDestroy, and a
 * DataEvent handler reloads the list or closes a stale pending-invite sheet.
 */
package com.dallenia.safepath.family.core.activity.profile.device

import app.family.ui.ProfileDeviceAdapter2 as DevicesAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.applySchedulers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceStatus
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.repository.ProfileRepository
import com.dallenia.safepath.family.core.data.service.AccountService2 as AccountService
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager
import databinding.ActivityProfileDevicesBinding
import app.di.ActivityComponentImpl
import errors.ErrorMessages as FailureMapper
import app.refresh.RefreshEvent as DataEvent
import app.common2.DeviceLocationRules as DeviceHelper
import app.common2.DeviceStateManager as DeviceViewHelper
import helpers.ToolbarBuilder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import jonathanfinerty.once.Once
import timber.log.Timber
import analytics.AnalyticsTracker as Analytics
import presentation.BaseProfileActivity
import upgrade.UpgradeService
import app.device.ActivityIntents
import app.device.MaxDevicesPerProfileConfigurationsUtils
import utils.ProfileConstants
import utils.setSafeOnClickListener
import app.profile.devices.ProfileDevicesViewModel

/**
 * Both device adapters report taps back to this activity, and onDeviceClick chooses the next
 * screen from the device's status and type.
 */
class ProfileDevicesActivity : BaseProfileActivity(), DevicesAdapter.DeviceClickListener {
    /**
     * The lateinit fields below are all assigned in onCreate before super.onCreate runs; reading
     * any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var accountService: AccountService
    lateinit var deviceHelper: DeviceHelper
    lateinit var deviceService: DeviceService
    lateinit var upgradeService: UpgradeService
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var analytics: Analytics
    lateinit var deviceViewHelper: DeviceViewHelper
    lateinit var vpnManager: VpnManager
    lateinit var maxDevicesPerProfileConfigurationsUtils: MaxDevicesPerProfileConfigurationsUtils

    /**
     * Created on first access, so viewModelFactory must already be set; onCreate assigns it before
     * anything reads viewModel.
     */
    val viewModel: ProfileDevicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ProfileDevicesViewModel::class.java)
    }

    /**
     * Set by onNewIntent in all-devices mode when the new intent carries extras. onResume uses it
     * to open this screen for the given profile, and clears it only once a real profile id is
     * found.
     */
    var pendingIntent: Intent? = null

    /**
     * devicesAdapter feeds the main list: this profile's devices, or every device in all-devices
     * mode. allDevicesAdapter feeds the expandable list of other profiles' devices. Both stay null
     * until the first isPremium result and are rebuilt on every load.
     */
    var devicesAdapter: DevicesAdapter? = null
    var allDevicesAdapter: DevicesAdapter? = null

    val disposables = CompositeDisposable()

    /**
     * Records whether the user expanded the other-devices section; a non-blank search then filters
     * allDevices instead of only assignedDevices.
     */
    var allDevicesExpanded = false

    /**
     * The udid of the last tapped device. isPendingInviteDialogShowing checks it against the
     * repository after a DEVICE_DELETED event.
     */
    var selectedDeviceUdid: String? = null

    /** The plan's device limits; the add button asks it which invite screen to open. */
    @JvmField
    var pricePlanService: com.dallenia.safepath.family.core.data.service.DevicePlanLimits? = null

    /**
     * A new sheet is created on each tap of a pending smartphone invite, replacing the previous
     * reference.
     */
    var bottomSheet: BottomSheetDialog? = null
    /**
     * Sorted result of the last load. In all-devices mode only allDevices is updated and the two
     * split lists keep their old values.
     */
    var allDevices: List<Device> = emptyList()
    var assignedDevices: List<Device> = emptyList()
    var unassignedDevices: List<Device> = emptyList()

    /**
     * Loaded on first use and reused for every expand as a 250 ms fade; its listener receives this
     * activity.
     */
    val animationIn: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.balloon_fade_in).apply {
            duration = 250
            setAnimationListener(ShowRecyclerAnimationListener(this@ProfileDevicesActivity))
        }
    }

    /**
     * Counterpart of animationIn, used when the other-devices section collapses.
     */
    val animationOut: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.balloon_fade_out).apply {
            duration = 250
            setAnimationListener(HideRecyclerAnimationListener(this@ProfileDevicesActivity))
        }
    }

    /**
     * Returns quietly if ActivityIntents.create yields null. The device's udid is sent as the OTP
     * code and its profile as the profile id. The provision identifier is the profile type's name,
     * or an empty string when the type is unknown. showQrCode is true from the show-QR action and
     * false from resend.
     */
    fun openInviteSmartphone(device: Device, showQrCode: Boolean) {
        val intent = ActivityIntents.create(this, R.string.InviteSmartphoneActivity, -1) ?: return
        val profileType = viewModel.getProfileType(device.profile)
        intent.putExtra("EXTRA_PROVISION_IDENTIFIER", profileType?.name ?: "")
        intent.putExtra("EXTRA_PROFILE_ID", device.profile)
        intent.putExtra("EXTRA_OTP_CODE", device.udid)
        intent.putExtra("EXTRA_HIDE_SKIP_BUTTON", true)
        intent.putExtra("EXTRA_ONBOARDING_FLOW", true)
        intent.putExtra("EXTRA_PENDING_INVITE_QR_CODE", showQrCode)
        intent.putExtra("EXTRA_IS_TEMP_INVITE", false)
        intent.putExtra("EXTRA_INVITE_SMARTPHONE_FROM_PROFILE_DEVICES", true)
        startActivity(intent)
    }

    /**
     * Refreshes devices first and then profiles. doFinally hides the spinner and calls
     * loadDevices(false) whether the refresh succeeded or failed, so the list is drawn from
     * whatever the repository holds. Errors are only logged; the empty error consumer stops them
     * from reaching RxJava's global error handler.
     */
    fun refreshDevicesAndProfiles() {
        disposables.add(viewModel.deviceRepository.refresh()
            .andThen(viewModel.profileRepository.refresh())
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .doOnSubscribe { setLoadingVisible(true, null) }
            .doFinally {
                setLoadingVisible(false, null)
                loadDevices(false)
            }
            .doOnError { Timber.e(it) }
            .subscribe({}, {})
        )
    }

    /** The auto-assign switch's change, as the switch listener calls it (= updateAutoAssign). */
    fun subscribeToDevices(autoAssign: Boolean) = updateAutoAssign(autoAssign)

    /**
     * Zips two getProfile() results through ProfileRepository.COMBINE_PROFILES and passes the
     * combined value and the flag to setDefaultProfile. The spinner covers the whole call. A
     * failure is turned into a message by FailureMapper and shown; the switch itself is not reset
     * here.
     */
    fun updateAutoAssign(isDefault: Boolean) {
        disposables.add(Single.zip(viewModel.getProfile(), viewModel.getProfile(), ProfileRepository.COMBINE_PROFILES)
            .flatMapCompletable { profiles -> viewModel.setDefaultProfile(profiles, isDefault) }
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .doOnSubscribe { setLoadingVisible(true, null) }
            .doFinally { setLoadingVisible(false, null) }
            .subscribe({
                Timber.d("Auto assign updated: %s", isDefault)
            }, { error ->
                Timber.e(error)
                showError(FailureMapper.from(error))
            })
        )
    }

    /**
     * Pending-registration smartphones open the invite sheet, but only for admins; other users get
     * no response. Pending feature phones go to code confirmation. Pending devices of any other
     * type do nothing. Every non-pending device opens device details, where ProfileDevice passes
     * its udid as EXTRA_DEVICE_ID and all other types pass it as EXTRA_DEVICE_UDID.
     */
    override fun onDeviceClick(device: Device) {
        analytics.trackEvent("DeviceListDeviceSelectedBtn")
        // Stored before any branch runs, so a later DEVICE_DELETED event can tell whether this
        // device has gone.
        selectedDeviceUdid = device.udid
        if (device.status == DeviceStatus.PENDING_REGISTRATION) {
            if (device.type == DeviceType.SmartPhone) {
                if (viewModel.isAdmin()) {
                    bottomSheet = BottomSheetDialog(this)
                    val view = layoutInflater.inflate(R.layout.dialog_pending_invitation_device, null, false)
                    // id is updated before each lookup. If a view is missing, return@run leaves
                    // the block and the throw below names that exact id.
                    var id = R.id.cancel_invite_action
                    run {
                        val cancel_action = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                        id = R.id.resend_invite_action
                        val resend_action = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                        id = R.id.show_qr_code_action
                        val pairing_action = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                        val root = view as ConstraintLayout
                        // Checked after inflating the sheet: if the repository no longer knows
                        // this udid, the invite is stale and an error dialog replaces the sheet.
                        if (viewModel.findDevice(device.udid) == null) {
                            showInvalidInviteDialog()
                            // This returns from onDeviceClick itself, not only from run, so the
                            // throw below is skipped.
                            return
                        }
                        bottomSheet?.setContentView(root)

                        resend_action.setSafeOnClickListener {
                            bottomSheet?.dismiss()
                            openInviteSmartphone(device, false)
                        }
                        pairing_action.setSafeOnClickListener {
                            bottomSheet?.dismiss()
                            openInviteSmartphone(device, true)
                        }
                        cancel_action.setSafeOnClickListener {
                            bottomSheet?.dismiss()
                            viewModel.cancelInvitation(device)
                        }
                        bottomSheet?.show()
                        // Leaving onDeviceClick here is what skips the throw; execution only
                        // reaches the throw when a return@run fired on a missing view.
                        return
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                }
            } else if (device.type == DeviceType.FeaturePhone) {
                val udid: String = device.udid
                // Builds on this activity's launch extras when there are any, so they are
                // forwarded together with the udid and the skip-button flag.
                val bundle = intent.extras ?: Bundle()
                bundle.putString("EXTRA_DEVICE_UDID", udid)
                bundle.putBoolean("EXTRA_HIDE_SKIP_BUTTON", true)
                startActivityByTypeWithFlags(R.string.FeaturePhoneConfirmCodeActivity, bundle, -1)
            }
        } else {
            val extras: Bundle = Bundle().apply {
                when (device.type) {
                    DeviceType.ProfileDevice -> putString("EXTRA_DEVICE_ID", device.udid)
                    else -> putString("EXTRA_DEVICE_UDID", device.udid)
                }
            }
            startActivityByTypeWithFlags(R.string.DeviceDetailsActivity, extras, -1)
        }
    }

    /**
     * Inflated on first access; setContentView in onCreate is the first reader.
     */
    val binding: ActivityProfileDevicesBinding by lazy {
        ActivityProfileDevicesBinding.inflate(layoutInflater)
    }

    /**
     * Builds a transparent toolbar with a title icon and a right menu icon. The right icon opens
     * the unknown-devices info screen.
     */
    override fun afterContentViewSet() {
        ToolbarBuilder(this).apply {
            setTitleRes(R.string.profile_device_title_activity)
            toolbarStyleRes = R.style.SafePath_Toolbar_Transparent_ColorC
            isTitleIconVisible = true
            isRightIconVisible = true
            iconRightMenuResId = R.menu.menu_activity_profile_device
            onRightClickListener = View.OnClickListener {
                startActivityByTypeWithFlags(R.string.UnknownDevicesInfoActivity, Bundle(), -1)
            }
        }.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Field injection has to happen before the base class is initialised.
        val component = activityComponent as ActivityComponentImpl
        eventBus = component.appComponent.eventBus()
        baseAnalytics = component.appComponent.analytics()
        notificationHelper = component.appComponent.notificationHelper()
        profileService = component.appComponent.profileServiceProvider.get()
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
        accountService = component.appComponent.accountServiceProvider.get()
        deviceHelper = component.appComponent.deviceHelperProvider.get()
        deviceService = component.appComponent.deviceServiceProvider.get()
        pricePlanService = component.appComponent.devicePlanLimitsProvider.get()
        upgradeService = component.appComponent.upgradeService()
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        component.activityContext()
        analytics = Analytics(component.appComponent.analytics())
        deviceViewHelper = component.appComponent.deviceViewHelper()
        vpnManager = component.appComponent.vpnManager.get()
        // Constructed directly rather than taken from the component, unlike the other
        // dependencies.
        maxDevicesPerProfileConfigurationsUtils = MaxDevicesPerProfileConfigurationsUtils()
        super.onCreate(savedInstanceState)
        // Reading binding.root here inflates the layout, so every later binding access refers to
        // the same views.
        setContentView(binding.root)

        // Hidden in all-devices mode, because there are no "other" devices to reveal. loadDevices
        // and filterUnassignedDevices overwrite this later.
        binding.seeAllConstraintLayout.visibility = if (profileId != ProfileConstants.UNKNOWN_PROFILE_ID) View.VISIBLE else View.GONE
        binding.seeAllConstraintLayout.setSafeOnClickListener {
            analytics.trackEvent("DeviceListAllDevicesSelectedBtn")
            // The direction is taken from the list's current visibility rather than from
            // allDevicesExpanded, so the toggle follows what is on screen.
            val expand = binding.allDevicesRecyclerView.visibility != View.VISIBLE
            val arrowAnim: Animation = AnimationUtils.loadAnimation(this, if (expand) R.anim.rotate_ccw_180 else R.anim.rotate_cw_180).apply {
                // fillAfter keeps the arrow in its rotated position after the 180-degree turn, so
                // it points the right way until the next tap.
                fillAfter = true
            }
            binding.arrowImageView.startAnimation(arrowAnim)
            val layoutAnim: Animation = if (expand) animationIn else animationOut
            binding.allDevicesRecyclerView.startAnimation(layoutAnim)
            allDevicesExpanded = expand

            if (expand) {
                // The description names the action the next tap will perform: collapse while
                // expanded, expand while collapsed.
                binding.seeAllConstraintLayout.contentDescription = getString(R.string.profile_device_all_family_devices_collapse)
            } else {
                binding.seeAllConstraintLayout.contentDescription = getString(R.string.profile_device_all_family_devices_expand)
            }
        }

        // Passes profileId as a long extra, so AddDeviceActivity receives the unknown-profile
        // constant in all-devices mode.
        binding.addDeviceButton.setOnClickListener() {
            startActivityByTypeWithFlags(
                R.string.AddDeviceActivity,
                Bundle().apply { putLong("EXTRA_PROFILE_ID", profileId) },
                -1
            )
        }

        val searchTextInputEditText = binding.searchTextInputEditText
        searchTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // A blank query restores the split view. The two filter helpers recompute from
            // allDevices and, as side effects, reset the see-all, empty-state and main-list
            // visibility. A non-blank query hides those sections and matches names
            // case-insensitively with the default locale. For example, "Tab" matches "My tablet"
            // because both become lowercase before contains runs.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    val allList = filterUnassignedDevices(allDevices)
                    // The other-devices list comes back only if the user had expanded it and it
                    // still has entries.
                    binding.allDevicesRecyclerView.visibility = if (allList.isNotEmpty() && allDevicesExpanded) View.VISIBLE else View.GONE
                    val assignedList = filterAssignedDevices(allDevices)
                    devicesAdapter?.submitList(assignedList)
                } else {
                    binding.seeAllConstraintLayout.visibility = View.GONE
                    binding.emptyListGroup.visibility = View.GONE
                    devicesAdapter?.let {
                        // Searches everything when the section is expanded or in all-devices mode;
                        // otherwise it searches only this profile's devices.
                        val list = (if (allDevicesExpanded || profileId == ProfileConstants.UNKNOWN_PROFILE_ID) allDevices else assignedDevices)
                            .filter { it.name.lowercase(Locale.getDefault()).contains(s.toString().lowercase(Locale.getDefault())) }
                        binding.profileDevicesRecyclerView.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
                        it.submitList(list)
                    }
                }
                // Runs after both branches: whenever see-all is hidden, either during a search or
                // when there are no other devices, the other-devices list is hidden too.
                if (binding.seeAllConstraintLayout.visibility != View.VISIBLE) {
                    binding.allDevicesRecyclerView.visibility = View.GONE
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.profileDevicesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }

        binding.allDevicesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }
        // The first value decides the unknown-devices dialog. It is false once Once has marked the
        // dialog done; otherwise it asks the service, and an error counts as false. The second
        // value decides the auto-assign switch: only an admin in all-devices mode can get true,
        // and then only if isPremium is true. Any failure of the pair becomes (false, false), so
        // neither the dialog nor the switch appears.
        disposables.add(Single.zip(
            if (Once.beenDone("ONCE_SHOW_UNKNOWN_DEVICES_DIALOG")) Single.just(false) else viewModel.unknownDevicesService.hasUnknownDevices(null).onErrorReturn { false },
            if (profileId != ProfileConstants.UNKNOWN_PROFILE_ID || !viewModel.isAdmin()) Single.just(false) else viewModel.isPremium(),
            BiFunction { t1: Boolean, t2: Boolean ->
                Pair(t1, t2)
            }
        ).applySchedulers(schedulerProvider).onErrorReturn { Pair(false, false) }.doOnSuccess {
            val (showDialog, addDevice) = it
            if (showDialog) {
                val dialogView = layoutInflater.inflate(R.layout.dialog_unknown_devices, null, false)
                var id = R.id.description_1_text_view
                // Uses the same id-tracking pattern as onDeviceClick. run yields false at the
                // first missing view; the text and image lookups only check that those views
                // exist.
                val viewsFound = run {
                    ViewBindings.findChildViewById<TextView>(dialogView, id) ?: return@run false
                    id = R.id.description_2_text_view
                    ViewBindings.findChildViewById<TextView>(dialogView, id) ?: return@run false
                    id = R.id.image_view
                    ViewBindings.findChildViewById<ImageView>(dialogView, id) ?: return@run false
                    id = R.id.learn_more_button
                    val learnMoreButton = ViewBindings.findChildViewById<Button>(dialogView, id) ?: return@run false
                    id = R.id.ok_button
                    val okButton = ViewBindings.findChildViewById<Button>(dialogView, id) ?: return@run false
                    id = R.id.title_text_View
                    ViewBindings.findChildViewById<TextView>(dialogView, id) ?: return@run false
                    val root = dialogView as ScrollView

                    val dialog = MaterialDialog(this)
                    dialog.cornerRadius(6f)
                    dialog.customView(view = root, noVerticalPadding = true)
                    dialog.cancelable(false)
                    // Binds the dialog to this activity's lifecycle.
                    dialog.lifecycleOwner()

                    okButton.setOnClickListener {
                        dialog.dismiss()
                    }

                    learnMoreButton.setOnClickListener {
                        dialog.dismiss()
                        startActivityByTypeWithFlags(R.string.UnknownDevicesInfoActivity, Bundle(), -1)
                    }

                    showDialogIfActive(dialog)
                    // Marked right after the show call, so the next onCreate skips the
                    // unknown-devices lookup altogether.
                    Once.markDone("ONCE_SHOW_UNKNOWN_DEVICES_DIALOG")
                    true
                }
                if (!viewsFound) {
                    throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))
                }
            }
            if (addDevice) {
                binding.autoAssignSwitch.visibility = View.VISIBLE
                // The switch starts from the profile's isDefault, or false when the profile has no
                // data. The listener is attached only after isChecked is set, so the initial value
                // does not call updateAutoAssign.
                disposables.add(viewModel.getProfile().applySchedulers(schedulerProvider)
                    .subscribe({ profile ->
                        binding.autoAssignSwitch.isChecked = profile.data?.isDefault ?: false
                        binding.autoAssignSwitch.setOnCheckedChangeListener { _, isChecked -> updateAutoAssign(isChecked) }
                    }, { error -> Timber.e(error) }))
            } else {
                binding.autoAssignSwitch.visibility = View.GONE
            }
        }.subscribe())
    }

    /**
     * Ignored unless the activity is resumed; onResume refreshes anyway. DEVICES_REFRESHED reloads
     * only while the search box is empty, so an active filter is not replaced by the full list.
     * DEVICE_DELETED closes the invite sheet when its device is gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DataEvent) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            return

        if ("DEVICES_REFRESHED" == event.type && binding.searchTextInputEditText.text.isNullOrBlank()) {
            loadDevices(false)
        }
        if ("DEVICE_DELETED" == event.type && isPendingInviteDialogShowing()) {
            bottomSheet?.dismiss()
            showInvalidInviteDialog()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // getLong returns a primitive, so this test passes whenever the new intent has extras.
        // onResume then checks the id itself.
        if (profileId == ProfileConstants.UNKNOWN_PROFILE_ID && intent.extras?.getLong("EXTRA_PROFILE_ID") != null) {
            pendingIntent = intent
        }
    }

    /**
     * A pending profile intent takes precedence: it opens this screen for that profile and skips
     * both the refresh and the screen-view event. Otherwise doOnLayout delays the refresh until
     * the root has been laid out, or runs it at once if it already has been.
     */
    override fun onResume() {
        super.onResume()
        val pending = pendingIntent
        if (pending != null) {
            // This local shadows the activity's profileId and holds the id from the new intent.
            val profileId = pending.getLongExtra("EXTRA_PROFILE_ID", ProfileConstants.UNKNOWN_PROFILE_ID)
            if (profileId != ProfileConstants.UNKNOWN_PROFILE_ID) {
                val bundle = Bundle().apply {
                    putLong("EXTRA_PROFILE_ID", profileId)
                }
                startActivityByTypeWithFlags(R.string.ProfileDevicesActivity, bundle, -1)
                pendingIntent = null
            }
        } else {
            analytics.trackScreenView("DeviceListPgView", null)
            binding.root.doOnLayout {
                refreshDevicesAndProfiles()
            }
        }
    }

    /**
     * Disposes every queued and running subscription before the base teardown, so their callbacks
     * stop firing once the activity is gone.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Clearing the text fires afterTextChanged with a blank value, so the screen shows the
        // unfiltered lists when it returns.
        binding.searchTextInputEditText.text?.clear()
    }

    /**
     * Takes only the first emission of getDevices and sorts it on the io scheduler. In profile
     * mode the sorted list is split: assigned devices go to the main list, and a second adapter is
     * built for the others once isPremium resolves. In all-devices mode the whole list goes to the
     * main list and see-all is hidden. showLoading controls only the spinner; errors are shown
     * through FailureMapper.
     */
    fun loadDevices(showLoading: Boolean) {
        analytics.trackEvent("ProfileDevicesShowDevicesLoopIssue")
        disposables.add(viewModel.deviceRepository.getDevices()
            .firstOrError()
            .map { devices -> viewModel.sortDevices(devices) }
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .doOnSubscribe { if (showLoading) setLoadingVisible(true, null) }
            .doFinally { if (showLoading) setLoadingVisible(false, null) }
            .subscribe({ devices ->
                allDevices = devices
                if (profileId != ProfileConstants.UNKNOWN_PROFILE_ID) {
                    assignedDevices = filterAssignedDevices(devices)
                    unassignedDevices = filterUnassignedDevices(devices)
                    showDevices(assignedDevices, false)
                    // Kept in a local so the adapter built later receives this load's list, even
                    // if a newer load replaces unassignedDevices first.
                    val unassigned = unassignedDevices
                    binding.seeAllConstraintLayout.visibility = if (unassigned.isEmpty()) View.GONE else View.VISIBLE
                    disposables.add(viewModel.isPremium().applySchedulers(schedulerProvider)
                        .doOnSuccess { premium ->
                            allDevicesAdapter = DevicesAdapter(
                                profileService,
                                deviceViewHelper,
                                premium,
                                vpnManager,
                                upgradeService,
                                deviceHelper
                            ).apply {
                                clickListener = this@ProfileDevicesActivity
                                submitList(unassigned)
                            }
                            binding.allDevicesRecyclerView.adapter = allDevicesAdapter
                        }
                        .subscribe()
                    )
                } else {
                    showDevices(devices, true)
                    binding.seeAllConstraintLayout.visibility = View.GONE
                }
            }, {
                Timber.e(it)
                showError(FailureMapper.from(it))
            })
        )
    }

    /**
     * Excludes routers and keeps devices whose profile differs from profileId. It also shows
     * see-all only in profile mode when at least one device matches. Example with profileId 7:
     * phone(7), tablet(3) and router(3) give [tablet], and see-all becomes visible.
     */
    fun filterUnassignedDevices(deviceList: List<Device>): List<Device> {
        val list = deviceList.filter { it.type != DeviceType.Router && it.profile != profileId }
        binding.seeAllConstraintLayout.visibility =
            if (profileId != ProfileConstants.UNKNOWN_PROFILE_ID && list.isNotEmpty()) View.VISIBLE else View.GONE
        return list
    }

    /**
     * Excludes routers and keeps devices of this profile. It also toggles the empty-state group
     * and the main list. With the example above, the result is [phone]: the empty state is hidden
     * and the list is shown.
     */
    fun filterAssignedDevices(deviceList: List<Device>): List<Device> {
        val list = deviceList.filter { it.type != DeviceType.Router && it.profile == profileId }
        binding.emptyListGroup.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.profileDevicesRecyclerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        return list
    }

    /**
     * all means all-devices mode, which uses the generic empty message and hides the add button.
     * The upgrade banner appears if any device needs an upgrade. Its text uses the adult template
     * only when the profile type is known and adult; otherwise it uses the child template.
     */
    fun showDevices(devices: List<Device>, all: Boolean) {
        if (all)
            updateEmptyState(devices.isEmpty(), getString(R.string.profile_device_no_devices_assigned))
        else
            updateEmptyState(devices.isEmpty(), getString(R.string.profile_device_no_devices_assigned_to_profile, viewModel.getProfileName(profileId)))

        binding.banner.visibility = if (devices.any { viewModel.upgradeChecker.isUpgradeRequired(it) }) View.VISIBLE else View.GONE
        val profilename = viewModel.getProfileName(profileId)
        val profileType = viewModel.getProfileType(profileId)

        binding.banner.setText(if (profileType != null && profileType.isAdult) {
            getString(R.string.upgrade_required_device_banner_adult_text, profilename)
        } else {
            getString(R.string.upgrade_required_device_banner_child_text, profilename)
        })
        // A new adapter is built on every call once isPremium emits. The assignment right after
        // this block sets whatever adapter is held at that moment, and the new one replaces it
        // when it arrives.
        disposables.add(viewModel.isPremium().applySchedulers(schedulerProvider).doOnSuccess { premium ->
            DevicesAdapter(
                profileService,
                deviceViewHelper,
                premium,
                vpnManager,
                upgradeService,
                deviceHelper
            ).apply {
                isShowPendingBanner = true
                clickListener = this@ProfileDevicesActivity
                submitList(devices)
            }.let {
                devicesAdapter = it
                binding.profileDevicesRecyclerView.adapter = devicesAdapter
            }
        }.subscribe())
        binding.profileDevicesRecyclerView.adapter = devicesAdapter
        if (all) {
            binding.addDeviceButton.visibility = View.GONE
        } else {
            // The button is shown only to admins, for a known profile type that is not a home
            // profile, and only while canAddDevice accepts the current assigned devices. A null
            // type makes isHome == false fail, so the button is hidden.
            binding.addDeviceButton.visibility =
                if (viewModel.isAdmin() && viewModel.getProfileType(profileId)?.isHome == false &&
                    maxDevicesPerProfileConfigurationsUtils.canAddDevice(assignedDevices, viewModel.getProfileType(profileId))
                ) View.VISIBLE else View.GONE
            if (binding.addDeviceButton.visibility == View.VISIBLE) {
                // The label differs for a profile's first device and for any later one.
                binding.addDeviceButton.text = getString(if (assignedDevices.isEmpty()) R.string.profile_device_add_device else R.string.profile_device_add_new_device)
            }
        }
    }

    /**
     * The message is written only when the empty state is shown, so hiding it leaves the previous
     * text in place.
     */
    fun updateEmptyState(showEmpty: Boolean, emptyMessage: String) {
        binding.emptyListGroup.visibility = if (showEmpty) View.VISIBLE else View.GONE
        if (showEmpty) {
            binding.emptyTextView.text = emptyMessage
        }
    }

    fun isPendingInviteDialogShowing(): Boolean {
        // The inner return leaves the function directly. The result is true only when a device was
        // tapped, the sheet is showing and that udid is no longer found; with no tapped device it
        // is false.
        return selectedDeviceUdid?.let { return bottomSheet?.isShowing == true && viewModel.findDevice(it) == null } ?: run { false }
    }

    /**
     * A plain error dialog with a single OK button, shown after a stale invite is tapped or
     * deleted.
     */
    fun showInvalidInviteDialog() {
        showDialog { dialog ->
            dialog.apply {
                title(res = R.string.error_proceed_popup_title)
                message(res = R.string.pending_device_invitation_invalid_dialog)
                positiveButton(res = R.string.ok)
            }
        }
    }

    companion object {
        /**
         * The auto-assign switch's change: stores whether new devices go to this profile
         * (updateAutoAssign). Turning it on first shows AutoAssignEnabledDialogAction, whose OK
         * calls this with true.
         */
        @JvmStatic
        fun subscribeToDevices(activity: ProfileDevicesActivity, autoAssign: Boolean) {
            activity.updateAutoAssign(autoAssign)
        }
    }
}
