/*
 * Shows a ranked list of one profile's contacts and opens a contact's detail screen when a row is
 * tapped. onAttach pulls the view-model factory, analytics and scheduler provider from the
 * component. onCreateView then builds the binding, reads the profile from the arguments, picks
 * that profile's default device and subscribes to the contacts for that device's UDID. The
 * loading, result and error steps are handled by small consumer classes in this package, which
 * reach back into the fragment's viewBinding, adapter and setLoading. The subscription is kept in
 * disposables until onDestroyView clears it and drops the binding.
 */
package app.contacts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.RxHelpers
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.contact.detail.ContactDetailFragment
import app.navigator.BaseFragment
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import app.ui.binding2.FilterCategoryStateBinding
import app.di.FragmentComponentImpl
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import app.common2.FragmentNavigator
import app.common2.ToolbarHelper
import app.family.ui.ContactRankingAdapter
import app.family.ui.ContactRankingModel
import presentation.BaseActivity
import app.device.Constants
import app.device.SchedulerProvider
import androidx.core.view.ViewCompat

class ContactRankingsFragment : BaseFragment(), ContactRankingAdapter.RankingClickListener {
    /**
     * Holds the contacts subscription. onDestroyView clears it rather than disposing it, so it can
     * take a new subscription when the view is recreated.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Public and nullable so ContactsLoadedConsumer can reach it. It is null from onDestroyView
     * until the next onCreateView.
     */
    var viewBinding: FilterCategoryStateBinding? = null

    /**
     * Set in onCreateView before the subscription starts, so ContactsLoadedConsumer always has an
     * adapter to submit lists to.
     */
    lateinit var adapter: ContactRankingAdapter

    /**
     * Uses userName as the toolbar subtitle. onCreateView sets that name from the profile named in
     * the arguments.
     */
    override fun initViews() {
        with(ToolbarHelper(activity as BaseActivity?)) {
            setTitleRes(StringIds.contact_rankings_title)
            subtitle = userName
            showBackButton = true
            showSubtitle = true
            build()
        }
    }

    /**
     * Replaced by the EXTRA_PROFILE_ID argument, or by -1 when that key is absent. It is also
     * forwarded to the detail screen on a row tap.
     */
    private var profileId: Long = Constants.UNKNOWN_PROFILE_ID
    private lateinit var userName: String

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so that the factory assigned in onAttach already exists at the first access in
     * onCreateView.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ContactRankingsViewModel::class.java]
    }

    private lateinit var analytics: app.analytics.user.UploadListenerHub
    private lateinit var schedulerProvider: SchedulerProvider

    /**
     * Runs before onCreateView, so these dependencies are ready when the lazy viewModel and the
     * contacts subscription need them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val presenter = presenter as FragmentComponentImpl
        viewModelFactory = presenter.appComponent.viewModelFactoryProvider.get()
        analytics = presenter.appComponent.analytics()
        schedulerProvider = presenter.appComponent.schedulerProviderProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.fragment_contact_rankings, container, false)

        // Each required child is looked up by id. A missing one throws with its resource name,
        // instead of failing later on a null view.
        val emptyText = androidx.viewbinding.ViewBindings.findChildViewById(view, ViewIds.empty_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.empty_text)
            )
        val headerSubtitle = androidx.viewbinding.ViewBindings.findChildViewById(view, ViewIds.header_subtitle) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.header_subtitle)
            )
        val headerTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, ViewIds.header_title) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.header_title)
            )
        val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, ViewIds.recycler_view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.recycler_view)
            )

        viewBinding = FilterCategoryStateBinding(
            view as NestedScrollView,
            emptyText,
            headerSubtitle as Any,
            headerTitle,
            recyclerView,
            8
        )

        arguments?.let {
            profileId = it.getLong("EXTRA_PROFILE_ID", -1)
            // Blocks until the profile lookup finishes, so the name is known before the view is
            // returned. A null profile leaves the name empty.
            val profile = viewModel.profileService.getProfileById(profileId).blockingGet()
            userName = profile?.name ?: ""
        }

        with(viewBinding!!) {
            ViewCompat.setAccessibilityHeading(this.filterValueTextView as TextView, true)
            // The adapter calls back onRankingClick for tapped rows.
            adapter = ContactRankingAdapter(this@ContactRankingsFragment)

            (this.dialogFrame as RecyclerView).adapter = adapter
        }

        val devices = viewModel.deviceService.getDevicesByProfile(profileId)

        // The default device chosen from the profile's devices supplies the UDID whose contacts
        // are ranked.
        val deviceSelector = viewModel.carrierDeviceUtils.findDefaultDevice(devices)
        // A profile with no default device returns the view without requesting contacts.
        val pushDevice = deviceSelector ?: return viewBinding!!.root as NestedScrollView
        val deviceUdid = pushDevice.udid

        val contactsObservable = viewModel.carrierContactsService.getContacts(deviceUdid)
        val scheduled = RxHelpers.d(contactsObservable, schedulerProvider)
        // doOnSubscribe shows the loading state as soon as the subscription starts. doOnTerminate
        // hides it on both success and error.
        val withLoading = scheduled.doOnSubscribe(ShowLoadingConsumer<Disposable>(this))
        val onTerminate = io.reactivex.rxjava3.functions.Action { setLoading(false) }
        val withTerminate = withLoading.doOnTerminate(onTerminate)
        // Emitted lists go to ContactsLoadedConsumer and errors go to ErrorMessageConsumer. The
        // completion and subscription callbacks do nothing.
        val disposable = LambdaObserver(
            ContactsLoadedConsumer<List<Contact>>(this),
            ErrorMessageConsumer<Throwable>(this),
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION,
            io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
        )
        withTerminate.subscribe(disposable)
        disposables.add(disposable)

        return viewBinding!!.root as NestedScrollView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing before nulling the binding cancels the pending request. Otherwise a late result
        // would reach ContactsLoadedConsumer's non-null assertion on a null viewBinding.
        disposables.clear()
        viewBinding = null
    }

    override fun onResume() {
        super.onResume()

        // Logs a page-view event each time the screen resumes.
        analytics.logEvent("TopContactsListPgView", null)
    }

    override fun onRankingClick(contact: ContactRankingModel) {
        val activity = activity
        // Does nothing when the fragment is not attached to an activity. Otherwise it replaces the
        // container's fragment with the contact's detail, passing the contact id and the current
        // profile id.
        if (activity != null) {
            val navigator = FragmentNavigator(activity, ViewIds.fragment_container)

            val contactId = contact.contactId

            val arguments = androidx.core.os.bundleOf(
                "EXTRA_CONTACT_ID" to contactId,
                "EXTRA_PROFILE_ID" to profileId
            )
            val destination = ContactDetailFragment().apply { setArguments(arguments) }

            navigator.replaceWithAnimation(destination, FragmentNavigator.TransitionType.SLIDE_HORIZONTAL)
        }
    }

    companion object
}
