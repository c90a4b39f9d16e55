/*
 * Shows whether one device is the default for its profile and lets the user make it the default.
 * onCreate injects dependencies and reads the device udid and flags from the intent. It then loads
 * the device through DeviceViewModel and closes at once if none is found. The isDefault flag
 * decides which of two buttons is shown, which description strings updateDescription uses and what
 * a tap does. Once set up, the activity listens on the EventBus for device deletions and shows a
 * missing-item dialog when its device is gone; onDestroy unregisters and disposes.
 */
package com.dallenia.safepath.family.core.activity.detail

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.dallenia.safepath.family.core.data.model.Device
import app.common2.ToolbarHelper
import databinding.DefaultDeviceBinding
import app.di.ActivityComponentImpl
import dialogs.DeviceRemover
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import events.DeviceEvent
import timber.log.Timber
import org.greenrobot.eventbus.ThreadMode
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import androidx.core.text.HtmlCompat
import presentation.BaseActivity
import app.device.Constants
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import app.detail.actions.DeviceViewModel

class DefaultDeviceActivity : BaseActivity() {
    companion object {
        const val NO_VALUE: Int = 0
    }

    /**
     * Set in onCreate before viewModel is first read; the lazy viewModel reads it on first access,
     * so touching viewModel earlier would fail on an uninitialized lateinit.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: DeviceViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DeviceViewModel::class.java)
    }

    // Inflates the layout and binds its views, failing on the first required view that is missing.
    val binding: DefaultDeviceBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_default_devices, null, false)
        // missingId moves to each id just before its lookup, so the exception below names the
        // exact view that was absent; the image view is checked but not kept in the binding.
        var missingId = ViewIds.default_device_description
        val description = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (description != null) {
            missingId = ViewIds.default_device_image
            if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
                missingId = ViewIds.default_device_list_button
                val listButton = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (listButton != null) {
                    missingId = ViewIds.default_device_set_default_button
                    val setDefaultButton = ViewBindings.findChildViewById<Button>(view, missingId)
                    if (setDefaultButton != null) {
                        missingId = ViewIds.default_device_title
                        val title = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (title != null) {
                            return@lazy DefaultDeviceBinding(view as ConstraintLayout, description, listButton, setDefaultButton, title)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    lateinit var eventBus: EventBus

    var udid: String = ""
    /**
     * Stays at Constants.UNKNOWN_PROFILE_ID when the intent has no EXTRA_PROFILE_ID, since that is
     * also the default passed to getLongExtra.
     */
    var profileId: Long? = Constants.UNKNOWN_PROFILE_ID
    /**
     * Assigned only when the lookup in onCreate succeeds. onEvent reads it, and onEvent can only
     * run after registration, which comes after this assignment.
     */
    lateinit var device: Device
    var fromMap: Boolean = false
    var onlySingleLocation: Boolean = false

    lateinit var deviceDialogHelper: DeviceRemover

    val disposables = CompositeDisposable()

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            setTitleRes(StringIds.default_device_toolbar)
            homeAsUpEnabled = true
        }.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the dependencies from the activity component.
        (getActivityComponent() as ActivityComponentImpl).apply {
            notificationHelper = appComponent.notificationHelper()
            analyticsEventLogger = appComponent.analyticsEventLogger()
            deviceDialogHelper = deviceDialogHelperProvider.get()
            viewModelFactory = appComponent.viewModelFactoryProvider.get()
            eventBus = appComponent.eventBusProvider.get()
        }

        // Runs after injection, so the injected fields are set before the base onCreate and before
        // binding and viewModel are first touched below.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        intent.apply {
            // A missing udid becomes an empty string rather than null, so later lookups always get
            // a String.
            udid = getStringExtra("EXTRA_DEVICE_UDID") ?: ""
            profileId = getLongExtra("EXTRA_PROFILE_ID", Constants.UNKNOWN_PROFILE_ID)
            fromMap = getBooleanExtra("EXTRA_DEVICE_DETAILS_FROM_MAP", false)
            onlySingleLocation = getBooleanExtra("EXTRA_ONLY_SINGLE_LOCATION_ALLOWED", false)
        }

        // If no device is found, the activity finishes and returns before any click listener is
        // set and before EventBus registration; this is why onDestroy checks isRegistered.
        device = viewModel.getDevice(udid) ?: run {
            Timber.d("Device is null. Closing the activity")
            finish()
            return
        }

        ViewCompat.setScreenReaderFocusable(binding.title, true)

        // A device the service cannot find counts as not default, which shows the set-default
        // button.
        val isDefault = viewModel.deviceService.get(udid)?.isDefault ?: false

        // The list button text carries the profile name. With isDefault true, only this button
        // shows and set-default is hidden; with false, it is the reverse, so exactly one of the
        // two is visible.
        binding.defaultDeviceListButton.text = getString(StringIds.default_device_button, viewModel.getProfileName(udid))
        binding.defaultDeviceListButton.visibility = if (isDefault) View.VISIBLE else View.GONE
        binding.defaultDeviceSetDefaultButton.visibility = if (isDefault) View.GONE else View.VISIBLE

        // onlySingleLocation picks the profile-location title and description pair; otherwise the
        // family-map pair is used. Both go through updateDescription with the same isDefault.
        if (onlySingleLocation) {
            val mapName = getString(StringIds.device_details_default_for_profile_location)
            updateDescription(
                mapName,
                StringIds.default_device_description_default_profile_location,
                StringIds.not_default_device_description_default_profile_location,
                isDefault
            )
        } else {
            val mapName = getString(StringIds.device_details_default_on_family_map)
            updateDescription(
                mapName,
                StringIds.default_device_description,
                StringIds.not_default_device_description,
                isDefault
            )
        }
        // A default device only needs a way back, so its button just closes. Otherwise a tap makes
        // this udid the default and then closes.
        if (isDefault) {
            binding.defaultDeviceListButton.setOnClickListener { finish() }
        } else {
            binding.defaultDeviceSetDefaultButton.setOnClickListener {
                viewModel.setDefaultDevice(udid)
                finish()
            }
        }
        eventBus.register(this)
    }

    /**
     * Puts mapName in the title and fills the description from one of two format strings. For a
     * default device it uses the device and profile names. Otherwise it uses the device name and
     * the name of the profile's current default, or an empty string if the profile has none.
     */
    fun updateDescription(mapName: String, isDefaultRes: Int, isNotDefaultRes: Int, isDefault: Boolean) {
        binding.title.text = mapName

        val deviceName = binding.description
        val descriptionText =
            if (isDefault) {
                getString(isDefaultRes, viewModel.getDeviceName(udid), viewModel.getProfileName(udid))
            } else {
                // Names the device that is currently the default one of the same profile.
                getString(
                    isNotDefaultRes,
                    viewModel.getDeviceName(udid),
                    viewModel.deviceService.getDevicesByProfile(viewModel.getDevice(udid)?.profile)
                        .firstOrNull { it.isDefault }?.name ?: ""
                )
            }
        // Parses the formatted string as HTML in legacy mode, so markup in the string resources is
        // rendered rather than shown as text.
        deviceName.text = HtmlCompat.fromHtml(descriptionText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards the unregister because the early return in onCreate can leave the activity
        // unregistered.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
        disposables.dispose()
    }

    @Subscribe(threadMode = ThreadMode.MAIN) fun onEvent(event: DeviceEvent) {
        // Reacts only to deletions that removed this device, checked by looking it up again. The
        // cached device supplies the name and profile because that lookup now returns null.
        if ("DEVICE_DELETED" == event.type && viewModel.getDevice(udid) == null) {
            showDialogIfActive(deviceDialogHelper.showItemMissingDialog(device.name, device.profile, fromMap))
        }
    }
}
