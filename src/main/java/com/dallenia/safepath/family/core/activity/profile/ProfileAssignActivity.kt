/*
 * Screen that moves one device, named by a udid or id extra, to another profile. onCreate injects
 * dependencies, checks its inputs, loads the device in the background and then lists the
 * compatible profiles. Picking a row reassigns the device, and failures are shown in dialogs. A
 * deletion event re-queries the device and may show a missing-item dialog. All subscriptions share
 * one CompositeDisposable, which is disposed in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.profile

import android.os.Bundle
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ActivityComponentImpl
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import app.detail.actions.ProfileComparator as ComparatorAdapter
import dialogs.DeviceRemover
import app.device.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.viewbinding.ViewBindings
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.profile.DeviceAssigner
import app.profile.ProfileAssignRunnable
import app.profile.ProfileOrder
import app.profile.ProfileViewModel2
import app.refresh.RefreshEvent as DeviceUpdateEvent
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import org.greenrobot.eventbus.ThreadMode
import app.callback.ErrorDialogCallback
import app.family.ui.ProfileAssignAdapter
import app.common2.ToolbarHelper
import presentation.BaseResumeActivity
import timber.log.Timber
import app.ui.binding2.FrameBinding
import com.afollestad.materialdialogs.MaterialDialog
import api.error.ErrorMapper
import api.error.ErrorType

class ProfileAssignActivity : BaseResumeActivity(), ProfileAssignAdapter.ProfileSelectListener {

    /**
     * Created only after the device loads in onCreate, so any use before then fails as
     * uninitialized.
     */
    private lateinit var profileAssignAdapter: ProfileAssignAdapter

    lateinit var binding: FrameBinding

    /**
     * Either this or deviceId must be present; both are passed to every getDevice call.
     */
    @JvmField var deviceUdid: String? = null

    @JvmField var deviceId: String? = null

    /**
     * Remembered from the loaded device so the missing-item dialog can still name it after
     * deletion.
     */
    private var deviceName: String? = null

    private var deviceProfileId: Long? = null

    lateinit var deviceDialogHelper: DeviceRemover

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var schedulerProvider: SchedulerProvider

    lateinit var eventBus: EventBus

    lateinit var requestManager: RequestManager

    /**
     * Resolved lazily because viewModelFactory is only set inside onCreate; reading this earlier
     * would throw.
     */
    val viewModel: ProfileViewModel2 by lazy {
        ViewModelProvider(this, viewModelFactory)[ProfileViewModel2::class.java]
    }

    /**
     * Holds every subscription started here; disposed in onDestroy so callbacks stop reaching a
     * destroyed screen.
     */
    private val disposables = CompositeDisposable()

    override fun afterContentViewSet() {
        with(ToolbarHelper(this)) {
            setTitleRes(StringIds.profile_assign_title_activity)
            homeAsUpEnabled = true

            applyToolbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are assigned before super.onCreate runs, so they are already set for
        // anything that runs during it.
        val component = getActivityComponent() as ActivityComponentImpl
        notificationHelper = component.appComponent.provideNotificationHelper()
        analyticsEventLogger = component.appComponent.provideAnalyticsEventLogger()
        deviceDialogHelper = component.notificationProvider.get()
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
        eventBus = component.appComponent.eventBusProvider.get()
        requestManager = component.provideGlideManager()
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(LayoutIds.activity_profile_assign, null, false)
        val recyclerViewId = ViewIds.profile_assign_recycler_view
        // The recycler view is required; a layout without it fails at once, with the resource name
        // in the message.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, recyclerViewId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(recyclerViewId))
        binding = FrameBinding(view as ConstraintLayout, recyclerView, 1)
        setContentView(binding.rootLayout)

        deviceUdid = intent.getStringExtra(DEVICE_UDID)
        deviceId = intent.getStringExtra(DEVICE_ID)
        // The screen closes when the view model has no profile, or when both identifiers are
        // missing; one identifier alone is enough. For example, a null udid and an id of "42" give
        // true and false, so and yields false and setup continues.
        if (viewModel.profile == null ||
            deviceUdid.isNullOrEmpty() and deviceId.isNullOrEmpty()) {
            Timber.i("Missing activity requirements, finishing")
            finish()
            return
        }

        disposables.add(viewModel.getDevice(deviceUdid, deviceId)
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .doOnSubscribe { setLoadingVisible(true, null) }
            .doAfterTerminate { setLoadingVisible(false, null) }
            .subscribe({ device ->
                viewModel.profile?.let { profile ->
                    profileAssignAdapter = ProfileAssignAdapter(profile.id, device.profile,
                        requestManager, resources, this)
                    profileAssignAdapter.setup()

                    deviceName = device.name
                    deviceProfileId = device.profile

                    // device.profile is the device's current profile, and the view model's profile
                    // id becomes the selected id.
                    showProfiles(device.profile, profile.id)

                    // The adapter is attached only after the device loads, so the list stays empty
                    // until then.
                    with(binding.frameHolder as RecyclerView) {
                        layoutManager = LinearLayoutManager(context)
                        adapter = profileAssignAdapter
                    }
                }
            }, { error ->
                val errorType = ErrorMapper.errorTypeOf(error)
                showErrorDialog(errorType, ErrorDialogCallback(this, 11))
            }))

        // Registered last, so the early finish path above returns without ever registering.
        eventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The check covers that early finish path in onCreate, which never registered.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }

        disposables.dispose()
    }

    /**
     * Fetches the device again rather than reusing the loaded one; DeviceAssigner then turns it
     * into the assign completable for the picked profile.
     */
    override fun onProfileSelected(profile: Profile, position: Int) {
        disposables.add(viewModel
            .getDevice(deviceUdid, deviceId)
            .flatMapCompletable(DeviceAssigner(viewModel, profile))
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .doOnSubscribe {
                // The indicator is hidden in doFinally, so it goes away on success, on error and
                // on disposal.
                setLoadingVisible(true, null)
            }
            .doFinally { setLoadingVisible(false, null) }
            .subscribe(ProfileAssignRunnable(this, profile, position),
                {
                    // Redraws the list after a failed assignment so the rows reflect the adapter's
                    // current state.
                    profileAssignAdapter.notifyDataSetChanged()
                    Timber.e(it)
                    queryWithParams(ErrorMapper.errorTypeOf(it))
                }))
    }

    /**
     * FORBIDDEN shows the single-admin message about changing the profile type; any other type,
     * including null, falls back to the generic error dialog.
     */
    override fun queryWithParams(type: ErrorType?): MaterialDialog {
        if (type == ErrorType.FORBIDDEN) {
            return showMessageDialog(
                getString(StringIds.profile_settings_change_profile_type_single_admin_alert_title),
                getString(StringIds.profile_settings_change_profile_type_single_admin_alert_message),
                null
            )
        }
        return showErrorDialog(type, null)
    }

    /**
     * Lists the profiles the device can move to, based on the type of its current profile
     * profileId. Adults pair only with adults, and Child, Unmanaged and Home pair with each other;
     * hidden profiles are dropped unless they are Unmanaged. For example, a device on a Child
     * profile lists visible Child and Home profiles plus any Unmanaged one, but no adult. An
     * unknown profileId gives an empty list.
     */
    fun showProfiles(profileId: Long, selectedProfileId: Long) {
        with(profileAssignAdapter) {
            val profile = viewModel.profileService.findById(profileId)
            val availableProfiles = if (profile != null) {
                viewModel
                    .profileService
                    .getAll()
                    .filter {
                        ((it.type.isAdult() && profile.type.isAdult()) ||
                            (
                                arrayOf(
                                    ProfileType.Child,
                                    ProfileType.Unmanaged,
                                    ProfileType.Home
                                ).contains(it.type) && arrayOf(
                                    ProfileType.Child,
                                    ProfileType.Unmanaged,
                                    ProfileType.Home
                                ).contains(profile.type)
                                )) &&
                            (it.isVisible || it.type == ProfileType.Unmanaged)
                    }
                    .sortedWith(ComparatorAdapter(ProfileOrder.INSTANCE, 1))
            } else {
                emptyList()
            }

            setItems(availableProfiles)
            selectedProfileIndex = profileId
            this.selectedProfileId = selectedProfileId

            // A full refresh is used because both the items and the selection change.
            notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DeviceUpdateEvent) {
        // Any deletion triggers a re-check of this screen's device. Success does nothing, and only
        // an UNKNOWN_ERROR leads to the missing-item dialog.
        if ("DEVICE_DELETED" == event.action) {
            disposables.add(viewModel.getDevice(deviceUdid, deviceId)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribe({ }, {
                    if (ErrorMapper.errorTypeOf(it) == ErrorType.UNKNOWN_ERROR) {
                        // Uses the saved name and profile, since the device can no longer be
                        // loaded; the map flag comes from the launching intent and defaults to
                        // false.
                        showDialogIfActive(deviceDialogHelper.showItemMissingDialog(
                            deviceName,
                            deviceProfileId,
                            intent.getBooleanExtra(DEVICE_DETAILS_FROM_MAP, false)))
                    }
                }))
        }
    }

    /**
     * Intent extra keys read in onCreate and onEvent.
     */
    companion object {

        private const val DEVICE_UDID = "EXTRA_DEVICE_UDID"

        private const val DEVICE_ID = "EXTRA_DEVICE_ID"

        private const val DEVICE_DETAILS_FROM_MAP = "EXTRA_DEVICE_DETAILS_FROM_MAP"
    }
}
