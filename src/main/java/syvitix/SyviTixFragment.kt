/*
 * Shows one day of a profile's call or text rows in a list with pull-to-refresh, and forwards taps
 * on rows of known contacts to the host activity. onAttach builds the view model and scheduler
 * provider, so it must run before onCreateView, which reads the arguments, sets up the views and
 * starts the first load. loadUsageData combines contacts, event rows and aggregates for the
 * profile's default device into a UsageDataHolder, and showUsage puts it on screen. The contacts
 * from the latest result are kept for onItemClick.
 */
package syvitix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.di.FragmentComponentImpl
import app.device.SchedulerProvider
import app.family.ui.UsageActivityAdapter
import app.homebase.DispatchingListener
import app.navigator.BaseFragment
import app.resources4.R
import app.ui.viewmodel.Clearable
import api.error.ErrorMapper
import com.dallenia.safepath.family.core.data.model.CarrierDeviceStatus
import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import com.dallenia.safepath.family.core.data.model.syvitix.ContactSyncState
import com.dallenia.safepath.family.core.data.model.syvitix.UsageActivityRow
import com.dallenia.safepath.family.core.data.model.syvitix.UsageDataHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.LocalDate
import java.time.ZoneId

/**
 * One day of a profile's calls or texts, a page of SyviTixActivity. The day is EXTRA_DAY_OFFSET
 * days before today; EXTRA_SHOW_TEXTS picks the texts tab instead of calls. Pulling down reloads.
 */
class SyviTixFragment : BaseFragment(), Clearable, UsageActivityAdapter.UsageActivityClickListener {

    /** Told when a row of a known contact is tapped. */
    interface ContactSelectionListener {
        /**
         * The host activity gets this by a cast on each tap, so a host that does not implement it
         * ignores taps.
         */
        fun onContactSelected(contactId: String)
    }

    lateinit var viewModel: SyviTixViewModel
    lateinit var schedulerProvider: SchedulerProvider
    /**
     * Each loadUsageData adds one subscription here, and earlier ones stay until the next clear.
     */
    val disposables = CompositeDisposable()
    /**
     * Only selectedTab is used, and it is read when a load builds its UsageDataCombiner, so a
     * later change does not alter a load already running.
     */
    private val tabState = SyviTixTabState()
    private lateinit var usageAdapter: UsageActivityAdapter
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var emptyView: TextView
    /**
     * 0 means today, 1 yesterday, and so on.
     */
    private var dayOffset = 0
    private var profileId = 0L
    private var contactFeatureAvailable = false
    /**
     * Empty until the first result arrives; until then onItemClick finds no contact.
     */
    private var contacts: List<Contact> = emptyList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = getPresenter() as FragmentComponentImpl
        viewModel = SyviTixViewModel(component.appComponent.carrierActivityService(), component.appComponent.carrierContactsService(), component.appComponent.profileServiceProvider.get(), component.appComponent.deviceServiceProvider.get(), app.device.DeviceSelector())
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
    }

    override fun initViews() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_call_and_text_day, container, false)
        // id always holds the view being looked up, so the exception names the first one that is
        // missing.
        var id = R.id.call_and_text_empty_text_view
        val empty = ViewBindings.findChildViewById<TextView>(view, id)
        if (empty != null) {
            id = R.id.call_and_text_recycler_view
            val list = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (list != null) {
                id = R.id.swipe_refresh_layout
                val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                if (refresh != null) {
                    // Read before the adapter is built, because the adapter takes
                    // contactFeatureAvailable; without arguments the defaults stay.
                    arguments?.let {
                        dayOffset = it.getInt("EXTRA_DAY_OFFSET", 0)
                        profileId = it.getLong("EXTRA_PROFILE_ID", 0L)
                        contactFeatureAvailable = it.getBoolean("EXTRA_IS_CONTACT_FEATURE_AVAILABLE", false)
                        if (it.getBoolean("EXTRA_SHOW_TEXTS", false)) {
                            tabState.selectedTab = SyviTixTabState.UsageTab.TEXT
                        }
                    }
                    emptyView = empty
                    swipeRefresh = refresh
                    usageAdapter = UsageActivityAdapter(this, contactFeatureAvailable)
                    list.layoutManager = LinearLayoutManager(requireContext())
                    list.adapter = usageAdapter
                    swipeRefresh.setOnRefreshListener(DispatchingListener(this, 18))
                    // Runs last because loading uses swipeRefresh, and its result uses emptyView
                    // and usageAdapter.
                    loadUsageData(false)
                    return view
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Loads the day's records and aggregates with the profile's contacts and shows the rows of the
     * selected tab. A device the carrier does not serve shows the empty text and tells the screen.
     */
    fun loadUsageData(refresh: Boolean) {
        // Turned off again by showUsage or by the error callback.
        swipeRefresh.isRefreshing = true
        val zone = ZoneId.systemDefault()
        // With dayOffset 2 the window runs from local midnight two days ago to the next local
        // midnight; atStartOfDay keeps days of 23 or 25 hours right.
        val day = LocalDate.now(zone).minusDays(dayOffset.toLong())
        val start = day.atStartOfDay(zone).toInstant()
        val end = day.plusDays(1).atStartOfDay(zone).toInstant()
        // The carrier's records and contacts are kept per phone: the profile's default device.
        val id = viewModel.carrierDeviceUtils.findDefaultDevice(viewModel.deviceService.getDevicesByProfile(profileId))?.udid ?: ""
        val syncState = if (contactFeatureAvailable) ContactSyncState.SHOW else ContactSyncState.HIDE
        // combineLatest emits once every source has emitted, then again on each new events,
        // aggregates or contacts value; a null events or aggregates value fails requireNotNull and
        // goes to the error path.
        val usage: Observable<UsageDataHolder> = Observable.combineLatest(
            viewModel.carrierContactsService.getContacts(id),
            viewModel.carrierActivityService.getPhoneActivityEvents(id, start, end, false)
                .flatMapSingle { events -> UsageActivityFlowMapper(contactFeatureAvailable, viewModel).apply(requireNotNull(events)) },
            viewModel.carrierActivityService.getPhoneActivityAggregates(id, start, end, false).map { requireNotNull(it) },
            Observable.just(syncState),
            UsageDataCombiner(viewModel, tabState.selectedTab, CarrierDeviceStatus.OneDevice)
        )
        // Work runs on the io scheduler and results arrive on the main thread; the error callback
        // sees only errors that CarrierNotSupportedFallback does not turn into a holder.
        disposables.add(
            usage.onErrorReturn(CarrierNotSupportedFallback)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribe({ holder -> showUsage(holder) }, { error ->
                    swipeRefresh.isRefreshing = false
                    queryWithParams(ErrorMapper.errorTypeOf(error))
                })
        )
    }

    private fun showUsage(holder: UsageDataHolder) {
        swipeRefresh.isRefreshing = false
        contacts = holder.contacts
        // A holder without rows counts as empty and shows the empty text.
        val rows: List<UsageActivityRow> = holder.usageActivityRows ?: emptyList()
        usageAdapter.submitList(rows)
        emptyView.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        (activity as? UsageStateListener)?.onDeviceStatusChanged(dayOffset, holder.status)
    }

    /** A row of a number that belongs to one of the profile's contacts opens that contact. */
    override fun onItemClick(usageActivityRow: UsageActivityRow) {
        // If a number belongs to several contacts the first one in the list wins; a number with no
        // contact does nothing.
        val contact = contacts.firstOrNull { usageActivityRow.phoneNumber in it.phoneNumbers } ?: return
        (activity as? ContactSelectionListener)?.onContactSelected(contact.contactId)
    }

    override fun clearResources() {
        // clear, unlike dispose, leaves the composite usable, so later loads can still add to it.
        disposables.clear()
    }

    override fun onDestroyView() {
        // Cleared before super so no result reaches views that are being torn down.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * Exposes the companion to Java as a static field.
         */
        @JvmField
        val companion: Companion = this
    }
}
