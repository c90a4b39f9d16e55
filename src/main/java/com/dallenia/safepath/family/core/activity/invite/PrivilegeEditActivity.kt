/*
 * Lets the user change the privilege type of an existing profile, which is given by an id in the
 * intent. onCreate injects dependencies, loads the profile synchronously through the view model's
 * profileService and finishes at once if none is found; otherwise it preselects the option that
 * matches the stored type. No continue button is shown. onAddAllowedForType instead opens a
 * confirmation dialog, whose yes and no handlers and cancel listener each receive this activity
 * and the chosen flag. The dialog code relies on profile being non-null, which holds because
 * onCreate returns before setup whenever the lookup fails.
 */
package com.dallenia.safepath.family.core.activity.invite

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.analytics.user.UploadListenerHub
import app.device.Constants
import app.di.ActivityComponentImpl
import app.invite.PrivilegeCancelListener
import app.profile.ProfileViewModel
import app.resources.R
import com.dallenia.safepath.family.core.activity.profile.DoubleChooserActivity
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import d.a_2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class PrivilegeEditActivity : DoubleChooserActivity() {

    val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ProfileViewModel::class.java]
    }

    val disposables = CompositeDisposable()

    /**
     * Stays UNKNOWN_PROFILE_ID when the intent has no EXTRA_PROFILE_ID, and that id is then passed
     * to the lookup as is.
     */
    private var profileId = Constants.UNKNOWN_PROFILE_ID
    /**
     * Null until onCreate, and set to the lookup result there; the activity finishes whenever that
     * result is null.
     */
    var profile: Profile? = null

    lateinit var analytics: UploadListenerHub

    override val titleDescription: String get() {
        return getString(R.string.smartphone_privilege_chooser_title, profile?.name)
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

    /**
     * With the button hidden, the choice is confirmed through the dialog in onAddAllowedForType.
     */
    override fun shouldShowButton(): Boolean {
        return false
    }

    /**
     * Picks the admin or viewer message from isAdmin and formats it with the profile's name;
     * profile!! holds because onCreate ends early when profile is null.
     */
    override fun onAddAllowedForType(isAdmin: Boolean) {
        showAlert { dialog ->
            dialog.apply {
                title(R.string.profile_settings_change_profile_type_alert_title)
                message(
                    text = getString(
                        if (isAdmin) R.string.profile_settings_change_profile_type_admin_alert_message
                        else R.string.profile_settings_change_profile_type_viewer_alert_message,
                        profile!!.name
                    )
                )
                negativeButton(R.string.no, click = PrivilegeTypeDeclineListener(this@PrivilegeEditActivity, isAdmin))
                positiveButton(R.string.yes, click = PrivilegeTypeSaveHandler(this@PrivilegeEditActivity, isAdmin))
                // Keeps the dialog open after a button press, so closing it is left to the click
                // handlers.
                noAutoDismiss()
                // A cancel, such as a back press, goes to a separate listener that also gets the
                // chosen flag.
                setOnCancelListener(PrivilegeCancelListener(this@PrivilegeEditActivity, isAdmin))
            }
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
        // The lookup runs synchronously on the thread that calls onCreate.
        profileId = intent.getLongExtra("EXTRA_PROFILE_ID", Constants.UNKNOWN_PROFILE_ID)
        profile = viewModel.profileService.getProfileByIdSync(profileId)
        if (profile == null) {
            // super.onCreate is still called before finishing, as Android requires. The return
            // skips updateSelection, which would otherwise dereference the null profile.
            super.onCreate(savedInstanceState)
            Timber.d("profile can't be null for privilege edit activity")
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        // Preselects the first option for an Admin profile and the second for any other type.
        updateSelection(profile!!.type == ProfileType.Admin, true)
    }

    override fun setFirstImageState(imageView: ImageView, isSelected: Boolean) {
        updatePrivilegeIcon(imageView, isSelected)
    }

    override fun setSecondImageState(imageView: ImageView, isSelected: Boolean) {
        updatePrivilegeIcon(imageView, isSelected)
    }

    /**
     * Matches the icon logic of PrivilegeChooserActivity, except that it loads drawables through
     * Activity.getDrawable.
     */
    private fun updatePrivilegeIcon(imageView: ImageView, isSelected: Boolean) {
        a_2(imageView)
            .a(if (isSelected) R.style.SafePath_ImageView_Circle_FloatingActionButton_Solid_ColorA
            else R.style.SafePath_ImageView_Circle_FloatingActionButton_Solid_ColorG)
        imageView.setImageDrawable(
            if (isSelected) {
                getDrawable(R.drawable.ic_profile_privileges_on)
            } else {
                getDrawable(R.drawable.ic_profile_privileges_off)
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
