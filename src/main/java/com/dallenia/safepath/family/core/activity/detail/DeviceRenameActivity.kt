/*
 * Lets the user rename a device. onCreate injects services, wires the save button and a text
 * watcher, then picks a Single that loads the device by udid or else by id. It subscribes on the
 * io scheduler and fills the name field on the main thread. Saving sends the field text with the
 * loaded device to renameDevice and closes. A device-deleted event reloads the device; onDestroy
 * cancels pending loads and unregisters from the EventBus.
 */
package com.dallenia.safepath.family.core.activity.detail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StatusToolbarBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dallenia.safepath.family.core.data.model.Device
import app.common2.ToolbarHelper
import app.common2.hideKeyboard
import databinding.DeviceRenameBinding
import app.di.ActivityComponentImpl
import io.reactivex.rxjava3.disposables.CompositeDisposable
import api.error.ErrorMapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import events.DeviceEvent
import timber.log.Timber
import org.greenrobot.eventbus.ThreadMode
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import io.reactivex.rxjava3.core.Single
import presentation.BaseResumeActivity
import app.device.SchedulerProvider
import androidx.viewbinding.ViewBindings
import app.detail.actions.DeviceFinder
import app.detail.actions.DeviceServices

class DeviceRenameActivity : BaseResumeActivity() {
    companion object {
        const val NO_VALUE: Int = 0
    }

    lateinit var deviceRenameViewModel: DeviceServices
    lateinit var schedulerProvider: SchedulerProvider
    /**
     * Set only by a successful load; onEvent checks isInitialized because events can arrive before
     * the load finishes.
     */
    lateinit var device: Device
    lateinit var eventBus: EventBus

    /**
     * Holds the load and reload subscriptions so onDestroy can cancel them together.
     */
    val disposables = CompositeDisposable()

    // Inflates the layout and binds its views, failing on the first required view that is missing.
    val binding: DeviceRenameBinding by lazy {
        // missingId is advanced before each lookup so the message names the absent view. The input
        // layout is checked but not kept, and the toolbar is bound separately.
        val view = layoutInflater.inflate(LayoutIds.activity_device_rename, null, false)
        var missingId = ViewIds.name_input_layout
        if (ViewBindings.findChildViewById<TextInputLayout>(view, missingId) != null) {
            missingId = ViewIds.name_text_input_edit_text
            val nameText = ViewBindings.findChildViewById<TextInputEditText>(view, missingId)
            if (nameText != null) {
                missingId = ViewIds.save_button
                val saveButton = ViewBindings.findChildViewById<Button>(view, missingId)
                if (saveButton != null) {
                    missingId = ViewIds.toolbar
                    val toolbar = ViewBindings.findChildViewById<View>(view, missingId)
                    if (toolbar != null) {
                        StatusToolbarBinding.bindToolbarView(toolbar)
                        return@lazy DeviceRenameBinding(view as ConstraintLayout, nameText, saveButton)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            setTitleRes(StringIds.device_rename_title_activity)
            colorRes = StyleResources.SafePath_Toolbar_Transparent_ColorC
            homeAsUpEnabled = true
        }.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the dependencies from the activity component.
        (getActivityComponent() as ActivityComponentImpl).apply {
            notificationHelper = appComponent.notificationHelper()
            analyticsEventLogger = appComponent.analyticsEventLogger()
            deviceDialogHelperProvider.get()
            // Builds DeviceServices from the device service, cast to AlertSyncService, and the
            // profile service; homeBaseDevicesService used below comes from this object.
            deviceRenameViewModel = DeviceServices(appComponent.deviceServiceProvider.get() as com.dallenia.safepath.family.core.data.service.AlertSyncService, appComponent.profileServiceProvider.get())
            eventBus = appComponent.eventBusProvider.get()
            provideGlideManager()
            schedulerProvider = appComponent.schedulerProviderProvider.get()
        }

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.saveButton.setOnClickListener {
            // Sends the raw field text; the watcher keeps the button disabled while that text is
            // empty or only whitespace.
            deviceRenameViewModel.renameDevice(device, binding.nameTextInputEditText.text.toString())
            finish()
        }
        binding.nameTextInputEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // For example, "  " disables save and "Phone" enables it. setText in the load
                    // callback also fires this, so the button state follows the loaded name.
                    binding.saveButton.isEnabled = !(s.isNullOrBlank())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }
        )
        intent.getBooleanExtra("EXTRA_DEVICE_DETAILS_FROM_MAP", false)
        val deviceUdid: String? = intent.getStringExtra("EXTRA_DEVICE_UDID")
        val deviceId: String? = intent.getStringExtra("EXTRA_DEVICE_ID")

        // Loads the device by its udid, or else by its id.
        val deviceSingle: Single<Device> = when {
            // The udid wins when both extras are present. If neither is present, the activity
            // finishes and returns before subscribing or registering.
            deviceUdid.isNullOrEmpty().not() ->
                deviceRenameViewModel.homeBaseDevicesService.getDevice(deviceUdid.orEmpty())

            // Takes only the first emission of observeDevices and maps it through DeviceFinder
            // built with the id; firstOrError signals an error if the stream completes without
            // emitting.
            deviceId.isNullOrEmpty().not() ->
                deviceRenameViewModel.homeBaseDevicesService.observeDevices().firstOrError().map(
                    DeviceFinder<Any, Any>(
                        deviceId.orEmpty()
                    )
                )

            else -> {
                finish()
                return
            }
        }

        // Loading is shown on subscribe and hidden on success or in the error handler, so it is
        // cleared on both outcomes. Errors are logged and mapped to an error type for
        // queryWithParams.
        disposables.add(
            deviceSingle.subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .doOnSubscribe { setLoadingVisible(true, null) }
                .doOnSuccess { setLoadingVisible(false, null) }
                .subscribe(
                    { result ->
                        device = result
                        binding.nameTextInputEditText.setText(result.name)
                    },
                    { t ->
                        setLoadingVisible(false, null)
                        Timber.e(t)
                        queryWithParams(ErrorMapper.errorTypeOf(t))
                    }
                )
        )

        eventBus.register(this)
    }

    override fun onDestroy() {
        // Cancels pending loads before teardown so their callbacks no longer reach this activity's
        // views.
        disposables.clear()
        super.onDestroy()
        // The guard covers the early return in onCreate that skips registration.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) fun onEvent(event: DeviceEvent) {
        if ("DEVICE_DELETED" == event.type && ::device.isInitialized) {
            // Reloads the device in the background; the result is not used further.
            disposables.add(
                deviceRenameViewModel.homeBaseDevicesService.getDevice(device.udid)
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .subscribe({ }, { t -> Timber.e(t) })
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard only when the activity is finishing, not on a plain pause.
        if (isFinishing) {
            hideKeyboard(this)
        }
    }
}
