/*
 * Hosts the list of tampered permissions for one profile and device inside a fragment container.
 * onCreate sets the lazily bound layout and then checks that the profile ID and device UDID extras
 * are both present and usable. If either check fails, the activity finishes. On a fresh start it
 * adds TamperedPermissionsListFragment with those two values as arguments.
 */
package com.dallenia.safepath.family.core.activity.permission.tamper

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import app.device.Constants
import app.ui.binding2.RootOnlyBinding2
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.binding.StatusToolbarBinding
import presentation.BaseResumeActivity

open class TamperedPermissionsActivity : BaseResumeActivity() {

    // Bind the inflated layout, failing on the first missing view
    private val binding: RootOnlyBinding2 by lazy {
        // Inflated on first read, which happens when onCreate calls setContentView after
        // super.onCreate.
        val view: View = layoutInflater.inflate(LayoutIds.activity_tampered_permissions, null, false)
        var id = ViewIds.fragment_container
        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id) as FrameLayout? != null) {
            id = ViewIds.toolbar
            val toolbarView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id)
            if (toolbarView != null) {
                StatusToolbarBinding.bind(toolbarView)
                // Only the root layout is kept; the container and the toolbar are only checked for
                // presence.
                return@lazy RootOnlyBinding2(view as ConstraintLayout)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Final and empty, so this hook does nothing here and subclasses cannot change it.
     */
    final override fun afterContentViewSet() {
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        // Both extras must be present; having only one of them finishes the screen.
        if (!intent.hasExtra("EXTRA_PROFILE_ID") || !intent.hasExtra("EXTRA_DEVICE_UDID")) {
            timber.log.Timber.d("Invalid extras")
            finish()
            return
        }

        val profileId = intent.getLongExtra("EXTRA_PROFILE_ID", Constants.UNKNOWN_PROFILE_ID)
        // A null string extra becomes empty, which the check below rejects.
        val deviceUdid = intent.getStringExtra("EXTRA_DEVICE_UDID") ?: ""

        // Values that are present but unusable, such as the unknown-profile ID or an empty UDID,
        // also finish the screen.
        if (profileId == Constants.UNKNOWN_PROFILE_ID || deviceUdid.isEmpty()) {
            finish()
            return
        }

        // On recreation the fragment manager restores the fragment, so adding it only when there
        // is no saved state avoids a second copy.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(ViewIds.fragment_container, TamperedPermissionsListFragment().apply {
                arguments = Bundle().apply {
                    putLong("ARG_PROFILE_ID", profileId)
                    putString("ARG_DEVICE_UDID", deviceUdid)
                }
            }, TamperedPermissionsListFragment::class.java.simpleName)
        }
    }
}
