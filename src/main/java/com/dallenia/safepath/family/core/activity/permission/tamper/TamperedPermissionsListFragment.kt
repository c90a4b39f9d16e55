/*
 * Shows, for one profile's device, which tracked permissions are on or off as a list of rows that
 * the device's own user can tap to fix. Dependencies come from the fragment component in onAttach,
 * and the profile id and device udid come from the arguments in onCreate. loadPermissions zips the
 * profile and device lookups and rebinds the title, subtitle, rows and separators. It reruns when
 * the location settings request is denied and when a DEVICES_REFRESHED event arrives while the
 * fragment is resumed. All subscriptions share one CompositeDisposable, which is cleared on pause
 * and disposed on destroy.
 */
package com.dallenia.safepath.family.core.activity.permission.tamper

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ImageView

import androidx.annotation.StringRes
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import actions.FragmentErrorAction
import app.analytics.user.UploadListenerHub as Analytics
import app.navigator.BaseFragment
import app.feedback.callbacks.PlainCallbacks as CallbackDispatcher
import app.click.ActionClickListener
import app.common2.DevicePermissionHelper
import app.common2.PermissionFlag
import app.common2.ToolbarHelper
import app.homebase.DispatchingListener
import utils.ProfileConstants
import app.ui.binding2.DashboardItemBinding
import databinding.TamperedPermissionsListBinding
import app.di.ComponentProviders as AppComponentImpl
import app.di.FragmentComponentImpl
import dialogs.LocationSettingsController
import api.error.ErrorMapper
import app.refresh.RefreshEvent as AppEvent
import app.bootstrap.AppPermissions
import app.bootstrap.BatteryOptimizationHelper
import parentalcontrol.timelimit.ClickRouter
import analytics.AnalyticsEvent2 as EventProperties
import viewmodel.PatchDataCompleteAction
import viewmodel.PatchDataFinallyAction
import app.tamper.ProfileLoaderViewModel

import com.dallenia.safepath.family.core.R
import presentation.BaseActivity
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.tbruyelle.rxpermissions3.RxPermissions

import dagger.Lazy
import dagger.internal.DoubleCheck
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.regex.Matcher
import java.util.regex.Pattern
import androidx.core.view.ViewCompat

/**
 * Acts as the denied callback of the location settings controller it registers in onCreate, so a
 * refused settings request leads to a reload of the rows.
 */
class TamperedPermissionsListFragment : BaseFragment(), LocationSettingsController.SettingsDeniedCallback {
    /**
     * Wrapped in a double-checked lazy in onAttach, so the RxPermissions instance is only obtained
     * from the provider on the first get().
     */
    lateinit var rxPermissions: Lazy<RxPermissions>
    /**
     * Holds every subscription started here. onPause clears it so onResume can add again, while
     * onDestroy disposes it for good, after which any added subscription is disposed at once.
     */
    @JvmField val disposables = CompositeDisposable()
    
    /**
     * Scoped to the activity, so fragments in the same activity share this instance;
     * viewModelFactory must already be set, which onAttach does, before the first access.
     */
    val viewModel: ProfileLoaderViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(ProfileLoaderViewModel::class.java)
    }
    
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var tamperedPermissionsHelper: DevicePermissionHelper

    lateinit var analytics: Analytics

    lateinit var runtimePermissionsManager: AppPermissions

    lateinit var settings: BatteryOptimizationHelper

    lateinit var eventBus: EventBus

    /**
     * Created in onCreate; while it is null, locationServicesRequester also reports null.
     */
    private var permissionRequester: LocationSettingsController? = null

    /** The location settings request the rows start (null before onCreate). */
    val locationServicesRequester: LocationServicesRequester?
        get() = if (permissionRequester != null) servicesRequester else null

    /**
     * Built with the fragment, but only handed out once permissionRequester exists.
     */
    private val servicesRequester = LocationServicesRequester()

    /**
     * Starts the location settings check for the location services row. isRequestPending stays true
     * from the tap until the fragment resumes again after the settings dialog.
     */
    inner class LocationServicesRequester {
        var isRequestPending = false

        // Does nothing before onCreate, because the controller is still null then.
        fun request() {
            permissionRequester?.dispatchResult()
        }
    }

    /** The battery optimisation helper, under the name the row clicks use. */
    val batteryPermissionManager: BatteryOptimizationHelper
        get() = settings

    /**
     * Makes the fix-button analytics event fire once per fragment instance, on the first
     * successful load.
     */
    private var fixButtonTracked = false
    /**
     * Stays UNKNOWN_PROFILE_ID only when there are no arguments; if there are arguments but no
     * key, Bundle.getLong gives 0 instead.
     */
    @JvmField var profileId: Long = ProfileConstants.UNKNOWN_PROFILE_ID
    /**
     * Empty when the argument is absent, and passed unchanged to fetchDeviceById.
     */
    private var deviceUdid: String = ""

    /**
     * Set in onCreateView and cleared in onDestroyView; the load callback dereferences it with !!.
     */
    private var binding: TamperedPermissionsListBinding? = null

    /**
     * Set back to true on every resume; nothing in this class sets it to false.
     */
    var resumeReady = true

    /**
     * Takes every dependency from the presenter, cast to FragmentComponentImpl, before calling
     * super.onAttach, so they exist for all later callbacks. A presenter of any other type fails
     * the cast here.
     */
    override fun onAttach(context: Context) {
        val component = presenter as FragmentComponentImpl
        rxPermissions = DoubleCheck.lazy(component.activityComponent.rxPermissionsProvider)
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        tamperedPermissionsHelper = AppComponentImpl.tamperedPermissionsHelper(component.appComponent)
        analytics = component.appComponent.provideAnalytics()
        runtimePermissionsManager = component.appComponent.runtimePermissionsManagerProvider.get()
        settings = component.activityComponent.settingsProvider.get()
        eventBus = component.appComponent.eventBusProvider.get()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileId = arguments?.getLong("ARG_PROFILE_ID") ?: ProfileConstants.UNKNOWN_PROFILE_ID
        deviceUdid = arguments?.getString("ARG_DEVICE_UDID") ?: ""

        // The controller needs a BaseActivity host, gets a callback that does nothing, and checks
        // the location permission taken from the runtime permission manager.
        permissionRequester = LocationSettingsController(
            activity as BaseActivity,
            dialogs.BaseDialogPresenter.Callback2 { },
            runtimePermissionsManager.locationPermission
        )
        // Registers this fragment as the SettingsDeniedCallback, so onRequestDenied runs when the
        // settings request is refused.
        permissionRequester!!.registerSettingsLauncher(activity as BaseActivity, this)
    }

    /**
     * Binds each child by hand. Every lookup uses return@run to leave the block at the first
     * missing view, which skips the return and falls through to the throw.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_tampered_permissions_list, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported below.
        var missingId = R.id.background_refresh_view
        run {
            val backgroundRefreshView = DashboardItemBinding.bindOpen(
                    ViewBindings.findChildViewById<View>(view, missingId) ?: return@run)
            missingId = R.id.battery_optimization_off_view
            val batteryOptimizationOffView = DashboardItemBinding.bindOpen(
                    ViewBindings.findChildViewById<View>(view, missingId) ?: return@run)
            missingId = R.id.fifth_line
            val fifthLine = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.first_line
            val firstLine = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.fourth_line
            val fourthLine = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.location_access_view
            val locationAccessView = DashboardItemBinding.bindOpen(
                    ViewBindings.findChildViewById<View>(view, missingId) ?: return@run)
            missingId = R.id.location_services_view
            val locationServicesView = DashboardItemBinding.bindOpen(
                    ViewBindings.findChildViewById<View>(view, missingId) ?: return@run)
            missingId = R.id.physical_activity_view
            val physicalActivityView = DashboardItemBinding.bindOpen(
                    ViewBindings.findChildViewById<View>(view, missingId) ?: return@run)
            missingId = R.id.power_saving_view
            val powerSavingView = DashboardItemBinding.bindOpen(
                    ViewBindings.findChildViewById<View>(view, missingId) ?: return@run)
            missingId = R.id.precise_location_view
            val preciseLocationView = DashboardItemBinding.bindOpen(
                    ViewBindings.findChildViewById<View>(view, missingId) ?: return@run)
            missingId = R.id.push_notification_view
            val pushNotificationView = DashboardItemBinding.bindOpen(
                    ViewBindings.findChildViewById<View>(view, missingId) ?: return@run)
            missingId = R.id.second_line
            val secondLine = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.send_instructions_button
            val sendInstructionsButton = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
            missingId = R.id.seventh_line
            val seventhLine = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.sixth_line
            val sixthLine = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.subtitle_text_view
            val subtitleTextView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.third_line
            val thirdLine = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.title_text_view
            val titleTextView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run

            // The inflated root must be a ConstraintLayout, or this cast fails.
            binding = TamperedPermissionsListBinding(view as ConstraintLayout, backgroundRefreshView,
                    batteryOptimizationOffView, fifthLine, firstLine, fourthLine, locationAccessView,
                    locationServicesView, physicalActivityView, powerSavingView, preciseLocationView,
                    pushNotificationView, secondLine, sendInstructionsButton, seventhLine, sixthLine,
                    subtitleTextView, thirdLine, titleTextView)

            // Taps on the send instructions button go through a ClickRouter holding this fragment
            // and the code 11.
            sendInstructionsButton.setOnClickListener(ClickRouter(this, 11))
            // Marks the title as a heading for accessibility services.
            ViewCompat.setAccessibilityHeading(binding!!.titleTextView, true)

            return binding!!.root
        }
        // For example, if fifth_line is absent, missingId still holds R.id.fifth_line when the
        // block exits, so the message names that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        // Registers for events only while resumed, paired with the unregister in onPause.
        // Greenrobot EventBus throws if the same subscriber registers twice.
        eventBus.register(this)
        servicesRequester.isRequestPending = false
        if (!resumeReady) {
            resumeReady = true
        }
        // Each resume starts a patchData call that turns loading on when subscribed; the finally
        // and complete actions both hold this fragment and the code 0.
        disposables.add(RxHelpers.b(viewModel.deviceService.patchData(), viewModel.schedulerProvider)
            .doOnSubscribe { setLoading(true) }
            .doFinally(PatchDataFinallyAction(this, 0))
            .subscribe(PatchDataCompleteAction(this, 0)))
    }

    override fun onPause() {
        super.onPause()
        // Guarded so that a pause without an earlier register does not throw.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
        // Uses clear rather than dispose, so the next resume can add subscriptions again.
        disposables.clear()
    }

    override fun onRequestDenied() {
        // A refused settings request changes nothing on the device, so the rows are reloaded to
        // show the current state.
        loadPermissions()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding; rows can only be bound again after a new onCreateView.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Final teardown: any later add to the composite is disposed immediately.
        disposables.dispose()
    }

    /**
     * Delivered on the main thread because the handler ends up touching views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppEvent) {
        // Any other action is ignored.
        when {
            "DEVICES_REFRESHED" == event.action -> loadPermissions()
        }
    }

    /**
     * Shows one row for one permission flag. A flag missing from the map hides the row. A flag
     * present with a null value shows the row but returns before its icon, title, status and click
     * are set, so they keep whatever they held before.
     */
    fun bindPermissionRow(itemBinding: DashboardItemBinding,
                          tamperedPermissions: Map<PermissionFlag, Boolean?>,
                          permission: PermissionFlag,
                          @StringRes stringId: Int,
                          isOwnDevice: Boolean) {
        val isPermissionSupported: Boolean = tamperedPermissions.containsKey(permission)
        if (isPermissionSupported) {
            itemBinding.root.visibility = View.VISIBLE
            // For example, {PUSH_NOTIFICATION=false} shows the push row with the off circle,
            // disabled text and, on the own device, a chevron and a click.
            val isPermissionGranted = tamperedPermissions[permission] ?: return
            (itemBinding.viewD as ImageView).background = ContextCompat.getDrawable(requireContext(),
                    if (isPermissionGranted) R.drawable.shape_circle_solid_m else R.drawable.shape_circle_solid_l)
            itemBinding.titleTextView.text = getText(stringId)
            // For these two flags the wording is inverted: a true value shows turn_off and a false
            // value shows turn_on, while every other flag shows enabled or disabled.
            val isBatteryOptimizationPermission =
                    (permission == PermissionFlag.BATTERY_OPTIMIZATION_OFF) ||
                    (permission == PermissionFlag.POWER_SAVING_MODE)
            (itemBinding.viewE as TextView).apply {
                if (isPermissionGranted) {
                    text = getText(if (isBatteryOptimizationPermission) R.string.turn_off else R.string.enabled)
                    setTextColor(context.getColor(R.color.M))
                } else {
                    text = getText(if (isBatteryOptimizationPermission) R.string.turn_on else R.string.disabled)
                    setTextColor(context.getColor(R.color.L))
                }
            }
            // Only the device's own user can open the settings to fix a permission.
            if (!isPermissionGranted && isOwnDevice) {
                (itemBinding.viewC as ImageView).visibility = View.VISIBLE
                itemBinding.root.isClickable = true
                // The listener gets this fragment, the flag and the code 9.
                itemBinding.root.setOnClickListener(ActionClickListener(this, permission, 9))
            } else {
                (itemBinding.viewC as ImageView).visibility = View.GONE
                itemBinding.root.isClickable = false
                // Rows are rebound on each load, so a row that was fixed since the last load must
                // stop responding to taps.
                itemBinding.root.setOnClickListener(null)
            }
        } else {
            // Hiding the row also hides the separator tied to it in loadPermissions.
            itemBinding.root.visibility = View.GONE
        }
    }

    /** Reloads the rows (after a permission screen returns or the settings changed). */
    fun refreshPermissions() = loadPermissions()

    /**
     * Waits for both the profile and the device. If either fails, nothing is rebound and the error
     * goes to the fragment listener.
     */
    fun loadPermissions() {
        // Zip emits only after both lookups succeed, so the title, subtitle, rows and separators
        // are all bound from the same profile and device.
        disposables.add(RxHelpers.e(Single.zip(viewModel.getProfile(profileId),
                viewModel.deviceService.fetchDeviceById(deviceUdid),
                BiFunction { profile: Profile, device: Device -> Pair(profile, device) }),
                viewModel.schedulerProvider)
            .subscribe({ profileAndDevice ->
                val profile: Profile = profileAndDevice.first
                val device: Device = profileAndDevice.second
                // The device counts as the user's own when its udid equals the view model's
                // ownUdid. This picks the own-device title and subtitle and is the only case in
                // which rows can be tapped.
                val isOwnDevice = device.udid == viewModel.ownUdid
                val tamperedPermissions: Map<PermissionFlag, Boolean?> =
                        tamperedPermissionsHelper.getAllPermissions(device)
                // A missing or null push value counts as not enabled.
                val pushNotificationEnabled =
                        tamperedPermissions[PermissionFlag.PUSH_NOTIFICATION] ?: false
                binding!!.titleTextView.text = if (isOwnDevice) {
                    getString(R.string.tampered_permissions_list_title_own)
                } else {
                    getString(R.string.tampered_permissions_list_title, profile.name)
                }
                binding!!.subtitleTextView.text = if (isOwnDevice) {
                    getString(R.string.tampered_permissions_list_subtitle_own)
                } else {
                    if (pushNotificationEnabled) {
                        val pushSpanText = getString(R.string.tampered_permissions_list_subtitle_with_push_span)
                        val spannableString = SpannableString(
                                getString(R.string.tampered_permissions_list_subtitle_with_push, profile.name, pushSpanText))
                        // Every case-insensitive occurrence of the span text in the formatted
                        // subtitle is set in bold. The span text itself serves as the pattern.
                        val matcher: Matcher = Pattern.compile(pushSpanText, Pattern.CASE_INSENSITIVE).matcher(spannableString)
                        while (matcher.find()) {
                            spannableString.setSpan(StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(),
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        spannableString
                    } else {
                        getString(R.string.tampered_permissions_list_subtitle_no_push, profile.name)
                    }
                }
                // Shown only for another person's device that has push notifications enabled.
                binding!!.sendInstructionsButton.visibility = if (!isOwnDevice && pushNotificationEnabled) View.VISIBLE else View.GONE
                if (!fixButtonTracked) {
                    fixButtonTracked = true
                    // The event carries the encoded permission map built by the helper from the
                    // same map used for the rows.
                    val properties = EventProperties(13)
                    properties.put("TamperedPermissionsType",
                            tamperedPermissionsHelper.encodePermissions(tamperedPermissions))
                    analytics.trackEvent("TamperedPermissionsFixBtn", properties)
                }
                // Rows are bound before the separators below, because each separator reads the
                // visibility of its row as set here.
                bindPermissionRow(binding!!.pushNotificationView,
                        tamperedPermissions, PermissionFlag.PUSH_NOTIFICATION,
                        R.string.tampered_permissions_list_push_notification, isOwnDevice)
                bindPermissionRow(binding!!.physicalActivityView,
                        tamperedPermissions, PermissionFlag.PHYSICAL_ACTIVITY,
                        R.string.tampered_permissions_list_physical_activity, isOwnDevice)
                bindPermissionRow(binding!!.backgroundRefreshView,
                        tamperedPermissions, PermissionFlag.BACKGROUND_REFRESH,
                        R.string.tampered_permissions_list_background_refresh, isOwnDevice)
                bindPermissionRow(binding!!.locationServicesView,
                        tamperedPermissions, PermissionFlag.LOCATION_SERVICES,
                        R.string.tampered_permissions_list_location_services, isOwnDevice)
                bindPermissionRow(binding!!.preciseLocationView,
                        tamperedPermissions, PermissionFlag.PRECISE_LOCATION,
                        R.string.tampered_permissions_list_precise_location, isOwnDevice)
                bindPermissionRow(binding!!.locationAccessView,
                        tamperedPermissions, PermissionFlag.LOCATION_ACCESS,
                        R.string.tampered_permissions_list_location_access, isOwnDevice)
                bindPermissionRow(binding!!.batteryOptimizationOffView,
                        tamperedPermissions, PermissionFlag.BATTERY_OPTIMIZATION_OFF,
                        R.string.tampered_permissions_list_battery_optimization_off, isOwnDevice)
                bindPermissionRow(binding!!.powerSavingView,
                        tamperedPermissions, PermissionFlag.POWER_SAVING_MODE,
                        R.string.tampered_permission_list_power_saving, isOwnDevice)
                // Each separator follows one row: first follows push, second location access,
                // third background refresh, fourth precise location, fifth physical activity,
                // sixth battery optimisation and seventh power saving. The location services row
                // has no separator.
                binding!!.firstLine.visibility = if (binding!!.pushNotificationView.root.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                binding!!.secondLine.visibility = if (binding!!.locationAccessView.root.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                binding!!.thirdLine.visibility = if (binding!!.backgroundRefreshView.root.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                binding!!.fourthLine.visibility = if (binding!!.preciseLocationView.root.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                binding!!.fifthLine.visibility = if (binding!!.physicalActivityView.root.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                binding!!.sixthLine.visibility = if (binding!!.batteryOptimizationOffView.root.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                binding!!.seventhLine.visibility = if (binding!!.powerSavingView.root.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            }, { error ->
                listener?.queryWithDismiss(ErrorMapper.errorTypeOf(error), FragmentErrorAction(this, 4))
            }))
    }

    companion object {}

    /**
     * Sets up the activity toolbar with an up arrow and the tamper permissions menu; menu clicks
     * go to a DispatchingListener holding this fragment and the code 11.
     */
    override fun initViews() {
        ToolbarHelper(requireActivity() as BaseActivity).also { helper ->
            helper.homeAsUpEnabled = true
            helper.menuResId = R.menu.menu_activity_permissions_tamper
            helper.menuClickListener = DispatchingListener(this, 11)
            helper.applyToolbar()
        }
    }
}
