/*
 * Asks which kind of phone, smartphone or feature phone, to set up for a profile. onCreate first
 * fills its dependencies from the activity component, then reads its intent extras and binds the
 * inflated layout by hand into a DrawableButtonScreenBinding. It then resolves the profile either
 * by the id extra or as the local profile, and finishes if none exists. Otherwise it sets the
 * description text by profile type and attaches two click dispatchers that receive this activity.
 * The EXTRA_SHOW_BACK_BUTTON extra decides both whether the toolbar shows an up arrow and whether
 * back pops this screen or closes the whole task affinity.
 */
package com.dallenia.safepath.family.core.activity.invite

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.analytics.user.UploadListenerHub
import app.binding.StatusToolbarBinding
import app.bootstrap.AppPermissions
import app.ui.clicks.ClickDispatcher as ViewClickListener
import app.common2.ToolbarHelper
import app.device.Constants
import app.di.ActivityComponentImpl
import app.homebase.ClickDispatcher
import app.profile.ProfileViewModel
import app.resources.R
import app.ui.binding2.DrawableButtonScreenBinding
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.tbruyelle.rxpermissions3.RxPermissions
import dagger.Lazy
import dagger.internal.DoubleCheck
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import presentation.BaseActivity
import androidx.core.view.ViewCompat

open class SmartPhoneOrFeaturePhoneActivity : BaseActivity() {

    /**
     * Cleared in onDestroy; nothing in this class adds to it.
     */
    val disposables = CompositeDisposable()

    /**
     * Stays UNKNOWN_PROFILE_ID when no id is passed; getProfile then falls back to the local
     * profile.
     */
    private var profileId: Long = Constants.UNKNOWN_PROFILE_ID
    @JvmField var addMoreDevicesFlow: Boolean = false
    /** Opened from the main screen (EXTRA_FROM_MAIN): a child's phone then goes straight to the app invite. */
    @JvmField var fromMain: Boolean = false
    private var inviteFromProfileDevices: Boolean = false
    /**
     * Read from the intent with a default of true; it controls both the toolbar up arrow and how
     * back behaves.
     */
    private var showBackButton: Boolean = false

    private lateinit var binding: DrawableButtonScreenBinding

    private lateinit var profileService: ProfileService
    lateinit var smartPhoneService: DevicePlanLimits
    /**
     * DoubleCheck.lazy wraps the component's provider, so RxPermissions is created on the first
     * get() and the same instance is reused afterwards.
     */
    lateinit var rxPermissionsProvider: Lazy<RxPermissions>

    lateinit var dependencies: AppPermissions

    lateinit var analytics: UploadListenerHub

    /**
     * showBackButton is assigned in onCreate before setContentView, so it already holds the
     * extra's value once the content is set.
     */
    override fun afterContentViewSet() {
        if (showBackButton) {
            val toolbarHelper = ToolbarHelper(this)
            toolbarHelper.homeAsUpEnabled = true
            toolbarHelper.applyToolbar()
        }
    }

    /**
     * Without a back button, back calls finishAffinity, which finishes this activity and the
     * activities below it in the task that share its affinity, instead of returning to the
     * previous screen.
     */
    override fun onBackPressed() {
        if (showBackButton) {
            super.onBackPressed()
        } else {
            finishAffinity()
        }
    }

    /**
     * Dependencies are assigned before super.onCreate, and the lateinit fields are read only after
     * this block.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (appComponent as ActivityComponentImpl).let {
            pinLockStore = it.appComponentImpl.createLocalStorage()
            analyticsEventLogger = it.appComponentImpl.createAnalyticsEngine()
            dependencies = it.appComponentImpl.appPermissionsProvider.get()
            rxPermissionsProvider = DoubleCheck.lazy(it.rxPermissionsProvider)
            analytics = it.appComponentImpl.createAnalyticsEngine()
            smartPhoneService = it.appComponentImpl.devicePlanLimitsProvider.get()
            profileService = it.appComponentImpl.profileServiceProvider.get()
            val appComponentImpl = it.appComponentImpl
            // The created view model is not kept.
            ProfileViewModel(
                appComponentImpl.profileServiceProvider.get(), appComponentImpl.schedulerProviderProvider.get(),
                com.dallenia.safepath.family.core.data.service.ImageUploadService(appComponentImpl.apiUrlsProvider.get().create(api.service.FileUploadApi::class.java)), it.requestManager(),
                appComponentImpl.devicePlanLimitsProvider.get(), appComponentImpl.legalDocumentService()
            )
        }
        super.onCreate(savedInstanceState)
        // Unlike the other flags, this one defaults to true, so a caller must pass false to hide
        // the up arrow and make back close the task.
        showBackButton = intent.getBooleanExtra("EXTRA_SHOW_BACK_BUTTON", true)
        inviteFromProfileDevices = intent.getBooleanExtra("EXTRA_INVITE_SMARTPHONE_FROM_PROFILE_DEVICES", DEFAULT_BOOL)
        profileId = intent.getLongExtra("EXTRA_PROFILE_ID", Constants.UNKNOWN_PROFILE_ID)
        addMoreDevicesFlow = intent.getBooleanExtra("EXTRA_ADD_MORE_DEVICES_FLOW", DEFAULT_BOOL)
        fromMain = intent.getBooleanExtra("EXTRA_FROM_MAIN", DEFAULT_BOOL)

        // Inflated with no parent, so the root's layout parameters come only from setContentView.
        val view = layoutInflater.inflate(R.layout.activity_smartphone_or_featurephone, null, false)
        // Binds the views of the inflated layout, failing on the first missing one.
        var missingId = R.id.all_features_button
        // missingId always holds the id being looked up. If, for example, basic_location_button is
        // absent, the lookups stop there, the block yields null and the exception names that id.
        val inflatedBinding = run bind@{
            val allFeaturesButton = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@bind null
            missingId = R.id.all_features_description_text_view
            val allFeaturesDescriptionTextView =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.basic_location_button
            val basicLocationButton = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@bind null
            missingId = R.id.basic_location_container
            val basicLocationContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.basic_location_description_text_view
            val basicLocationDescriptionTextView =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.family_image
            val familyImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.featurephone_option_image_view
            val featurephoneOptionImageView =
                ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.guideline
            val guideline = ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@bind null
            missingId = R.id.smartphone_or_feature_phone_text_view
            val smartphoneOrFeaturePhoneTextView =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.smartphone_type
            val smartphoneType = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            // The toolbar view is cast without a check, so a view of another type throws
            // ClassCastException instead of the missing-view error.
            val toolbar = toolbarView as Toolbar
            // The root is cast to ConstraintLayout, and the same Toolbar is given twice to
            // StatusToolbarBinding.
            DrawableButtonScreenBinding(
                view as ConstraintLayout, allFeaturesButton, allFeaturesDescriptionTextView,
                basicLocationButton, basicLocationContainer, basicLocationDescriptionTextView, familyImage,
                featurephoneOptionImageView, guideline, smartphoneOrFeaturePhoneTextView, smartphoneType,
                StatusToolbarBinding(toolbar, toolbar, 10)
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        binding = inflatedBinding
        // Content is set before the profile check, so an activity without a profile still sets its
        // layout before it finishes.
        setContentView(binding.root)

        val profile = getProfile()
        if (profile == null) {
            Timber.d("Profile not found")
            finish()
            return
        }
        // Marks the view as a heading for accessibility services.
        ViewCompat.setAccessibilityHeading(binding.preferredSubscriptionFiveRadioButton, true)
        // Admin and Viewer profiles get the adult text and Child profiles the child text; any
        // other type is logged and gets an empty text.
        binding.imageView.text = when (profile.type) {
            ProfileType.Admin, ProfileType.Viewer -> getString(R.string.invite_install_description_adult)
            ProfileType.Child -> getString(R.string.invite_install_description_child)
            else -> {
                Timber.d("Profile type not supported %s", profile.type)
                ""
            }
        }
        // The two tooltip icons use different dispatcher classes, with separate codes, and both
        // receive this activity.
        binding.preferredSubscriptionFivePlusToolTipImageView.setOnClickListener(ClickDispatcher(this, 16))
        binding.preferredSubscriptionFiveToolTipImageView.setOnClickListener(ViewClickListener(this, 24))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen("SelectPhoneTypePgView", null)
    }

    /**
     * With an id extra, the profile is looked up by that id, which gives null if no profile
     * matches; without one, the local profile is used. Both lookups are synchronous.
     */
    fun getProfile(): Profile? {
        return if (profileId != Constants.UNKNOWN_PROFILE_ID) {
            profileService.getProfileByIdSync(profileId)
        } else {
            profileService.getLocalProfile()
        }
    }

    companion object {
        /**
         * Default used for the boolean extras other than EXTRA_SHOW_BACK_BUTTON.
         */
        private const val DEFAULT_BOOL: Boolean = false
    }
}
