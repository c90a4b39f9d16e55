/*
 * Debug screen that shows drive-recording state. It inflates its own layout into a view binding
 * and pulls the analytics tracker, scheduler provider and DriveManager from the activity
 * component. It then fills five text views once in onCreate from fixed text, the SDK
 * configuration, the DriveManager setup flag, a stored account ID and the configuration's device
 * ID. The values are read only at creation, so they do not refresh while the screen stays open.
 */
package com.dallenia.safepath.family.core.debug.drive

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.talvario.DriveManager
import app.common2.ToolbarHelper
import app.di.ActivityComponentImpl
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.ui.binding2.ActivityDriveProviderInfoBinding
import app.ui.binding2.AppBarBinding
import timber.log.Timber
import app.analytics.user.UploadListenerHub
import app.device.SchedulerProvider
import com.talvario.sdk.AppConfiguration
import presentation.BaseActivity

class DriveProviderInfoActivity : BaseActivity() {
    /**
     * Inflated on first access, at setContentView in onCreate. The root is inflated with no parent
     * and must be a ConstraintLayout, or the cast below throws.
     */
    val binding: ActivityDriveProviderInfoBinding by lazy {
        val rootView = layoutInflater.inflate(LayoutIds.activity_drive_provider_info, null, false)
        // Required views are looked up in order; the first missing one is reported by its ID.
        var id = ViewIds.app_bar
        // A lookup that finds nothing leaves the run block early with id still naming that view,
        // so the throw after the block runs only on failure. A complete lookup returns from lazy
        // directly.
        run bind@{
            val appBar = ViewBindings.findChildViewById<View>(rootView, id) ?: return@bind
            // The app bar is only checked and bound; it is not kept in the resulting binding.
            AppBarBinding.bind(appBar)
            id = ViewIds.build_version_text_view
            val buildVersionTextView = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@bind
            id = ViewIds.device_id_text_view
            val deviceIdTextView = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@bind
            id = ViewIds.provider_text_view
            val providerTextView = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@bind
            id = ViewIds.setup_status_text_view
            val setupStatusTextView = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@bind
            id = ViewIds.user_id_text_view
            val userIdTextView = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@bind
            return@lazy ActivityDriveProviderInfoBinding(
                rootView as ConstraintLayout,
                buildVersionTextView,
                deviceIdTextView,
                providerTextView,
                setupStatusTextView,
                userIdTextView
            )
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
    lateinit var analyticsTracker: UploadListenerHub
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var driveManager: DriveManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The component is cast to its concrete implementation to reach the application component.
        // The drive manager provider's result is also cast, which throws if it is not a
        // DriveManager.
        val component = getActivityComponent() as ActivityComponentImpl
        analyticsTracker = component.applicationComponent.analyticsTracker()
        schedulerProvider = component.applicationComponent.schedulerProviderProvider.get()
        driveManager = component.applicationComponent.driveManagerProvider.get() as DriveManager

        setContentView(binding.root)

        binding.providerTextView.text = "Provider: CMT"
        // A RuntimeException while reading the SDK configuration is logged and shown as N/A
        // instead of failing the screen.
        binding.buildVersionTextView.text = "Build Version: ${try {
            val sdkVersion = AppConfiguration.getConfiguration(this).getSdkVersion()
            sdkVersion
        } catch (error: RuntimeException) {
            Timber.e(error)
            "N/A"
        }}"
        binding.setupStatusTextView.text = if (driveManager.isSetup) {
            "Setup Status: Complete"
        } else {
            "Setup Status: Incomplete"
        }
        // No stored account ID shows N/A, while a null configuration leaves the device ID empty.
        binding.userIdTextView.text = "User ID: ${driveManager.sharedPreferences.getString("PREFS_LOGGED_IN_DRIVE_ACCOUNT_ID", null) ?: "N/A"}"
        binding.deviceIdTextView.text = "Device ID: ${driveManager.configuration?.deviceID ?: ""}"
    }

    /**
     * Turns on the up arrow and sets the title before the helper applies them.
     */
    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this).apply {
            homeAsUpEnabled = true
            title = "Drive Provider Info"
        }
        toolbarHelper.applyToolbar()
    }
}
