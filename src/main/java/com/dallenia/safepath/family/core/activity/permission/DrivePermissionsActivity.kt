/*
 * Shows a diagnostic screen for the drive feature: a status label plus one button per possible
 * setting problem. Each button opens a system screen, shows a dialog, requests a permission or
 * posts a notification. onCreate wires the dependencies and click handlers. On every onResume,
 * `i.b` is queried, and its callback enables only the buttons whose `q` type appears in list `a`.
 * The same callback also records whether lists `a` and `b` are non-empty in the drive manager's
 * shared preferences. Rx subscriptions started from the buttons live in `disposables` until
 * onDestroy.
 */
package com.dallenia.safepath.family.core.activity.permission

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit

import app.family.core.shared.main.R
import app.family.core.shared.main.ui.base.BaseActivity
import app.family.core.shared.main.dialog.IgnoreBatteryOptimizationsDialog
import app.family.core.shared.main.dialog.LocationServicesDialogHelper
import app.family.core.shared.main.databinding.ActivityDrivePermissionsBinding
import app.family.core.shared.main.permission.RuntimePermissionsManager
import app.family.core.shared.main.di.component.ActivityComponent
import app.family.core.shared.main.notificationbar.ServiceStatusNotificationBar
import app.family.core.shared.main.util.NotificationManagers
import com.tbruyelle.rxpermissions3.RxPermissions
import b.v.a.i
import b.v.a.q

import com.dallenia.safepath.family.core.data.model.ServiceStatusType
import com.dallenia.safepath.family.core.drive.DriveManager
import com.dallenia.safepath.family.core.notificationbar.BatterySavingActivatedNotificationBar
import com.gallevo.sdk.GallevoResolvableError

import io.reactivex.rxjava3.disposables.CompositeDisposable

class DrivePermissionsActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Assigned in onCreate from the activity component, before super.onCreate runs; it is also
     * used to build `locationServicesDialogHelper`.
     */
    lateinit var runtimePermissionsManager: RuntimePermissionsManager

    lateinit var rxPermissions: RxPermissions

    lateinit var ignoreBatteryOptimizationsDialog: IgnoreBatteryOptimizationsDialog

    lateinit var driveManager: DriveManager

    lateinit var locationServicesDialogHelper: LocationServicesDialogHelper

    /**
     * Holds the activity-recognition request subscriptions so onDestroy can dispose of them
     * together.
     */
    val disposables = CompositeDisposable()

    // Inflates the layout and binds each required view, reporting the first missing one
    val binding: ActivityDrivePermissionsBinding by lazy {
        // Inflated without a parent, so the root carries no parent layout params; it is later
        // passed to setContentView.
        val view = layoutInflater.inflate(R.layout.activity_drive_permissions, null, false)
        // `id` always holds the last looked-up ID, so the exception below can name the view that
        // was missing. For example, if overlay_button is absent, the block returns early with `id`
        // set to R.id.overlay_button.
        var id = R.id.activity_recognition_button
        run bind@{
            val activityRecognitionButton = view.findViewById<Button>(id) ?: return@bind
            id = R.id.background_restriction_button
            val backgroundRestrictionButton = view.findViewById<Button>(id) ?: return@bind
            id = R.id.battery_optimization_button
            val batteryOptimizationButton = view.findViewById<Button>(id) ?: return@bind
            id = R.id.enabled_text_View
            val enabledTextView = view.findViewById<TextView>(id) ?: return@bind
            id = R.id.google_play_settings_button
            val googlePlaySettingsButton = view.findViewById<Button>(id) ?: return@bind
            id = R.id.location_permission_button
            val locationPermissionButton = view.findViewById<Button>(id) ?: return@bind
            id = R.id.location_settings_button
            val locationSettingsButton = view.findViewById<Button>(id) ?: return@bind
            id = R.id.one_plus_button
            val onePlusButton = view.findViewById<Button>(id) ?: return@bind
            id = R.id.overlay_button
            val overlayButton = view.findViewById<Button>(id) ?: return@bind
            id = R.id.power_save_mode_button
            val powerSaveModeButton = view.findViewById<Button>(id) ?: return@bind
            id = R.id.wifi_scanning_button
            val wifiScanningButton = view.findViewById<Button>(id) ?: return@bind
            // Reached only when all eleven views were found; the root is cast to ConstraintLayout,
            // so a different root type throws ClassCastException.
            return@lazy ActivityDrivePermissionsBinding(
                    view as ConstraintLayout, activityRecognitionButton, backgroundRestrictionButton,
                    batteryOptimizationButton, enabledTextView, googlePlaySettingsButton,
                    locationPermissionButton, locationSettingsButton, onePlusButton,
                    overlayButton, powerSaveModeButton, wifiScanningButton)
        }
        // Reached only after an early `return@bind`, meaning one findViewById call returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Left empty because the dependencies are pulled from the component by hand at the start of
     * onCreate.
     */
    override fun inject() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        (getComponent() as ActivityComponent.Impl).also {
            runtimePermissionsManager = it.outerComponent.runtimePermissionsManagerProvider.get()
            rxPermissions = RxPermissions(it.activity)
            ignoreBatteryOptimizationsDialog = it.ignoreBatteryOptimizationsDialogProvider.get()
            driveManager = app.family.core.common.main.di.component.ActivityComponent.AppScope(it.outerComponent).provideDriveManager()
        }
        // Runs after the fields are assigned, so every lateinit above is set before the base class
        // and the listeners below can touch them.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Needs `runtimePermissionsManager`, so it must stay after the assignments above.
        locationServicesDialogHelper = LocationServicesDialogHelper(this, null, runtimePermissionsManager.getLocationPermission())

        binding.powerSaveModeButton.setOnClickListener {
            val notificationBar = BatterySavingActivatedNotificationBar(this)
            val notification = notificationBar.buildNotification()
            // From API 26 a notification is posted only through a registered channel, so the
            // channel is created first. Repeating this call for an existing channel is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManagers.get(notificationBar.context).createNotificationChannel(notificationBar.channel)
            }
            // Nothing is posted when the notification bar builds no notification. When one is
            // built, it goes out under that class's tag with ID 1, replacing any earlier one with
            // the same tag and ID.
            if (notification != null) {
                NotificationManagers.get(notificationBar.context)
                        .notify(BatterySavingActivatedNotificationBar.NOTIFICATION_TAG, 1, notification)
            }
        }
        binding.backgroundRestrictionButton.setOnClickListener {
            ignoreBatteryOptimizationsDialog.show()
        }
        binding.activityRecognitionButton.setOnClickListener {
            // The result and error are ignored. The subscription is kept in `disposables` so it
            // ends no later than onDestroy.
            disposables.add(runtimePermissionsManager.requestActivityRecognition(rxPermissions)
                    .subscribe({ }, { }, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION))
        }
        binding.overlayButton.setOnClickListener {
            // The "package:" URI opens the overlay setting page for this app rather than the
            // general list.
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
        }
        binding.googlePlaySettingsButton.setOnClickListener {
            locationServicesDialogHelper.show()
        }
        binding.locationPermissionButton.setOnClickListener {
            launchActivity(LocationPermissionActivity::class.java, null, -1)
            // Finishing removes this screen from the back stack. The status is then only refreshed
            // when the screen is opened again.
            finish()
        }
        binding.locationSettingsButton.setOnClickListener {
            locationServicesDialogHelper.show()
        }
        binding.batteryOptimizationButton.setOnClickListener {
            ignoreBatteryOptimizationsDialog.show()
        }
        binding.wifiScanningButton.setOnClickListener {
            val notificationBar = ServiceStatusNotificationBar(this)
            // Setting the type before buildNotification lets the built notification and its tag
            // reflect the WIFI status.
            notificationBar.serviceStatusType = ServiceStatusType.WIFI
            val notification = notificationBar.buildNotification()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManagers.get(notificationBar.context).createNotificationChannel(notificationBar.channel)
            }
            if (notification != null) {
                NotificationManagers.get(notificationBar.context)
                        .notify(notificationBar.getNotificationTag(), 1, notification)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed after super.onDestroy. After this, `disposables` rejects any further additions.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on each resume, so returning from a settings screen shows the current setup
        // state.
        binding.enabledTextView.text = if (driveManager.isSetup()) "ENABLED" else "DISABLED"
        // Enable each button only while the matching Gallevo setting error is reported
        i.b(this) {
            // If the callback value or its `a` list is null, no button state changes and no
            // preferences are written.
            it?.also { gallevoSettings ->
                gallevoSettings.a?.also {
                    binding.powerSaveModeButton.isEnabled = it.any { it.type == q.POWER_SAVER_MODE_ENABLED }
                    binding.backgroundRestrictionButton.isEnabled = it.any { it.type == q.BACKGROUND_RESTRICTION_ENABLED }
                    binding.locationPermissionButton.isEnabled = it.any { it.type == q.LOCATION_PERMISSION_DENIED }
                    binding.batteryOptimizationButton.isEnabled = it.any { it.type == q.BATTERY_OPTIMIZATION_ENABLED }
                    // Only the first match is used. The button's listener is attached only when
                    // that match is a GallevoResolvableError, because only then is a
                    // navigableIntent available.
                    val error = it.firstOrNull { it.type == q.ONE_PLUS_DEEP_OPTIMIZATION }
                    binding.onePlusButton.isEnabled = if (error is GallevoResolvableError) {
                        binding.onePlusButton.setOnClickListener {
                            // Launches the intent carried by the error, then finishes this screen,
                            // as with the location permission button.
                            startActivity(error.navigableIntent)
                            finish()
                        }
                        true
                    } else {
                        false
                    }
                    binding.locationSettingsButton.isEnabled = it.any { it.type == q.LOCATION_SETTINGS_ERROR }
                    binding.wifiScanningButton.isEnabled = it.any { it.type == q.WIFI_SCANNING_DISABLED }
                    binding.googlePlaySettingsButton.isEnabled = it.any { it.type == q.GOOGLE_PLAY_SETTINGS_ERROR }
                    binding.activityRecognitionButton.isEnabled = it.any { it.type == q.ACTIVITY_RECOGNITION_PERMISSION_DENIED }
                    binding.overlayButton.isEnabled = it.any { it.type == q.OVERLAY_PERMISSION_DENIED }

                    // Every element of `a` is logged at debug level and every element of `b` at
                    // warning level, under the "DriveSDK" tag.
                    gallevoSettings.a.forEach { timber.log.Timber.tag("DriveSDK").d("error " + it.type) }
                    gallevoSettings.b.forEach { timber.log.Timber.tag("DriveSDK").w("warning " + it.a) }

                    driveManager.sharedPreferences.edit {
                        // Stores true when list `a` has at least one element. Because the buttons
                        // were enabled from the same list, the flag is true whenever any `a`
                        // element exists, even one whose type has no button.
                        putBoolean("SP_DRIVE_HAS_ERRORS", gallevoSettings.a.isNotEmpty())
                    }
                    // A separate edit block, so the second flag is applied on its own after the
                    // first. It stores true when list `b` is non-empty.
                    driveManager.sharedPreferences.edit {
                        putBoolean("SP_DRIVE_HAS_WARNINGS", gallevoSettings.b.isNotEmpty())
                    }
                }
            }
        }
    }
}
