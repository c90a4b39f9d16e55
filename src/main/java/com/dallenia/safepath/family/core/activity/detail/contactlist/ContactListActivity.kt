/*
 * Shows the contacts stored on one wearable sub-device, picked by the "EXTRA_DEVICE_UDID" intent
 * extra, and sends contact actions to other screens or to a device update. onCreate fills every
 * injected field from the activity component, binds the views, then loads the device. bindDevice
 * splits the contacts: the primary one goes to the header card, and the rest become a name-sorted
 * list. udid and otherContacts are filled during that load and read later by the click handlers.
 * Every subscription goes into disposables, which is cleared in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.detail.contactlist

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.data.model.Contact
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.SingleDeviceData
import com.dallenia.safepath.family.core.data.model.WearableSubDevice
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.tbruyelle.rxpermissions3.RxPermissions
import app.family.ui.ContactListAdapter
import app.common2.ToolbarHelper
import app.common2.AvatarUtils
import databinding.CallBlockState
import app.detail.actions.DeviceUpdateConsumer
import app.di.ActivityComponentImpl
import api.error.ErrorMapper
import app.bootstrap.AppPermissions
import app.device.SchedulerProvider
import app.analytics.user.UploadListenerHub
import presentation.BaseActivity
import app.callbacks.DeviceRepository2
import java.util.Locale

/**
 * Acting as the adapter's click listener lets taps on list rows reach onMessageContact and
 * onCallContact in this activity.
 */
class ContactListActivity : BaseActivity(), ContactListAdapter.ContactClickListener {

    /**
     * The binding is inflated on first access, which happens at setContentView in onCreate; the
     * view fields below are read from it right after.
     */
    val binding: CallBlockState by lazy { CallBlockState.inflate(layoutInflater) }

    /**
     * Collects the device load, the permission request and the update subscriptions so that
     * onDestroy can cancel any still pending.
     */
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Filled from an intent extra and used only as the fallback in onCreate when no profile type
     * is available.
     */
    var addContactEnabled = false

    lateinit var primaryContactContainer: ConstraintLayout

    lateinit var canMessageImageView: ImageView
    lateinit var contactImageView: CircularImageView
    lateinit var contactNameTextView: TextView
    lateinit var editPrimaryContactTextView: TextView
    lateinit var contactNumberTextView: TextView

    lateinit var contactsRecyclerView: RecyclerView
    lateinit var emptyDegradedTextView: TextView
    lateinit var primaryContactDegradedTextView: TextView
    lateinit var addContactButton: Button

    /**
     * Assigned only when the intent extra is present and non-empty; addContact, onMessageContact
     * and onCallContact all read it and need that assignment to have happened.
     */
    lateinit var udid: String
    lateinit var contactListAdapter: ContactListAdapter
    /**
     * Holds all contacts of the wearable, the primary one included, in the map's order; Kotlin's
     * toMutableMap returns a LinkedHashMap, so the cast in bindDevice holds.
     */
    lateinit var otherContacts: LinkedHashMap<String, Contact>
    lateinit var contactListViewModel: DeviceRepository2

    /**
     * Shows exactly one of the two views: either the recycler list or the empty-state text.
     */
    fun setContactsListVisible(isVisible: Boolean) {
        if (isVisible) {
            contactsRecyclerView.visibility = View.VISIBLE
            emptyDegradedTextView.visibility = View.GONE
        } else {
            contactsRecyclerView.visibility = View.GONE
            emptyDegradedTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Hiding uses INVISIBLE, so the card keeps its layout space; the edit link's visibility is not
     * reset in that branch.
     */
    fun setPrimaryContactVisible(isVisible: Boolean) {
        if (isVisible) {
            primaryContactDegradedTextView.visibility = View.GONE
            primaryContactContainer.visibility = View.VISIBLE
            editPrimaryContactTextView.visibility = View.VISIBLE
        } else {
            primaryContactDegradedTextView.visibility = View.VISIBLE
            primaryContactContainer.visibility = View.INVISIBLE
        }
    }

    lateinit var profileService: ProfileService

    lateinit var deviceService: DeviceService

    lateinit var schedulerProvider: SchedulerProvider

    lateinit var requestManager: RequestManager

    lateinit var runtimePermissionsManager: AppPermissions

    lateinit var rxPermissions: dagger.Lazy<RxPermissions>

    lateinit var analytics: UploadListenerHub
    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            homeAsUpEnabled = true
            setTitleRes(R.string.contact_list_toolbar_title)
        }.applyToolbar()
    }

    /**
     * Every dependency is assigned before super.onCreate, so the rest of onCreate and every later
     * callback can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activityComponent as ActivityComponentImpl).let {
            notificationHelper = it.appComponent.notificationHelper()
            analyticsEventLogger = it.appComponent.analyticsEventLogger()
            contactListViewModel = it.createViewModel()
            deviceService = it.appComponent.deviceService.get()
            schedulerProvider = it.appComponent.schedulerProvider.get()
            requestManager = it.provideGlideManager()
            runtimePermissionsManager = it.appComponent.permissions.get()
            // Dagger's DoubleCheck.lazy builds RxPermissions on the first get() in addContact and
            // reuses that instance afterwards.
            rxPermissions = dagger.internal.DoubleCheck.lazy(it.rxPermissionsProvider)
            analytics = it.appComponent.analyticsEventLogger()
            profileService = it.appComponent.profileService.get()
        }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Marks both section titles as headings so that screen readers can jump between them.
        androidx.core.view.ViewCompat.setAccessibilityHeading(binding.contactListPrimaryContactTitleTextView, true)
        androidx.core.view.ViewCompat.setAccessibilityHeading(binding.contactListOtherContactsTitleTextView, true)

        primaryContactContainer = binding.contactListPrimaryContactContainer.root
        canMessageImageView = binding.contactListPrimaryContactContainer.canMessageImageView
        contactImageView = binding.contactListPrimaryContactContainer.contactImageView
        contactNameTextView = binding.contactListPrimaryContactContainer.contactNameTextView
        contactNumberTextView = binding.contactListPrimaryContactContainer.contactNumberTextView
        editPrimaryContactTextView = binding.contactListPrimaryContactContainer.editPrimaryContactTextView
        contactsRecyclerView = binding.contactListOtherContactsRecyclerView
        emptyDegradedTextView = binding.contactListOtherContactsEmptyDegradedTextView
        primaryContactDegradedTextView = binding.contactListPrimaryContactDegradedTextView
        addContactButton = binding.contactListAddContactButton

        contactListAdapter = ContactListAdapter(requestManager, this)

        addContactEnabled = intent.getBooleanExtra("EXTRA_ENABLE_ADD_CONTACT", false)
        // Uses the profile type's adult flag when a profile with a type exists, and the intent
        // extra otherwise; for example, no profile and an extra of true keep the button visible.
        val isAdult = contactListViewModel.profileService.get()?.type?.isAdult ?: addContactEnabled
        if (isAdult) {
            addContactButton.setOnClickListener { addContact() }
        } else {
            addContactButton.visibility = View.INVISIBLE
        }

        addContactButton.setOnClickListener { addContact() }

        // Without a non-empty udid extra nothing is loaded, and udid and otherContacts stay
        // unassigned.
        intent.getStringExtra("EXTRA_DEVICE_UDID")?.takeIf { !TextUtils.isEmpty(it) }?.let {
            udid = it
            // The observer is built explicitly so it can be added to disposables; on success it
            // binds the device, and on failure it logs and shows the mapped error type.
            val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<Device>(
                io.reactivex.rxjava3.functions.Consumer<Device> { device ->
                    timber.log.Timber.d("Successfully got device: %s", device.name)

                    bindDevice(device)
                },
                io.reactivex.rxjava3.functions.Consumer<Throwable> { t ->
                    DeviceLoadErrorHandler.accept(t)
                    showError(ErrorMapper.errorTypeOf(t))
                }
            )
            contactListViewModel.getDevice(it).subscribe(observer)
            disposables.add(observer)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing after the base teardown stops any pending load or update from calling
        // bindDevice or showError later.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Sends the page-view event on every resume, not just the first.
        analytics.notifyEvent("ContactPgView", logTag)
    }

    /**
     * Does nothing unless the device's SingleDeviceData holds a WearableSubDevice. It runs after
     * the first load and again after each successful update, re-filling the header and the list
     * from the given device.
     */
    fun bindDevice(device: Device) {
        if (device.getData(SingleDeviceData::class.java).device is WearableSubDevice) {
            val wearableSubDevice = device.getData(SingleDeviceData::class.java).device as WearableSubDevice
            otherContacts = wearableSubDevice.contacts.toMutableMap() as LinkedHashMap<String, Contact>
            // The primary contact is the first entry flagged primary, in map order; if none is
            // flagged, the header card is hidden.
            val contact = wearableSubDevice.contacts.toList()
                .find { it.second.primary }?.second
            if (contact == null) {
                setPrimaryContactVisible(false)
            } else {
                setPrimaryContactVisible(true)
                contactNameTextView.text = contact.name
                AvatarUtils.loadAvatarUrl(requestManager, contactImageView, contact.imageUrl)
                // Formats the stored number in international form, with its country calling code.
                contactNumberTextView.text = PhoneNumberUtil.getInstance()
                    .format(contact.phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)

                // Dims the messaging icon to 30% only when hasMessaging is exactly false; a null
                // value leaves the alpha as it is.
                if (contact.hasMessaging == false) {
                    canMessageImageView.alpha = 0.3f
                }

                // Only an adult profile gets a working edit link, which opens the details screen
                // for this primary contact through onCallContact.
                val profile = profileService.get()
                val isAdult = profile?.type?.isAdult ?: false
                if (profile != null && isAdult) {
                    editPrimaryContactTextView.setOnClickListener { onCallContact(contact.id) }
                } else {
                    editPrimaryContactTextView.visibility = View.INVISIBLE
                }
            }

            // Holds the primary flag of the last entry in the map
            var isPrimary = false
            for (entry in otherContacts) {
                isPrimary = entry.value.primary
            }
            // The list is hidden when there are no contacts or the single contact is the primary
            // one. With one non-primary contact, or two or more contacts, the list is shown.
            if (otherContacts.isEmpty() || (otherContacts.size == 1 && isPrimary)) {
                setContactsListVisible(false)
            } else {
                setContactsListVisible(true)
                // The layout manager and adapter are attached each time the list is shown,
                // including on a rebind.
                contactsRecyclerView.layoutManager = LinearLayoutManager(this)
                contactsRecyclerView.adapter = contactListAdapter

                // Drops the primary contact, matched by equals, from the rows; if there is no
                // primary, contact is null and nothing is removed. For example, three contacts
                // with one primary give two rows.
                val list = otherContacts.values.toMutableList()
                list.remove(contact)
                if (list.size > 1) {
                    // Sorting only changes anything with two or more rows.
                    list.sortWith(ContactNameComparator())
                }

                val profile = profileService.get()
                // Items and the profile type reach the adapter only when a profile exists;
                // otherwise the adapter keeps whatever it held before.
                if (profile != null) {
                    val profileType = profile.getType()
                    contactListAdapter.setItems(list)
                    contactListAdapter.profileType = profileType
                }
            }
        }
    }

    /**
     * Returns silently until bindDevice has filled otherContacts. The limit is read fresh from
     * deviceService for udid, and the primary contact counts toward it. For example, with a
     * maximum of 10 and 10 stored contacts, the error message is shown instead.
     */
    fun addContact() {
        if (!::otherContacts.isInitialized) {
            return
        }
        val numberContacts = otherContacts.size
        if (numberContacts < (contactListViewModel.deviceService.get(udid).getData(SingleDeviceData::class.java).device as WearableSubDevice).maxNumberOfContacts) {
            // A granted permission opens the add-contact screen, and a refused one opens the
            // details screen; both receive only the udid, not a contact id.
            val permissionRequest = runtimePermissionsManager.requestContacts(rxPermissions.get())
            val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver<Boolean>(
                io.reactivex.rxjava3.functions.Consumer<Boolean> { result ->
                    val extras = Bundle()
                    extras.putString("EXTRA_DEVICE_UDID", udid)
                    if (result) {
                        startActivityByType(R.string.AddContactActivity, extras, -1)
                    } else {
                        startActivityByType(R.string.ContactDetailsActivity, extras, -1)
                    }
                },
                ErrorLogConsumer,
                io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION,
                io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
            )
            permissionRequest.subscribe(observer)
            disposables.add(observer)
        } else {
            showError(getString(R.string.contact_list_max_contacts_exceeded))
        }
    }

    /**
     * Applies DeviceUpdateConsumer(contactId, 1) to the stored device through
     * deviceService.updateDevice, passing the schedulerProvider. On success it logs
     * "ContactRemovedSuccess" and rebinds with the returned device, so the header and list show
     * the updated contacts.
     */
    override fun onMessageContact(contactId: String) {
        timber.log.Timber.d("onContactDeleteClicked id: $contactId")

        val scheduledSingle = androidx.compose.ui.platform.RxHelpers.e(
            contactListViewModel.deviceService.updateDevice(
                udid,
                DeviceUpdateConsumer(contactId, 1) as java.util.function.Consumer<Device>
            ).toSingle(),
            schedulerProvider
        )
        val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<Device>(
            io.reactivex.rxjava3.functions.Consumer<Device> {
                analytics.notifyEvent("ContactRemovedSuccess")
                timber.log.Timber.d("Success patching contacts")
                bindDevice(it)
            },
            io.reactivex.rxjava3.functions.Consumer<Throwable> {
                timber.log.Timber.d("Error patching contacts")
                showError(ErrorMapper.errorTypeOf(it))
            }
        )
        // Shows the loading indicator on subscribe and hides it once the request finishes
        try {
            // doFinally runs after success, error or disposal, so the loading indicator is hidden
            // in every case.
            val finallyAction = io.reactivex.rxjava3.functions.Action { setLoadingVisible(false, null) }
            try {
                scheduledSingle.doOnSubscribe(io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> { setLoadingVisible(true, null) }).doFinally(finallyAction).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                androidx.activity.LibraryHelpers.throwIfFatal(e)
                val exception = NullPointerException("subscribeActual failed")
                exception.initCause(e)
                throw exception
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").initCause(e)
        }
        // The observer is added only after subscribing; disposing it in onDestroy also triggers
        // the doFinally action.
        disposables.add(observer)
    }

    /**
     * Reached from the adapter and from the primary contact's edit link; passes both the udid and
     * the contact id to the details screen.
     */
    override fun onCallContact(contactId: String) {
        timber.log.Timber.d("onContactEditClicked id: $contactId")
        val extras = Bundle()
        extras.putString("EXTRA_DEVICE_UDID", udid)
        extras.putString("EXTRA_CONTACT_ID", contactId)
        startActivityByType(R.string.ContactDetailsActivity, extras, -1)
    }

    /**
     * Errors from the permission request are only logged; the user sees no message for them.
     */
    private object ErrorLogConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            timber.log.Timber.e(t)
        }
    }

    /**
     * Only logs; the user-facing error comes from the showError call that follows it in the load
     * observer.
     */
    private object DeviceLoadErrorHandler : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            val logger = timber.log.Timber.Forest
            logger.e(t)
            logger.d("Failed to get device")
        }
    }

    private class ContactNameComparator : Comparator<Contact> {
        override fun compare(firstContact: Contact, secondContact: Contact): Int {
            // Compares names lowercased in the default locale, so "bob" sorts before "Carl";
            // compareValues places a null name before any non-null one.
            return compareValues(firstContact.name?.lowercase(Locale.getDefault()), secondContact.name?.lowercase(Locale.getDefault()))
        }
    }
}
