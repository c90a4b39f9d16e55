/*
 * Guides the user onto the home base's Wi-Fi hotspot and waits until the phone joins it. onCreate
 * takes its dependencies from the activity component, sets the layout and fills in the hotspot
 * name and password. At flow start these come from defaults; otherwise they come from the account
 * loaded over Rx. The first resume after each onStart runs the VPN and location permission checks.
 * Granted location leads through checkLocationSettings to checkHotspotSsid, which either fetches
 * the home base status or schedules another attempt on the main-looper handler. Denied or disabled
 * location sends the user to the Wi-Fi chooser. All subscriptions share one CompositeDisposable,
 * which is disposed in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.homebase

import androidx.core.view.ViewCompat
import app.callback.DispatchRunnable as ActivityAction
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import app.common2.ToolbarHelper
import app.binding.StatusToolbarBinding
import app.ui.clicks.ClickDispatcher as ActivityClickListener
import com.google.android.gms.location.LocationRequest
import com.google.android.material.snackbar.Snackbar
import com.google.android.gms.tasks.OnSuccessListener
import utils.ActivityUtils
import app.di.ActivityComponentImpl
import app.locationdialog.LocationPermissionDialogFragment
import failures.ActivityFailureListener
import app.homebase.ConnectHotspotAllowedReference
import app.homebase.ConnectHotspotDeniedReference
import app.homebase.ConnectHotspotErrorConsumer
import app.homebase.ConnectHotspotFailureConsumer
import app.homebase.ConnectHotspotHideProgressConsumer
import app.homebase.ConnectHotspotLogErrorConsumer
import app.homebase.ConnectHotspotShowLoadingConsumer
import homebase.FirmwareUpgradeMapper
import homebase.HomeBaseMapper
import app.homebase.HomeBaseSetupViewModel2
import app.homebase.HostFirmwareFunction
import app.homebase.HotspotConnectRunnable
import app.homebase.HotspotInfoConsumer
import homebase.LocationSettingsResolvedAction
import homebase.VpnActiveAction
import layouts.ActivityHomeBaseUpdateWifiCredentialsHotspotBinding
import listeners.IndexedClickListener
import app.bootstrap.LocationDisclosureDialog
import com.dallenia.safepath.family.core.data.model.LocationPermission
import timber.log.Timber
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.device.SchedulerProvider
import app.analytics.user.UploadListenerHub
import presentation.BaseResumeActivity
import androidx.viewbinding.ViewBindings
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import io.reactivex.rxjava3.core.Single

class HomeBaseConnectHotspotActivity : BaseResumeActivity() {

    var snackbar: Snackbar? = null
    /**
     * Makes onResume run the location permission and settings flow only once per start; onStart
     * clears it.
     */
    var locationChecked: Boolean = false

    lateinit var schedulerProvider: SchedulerProvider
    lateinit var locationPermissionManager: LocationDisclosureDialog
    lateinit var viewModel: HomeBaseSetupViewModel2

    lateinit var analytics: UploadListenerHub

    /**
     * Main-looper handler that carries the delayed SSID checks; onStart removes everything pending
     * on it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Becomes false only when the intent sets EXTRA_HOME_BASE_FLOW to false. onCreate then loads
     * the account for the hotspot details, and checkHotspotSsid takes the HomeBaseMapper branch
     * instead of the firmware check.
     */
    var isFlowStart = true
    /**
     * Collects every Rx subscription made here so that onDestroy can dispose them all together.
     */
    val disposables = CompositeDisposable()

    /**
     * Built on first access, which is the setContentView call in onCreate. Every listed view must
     * exist, or a NullPointerException names the missing id. The description and password views
     * are only checked; the binding keeps the copy, help, hotspot and title views.
     */
    val binding: ActivityHomeBaseUpdateWifiCredentialsHotspotBinding by lazy {
        val view = this.layoutInflater.inflate(LayoutIds.activity_home_base_update_wifi_credentials_hotspot, null, false)
        val viewCopyTextView = ViewBindings.findChildViewById(view, ViewIds.copy_text_view) as TextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.copy_text_view))
        ViewBindings.findChildViewById(view, ViewIds.description_text_view) as TextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.description_text_view))
        val viewHelpTextView = ViewBindings.findChildViewById(view, ViewIds.help_text_view) as TextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.help_text_view))
        val viewHotspotTextView = ViewBindings.findChildViewById(view, ViewIds.hotspot_text_view) as TextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.hotspot_text_view))
        ViewBindings.findChildViewById(view, ViewIds.password_text_view) as TextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.password_text_view))
        val viewTitleTextView = ViewBindings.findChildViewById(view, ViewIds.title_text_view) as TextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.title_text_view))
        val viewToolbar = ViewBindings.findChildViewById<android.view.View>(view, ViewIds.toolbar) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.toolbar))

        StatusToolbarBinding.bindToolbarView(viewToolbar)
        ActivityHomeBaseUpdateWifiCredentialsHotspotBinding(view as ConstraintLayout, viewCopyTextView, viewHelpTextView, viewHotspotTextView, viewTitleTextView)
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).run {
            homeAsUpEnabled = true
            applyToolbar()
        }
    }

    /**
     * Dependencies are assigned before super.onCreate, so they are set by the time the base class
     * runs its own onCreate. analytics and analyticsEventLogger both come from the app component's
     * analyticsEventLogger().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = activityComponent as ActivityComponentImpl
        notificationHelper = component.appComponent.notificationHelper()
        analyticsEventLogger = component.appComponent.analyticsEventLogger()
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
        locationPermissionManager = LocationDisclosureDialog(this, component.appComponent.appSettingsProvider.get(),
            component.appComponent.appPermissionsProvider.get(), component.rxPermissionsProvider.get(),
            component.appComponent.pricePlanServiceProvider.get())
        viewModel = HomeBaseSetupViewModel2.of(component)
        analytics = component.appComponent.analyticsEventLogger()

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        isFlowStart = intent.getBooleanExtra("EXTRA_HOME_BASE_FLOW", true)

        // Outside the normal flow start, a failure event is recorded and the account is loaded on
        // the io scheduler. Loading is shown on subscribe, and ActivityAction(this, 10) runs when
        // the stream ends either way. The result goes to HotspotInfoConsumer and an error goes to
        // ConnectHotspotFailureConsumer.
        if (!isFlowStart) {
            analytics.notifyFailure("HomeBaseHotspotLoopIssue")
            val circleAccount = viewModel.parentalControlsService.circleAccount
            disposables.add(
                circleAccount
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .doOnSubscribe(ConnectHotspotShowLoadingConsumer(this))
                    .doFinally(ActivityAction(this, 10))
                    .subscribe(HotspotInfoConsumer(this), ConnectHotspotFailureConsumer(this))
            )
        } else {
            // At flow start the title embeds the default hotspot name and the password view shows
            // the default password, with no network call.
            val defaultSsid = getString(StringIds.home_base_connect_hotspot_default_ssid)
            binding.titleTextView.text = getString(StringIds.home_base_connect_hotspot_title, defaultSsid)
            binding.hotspotTextView.text = getString(StringIds.home_base_connect_hotspot_default_password)
        }

        binding.helpTextView.setOnClickListener(ActivityClickListener(this, 5))
        binding.copyTextView.setOnClickListener(IndexedClickListener(this, 29))
        ViewCompat.setAccessibilityHeading(binding.titleTextView, true)
    }

    /**
     * Disposing here cancels any status or account request still running, so its result is dropped
     * rather than delivered to a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(HotspotConnectRunnable(this, 1), 2000L)
    }

    /**
     * Decides the route each time the screen resumes. An active VPN dispatches VpnActiveAction;
     * otherwise only the first resume after onStart checks location access. Unless the permission
     * is Never, the location settings are checked directly. With a Never permission, Android 11
     * and later show the permission dialog. Older versions show the disclosure when a rationale
     * should be shown, and the dialog otherwise.
     */
    override fun onResume() {
        super.onResume()
        when {
            ActivityUtils.isVpnActive(this) -> dispatchAction(VpnActiveAction)
            locationChecked -> Timber.i("Location permission already checked")
            else -> {
                locationChecked = true
                if (viewModel.runtimePermissionsManager.getLocationPermission() != LocationPermission.Never) {
                    checkLocationSettings()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    showLocationPermissionDialog()
                } else {
                    val setupViewModel = viewModel
                    if (setupViewModel.runtimePermissionsManager
                            .shouldShowPermissionRationale(this, setupViewModel.rxPermissions.get())
                    ) {
                        locationPermissionManager.showLocationDisclosure(
                            ConnectHotspotAllowedReference(this),
                            ConnectHotspotDeniedReference(this),
                            false
                        )
                    } else {
                        showLocationPermissionDialog()
                    }
                }
            }
        }
    }

    /**
     * Resetting locationChecked lets the next onResume run the permission flow again. Removing
     * every handler callback drops SSID checks posted before the screen was stopped.
     */
    override fun onStart() {
        super.onStart()
        locationChecked = false
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Posts HotspotConnectRunnable(this, 0) to run 2000 ms later, but only while the lifecycle is
     * at least STARTED. checkHotspotSsid calls this whenever the SSID does not qualify yet.
     */
    fun checkDelayedSsid() {
        Timber.i("checkDelayedSsid")
        if (isStarted) {
            handler.postDelayed(HotspotConnectRunnable(this, 0), 2000L)
        } else {
            handler.removeCallbacks(androidx.activity.j_2(this, 26))
        }
    }

    fun checkHotspotSsid() {
        val logger = Timber.Forest
        logger.i("checkSsid")
        // A null SSID leaves isValidCircleSsid false, which leads to the delayed recheck.
        val ssid = ActivityUtils.getWifiSsid(this)
        var isValidCircleSsid = false
        if (ssid != null) {
            logger.i("SSID=%s", ssid)
            val lowercaseSsid = ssid.lowercase(Locale.ROOT)
            // Home base hotspots are named "circle-" followed by four hex digits
            val pattern = Pattern.compile(".*(?i)(c)ircle-\\p{XDigit}{4}.*")
            // Matching runs on the lowercased name. For example, "Circle-1a2B" becomes
            // "circle-1a2b", matches the pattern and has exactly 11 characters.
            isValidCircleSsid = pattern.matcher(lowercaseSsid).matches() && ssid.length >= 11
        }
        logger.i("isValidCircleSsid=%s", isValidCircleSsid)
        // Proceeds only with a qualifying SSID, an active Wi-Fi connection and a started
        // lifecycle; if any of these fails, control falls back to checkDelayedSsid.
        if (isValidCircleSsid && ActivityUtils.isWifiConnected(this) && isStarted) {
            if (isFlowStart) {
                logger.i("checkFirmwareUpgrade")
                // At flow start the home base status feeds HostFirmwareFunction, and
                // FirmwareUpgradeMapper turns the result into the upgrade flag. openHomeBaseFind
                // receives that flag on the main thread, and errors go to
                // ConnectHotspotErrorConsumer.
                val setupViewModel = viewModel
                disposables.add(
                    setupViewModel.fetchHomeBaseStatus()
                        .flatMap(HostFirmwareFunction<String, Single<Boolean>>(setupViewModel))
                        .map(FirmwareUpgradeMapper(this))
                        .subscribeOn(schedulerProvider.ioScheduler())
                        .observeOn(schedulerProvider.mainThreadScheduler())
                        .subscribe({ firmware -> openHomeBaseFind(firmware as Boolean) }, ConnectHotspotErrorConsumer(this))
                )
            } else {
                // Outside the flow start the status goes through HomeBaseMapper instead, with
                // ConnectHotspotHideProgressConsumer on success and ConnectHotspotLogErrorConsumer
                // on error.
                logger.i("findHomeBase")
                disposables.add(
                    viewModel.fetchHomeBaseStatus()
                        .map(HomeBaseMapper(this))
                        .subscribeOn(schedulerProvider.ioScheduler())
                        .observeOn(schedulerProvider.mainThreadScheduler())
                        .subscribe(ConnectHotspotHideProgressConsumer(this), ConnectHotspotLogErrorConsumer(this))
                )
            }
        } else {
            checkDelayedSsid()
        }
    }

    /**
     * Asks the view model's location settings client for a current location using a 5-second
     * interval. Success moves on to checkHotspotSsid, and failure is handled by
     * ActivityFailureListener(this, 1).
     */
    fun checkLocationSettings() {
        Timber.i("checkLocationSettings")
        val setupViewModel = viewModel
        val successListener = OnSuccessListener<Any> { checkHotspotSsid() }
        val failureListener = ActivityFailureListener(this, 1)
        val settingsClient = setupViewModel.locationSettingsClient
        val request = LocationRequest.create()
        request.setPriority(100)
        request.setInterval(TimeUnit.SECONDS.toMillis(5L))
        settingsClient.requestCurrentLocation(request)
            .addOnSuccessListener(successListener)
            .addOnFailureListener(failureListener)
    }

    /** A failed location-settings check (checkin FailureListener kind 1): resolved as checkLocationSettings' own failure listener does. */
    fun resolveApiException(e: Exception) = ActivityFailureListener(this, 1).onFailure(e)

    /**
     * Passes this screen's own extras forward, or an empty bundle when there are none, with the
     * location-denied flag added.
     */
    fun openChooseWifi(locationPermissionDenied: Boolean) {
        val extras = intent.extras ?: Bundle()
        extras.putBoolean("EXTRA_HOME_BASE_LOCATION_PERMISSION_DENIED", locationPermissionDenied)
        startActivityByType(StringIds.HomeBaseChooseWiFiActivity, extras, -1)
    }

    /**
     * An upgrade opens HomeBaseFindActivity through activityLauncher with the firmware flag, and
     * copies EXTRA_WIFI only when this screen received it as true. Without an upgrade, the Wi-Fi
     * chooser opens with location not denied.
     */
    fun openHomeBaseFind(upgrade: Boolean) {
        if (upgrade) {
            val intent = Intent(this, HomeBaseFindActivity::class.java)
                .apply {
                    putExtra("EXTRA_FIRMWARE_UPGRADE", true)
                    if (this@HomeBaseConnectHotspotActivity.intent.getBooleanExtra("EXTRA_WIFI", false)) {
                        putExtra("EXTRA_WIFI", true)
                    }
                }
            activityLauncher.launch(intent)
        } else {
            openChooseWifi(false)
        }
    }

    /**
     * The dialog's action treats location as denied: it finishes this screen and opens the Wi-Fi
     * chooser with the denied flag set.
     */
    fun showLocationPermissionDialog() {
        LocationPermissionDialogFragment().apply {
            actionListener = object : LocationPermissionDialogFragment.ActionListener {
                override fun onAction() {
                    this@HomeBaseConnectHotspotActivity.finish()
                    this@HomeBaseConnectHotspotActivity.openChooseWifi(true)
                }
            }
            show(this@HomeBaseConnectHotspotActivity.supportFragmentManager, LocationPermissionDialogFragment.TAG)
        }
    }

    /**
     * Only RESULT_OK dispatches LocationSettingsResolvedAction; a cancelled or any other result
     * does nothing.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            dispatchAction(LocationSettingsResolvedAction)
        }
    }

    /**
     * Enabled location goes straight to the SSID check. Disabled location ends this screen and
     * opens the Wi-Fi chooser as if permission were denied.
     */
    override fun onLocationSettingsChanged(locationEnabled: Boolean) {
        if (locationEnabled) {
            checkHotspotSsid()
        } else {
            finish()
            openChooseWifi(true)
        }
    }

    /**
     * True while the lifecycle is STARTED or RESUMED, and every read also logs the result.
     */
    val isStarted get() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED).also { Timber.i("isStarted: %s", it) }

    companion object {
        /** Read by the click dispatchers when they touch this screen's class. */
        const val defaultValue = 0
    }
}
