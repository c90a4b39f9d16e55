/*
 * Lets the user set, per family member, which geofence transitions are exceptions for a safe zone,
 * and whether the zone notifies at all. onCreate takes dependencies from the activity component
 * and reads the zone and the edit flag from the intent. It then waits for the first profile-ID
 * emission before wiring the create button, the notify switch, the adapter and the list, and only
 * then loads the profiles with devices into the adapter. The adapter reports exception sets back
 * through onExceptionsChanged, which collects them and writes them into geofenceConfiguration.
 * Every subscription goes into one CompositeDisposable, which is cleared in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.safezone

import app.family.ui.SafezoneProfileAdapter
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.AppBarBinding
import bindings.SafeZonesFamilyMembersBinding
import callbacks.CheckedChangeListener
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.Geofence
import com.dallenia.safepath.family.core.data.model.GeofenceConfiguration
import com.dallenia.safepath.family.core.data.model.GeofenceTransition
import com.dallenia.safepath.family.core.data.service.ProfileService
import androidx.core.content.ContextCompat
import app.di.ActivityComponentImpl
import io.reactivex.rxjava3.disposables.CompositeDisposable
import parentalcontrol.timelimit.ClickRouter
import timber.log.Timber
import app.resources4.ColorIds
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.safezone.ProfilesWithDefaultDeviceSorter
import app.safezone.SafeZoneErrorHandler
import app.safezone.SafeZonesFamilyMembersAddTask
import app.safezone.SafeZonesFamilyMembersEditTask
import app.safezone.SafeZonesFamilyMembersViewModel
import app.safezone.ShowProgressOnSuccess
import app.device.SchedulerProvider
import app.binding.StatusToolbarBinding
import app.common2.ToolbarHelper
import app.analytics.user.UploadListenerHub
import presentation.BaseActivity
import androidx.viewbinding.ViewBindings

class SafeZonesFamilyMembersActivity :
        BaseActivity(),
        SafezoneProfileAdapter.ExceptionListener {
    companion object {
        /**
         * Intent key for the Geofence parcelable; when it is absent, geofence stays null.
         */
        const val EXTRA_SAFEZONE = "EXTRA_SAFEZONE"
        /**
         * Intent key for the boolean edit flag; when true, the create button is hidden and back
         * goes through fetchGeofence.
         */
        const val EXTRA_SAFEZONE_EDIT_MODE = "EXTRA_SAFEZONE_EDIT_MODE"
    }

    /**
     * Per-profile transition exceptions keyed by profile ID; a later report for the same profile
     * replaces the earlier set.
     */
    private val exceptions = mutableMapOf<Long, Set<GeofenceTransition>>()

    /**
     * Checked by hand: id tracks lookups in the root view, while topLayoutId tracks lookups inside
     * top_layout. A missing bell icon or switch is therefore reported using top_layout's own
     * resources.
     */
    val binding: SafeZonesFamilyMembersBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_safe_zones_family_members, null, false)
        var id = ViewIds.family_members_recycler_view
        val recyclerView = ViewBindings.findChildViewById<android.view.View>(view, id) as RecyclerView?
        if (recyclerView != null) {
            id = ViewIds.safeZone_create_area_button
            val button = ViewBindings.findChildViewById<android.view.View>(view, id) as Button?
            if (button != null) {
                id = ViewIds.toolbar
                val toolbar: View? = ViewBindings.findChildViewById<android.view.View>(view, id)
                if (toolbar != null) {
                    StatusToolbarBinding.bind(toolbar)
                    id = ViewIds.top_layout
                    val topLayout: View? = ViewBindings.findChildViewById<android.view.View>(view, id)
                    if (topLayout != null) {
                        var topLayoutId = ViewIds.bell_icon
                        val bellIcon = ViewBindings.findChildViewById<android.view.View>(topLayout, topLayoutId) as ImageView?
                        if (bellIcon != null) {
                            topLayoutId = ViewIds.notified_switch_button
                            val notifiedSwitch =
                                ViewBindings.findChildViewById<android.view.View>(topLayout, topLayoutId) as SwitchCompat?
                            if (notifiedSwitch != null) {
                                val topLayoutBinding = AppBarBinding(
                                    topLayout as ConstraintLayout,
                                    bellIcon,
                                    notifiedSwitch,
                                    9
                                )
                                return@lazy SafeZonesFamilyMembersBinding(
                                    view as ConstraintLayout,
                                    recyclerView,
                                    button,
                                    topLayoutBinding
                                )
                            }
                        }
                        // Only reached when bell_icon or notified_switch_button is missing inside
                        // top_layout.
                        val resourceName = topLayout.resources.getResourceName(topLayoutId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                }
            }
        }
        // Reached for a missing recycler view, create button, toolbar or top layout; id names
        // whichever lookup failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    lateinit var requestManager: RequestManager
    lateinit var analytics: UploadListenerHub
    lateinit var viewModel: SafeZonesFamilyMembersViewModel
    lateinit var geofenceManagementViewModel: SafeZoneLocator
    lateinit var geofenceService: com.dallenia.safepath.family.core.data.service.GeofenceService
    lateinit var schedulerProvider: SchedulerProvider
    /**
     * Null when the intent carries no zone; it is passed as is to the adapter and to
     * fetchGeofence.
     */
    private var geofence: Geofence? = null
    private lateinit var familyMembersAdapter: SafezoneProfileAdapter
    private lateinit var notifiedSwitchButton: androidx.appcompat.widget.SwitchCompat
    /**
     * Set inside the profile-ID callback. Until then it is null, and the safe calls in
     * onExceptionsChanged write nothing.
     */
    @JvmField var geofenceConfiguration: GeofenceConfiguration? = null

    private val disposables = CompositeDisposable()
    /**
     * Stays false when the extra is missing.
     */
    private var editMode: Boolean = false

    /**
     * Called by the adapter, which receives this activity as its listener. A null profile ID
     * stores nothing but still enables the configuration and reassigns the map. Example: reports
     * for profiles 7 and 9 leave two entries, and a second report for 7 overwrites its set.
     */
    override fun onExceptionsChanged(
        profileId: Long?,
        exceptions: Set<GeofenceTransition>
    ) {
        if (profileId != null) {
            this.exceptions[profileId] = exceptions
        }
        // Any exception change turns the configuration on, whatever state it had before.
        geofenceConfiguration?.enabled = true
        geofenceConfiguration?.exceptions = this.exceptions
    }

    /**
     * Sets the toolbar title and up arrow, applying the toolbar last.
     */
    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            setTitleRes(StringIds.safezones_family_members_toolbar_title)
            homeAsUpEnabled = true
            applyToolbar()
        }
    }

    /**
     * In edit mode, back does not close the screen itself. fetchGeofence runs with
     * ShowProgressOnSuccess on subscribe, SafeZonesFamilyMembersAddTask when the stream ends or is
     * disposed, SafeZonesFamilyMembersEditTask on success and SafeZoneErrorHandler on error.
     */
    override fun onBackPressed() {
        if (editMode) {
            disposables.add(
                geofenceManagementViewModel.fetchGeofence(geofence)
                    .doOnSubscribe(ShowProgressOnSuccess(this))
                    .doFinally(SafeZonesFamilyMembersAddTask(this, 0))
                    .subscribe(
                        SafeZonesFamilyMembersEditTask(this, 0),
                        SafeZoneErrorHandler(this)
                    )
            )
        } else {
            super.onBackPressed()
        }
    }

    /**
     * All dependencies are assigned before super.onCreate. The UI wiring waits on the profile-ID
     * stream, while setContentView runs at the end of this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val activitySetupComponent = activityComponent
        (activitySetupComponent as ActivityComponentImpl).run {
            notificationHelper = appComponent.notificationHelper()
            analyticsEventLogger = appComponent.provideAnalytics()
            requestManager = provideGlideManager()
            analytics = appComponent.provideAnalytics()
            viewModel = createSyncWorker()
            // A new locator is built from nine component values on every onCreate instead of being
            // taken ready-made from the component.
            geofenceManagementViewModel = SafeZoneLocator(appComponent.appSettingsProvider.get(), appComponent.geofenceServiceProvider.get(), appComponent.locationRepositoryProvider.get(), appComponent.appPermissionsProvider.get(), rxPermissionsProvider, appComponent.geocoderProvider.get(), appComponent.schedulerProviderProvider.get(), activity, appComponent.profileServiceProvider.get())
            geofenceService = appComponent.geofenceServiceProvider.get()
            schedulerProvider = appComponent.schedulerProviderProvider.get()
        }
        super.onCreate(savedInstanceState)
        // The hasExtra guards keep the defaults, a null zone and edit mode off, when the extras
        // are missing.
        if (intent.hasExtra(EXTRA_SAFEZONE)) {
            geofence = intent.getParcelableExtra(EXTRA_SAFEZONE)
        }
        if (intent.hasExtra(EXTRA_SAFEZONE_EDIT_MODE)) {
            editMode = intent
                .getBooleanExtra(EXTRA_SAFEZONE_EDIT_MODE, false)
        }

        // Each emission re-creates the listeners, the adapter and the profiles subscription. An
        // error here is only logged, which leaves the list without an adapter.
        disposables.add(
            viewModel.getProfileIdsWithTimeLimit()
                .subscribe({ profileId ->
                    with(binding.safeZoneCreateAreaButton) {
                        // The create button shows only outside edit mode, and only then gets its
                        // click handler.
                        visibility = if (!editMode) android.view.View.VISIBLE else android.view.View.GONE
                        if (!editMode) {
                            setOnClickListener(
                                ClickRouter(
                                    this@SafeZonesFamilyMembersActivity,
                                    20
                                )
                            )
                        }
                    }
                    binding.topLayout.notifiedSwitchButton.let {
                        notifiedSwitchButton = it as androidx.appcompat.widget.SwitchCompat
                        (binding.topLayout.notifiedSwitchButton as androidx.appcompat.widget.SwitchCompat).setTextColor(
                            ContextCompat.getColorStateList(
                                this,
                                ColorIds.notified_switch_text
                            )
                        )
                        // The listener is attached before isChecked is set below, so restoring a
                        // saved state that differs from the switch's current state also triggers
                        // it.
                        notifiedSwitchButton.setOnCheckedChangeListener(
                            CheckedChangeListener(this@SafeZonesFamilyMembersActivity, 5)
                        )
                    }

                    // Receives the emitted profile ID and the zone, with this activity as the
                    // ExceptionListener so that exception changes reach onExceptionsChanged.
                    familyMembersAdapter = SafezoneProfileAdapter(
                        profileId,
                        requestManager,
                        geofence,
                        analytics,
                        this
                    )

                    binding.familyMembersRecyclerView.apply {
                        layoutManager =
                            androidx.recyclerview.widget.LinearLayoutManager(
                                this@SafeZonesFamilyMembersActivity
                            )
                        adapter = familyMembersAdapter
                    }

                    geofenceConfiguration = geofence?.geofenceConfiguration

                    // Without a saved configuration, a new enabled one with null exceptions is
                    // used, and the switch and list keep their layout defaults. With one, enabled
                    // must be non-null or the !! throws. Example: enabled=false unchecks the
                    // switch and hides the list.
                    if (geofenceConfiguration == null) {
                        geofenceConfiguration = GeofenceConfiguration(true, null)
                    } else {
                        val notified = geofenceConfiguration!!.enabled!!
                        notifiedSwitchButton.isChecked = notified
                        binding.familyMembersRecyclerView.visibility = if (notified)
                            android.view.View.VISIBLE
                        else
                            android.view.View.GONE
                    }
                    // Profiles with devices are mapped through ProfilesWithDefaultDeviceSorter,
                    // passed to RxHelpers.e with the scheduler provider, and then submitted to the
                    // adapter; errors are only logged.
                    disposables.add(
                        RxHelpers.e(
                            viewModel.getProfilesWithDevices()
                                .map(ProfilesWithDefaultDeviceSorter(viewModel)),
                            schedulerProvider
                        )
                            .subscribe(
                                { familyMembersAdapter.submitList(it) },
                                { Timber.e(it) }
                            )
                    )
                }, { Timber.e(it) })
        )

        // Because binding is lazy, whichever of this call and the callback touches it first
        // inflates it, and both then use the same views.
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from other screens.
        analytics.notifyEvent("SafezoneAssignPgView", null)
    }

    override fun onDestroy() {
        // Disposing a pending fetchGeofence from back stops its success and error handlers, but
        // its doFinally task still runs on dispose.
        disposables.clear()
        super.onDestroy()
    }
}
