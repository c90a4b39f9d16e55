/*
 * A screen where the user types a phone number, or picks one from contacts, to add to a profile's
 * blocked or trusted list. onAttach builds the resolver and services from the fragment component.
 * onCreateView then binds the views, reads the screen arguments and wires the phone input, and
 * keeps the primary button disabled until there is text. A contact picked elsewhere comes back
 * through logActivityResult and fills the input. saveContact resolves the device udid and sends
 * addContact through Rx. When the number already exists, it shows a dialog that either reports the
 * error or offers to move the contact. The helper classes in this package call back into this
 * fragment's public fields and methods.
 */
package runnables

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import com.avast.android.ui.view.AnchoredButton
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.dallenia.safepath.family.core.data.model.UIContact
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContactState
import com.dallenia.safepath.family.core.data.service.AppSettings
import app.analytics.user.UploadListenerHub
import app.apptentive.ApptentiveEventLogger
import app.contacts.ContactType
import app.contacts.ContactsListFragment
import app.common2.PhoneNumberInput
import app.common2.ToolbarHelper
import app.common2.requestFocusAndShowKeyboard
import app.device.Constants
import app.device.SchedulerProvider
import app.device.TelephonyUtils
import app.di.FragmentComponentImpl
import app.drive.ui.ScoreAndContactMapper
import app.dispatch.ContactSaveAction
import app.navigator.BaseFragment
import app.ui.binding2.PhoneNumberBinding
import app.ui.click.ClickHandler
import app.alarmedit.ClickDispatcher
import app.resources4.ColorIds
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import androidx.viewbinding.ViewBindings
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import timber.log.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import presentation.BaseActivity

open class AddContactFragment : BaseFragment() {
    /**
     * Created in onAttach. It supplies findDefaultUdid, addContact, carrierContactsService and the
     * region settings used when parsing.
     */
    lateinit var viewModel: ContactsDeviceResolver
    /**
     * Set from the EXTRA_CONTACTS_LIST_TYPE argument in onCreateView. It drives the toolbar, the
     * header text, the page-view name and getContactState.
     */
    lateinit var contactType: ContactType
    /**
     * Shown as the toolbar subtitle and FAQ, and inserted into the bodies of the conflict dialogs.
     */
    lateinit var userName: String
    /**
     * Owns the subscriptions started by saveContact and ConfirmStateChangeAction, and is cleared
     * in onDestroyView.
     */
    val disposables = CompositeDisposable()
    /**
     * Overwritten from EXTRA_PROFILE_ID when arguments exist, with -1 if the key is absent. It is
     * passed to findDefaultUdid.
     */
    var profileId = Constants.UNKNOWN_PROFILE_ID.toLong()
    lateinit var phoneNumberViewHelper: PhoneNumberInput
    lateinit var anchoredButtons: AnchoredButton
    lateinit var addEditText: EditText
    lateinit var clientConfigurationService: AppSettings
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var analytics: UploadListenerHub
    lateinit var contactRepository: ApptentiveEventLogger

    /**
     * Non-null only between onCreateView and onDestroyView. The !! uses rely on that window.
     */
    var viewBinding: PhoneNumberBinding? = null

    /**
     * Only a RESULT_OK result carrying an EXTRA_CONTACT parcel fills the input. Any other result
     * leaves the field as it was.
     */
    override fun logActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val contact = result.data?.getParcelableExtra<UIContact>("EXTRA_CONTACT")
            if (contact != null) {
                val phoneNumberViewHelper = phoneNumberViewHelper
                val viewModel = viewModel
                // The country from telephony, used as the second region to try.
                val telephoneService = TelephonyUtils.getCountryCode(requireContext())
                val phoneNumberUtil = PhoneNumberUtil.getInstance()

                var phoneNumber: PhoneNumber? = null
                contact.selectedNumber?.let {
                    try {
                        // The configured default region is tried first. A number written with a
                        // leading + parses under any region, while a national-format number only
                        // parses under the right one.
                        phoneNumber = phoneNumberUtil.parse(
                            it,
                            viewModel.clientConfigurationService.getDefaultRegion()
                        )
                    } catch (ignore: NumberParseException) {
                        try {
                            // Retried with the telephony country code when the default region
                            // rejects the number.
                            phoneNumber = phoneNumberUtil.parse(it, telephoneService)
                        } catch (e: NumberParseException) {
                            // If both parses fail, the error is logged and phoneNumber stays null.
                            // setPhoneNumber(null) still runs below.
                            Timber.e(e)
                        }
                    }
                }

                phoneNumberViewHelper.setPhoneNumber(phoneNumber)
            }
        }
    }

    /**
     * Builds the toolbar from contactType and userName, so it needs onCreateView to have read the
     * arguments first.
     */
    override fun initViews() {
        val toolbar = ToolbarHelper(activity as BaseActivity?)
        toolbar.setHomeAsUpEnabled(true).setTitleRes(contactType.title).also { it.subtitle = userName }
            .also { it.faqEnabled = true }
            .setFaq(ContactsListFragment.FaqContentFactory.createFaq(contactType, userName))
            .also { it.showNavigationIcon = true }.applyToolbar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(LayoutIds.fragment_add_contact, container, false)
        // Id of the view currently looked up, reported when it is missing
        var missingId = ViewIds.contacts_add_anchored_buttons
        // Each required child is looked up in turn, and missingId is updated before every lookup.
        // The first null skips every deeper block and falls through to the throw below, which
        // names that view.
        val contactsAddAnchoredButtons = ViewBindings.findChildViewById(view, missingId) as AnchoredButton?
        if (contactsAddAnchoredButtons != null) {
            missingId = ViewIds.header_title
            val headerTitle = ViewBindings.findChildViewById(view, missingId) as TextView?
            if (headerTitle != null) {
                missingId = ViewIds.open_contacts_phone
                val openContactsPhone = ViewBindings.findChildViewById(view, missingId) as ImageView?
                if (openContactsPhone != null) {
                    missingId = ViewIds.phone_number_container
                    val phoneNumberContainer = ViewBindings.findChildViewById(view, missingId) as FrameLayout?
                    if (phoneNumberContainer != null) {
                        missingId = ViewIds.phone_number_container_layout
                        val phoneNumberContainerLayout = ViewBindings.findChildViewById<View>(view, missingId)
                        if (phoneNumberContainerLayout != null) {
                            // The nested layout gets its own binding, which then becomes part of
                            // the outer PhoneNumberBinding.
                            val containerLayoutBinding = PhoneNumberBinding.bind(phoneNumberContainerLayout)
                            viewBinding = PhoneNumberBinding(
                                view as ConstraintLayout,
                                contactsAddAnchoredButtons,
                                headerTitle,
                                openContactsPhone,
                                phoneNumberContainer,
                                containerLayoutBinding
                            )
                            // The arguments are read before anything that uses contactType or
                            // userName, including the header text below. Without arguments,
                            // profileId keeps its default.
                            arguments?.let {
                                val contactType = it.getString("EXTRA_CONTACTS_LIST_TYPE") ?: ""
                                profileId = it.getLong("EXTRA_PROFILE_ID", -1L)
                                userName = it.getString("EXTRA_USERNAME") ?: ""
                                // An empty or unknown name makes valueOf throw
                                // IllegalArgumentException.
                                this.contactType = ContactType.valueOf(contactType)
                            }

                            ViewCompat.setAccessibilityHeading(viewBinding!!.headerTitle, true)

                            // Needs clientConfigurationService, which onAttach has already set,
                            // because Android attaches a fragment before it creates its view.
                            phoneNumberViewHelper = PhoneNumberInput(
                                activity, clientConfigurationService,
                                null
                            ).apply {
                                bind(viewBinding!!.phoneNumberContainer, viewBinding!!.phoneNumberContainerLayout)
                            }

                            anchoredButtons = viewBinding!!.contactsAddAnchoredButtons.apply {
                                setPrimaryButtonOnClickListener(
                                    ClickDispatcher(this@AddContactFragment, 2)
                                )
                                // Starts disabled. PhoneNumberTextWatcher enables it once the
                                // input is non-empty.
                                this.setPrimaryButtonEnabled(false)
                            }

                            viewBinding!!.openContactsPhone.setOnClickListener(ClickHandler(this@AddContactFragment, 22))

                            viewBinding!!.headerTitle.setText(contactType.addHeaderText)

                            addEditText = viewBinding!!.phoneNumberContainerLayout.phoneNumberEdit as EditText
                            // The watcher is added last because it reads phoneNumberViewHelper and
                            // anchoredButtons, which must both be assigned by now.
                            addEditText.addTextChangedListener(PhoneNumberTextWatcher(this@AddContactFragment))

                            return viewBinding!!.root
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is missing. The resource name of the last id
        // tried is reported.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so nothing holds the destroyed view hierarchy.
        viewBinding = null
        // clear disposes any pending save or state change, so their callbacks cannot touch the
        // view. Unlike dispose, it leaves the composite usable if a new view is created.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackPageView(contactType.createPageViewName, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // addEditText was assigned in onCreateView, so it is ready by the time this runs.
        requestFocusAndShowKeyboard(addEditText)
    }

    /**
     * parseNumber can throw NumberParseException, which is declared here and propagates to the
     * caller, such as ValidationResultConsumer.
     */
    @Throws(NumberParseException::class)
    fun saveContact() {
        val phoneNumber = phoneNumberViewHelper.parseNumber()
        // Without a default device for the profile, the error is shown and no request is sent.
        val udid = try {
            viewModel.findDefaultUdid(profileId)
        } catch (e: NoSuchElementException) {
            ErrorMessageConsumer(this).accept(e)
            return
        }
        // The work runs on the io scheduler and its results arrive on the main thread. Success
        // goes to ContactSaveAction. On error, loading is turned off first and only
        // AddContactsError gets a dialog.
        disposables.add(
            viewModel.addContact(
                phoneNumber,
                udid, getContactState()
            )
                .flatMapCompletable(ScoreAndContactMapper)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .doOnSubscribe { setLoading(true) }
                .subscribe(ContactSaveAction(this, phoneNumber, 9),
                    Consumer<Throwable> { error ->
                        setLoading(false)
                        if (error is AddContactsError) {
                            // The existing contact already has this screen's state, so the number
                            // is already on this list and only the error dialog is shown.
                            if (error.contact.state == getContactState()) {
                                queryWithTransform(
                                    RequestErrorDialog(this, error)
                                )
                            } else {
                                val contact = error.contact

                                // The number is on the trusted list while this is the blocked
                                // screen, so the dialog offers to block it. The body gets userName
                                // and the number in international format, with HTML rendered in
                                // legacy mode.
                                if (contact.state == UsageControlsContactState.TRUSTED) {
                                    queryWithTransform(
                                        ConfirmStateChangeDialog(
                                            StringIds.usage_number_exists_on_trust_list,
                                            HtmlCompat.fromHtml(String.format(
                                                getString(StringIds.usage_number_exists_on_trust_list_body),
                                                userName,
                                                PhoneNumberUtil.getInstance().format(
                                                    contact.phoneNumber,
                                                    PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                                                )
                                            ), HtmlCompat.FROM_HTML_MODE_LEGACY),
                                            StringIds.literal_block,
                                            this,
                                            contact
                                        )
                                    )
                                } else {
                                    // Otherwise the existing contact is blocked, and the dialog
                                    // offers to trust it.
                                    queryWithTransform(
                                        ConfirmStateChangeDialog(
                                            StringIds.usage_number_exists_on_blocked_list,
                                            HtmlCompat.fromHtml(String.format(
                                                getString(StringIds.usage_number_exists_on_blocked_list_body),
                                                userName,
                                                PhoneNumberUtil.getInstance().format(
                                                    contact.phoneNumber,
                                                    PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                                                )
                                            ), HtmlCompat.FROM_HTML_MODE_LEGACY),
                                            StringIds.literal_trust,
                                            this,
                                            contact
                                        )
                                    )
                                }
                            }
                        }
                    })
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (presenter as FragmentComponentImpl).let {
            viewModel = ContactsDeviceResolver(it.appComponent.carrierContactsService(), it.appComponent.appPermissionsProvider.get(), it.appComponent.deviceServiceProvider.get(), it.activityComponent.rxPermissionsProvider, it.appComponent.appSettingsProvider.get(), app.device.DeviceSelector())
            clientConfigurationService = it.appComponent.clientConfigurationServiceProvider.get() as AppSettings
            schedulerProvider = it.appComponent.schedulerProviderProvider.get()
            analytics = it.appComponent.analytics()
            contactRepository = it.appComponent.apptentiveLoggerProvider.get()
        }

    }

    /**
     * The when has no else branch, so it compiles only while BLOCKED and TRUSTED cover
     * ContactType.
     */
    fun getContactState(): UsageControlsContactState {
        return when (contactType) {
            ContactType.BLOCKED -> UsageControlsContactState.BLOCKED
            ContactType.TRUSTED -> UsageControlsContactState.TRUSTED
        }
    }

    companion object {
        @JvmStatic
        fun showError(fragment: AddContactFragment, message: String?) {
            fragment.context?.let { context ->
                fragment.queryByName(message).getActionButton(WhichButton.POSITIVE)
                    .setTextColor(context.getColor(ColorIds.dialog_button_main))
            }
        }

        const val DEFAULT_FLAGS = 0

    }
}
