package app.contact.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.RxHelpers
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common2.ToolbarHelper
import app.device.Constants
import app.device.DeviceSelector
import app.device.SchedulerProvider
import app.di.FragmentComponentImpl
import app.family.ui.PhoneActivitiesAdapter
import app.navigator.BaseFragment
import app.resources.R
import app.ui.binding2.MultiStateScreenBinding
import com.avast.android.ui.view.list.ActionRow
import com.google.android.material.button.MaterialButton
import presentation.BaseActivity
import com.dallenia.safepath.family.core.data.service.DeviceService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.LocalDate
import java.time.ZoneId

/**
 * A Fragment showing the features of a single Contact
 */
class ContactDetailFragment : BaseFragment() {

    /**
     * Set in onAttach, so these must not be read before the fragment is attached.
     */
    lateinit var viewModel: FamilyViewModel
    lateinit var schedulerProvider: SchedulerProvider
    var contactName: String = ""
    lateinit var contactId: String
    @JvmField var profileId: Long = Constants.UNKNOWN_PROFILE_ID.toLong()
    val adapter = PhoneActivitiesAdapter()
    val disposables = CompositeDisposable()
    var viewBinding: MultiStateScreenBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException unless presenter is a FragmentComponentImpl.
        val presenter = presenter as FragmentComponentImpl
        val appComponent = presenter.appComponent
        viewModel = FamilyViewModel(
            appComponent.profileServiceProvider.get(),
            appComponent.carrierContactsService(),
            appComponent.carrierActivityService(),
            appComponent.deviceServiceProvider.get() as DeviceService,
            DeviceSelector()
        )
        schedulerProvider = presenter.appComponent.schedulerProviderProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_contact_detail, container, false)
        // each required view is looked up in turn; the id of the first missing one is reported
        var id = R.id.about_contact_rank_row
        val aboutContactRankRow = ViewBindings.findChildViewById<ActionRow>(view, id)
        if (aboutContactRankRow != null) {
            id = R.id.contact_alerts_row
            val contactAlertsRow = ViewBindings.findChildViewById<ActionRow>(view, id)
            if (contactAlertsRow != null) {
                id = R.id.contact_found_in_child_contact_list
                val contactFoundInChildContactList = ViewBindings.findChildViewById<TextView>(view, id)
                if (contactFoundInChildContactList != null) {
                    id = R.id.contact_found_in_contact_list
                    val contactFoundInContactList = ViewBindings.findChildViewById<TextView>(view, id)
                    if (contactFoundInContactList != null) {
                        id = R.id.contact_phone_number
                        val contactPhoneNumber = ViewBindings.findChildViewById<TextView>(view, id)
                        if (contactPhoneNumber != null) {
                            id = R.id.contact_sync_button
                            val contactSyncButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                            if (contactSyncButton != null) {
                                id = R.id.contact_title
                                val contactTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                if (contactTitle != null) {
                                    id = R.id.contact_type_customize
                                    val contactTypeCustomize = ViewBindings.findChildViewById<MaterialButton>(view, id)
                                    if (contactTypeCustomize != null) {
                                        id = R.id.recycler_view
                                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                        if (recyclerView != null) {
                                            // The root view is passed for two constructor slots.
                                            val root = view as NestedScrollView
                                            viewBinding = MultiStateScreenBinding(
                                                root,
                                                aboutContactRankRow,
                                                contactAlertsRow,
                                                contactFoundInChildContactList,
                                                contactFoundInContactList,
                                                contactPhoneNumber,
                                                contactSyncButton,
                                                contactTitle,
                                                contactTypeCustomize,
                                                recyclerView,
                                                root
                                            )
                                            arguments?.let { args ->
                                                profileId = args.getLong("EXTRA_PROFILE_ID", -1)
                                                // Missing keys fall back to -1 for the profile id
                                                // and "" for the contact id.
                                                contactId = args.getString("EXTRA_CONTACT_ID", "")
                                                // blockingGet waits on the calling thread for the
                                                // profile. Any error it raises propagates out of
                                                // onCreateView.
                                                viewModel.profileService.getProfileById(profileId).blockingGet().name.let {
                                                    contactName = it
                                                }
                                            }

                                            (viewBinding!!.titleView as RecyclerView).adapter = adapter

                                            ViewCompat.setAccessibilityHeading(viewBinding!!.subtitleView, true)

                                            // Start of the day six days before today in the system
                                            // zone. Together with today this covers seven days,
                                            // matching the 7 passed in ContactDetailMapper.
                                            val instant = LocalDate.now()
                                                .atStartOfDay(ZoneId.systemDefault())
                                                .minusDays(6.toLong())
                                                .toInstant()
                                            // Added to disposables so onDestroyView can stop
                                            // results from reaching a nulled binding.
                                            disposables.add(
                                                RxHelpers.d(
                                                    viewModel.deviceService.observeDevicesByProfile(profileId)
                                                        .toObservable()
                                                        .flatMap(DeviceContactMapper(viewModel, contactId, instant)),
                                                    schedulerProvider
                                                )
                                                    .doOnSubscribe(ContactRefreshConsumer(this))
                                                    .doAfterTerminate { setLoading(false) }
                                                    .subscribe(ContactDetailConsumer(this), ErrorConsumer(this))
                                            )
                                            // Only the path where every view was found returns
                                            // normally.
                                            return viewBinding!!.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. id still holds the id that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() keeps the container usable when the view is created again.
        disposables.clear()
        viewBinding = null
    }

    override fun initViews() {
        (activity as BaseActivity).apply {
            ToolbarHelper(this)
                .apply {
                    setTitleRes(R.string.detail_contact_title)
                    // contactName stays empty until the arguments are read in onCreateView.
                    subtitle = contactName
                    homeAsUpEnabled = true
                    showHomeIcon = true
                    menuRes = R.menu.menu_fragment_contact_detail
                    menuItemClickListener = Toolbar.OnMenuItemClickListener {
                        this@ContactDetailFragment.onOptionsItemSelected(it)
                    }
                }
                .applyToolbar()
        }
    }

    /** The toolbar menu's edit-name item opens the contact editor (DispatchingListener kind 19). */
    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean =
        app.homebase.DispatchingListener(this, 19).onMenuItemClick(item) || super.onOptionsItemSelected(item)

    /**
     * A Factory for ContactDetailFragments that ensures the arguments are set correctly
     */
    /** Opens the contact type (trust state) editor for this contact in the activity's fragment container. */
    fun androidx.fragment.app.FragmentActivity.openCustomizer() {
        // Built outside apply, where the editor's own profileId/contactId would shadow these.
        val editorArguments = bundleOf("EXTRA_PROFILE_ID" to profileId, "EXTRA_CONTACT_ID" to contactId)
        val editor = app.contactedit.TrustStateFragment().apply { arguments = editorArguments }
        app.common2.FragmentNavigator(this).replaceWithAnimation(editor, app.common2.FragmentNavigator.TransitionType.SLIDE_HORIZONTAL)
    }

    companion object Factory {

        /** Opens the FAQ page on contact rankings for the fragment's contact (the rank row's click). */
        @JvmStatic
        fun openRankingsFaq(fragment: ContactDetailFragment) {
            (fragment.activity as BaseActivity).openFaq(com.dallenia.safepath.family.core.activity.faq.FaqActivity.Builder().apply {
                addText(app.resources.R.string.more_info_rankings_title)
                addParagraph(app.resources.R.string.more_info_rankings_header_one, null)
                addBulletList(app.resources.R.string.more_info_rankings_body_one, arrayOf(fragment.contactName))
            })
        }

        /**
         * These keys must match the ones read in onCreateView.
         */
        fun newInstance(profileId: Long, contactId: String) = ContactDetailFragment().apply {
            arguments = bundleOf("EXTRA_CONTACT_ID" to contactId, "EXTRA_PROFILE_ID" to profileId)
        }
    }
}
