/*
 * Shows the contacts landing screen for one profile. onAttach takes the view-model factory,
 * scheduler provider and analytics from the app component. onCreateView inflates the layout,
 * checks every required child view, reads the profile id and name from the arguments and wires the
 * row clicks. initViews titles the toolbar with that name. One row opens the trusted list
 * directly, and two others hand their clicks to ContactsClickListener. The binding lives only
 * between onCreateView and onDestroyView, and each resume logs a page view.
 */
package app.contacts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.analytics.user.UploadListenerHub
import app.common2.ToolbarHelper
import app.device.Constants
import app.device.SchedulerProvider
import app.di.FragmentComponentImpl
import app.navigator.BaseFragment
import app.common2.FragmentNavigator
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.binding2.FilterCategoryStateBinding
import com.avast.android.ui.view.list.ActionRow
import androidx.viewbinding.ViewBindings
import presentation.BaseActivity
import androidx.core.view.ViewCompat

class ContactsLandingFragment : BaseFragment() {

    companion object {}

    /**
     * Set in onAttach; the lazy viewModel reads it on first use, so the view model must not be
     * touched before attach.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var schedulerProvider: SchedulerProvider

    lateinit var analytics: UploadListenerHub

    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ProfileViewModel::class.java]
    }

    private var binding: FilterCategoryStateBinding? = null

    /**
     * Overwritten from the "EXTRA_PROFILE_ID" argument in onCreateView, becoming -1 when the
     * bundle lacks that key.
     */
    @JvmField var profileId: Long = Constants.UNKNOWN_PROFILE_ID

    /**
     * Assigned only when the fragment has arguments; both the toolbar subtitle and the header text
     * read it.
     */
    lateinit var userName: String

    override fun initViews() {
        ToolbarHelper(activity as BaseActivity).apply {
            setTitleRes(StringIds.literal_contacts)
            subtitle = userName
            homeAsUpEnabled = true
            showTitle = true
        }.applyToolbar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (presenter as FragmentComponentImpl).appComponent.apply {
            viewModelFactory = viewModelFactoryProvider.get()
            this@ContactsLandingFragment.schedulerProvider = schedulerProviderProvider.get()
            analytics = provideAnalytics()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.fragment_contacts_landing, container, false)
        // Look up the required child views; the id of the first missing one is reported
        var id = ViewIds.block_contacts_item
        val blockContactsItem = ViewBindings.findChildViewById(view, id) as ActionRow?
        if (blockContactsItem != null) {
            id = ViewIds.contact_rankings_item
            val contactRankingsItem = ViewBindings.findChildViewById(view, id) as ActionRow?
            if (contactRankingsItem != null) {
                id = ViewIds.header_title
                val headerTitle = ViewBindings.findChildViewById(view, id) as TextView?
                if (headerTitle != null) {
                    id = ViewIds.trusted_contacts_item
                    val trustedContactsItem = ViewBindings.findChildViewById(view, id) as ActionRow?
                    if (trustedContactsItem != null) {
                        binding = FilterCategoryStateBinding(view as ScrollView, blockContactsItem as Any, contactRankingsItem,
                                headerTitle, trustedContactsItem, 9).also {
                            arguments?.run {
                                profileId = getLong("EXTRA_PROFILE_ID", -1)
                                // Looks the profile up synchronously; if no profile matches, the
                                // name is empty, so the header and toolbar show no name.
                                userName = viewModel.profileService.getProfileByIdSync(profileId)?.name ?: ""
                            }
                            // Marks the header as an accessibility heading so screen readers
                            // announce it as one.
                            ViewCompat.setAccessibilityHeading(it.contentView, true)
                            (it.contentView as TextView).text = getString(StringIds.contacts_navigation_title, userName)

                            (it.dialogFrame as View).setOnClickListener {
                                // requireActivity throws once detached, so a click that arrives
                                // after detaching is ignored instead.
                                if (activity != null) {
                                    // The list type is passed by constant name, next to the same
                                    // profile id this screen read.
                                    FragmentNavigator(requireActivity()).replaceWithAnimation(ContactsListFragment().apply { arguments = androidx.core.os.bundleOf("EXTRA_PROFILE_ID" to this@ContactsLandingFragment.profileId, "EXTRA_CONTACTS_LIST_TYPE" to ContactType.TRUSTED.name) }, FragmentNavigator.TransitionType.SLIDE_HORIZONTAL)
                                }
                            }

                            (it.filterValueTextView as View).setOnClickListener { view ->
                                if (activity != null) {
                                    // Both remaining rows use ContactsClickListener with this
                                    // fragment and differ only in the number passed.
                                    ContactsClickListener(this@ContactsLandingFragment, 1).onClick(view)
                                }
                            }

                            (it.filterDescriptionTextView as View).setOnClickListener {
                                if (activity != null) {
                                    ContactsClickListener(this@ContactsLandingFragment, 0).onClick(it)
                                }

                            }

                        }
                        // binding was just assigned inside also, so the non-null assertion holds
                        // here.
                        return binding!!.root
                    }
                }
            }
        }
        // id still holds the last id tried, which is the first one not found. For example, if
        // header_title is missing, the two rows before it were found and the message names
        // header_title.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no references to destroyed views.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including when the user returns from a list screen.
        analytics.notifyEvent("ContactsPreferenceOptionsPgView", null)
    }
}
