package com.dallenia.safepath.family.core.activity.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StatusToolbarBinding
import androidx.viewbinding.ViewBindings
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.navigation4.ProfileRoute
import presentation.BaseResumeActivity
import presentation.LockScreenLauncher
import timber.log.Timber
import app.ui.binding2.RootOnlyBinding

/**
 * Opens the lock screen with the profile route for EXTRA_PROFILE_ID, or closes if the intent has
 * no EXTRA_PROFILE_ID extra.
 */
open class ProfileSettingsActivity : BaseResumeActivity() {

    companion object

    /**
     * Both fragment_container and toolbar must exist. missingId records which check failed, so the
     * exception names that view.
     */
    private val binding: RootOnlyBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_profile_settings, null, false)
        var missingId = ViewIds.fragment_container
        if (ViewBindings.findChildViewById<FrameLayout>(view, missingId) != null) {
            missingId = ViewIds.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, missingId)
            if (toolbar != null) {
                StatusToolbarBinding.bindToolbarView(toolbar)
                return@lazy RootOnlyBinding(view as ConstraintLayout)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    public final override fun afterContentViewSet() {
        /* Intentionally left blank */
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        // getLong returns 0 when extras exist but the key is absent, so the key is checked first and
        // null here means the intent carries no EXTRA_PROFILE_ID extra.
        val profileId = intent.extras?.takeIf { it.containsKey("EXTRA_PROFILE_ID") }?.getLong("EXTRA_PROFILE_ID")
        if (profileId != null) {
            LockScreenLauncher.launch(this, ProfileRoute(profileId))
        } else {
            Timber.d("Failed to get profile ID!")
            finish()
        }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (supportFragmentManager.findFragmentById(ViewIds.fragment_container))
                        ?.onActivityResult(requestCode, resultCode, data)
    }

}
