/*
 * Shows one profile's contacts of a single ContactType in a RecyclerView, and handles adding,
 * removing and the blocked-calls switch. onAttach injects dependencies. onCreateView reads the
 * profile id and type from the arguments, then subscribes to viewModel.loadContacts, whose result
 * reaches onModelLoaded through ContactsLoadedConsumer2. The add button reloads the same list and
 * hands it to onAddContactRequested, which checks the count against the configured maximum.
 * Dialogs are small function objects passed to queryWithTransform, and every subscription goes
 * into the shared disposables, which onDestroyView clears.
 */
package app.contacts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.user.UploadListenerHub
import app.device.Constants
import app.device.SchedulerProvider
import app.common2.FragmentNavigator
import app.common2.ToolbarHelper
import app.config.FeatureToggles
import app.core.R
import app.core.databinding.FragmentContactsBinding
import app.di.FragmentComponentImpl
import runnables.AddContactFragment
import app.family.ui.ControlledContactsAdapter
import app.navigator.BaseFragment
import presentation.BaseActivity
import app.view.setVisible
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.dallenia.safepath.family.core.activity.faq.FaqActivity
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact
import com.dallenia.safepath.family.core.data.service.AppSettings
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

internal class ContactsListFragment :
    BaseFragment(),
    ControlledContactsAdapter.ContactActionListener {

    /**
     * Non-null only between onCreateView and onDestroyView; every viewBinding!! read elsewhere
     * assumes the view still exists.
     */
    var viewBinding: FragmentContactsBinding? = null

    internal lateinit var adapter: ControlledContactsAdapter
    /**
     * onCreateView overwrites this from the arguments, using -1 when the key is absent.
     */
    var profileId: Long = Constants.UNKNOWN_PROFILE_ID
    lateinit var userName: String

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first read, which needs viewModelFactory already injected. Being scoped to this
     * fragment, it is the same instance that RemoveContactAction and RetryAction reach through the
     * fragment.
     */
    val viewModel by lazy {
        ViewModelProvider(this@ContactsListFragment, viewModelFactory).get(ContactsViewModel::class.java)
    }

    @Inject
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var contactType: ContactType
    /**
     * Shared with RemoveContactAction. clear() in onDestroyView disposes pending work but keeps
     * the container usable when the view is created again.
     */
    val disposables = CompositeDisposable()

    @Inject
    internal lateinit var clientConfigurationService: AppSettings

    @Inject
    lateinit var analytics: UploadListenerHub

    /** The rating prompt's event log (Apptentive): a removed contact counts as an engagement. */
    @Inject
    lateinit var apptentiveRatingEngine: app.apptentive.ApptentiveEventLogger

    @Inject
    internal lateinit var featureToggles: FeatureToggles

    /**
     * Reads contactType and userName, so it needs the lateinit state that onCreateView sets from
     * the arguments.
     */
    override fun initViews() {
        ToolbarHelper(activity as BaseActivity).apply {
            setTitleRes(contactType.title)
            subtitle = userName
            val faq = FaqContentFactory.createFaq(contactType, userName)
            faqEnabled = true
            this.faq = faq
            homeAsUpEnabled = true
            hasDrawer = true
            applyToolbar()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must finish before onCreateView first reads viewModel. The presenter must
        // be a FragmentComponentImpl, or this cast throws.
        val injector = presenter as FragmentComponentImpl
        injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentContactsBinding.inflate(inflater, container, false)
        arguments?.run {
            profileId = getLong("EXTRA_PROFILE_ID", -1)
            // Looked up right here inside onCreateView; an unknown profile or a null name leaves
            // userName empty.
            userName = viewModel.profileService.getProfileByIdSync(profileId)?.name ?: ""
            // A missing type name falls back to an empty string, which valueOf rejects with
            // IllegalArgumentException. With no arguments at all, this block is skipped,
            // contactType stays uninitialized and the next use of it throws.
            contactType = ContactType.valueOf(getString("EXTRA_CONTACTS_LIST_TYPE") ?: "")
        }
        viewBinding!!.headerTitle.setVisible(true)
        viewBinding!!.contactsListAnchoredButtons.setPrimaryButtonOnClickListener { onAddContactClicked() }
        viewBinding!!.contactsListAnchoredButtons.setPrimaryButtonText(contactType.buttonText)
        adapter = ControlledContactsAdapter(this)
        viewBinding!!.recyclerView.adapter = adapter
        viewBinding!!.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // The loading state turns on at subscription and off in doFinally, which runs on success,
        // error or disposal. subscribeOn puts the load on the io scheduler, and observeOn delivers
        // the result on the main thread.
        disposables.add(
            viewModel.loadContacts(profileId, contactType)
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribeOn(schedulerProvider.ioScheduler())
                .doOnSubscribe(SubscribeLoadingConsumer(this))
                .doFinally { setLoading(false) }
                .subscribe(ContactsLoadedConsumer2(this), ErrorDialogConsumer(this))
        )
        return viewBinding!!.root
    }

    /**
     * Clearing before the binding is nulled stops late callbacks from reaching a viewBinding!!
     * that no longer exists.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * A null error, or one without a message, shows ErrorDialog's unknown-error text.
     */
    internal fun showError(error: Throwable?) = queryWithTransform(ErrorDialog(error, this@ContactsListFragment))

    /**
     * Fetches the list again instead of using the one on screen, so the limit check counts the
     * current contacts.
     */
    private fun onAddContactClicked() {
        disposables.add(
            viewModel.loadContacts(profileId, contactType)
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribeOn(schedulerProvider.ioScheduler())
                .doOnSubscribe(ReloadLoadingConsumer(this))
                .doFinally { setLoading(false) }
                .subscribe(ContactsLimitConsumer(this), ErrorDialogConsumer(this))
        )
    }

    // Opens the add-contact screen, or reports that the configured contact limit is reached.
    internal fun onAddContactRequested(contactsModel: ContactsModel) {
        // Example: with getMaxContacts() returning 10, nine contacts open the add screen and ten
        // show the limit dialog.
        val size = contactsModel.contacts.size
        if (size < clientConfigurationService.getMaxContacts()) {
            // Nothing happens while the fragment is detached from its activity.
            activity?.let { activity ->
                FragmentNavigator(activity).replaceWithAnimation(
                    AddContactFragment().apply {
                        // Uses the same keys this fragment reads in onCreateView, plus the user
                        // name, so the add screen targets the same profile and list type.
                        arguments = Bundle().apply {
                            putLong("EXTRA_PROFILE_ID", this@ContactsListFragment.profileId)
                            putString("EXTRA_CONTACTS_LIST_TYPE", this@ContactsListFragment.contactType.name)
                            putString("EXTRA_USERNAME", this@ContactsListFragment.userName)
                        }
                    },
                    FragmentNavigator.TransitionType.SLIDE_HORIZONTAL
                )
            }
        } else {
            // Logs the type's failure event first; the title and message then pick the blocked or
            // trusted strings.
            analytics.notifyFailure(contactType.limitReachedErrorEventName)
            queryWithTransform(
                LimitReachedDialog(
                    if (contactType == ContactType.BLOCKED) R.string.usage_max_number_block_title else R.string.usage_max_number_trusted_title,
                    if (contactType == ContactType.BLOCKED) R.string.usage_max_number_block_subtitle else R.string.usage_max_number_trusted_subtitle
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume logs the list page view for the current type.
        analytics.notifyEvent(contactType.listPageViewName, null)
    }

    /**
     * The row shows only for BLOCKED. The checked state is set without the listener, and the
     * listener is attached only afterwards, so redrawing from a model never sends a request. A
     * missing call-block state or preference counts as unchecked.
     */
    fun updateBlockedSwitchRow(headerData: HeaderData) {
        val switchRow = viewBinding!!.contentSwitchRow
        val blocked = headerData.contactType == ContactType.BLOCKED
        switchRow.visibility = if (blocked) View.VISIBLE else View.GONE
        if (blocked) {
            val enabled = headerData.callBlockState?.callBlockPreferences?.blockRestrictedCalls == true
            switchRow.setCheckedWithoutListener(enabled)
            switchRow.setOnCheckedChangeListener { _, isChecked -> onBlockRestrictedCallsChanged(isChecked) }
            switchRow.setSubtitle(if (enabled) R.string.switch_blocked else R.string.switch_not_blocked)
        }
    }

    /**
     * lastContactsModel is captured before the request. On failure, BlockedErrorConsumer restores
     * it so that RetryAction can redraw the switch to its earlier state. Success needs no action
     * because the switch already shows the new value.
     */
    private fun onBlockRestrictedCallsChanged(isChecked: Boolean) {
        val previousModel = viewModel.lastContactsModel
        disposables.add(
            viewModel.setCallBlockState(profileId, isChecked)
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribeOn(schedulerProvider.ioScheduler())
                .subscribe({ }, BlockedErrorConsumer(this, previousModel))
        )
    }

    /**
     * The section header and its divider always change visibility together.
     */
    fun setHeaderVisible(isVisible: Boolean) {
        viewBinding!!.listSectionHeader.visibility = if (isVisible) View.VISIBLE else View.GONE
        viewBinding!!.divider.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the header texts and the switch, then shows the section header only when contacts
     * exist. userName fills both format arguments of the subtitle. A null contact list leaves the
     * header visibility as it was.
     */
    internal fun onModelLoaded(contactsModel: ContactsModel) {
        contactsModel.also { model ->
            val headerData = HeaderData(contactType, userName, model)
            viewBinding!!.headerTitle.text = getString(contactType.headerTitle)
            viewBinding!!.headerSubtitle.text = getString(contactType.headerSubtitle, userName, userName)
            updateBlockedSwitchRow(headerData)
            model.contacts?.run {
                if (isNotEmpty()) viewBinding!!.listSectionHeader.setTitle(contactType.numberHeader)
                setHeaderVisible(isNotEmpty())
            }
            adapter.submitList(model.contacts)
        }
    }

    /**
     * Cancel sits on the positive button and Remove on the negative, so RemoveContactAction runs
     * only on the negative click. Each button gets its own color.
     */
    override fun onContactAction(contact: UsageControlsContact, position: Int) {
        queryWithTransform { dialog ->
            dialog.title(null, getString(contactType.removeTitle))
            dialog.message(null, getString(contactType.removeSubtitle, userName))
            dialog.positiveButton(R.string.cancel)
            dialog.negativeButton(R.string.remove, click = RemoveContactAction(this, contact, position))
            dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(dialog.context.getColor(R.color.dialog_button_cancel))
            dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(dialog.context.getColor(R.color.dialog_button_main))
            dialog
        }
    }

    /**
     * Builds the help-page content for each type. The user name is passed as a one-element format
     * list, and only to the strings that take it; the others get null.
     */
    companion object FaqContentFactory {

        fun createFaq(contactType: ContactType, userName: String) = arrayOf(userName).let { userList ->
            when (contactType) {
                ContactType.BLOCKED ->
                    FaqActivity.Builder().apply {
                        addText(R.string.more_info_blocked_contacts_title)
                        addParagraph(R.string.usage_more_info_blocked_contacts_header_one, null)
                        addBulletList(R.string.usage_more_info_blocked_contacts_body_one, null)
                        addParagraph(R.string.usage_more_info_blocked_contacts_header_two, userList)
                        addBulletList(R.string.usage_more_info_blocked_contacts_body_two, userList)
                        addParagraph(R.string.usage_more_info_blocked_contacts_header_three, userList)
                        addBulletList(R.string.usage_more_info_blocked_contacts_body_three, userList)
                        addParagraph(R.string.usage_more_info_blocked_contacts_header_four, null)
                        addBulletList(R.string.usage_more_info_blocked_contacts_body_four, null)
                        // Names used for the help button event and the help screen in analytics.
                        buttonEventName = "BlockedContactsHelpBtn"
                        analyticsScreenName = "BlockedContactsHelpPgView"
                    }
                ContactType.TRUSTED ->
                    FaqActivity.Builder().apply {
                        addText(R.string.more_info_trusted_contacts_title)
                        addParagraph(R.string.usage_more_info_trusted_contacts_header_one, null)
                        addBulletList(R.string.usage_more_info_trusted_contacts_body_one, userList)
                        addParagraph(R.string.usage_more_info_trusted_contacts_header_two, null)
                        addBulletList(R.string.usage_more_info_trusted_contacts_body_two, null)
                        buttonEventName = "TrustedContactsHelpBtn"
                        analyticsScreenName = "TrustedContactsHelpPgView"
                    }
            }
        }
    }
}
