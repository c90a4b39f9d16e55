/*
 * Shows a two-option privilege chooser for the current profile, with the options labelled by the
 * admin and viewer strings. On continue, it stores the chosen type on that profile and creates the
 * profile through ProfileViewModel. onCreate first pulls its dependencies from the activity
 * component, because the lazy view model and the analytics calls depend on them. It then sends the
 * user to the main screen if no profile is stored locally, reads its intent extras and preselects
 * the first option. The creation request runs as an Rx subscription held in disposables, which is
 * disposed in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.invite

import android.os.Bundle
import android.widget.ImageView
import androidx.compose.ui.platform.RxHelpers
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsEvent2 as AnalyticsEvent
import app.analytics.user.UploadListenerHub
import app.common2.AvatarUtils
import app.di.ActivityComponentImpl
import app.invite.PrivilegeChooserErrorHandler
import app.invite.PrivilegeSubscribeConsumer
import app.invite.ProfileCreatedConsumer2
import app.profile.ProfileViewModel
import app.resources.R
import com.dallenia.safepath.family.core.activity.profile.DoubleChooserActivity
import d.a_2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class PrivilegeChooserActivity : DoubleChooserActivity() {

    /**
     * The lazy view model is first touched in onCreate, after viewModelFactory has been assigned,
     * so the factory is always set when the view model is built.
     */
    private val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ProfileViewModel::class.java]
    }

    /**
     * Holds the profile-creation subscription, so that onDestroy can stop its callbacks from
     * reaching a destroyed activity.
     */
    private val disposables = CompositeDisposable()

    /**
     * These flags and the identifier are filled from intent extras in onCreate and keep false or
     * null when an extra is absent.
     */
    var onboardingFlow: Boolean = DEFAULT_BOOL
    var fromMain: Boolean = DEFAULT_BOOL
    var profileAvatarSelected: Boolean = DEFAULT_BOOL
    var provisionIdentifier: String? = null

    /**
     * Assigned in onCreate before super.onCreate, and read by onResume and onAddAllowed.
     */
    lateinit var analytics: UploadListenerHub

    /**
     * Formatted with the current profile's name from pricePlanViewModel, which passes null as the
     * argument when there is no current profile.
     */
    override val titleDescription: String get() {
        return getString(
            R.string.smartphone_privilege_chooser_title,
            pricePlanViewModel.getCurrentProfile()?.name
        )
    }

    override val firstTitle: String get() {
        return getString(R.string.smartphone_privilege_chooser_admin_option)
    }

    override val firstDetail: String get() {
        return getString(R.string.smartphone_privilege_chooser_admin_description)
    }

    override val secondTitle: String get() {
        return getString(R.string.smartphone_privilege_chooser_viewer_option)
    }

    override val secondDetail: String get() {
        return getString(R.string.smartphone_privilege_chooser_viewer_description)
    }

    override val buttonText: String get() {
        return getString(R.string.smartphone_privilege_chooser_continue_button_text)
    }

    override fun shouldShowButton(): Boolean {
        return true
    }

    /**
     * Tracks the chosen type, then sends the current profile with that type and its avatar to
     * createProfile; with no current profile it only logs and nothing is created.
     */
    override fun onAddAllowed() {
        analytics.trackEvent("SubmitPrivilegesBtn", AnalyticsEvent(13).apply {
            put("PrivilegeType", profileType.name)
        })
        val localProfile = pricePlanViewModel.getCurrentProfile()
        if (localProfile == null) {
            Timber.d("Local profile is null")
        } else {
            // The profile object is changed before the call, so the created profile carries the
            // selected type.
            localProfile.type = profileType
            val avatarUrl = localProfile.imageUrl
            // Without an imageUrl the image stays null and createProfile receives null.
            val image = avatarUrl?.let { AvatarUtils.avatarFromUrl(this, it) }
            // PrivilegeSubscribeConsumer runs when the subscription starts; success and failure
            // each go to their own handler, and each handler receives this activity.
            disposables.add(
                RxHelpers.e(viewModel.createProfile(localProfile, false, image), schedulerProvider)
                    .doOnSubscribe(PrivilegeSubscribeConsumer(this))
                    .subscribe(ProfileCreatedConsumer2(this, localProfile), PrivilegeChooserErrorHandler(this))
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (appComponent as ActivityComponentImpl).let {
            pinLockStore = it.appComponentImpl.createLocalStorage()
            analyticsEventLogger = it.appComponentImpl.createAnalyticsEngine()
            viewModelFactory = it.appComponentImpl.viewModelFactoryProvider.get()
            schedulerProvider = it.appComponentImpl.schedulerProviderProvider.get()
            analytics = it.appComponentImpl.createAnalyticsEngine()
        }
        // This is the first access to the lazy view model, so the factory must already be set. If
        // no profile is stored locally, the user goes to main with the back stack cleared.
        if (viewModel.getProfileFromLocalStorage() == null) {
            navigateToMain(clearAll = true)
            finish()
        }
        // finish() does not return, so this still runs; Android requires super.onCreate on every
        // path.
        super.onCreate(savedInstanceState)
        onboardingFlow = intent.getBooleanExtra("EXTRA_ONBOARDING_FLOW", DEFAULT_BOOL)
        fromMain = intent.getBooleanExtra("EXTRA_FROM_MAIN", DEFAULT_BOOL)
        profileAvatarSelected = intent.getBooleanExtra("EXTRA_PROFILE_AVATAR_SELECTED", DEFAULT_BOOL)
        provisionIdentifier = intent.getStringExtra("EXTRA_PROVISION_IDENTIFIER")
        // A first argument of true selects the first option; PrivilegeEditActivity passes the same
        // flag as "profile type is Admin".
        updateSelection(true, true)
    }

    override fun setFirstImageState(imageView: ImageView, isSelected: Boolean) {
        updatePrivilegeIcon(imageView, isSelected)
    }

    override fun setSecondImageState(imageView: ImageView, isSelected: Boolean) {
        updatePrivilegeIcon(imageView, isSelected)
    }

    /**
     * Both options share this icon. Selection only switches the style applied through a_2 and
     * swaps between the on and off drawables.
     */
    private fun updatePrivilegeIcon(imageView: ImageView, isSelected: Boolean) {
        a_2(imageView)
            .a(if (isSelected) R.style.SafePath_ImageView_Circle_FloatingActionButton_Solid_ColorA
            else R.style.SafePath_ImageView_Circle_FloatingActionButton_Solid_ColorG)
        imageView.setImageDrawable(
            if (isSelected) {
                ContextCompat.getDrawable(this, R.drawable.ic_profile_privileges_on)
            } else {
                ContextCompat.getDrawable(this, R.drawable.ic_profile_privileges_off)
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume, not only on the first display.
        analytics.trackScreen("PrivilegesPgView", null)
    }

    companion object {
        private const val DEFAULT_BOOL: Boolean = false
    }
}
