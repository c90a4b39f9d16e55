/*
 * Lists the devices a router reports for one Home Base device and lets the user choose which
 * belong to one profile. onCreate checks the intent extras and the profile. Each onResume, and
 * each CIRCLE_NEW_LOCAL_NETWORK_DEVICE event while no swipe refresh is running, calls loadDevices,
 * which runs createDeviceObservable off the main thread and hands the result to showDevices. The
 * first load that finds devices also reads the profile's own devices through
 * ProfileDevicesConsumer; after any onPause the selection snapshot in savedDeviceIds is used
 * instead. Continue saves the chosen device ids through the view model.
 */
package com.dallenia.safepath.family.core.activity.homebase

import app.family.ui.ProfileDeviceAdapter
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallenia.safepath.family.core.data.model.ProfileDevice
import databinding.ActivityHomeBaseDeviceListBinding
import events.DeviceEvent
import app.common2.ToolbarHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resources4.MenuResources
import app.resources4.StringIds
import app.resources4.StyleResources
import app.homebase.DeviceListListener
import app.homebase.HomeBaseLastItemSpacingDecoration
import app.homebase.HomeBaseSetupViewModel
import app.homebase.HomeProfileFinder
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.core.Single
import app.homebase.SortedProfilesMapper
import presentation.BaseResumeActivity
import app.device.Constants
import app.device.SchedulerProvider
import java.util.Locale
import javax.inject.Inject

class HomeBaseDeviceListActivity : BaseResumeActivity() {

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            colorRes = StyleResources.SafePath_Toolbar_ColorH_ColorC
            iconPadding = MenuResources.menu_activity_home_base_device_list
            menuListener = DeviceListListener(this@HomeBaseDeviceListActivity)
            title = resources.getString(StringIds.home_base_device_list_title)
            homeAsUpEnabled = true

            applyToolbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so viewModelFactory is set before the lazy viewModel is first read
        // a few lines below.
        activityComponent().inject(this)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // A missing extra yields UNKNOWN_PROFILE_ID, which the check below rejects.
        profileId = intent.getLongExtra("EXTRA_PROFILE_ID", /* defaultValue */ Constants.UNKNOWN_PROFILE_ID)

        // The screen closes unless both the token and device extras are present and the profile id
        // resolves to a stored profile.
        if (!intent.hasExtra("EXTRA_LOCAL_TOKEN") ||
            !intent.hasExtra("EXTRA_DEVICE_UDID") ||
            profileId == Constants.UNKNOWN_PROFILE_ID ||
            viewModel.profileService.getProfileByIdSync(profileId) == null) {
            Timber.Forest.d("missing EXTRA_LOCAL_TOKEN, EXTRA_DEVICE_UDID or profile ID, can't proceed")
            finish()
            return
        }

        // Only udid is kept.
        intent.getStringExtra("EXTRA_LOCAL_TOKEN")!!
        // Non-null because hasExtra was checked above; udid selects which device's list the router
        // service returns.
        udid = intent.getStringExtra("EXTRA_DEVICE_UDID")!!

        listAdapter = ProfileDeviceAdapter()

        binding.homeBaseDeviceListDescription.text = getString(StringIds.home_base_device_list_description,
                                             viewModel.profileService.getProfileByIdSync(profileId)?.name ?: "")

        val recyclerView = binding.homeBaseDeviceList

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = listAdapter

        if (recyclerView.layoutManager is LinearLayoutManager) {
            recyclerView.addItemDecoration(
                HomeBaseLastItemSpacingDecoration(
                    recyclerView.context,
                    (recyclerView.layoutManager as LinearLayoutManager).orientation
                )
            )
        }

        binding.continueButton.setOnClickListener {
            // Saves the keys of the current selection, which are the ids of the checked devices,
            // for this profile, then passes the click to the shared dispatcher with case 9.
            viewModel.saveProfiles(udid, profileId, listAdapter.selectedDevices.keys)

            app.ui.clicks.ClickDispatcher(this, 9).onClick(it)
        }

        binding.swipeRefreshLayout.setOnRefreshListener(DeviceListListener(this))
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DeviceEvent) {
        // Events that arrive during a swipe refresh are dropped rather than starting a second
        // load.
        when (event.type) {
            "CIRCLE_NEW_LOCAL_NETWORK_DEVICE" -> if (!binding.swipeRefreshLayout.isRefreshing) {
                loadDevices()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Snapshot of the checked ids. Once this is non-null, later loads skip reading the
        // profile, and showDevices restores this selection instead.
        savedDeviceIds = ArrayList(listAdapter.selectedDevices.keys)
    }

    override fun onResume() {
        super.onResume()

        loadDevices()
    }

    override fun onStart() {
        super.onStart()

        // Registered only between onStart and onStop, so events that arrive while the screen is
        // stopped are not received; onResume reloads anyway.
        eventBus.register(this)
    }

    override fun onStop() {
        super.onStop()

        // The guard keeps unregister from being called for an object the bus does not hold.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    /**
     * Fetches the device list for udid, sorts it through SortedProfilesMapper and stores it in
     * devices. Only when the list is non-empty and no selection was saved does it read the profile
     * list and pass the profile with profileId to ProfileDevicesConsumer; otherwise it completes
     * at once. If no profile matches, first throws and the load fails.
     */
    fun createDeviceObservable(): Completable {
        return viewModel.routerService.getProfileDevices(udid)
            .flatMap { SortedProfilesMapper.instance.apply(it) as Single<List<ProfileDevice>> }
            .doOnSuccess { Timber.Forest.d("Home Base device list: $it")
                           devices = it }
            .filter { it.isNotEmpty() && savedDeviceIds == null }
            .flatMapCompletable { viewModel.profileService.getProfileList()
                    .map { profiles -> profiles.first { it.id == profileId } }
                    .doOnSuccess(ProfileDevicesConsumer(this)).ignoreElement() }
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread. The loading view shows from
     * subscription until completion, error or disposal, and success shows the devices that
     * createDeviceObservable stored.
     */
    private fun loadDevices() {
        disposables.add(createDeviceObservable()
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .doOnSubscribe { setLoadingVisible(true, null) }
            .doFinally { setLoadingVisible(false, null) }
            .subscribe({ showDevices(devices) }, { e ->
                Timber.Forest.e(e)
                // On failure both the list and the selection are emptied.
                showDevices(emptyList())
            }))
    }

    /**
     * Orders devices by name, ignoring case under the default locale; a device with a null name
     * throws.
     */
    private class DeviceNameComparator : Comparator<ProfileDevice> {

        override fun compare(pd1: ProfileDevice, pd2: ProfileDevice): Int {
            val name1 = pd1.name!!.lowercase(Locale.getDefault())
            val name2 = pd2.name!!.lowercase(Locale.getDefault())

            return compareValues(name1, name2)
        }
    }

    /**
     * Last list fetched; it is written on the io thread and read by showDevices on the main
     * thread.
     */
    @JvmField var devices: List<ProfileDevice> = ArrayList()

    /**
     * Holds every load subscription and is disposed in onDestroy, so no result reaches a destroyed
     * screen.
     */
    @JvmField val disposables = CompositeDisposable()

    @Inject
    lateinit var eventBus: EventBus

    val binding by lazy {
        ActivityHomeBaseDeviceListBinding.inflate(layoutInflater)
    }

    /**
     * Rebuilds the selection from scratch. Saved ids whose device is no longer listed are dropped.
     * With no saved ids, the profile's current devices in deviceIds are checked. An empty list of
     * saved ids checks nothing.
     */
    fun showDevices (inDevices: List<ProfileDevice>) {
        // Example: the names "bob" and "Alice" sort as Alice, then bob.
        val sortedDevices = inDevices.sortedWith(DeviceNameComparator())

        listAdapter.selectedDevices.clear()

        (savedDeviceIds ?: deviceIds.filterNotNull()).let { savedDeviceIds ->
            if (savedDeviceIds.isNotEmpty()) {
                listAdapter.selectedDevices.putAll(
                    sortedDevices.filter { device -> savedDeviceIds.contains(device.id) }.associateBy { device -> device.id!! }
                )
            }
        }

        // Each item's checked flag comes from the rebuilt selection map, so the shown list and
        // selectedDevices agree.
        listAdapter.submitList(sortedDevices.map { device ->
            ProfileDeviceAdapter.ProfileDeviceItem(
                profileDevice = device,
                selected = listAdapter.selectedDevices.containsKey(device.id))
        }
        )
    }

    val viewModel: HomeBaseSetupViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[HomeBaseSetupViewModel::class.java]
    }

    var profileId: Long = Constants.UNKNOWN_PROFILE_ID
    /** Ids of the devices the profile holds, as ProfileDevicesConsumer last read them. */
    var deviceIds: MutableList<String?> = ArrayList()

    lateinit var listAdapter: ProfileDeviceAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Null until the first onPause; while it is null, loads take the profile's own devices as the
     * selection.
     */
    private var savedDeviceIds: List<String>? = null

    private lateinit var udid: String

    companion object
}
