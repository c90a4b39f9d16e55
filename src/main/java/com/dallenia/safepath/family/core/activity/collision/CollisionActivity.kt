/*
 * Shows a detected crash for one profile: a highlighted description, a call button for that
 * profile or the family, a navigate button, and a toolbar with an avatar and a menu that depends
 * on the signed-in profile's role. onCreate takes every dependency from the activity component
 * before super.onCreate. It then stores the intent data on the view model and, when launched with
 * the call extra, loads call profiles. onResume zips the viewed profile with the current profile
 * and passes the merged result to CollisionViewSetupConsumer, or to ErrorFinishConsumer on
 * failure. Every Rx subscription, including those CollisionMapFragment adds, goes into
 * disposables5, which onDestroy disposes. updateCollision patches the stored event's status or
 * cause, and calls pass through an optional contacts bottom sheet into onCallClick.
 */
package com.dallenia.safepath.family.core.activity.collision

import app.callback.DispatchRunnable
import app.analytics.user.UploadListenerHub
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.click.ActionClickListener
import app.collision.AvatarDrawableTarget
import app.collision.CallClickListener
import app.collision.CollisionActivityIntentData
import collision.CollisionAdapter
import app.collision.CollisionCallAdapter
import app.collision.CollisionViewModel
import app.collision.CollisionViewSetupConsumer
import app.collision.ErrorFinishConsumer
import app.collision.LogErrorConsumer
import app.collision.ProfilesConsumer
import app.collision.CollisionProfileMerger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.data.model.Collision
import com.dallenia.safepath.family.core.data.model.CollisionCause
import com.dallenia.safepath.family.core.data.model.CollisionStatus
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import app.common2.ToolbarHelper
import databinding.CollisionBinding
import app.binding.StatusToolbarBinding
import app.di.ActivityComponentImpl
import menu.AdminMenuClickListener
import menu.ChildMenuClickListener
import utils.ActivityUtils
import presentation.BaseProfileActivity
import app.device.ActivityIntents
import app.device.DimensionsKt
import app.device.PatchUtils
import app.device.TelephonyUtils
import app.collision.ClickHandler

class CollisionActivity: BaseProfileActivity(), CallClickListener {

    /**
     * Set in onCreate from Glide.with(this) and exposed again through requestManager.
     */
    lateinit var glide: com.bumptech.glide.RequestManager
    lateinit var analytics: UploadListenerHub
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * This and deviceService are assigned from the app component in onCreate before super.onCreate
     * runs.
     */
    lateinit var accountService: com.dallenia.safepath.family.core.data.service.AccountService2
    lateinit var deviceService: com.dallenia.safepath.family.core.data.service.DeviceService
    /** The drive SDK's user manager, injected like the services above (not read by this screen). */
    lateinit var userManager: com.talvario.sdk.UserManager
    /**
     * Read only by afterContentViewSet; while it is null, no avatar, padding, size or border is
     * set on the toolbar.
     */
    @JvmField
    var icon: Drawable? = null

    /**
     * Built on the first showContactsSheet call and reused afterwards, so the sheet's views are
     * inflated and checked once.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Collects this screen's subscriptions and those CollisionMapFragment adds; after onDestroy
     * disposes it, RxJava disposes any later addition at once.
     */
    val disposables5 = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Constructed with this activity as soon as the activity object exists, before onCreate.
     */
    val presenter = AvatarDrawableTarget(this)

    /** Glide requests of this screen (same as glide). */
    val requestManager: com.bumptech.glide.RequestManager
        get() = glide

    /** Receives the toolbar avatar (same as presenter). */
    val avatarTarget: AvatarDrawableTarget
        get() = presenter

    /**
     * Delegates to setCallButton with the same arguments.
     */
    fun bindCallButton(familyOrPhone: List<Profile>, admin_calling: Boolean) = setCallButton(familyOrPhone, admin_calling)

    /** The call button's action (app.collision.ClickHandler kind 0): same as onCallClick. */
    fun callPhoneNumber(number: Phonenumber.PhoneNumber?, admin_calling: Boolean) = onCallClick(number, admin_calling)

    /**
     * Inflates the layout once, on first access from setContentView in onCreate, and checks each
     * required view in order. missingId always holds the id last looked up, so the exception names
     * the first absent view: if collision_date is missing, the message carries collision_date's
     * resource name and later views are not checked.
     */
    val binding: CollisionBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_collision, null, false)
        // Holds the id of the last looked-up view, reported when a required view is missing
        var missingId = R.id.bottom_button
        val bottomButton = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as Button?
        if (bottomButton != null) {
            missingId = R.id.collision_date
            val collisionDate = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as TextView?
            if (collisionDate != null) {
                missingId = R.id.collision_description
                val collisionDescription = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as TextView?
                if (collisionDescription != null) {
                    missingId = R.id.fragment_container
                    // fragment_container and guideline are only checked for presence; neither is
                    // passed into CollisionBinding.
                    if (androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as FrameLayout? != null) {
                        missingId = R.id.guideline
                        if (androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as Guideline? != null) {
                            missingId = R.id.toolbar
                            val toolbar = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as View?
                            if (toolbar != null) {
                                // The toolbar subtree is bound here, but the returned
                                // StatusToolbarBinding is not kept.
                                StatusToolbarBinding.bind(toolbar)
                                missingId = R.id.top_button
                                val topButton = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as Button?
                                if (topButton != null) {
                                    return@lazy CollisionBinding(
                                        view as ConstraintLayout,
                                        bottomButton,
                                        collisionDate,
                                        collisionDescription,
                                        topButton
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Created on first use in showContactsSheet; the single sheet's RecyclerView and every later
     * setProfiles call share this instance.
     */
    private val contactsAdapter: CollisionAdapter by lazy {
        CollisionAdapter(this)
    }

    /**
     * Needs viewModelFactory to be set before first access; onCreate assigns it before reading
     * viewModel.intentData.
     */
    val viewModel: CollisionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CollisionViewModel::class.java)
    }

    /**
     * Chooses the template by whether an address-like description is present: "" gives
     * collision_activity_description_no_address with only the crash label. The HTML is parsed with
     * flag 0 (legacy mode), and the crash label's text is then colored inside the result.
     */
    fun showDescription(description: String) {
        val crash_detected_string = this.getString(R.string.crash_detected)
        val formattedText = SpannableStringBuilder()
        formattedText.append(
            HtmlCompat.fromHtml(
                if (description.isNotEmpty()) {
                    getString(R.string.collision_activity_description, crash_detected_string, description)
                } else {
                    getString(R.string.collision_activity_description_no_address, crash_detected_string)
                },
                0
            )
        )
        val descriptionView = binding.collisionDescription
        ActivityUtils.setColorSpan(
            formattedText,
            crash_detected_string,
            ContextCompat.getColor(this, R.color.collision_highlight)
        )
        descriptionView.text = formattedText
    }

    /**
     * The button is shown only when pair.first is non-null. The label names the collision profile
     * only when pair.second is true and that name is non-empty: (x, true) with name "Sam" gives
     * navigate_to("Sam"), while (x, false) gives the generic label. The click listener is set even
     * when the button is hidden.
     */
    fun setNavigateButton(pair: Pair<*, Boolean>) {
        binding.bottomButton.apply {
            visibility = if (pair.first != null) View.VISIBLE else View.GONE
            val profileName = viewModel.collisionProfile?.name
            if (pair.first != null) {
                text = if (pair.second && !profileName.isNullOrEmpty()) {
                    getString(R.string.collision_activity_navigate_to, profileName)
                } else {
                    getString(R.string.collision_activity_navigate)
                }
            }
            setOnClickListener(ActionClickListener(this@CollisionActivity, pair, 6))
        }
    }

    /**
     * The flag for createCallIntent is true only when the number is non-empty, CALL_PHONE is
     * granted and the device has telephony. For example, an empty number from onCallClick always
     * gives false.
     */
    fun callPhone(phoneNumber: String) {
        startActivity(
            ActivityIntents.createCallIntent(
                phoneNumber,
                phoneNumber.isNotEmpty() &&
                        ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED &&
                        TelephonyUtils.hasTelephony(this)
            )
        )
    }

    /**
     * Does nothing when no intent data has been stored. Errors, including the both-null case, are
     * logged through Timber; the observer is added to disposables5 so onDestroy cancels it.
     */
    fun updateCollision(cause: CollisionCause?, status: CollisionStatus?) {
        val intentData = viewModel.intentData
        if (intentData != null) {
            val eventId = intentData.eventId
            val disposables = disposables5
            val collisionViewModel = viewModel
            // With neither field to change, no request is sent and the Completable fails at once
            // with IllegalArgumentException.
            val completable: io.reactivex.rxjava3.core.Completable = if (status == null && cause == null) {
                io.reactivex.rxjava3.core.Completable.error(IllegalArgumentException())
            } else {
                // The fetch runs on the io scheduler, and the patch is chained only after the
                // event arrives.
                collisionViewModel.familyEventService.get(eventId)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .flatMapCompletable { fetched ->
                val event: FamilyEvent<*> = fetched
                // Works on a copy so the patch can be computed against the original event
                val updatedEvent = FamilyEvent(
                    event.id,
                    event.type,
                    event.date,
                    event.eventId,
                    (event.data as Collision).copy(),
                    event.account,
                    event.device,
                    event.profile,
                    event.udid
                )
                // Only non-null arguments overwrite the copy: status given and cause null changes
                // only status.
                if (status != null) {
                    updatedEvent.data?.status = status
                }
                if (cause != null) {
                    updatedEvent.data?.cause = cause
                }
                // The patch is computed from the edited copy against the fetched event, so only
                // the fields changed above differ.
                val patch = PatchUtils.createPatch(updatedEvent, event, true)
                val request = collisionViewModel.familyEventService.patch(eventId, patch)
                // The request passes through RxHelpers.c with the view model's scheduler provider,
                // and any emitted value is dropped so only completion or error reaches the
                // observer.
                io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable(RxHelpers.c(request, collisionViewModel.schedulerProvider))
                    }
            }
            val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(
                io.reactivex.rxjava3.functions.Consumer<Throwable> { timber.log.Timber.e(it) },
                DispatchRunnable(this, 5)
            )
            completable.subscribe(observer)
            disposables.add(observer)
        }
    }

    /**
     * Without telephony the button is hidden and no listener is set. Otherwise, a one-element list
     * labels it with that profile's name, and any other size, including empty, uses the family
     * label.
     */
    fun setCallButton(familyOrPhone: List<Profile>, admin_calling: Boolean) {
        if (TelephonyUtils.hasTelephony(this)) {
            binding.topButton.apply {
                visibility = View.VISIBLE
                setOnClickListener(ClickHandler(familyOrPhone, this@CollisionActivity, admin_calling))
                text = getString(
                    R.string.collision_activity_call_profile,
                    if (familyOrPhone.size == 1) familyOrPhone[0].name else getString(R.string.collision_activity_family)
                )
            }
        } else {
            val topButton: View = binding.topButton
            topButton.visibility = View.GONE
        }
    }

    /**
     * The first call inflates the sheet, checks its required views and attaches contactsAdapter;
     * later calls reuse the dialog. The profiles are replaced on every call before the sheet is
     * shown.
     */
    fun showContactsSheet(familyOrPhone: List<Profile>) {
        if (bottomSheetDialog == null) {
            val dialog = BottomSheetDialog(this)
            val sheetView = dialog.layoutInflater.inflate(R.layout.view_collision_activity_bottomsheet, null, false)
            var missingId = R.id.contact_list
            val contactList = androidx.viewbinding.ViewBindings.findChildViewById(sheetView, missingId) as RecyclerView?
            var contacts: TextView? = null
            if (contactList != null) {
                missingId = R.id.description
                contacts = androidx.viewbinding.ViewBindings.findChildViewById(sheetView, missingId) as TextView?
            }
            // If contactList is null, missingId is still contact_list, so the message names that
            // view rather than description.
            if (contactList == null || contacts == null) {
                val resourceName = sheetView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // The description view is only checked for presence; its text is not set here.
            dialog.setContentView(sheetView as ConstraintLayout)
            contactList.adapter = contactsAdapter
            bottomSheetDialog = dialog
        }
        contactsAdapter.setProfiles(familyOrPhone)
        bottomSheetDialog?.show()
    }

    /**
     * Any open contacts sheet is dismissed before dialling. A non-null number is formatted as
     * E.164, a plus sign with country code and digits and no spaces; a null number becomes "",
     * which makes callPhone pass false to createCallIntent.
     */
    override fun onCallClick(number: Phonenumber.PhoneNumber?, admin_calling: Boolean) {
        val dialog = bottomSheetDialog
        if (dialog != null && dialog.isShowing) {
            bottomSheetDialog?.dismiss()
        }
        // The family-call analytics event is recorded only for admin-initiated calls.
        if (admin_calling) {
            analytics.trackEvent("CrashAlertCallFamilyBtn")
        }
        val phoneNumber = if (number != null) {
            PhoneNumberUtil.getInstance().format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
        } else {
            null
        }
        callPhone(phoneNumber ?: "")
    }

    /**
     * The title falls back to "" when the collision profile is not loaded. A menu is set only for
     * Child or Admin own-profile types; any other or null type gets none.
     */
    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        val name = viewModel.collisionProfile?.name
        toolbarHelper.title = name ?: ""
        toolbarHelper.homeAsUpEnabled = true
        val authUser = viewModel.ownProfile
        val type = authUser?.type
        if (type == ProfileType.Child) {
            toolbarHelper.menuRes = R.menu.menu_activity_collision_child
            toolbarHelper.menuListener = ChildMenuClickListener(this, 16)
        } else if (type == ProfileType.Admin) {
            toolbarHelper.menuRes = R.menu.menu_activity_collision
            toolbarHelper.menuListener = AdminMenuClickListener(this, 27)
        }
        val drawable = icon
        if (drawable != null) {
            // The 12 dp value becomes avatarPadding and the 26 dp value becomes avatarSize; toInt
            // truncates fractional pixels.
            val margin = DimensionsKt.dpToPx(this, 12.0f).toInt()
            val paddingEnd = DimensionsKt.dpToPx(this, 26.0f).toInt()
            // The avatar border is highlighted when the shown profile is the signed-in one
            val colorId = if (viewModel.collisionProfile != null) {
                if (viewModel.collisionProfile?.id == viewModel.ownProfile?.id) {
                    R.color.avatar_border_selected
                } else {
                    R.color.avatar_border_default
                }
            } else {
                R.color.avatar_border_default
            }
            val tint = ContextCompat.getColor(this, colorId)
            toolbarHelper.avatar = drawable
            toolbarHelper.avatarPadding = margin
            toolbarHelper.avatarSize = paddingEnd
            toolbarHelper.avatarBorderWidth = 2
            toolbarHelper.avatarBorderColor = tint
        }
        toolbarHelper.applyToolbar()
    }

    /**
     * Dependencies are assigned before super.onCreate and before the first viewModel access.
     * viewModel needs viewModelFactory, and baseAnalytics and profileService are base-class fields
     * filled here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = activityComponent() as ActivityComponentImpl
        userManager = component.appComponent.userManager()
        baseAnalytics = component.appComponent.analytics()
        accountService = component.appComponent.accountServiceProvider.get()
        deviceService = component.appComponent.deviceServiceProvider.get()
        profileService = component.appComponent.profileServiceProvider.get()
        glide = com.bumptech.glide.Glide.with(this)
        analytics = component.appComponent.analytics()
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        super.onCreate(savedInstanceState)
        val intentData = intent.extras
        if (intentData != null) {
            // Whenever extras exist, the cast requires this entry to hold a
            // CollisionActivityIntentData.
            viewModel.intentData = intentData.get("EXTRA_COLLISION_ACTIVITY_INTENT_DATA") as CollisionActivityIntentData
            // getBoolean returns false when the call flag is absent, so call profiles load only
            // for launches that set it.
            if (intentData.getBoolean("EXTRA_COLLISION_EVENT_CALL")) {
                analytics.trackEvent("CrashAlertNotificationCallFamilyBtn")
                disposables5.add(viewModel.getCallProfiles().subscribe(ProfilesConsumer(this), LogErrorConsumer))
            }
        }
        // First access to binding, so the layout is inflated here, after the intent data is
        // stored.
        setContentView(binding.root)
    }

    /**
     * Disposes every subscription in disposables5, including the map fragment's location request.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables5.dispose()
    }

    /**
     * Runs on every resume, so the page view is tracked again and a fresh profile fetch is added
     * each time. The zip emits only after both the viewed profile (by the base class's profileId)
     * and the current profile arrive, and CollisionProfileMerger combines them.
     */
    override fun onResume() {
        super.onResume()
        analytics.trackPageView("CrashAlertDetectedPgView", null)
        val disposables = disposables5
        val collisionViewModel = viewModel
        val profileId = this.profileId
        disposables.add(
            RxHelpers.e(
                io.reactivex.rxjava3.core.Single.zip(
                    collisionViewModel.profileService.getProfileById(profileId),
                    collisionViewModel.profileService.getCurrentProfile(),
                    CollisionProfileMerger(collisionViewModel)
                ),
                collisionViewModel.schedulerProvider
            ).subscribe(CollisionViewSetupConsumer(this), ErrorFinishConsumer(this))
        )
    }

    companion object
}
