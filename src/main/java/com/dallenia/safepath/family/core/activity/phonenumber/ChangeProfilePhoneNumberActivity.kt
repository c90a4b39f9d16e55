/*
 * Hosts a PhoneNumberFragment for one profile. The launching intent's profile ID and optional
 * phone number are copied into the fragment's arguments on first creation, and the activity closes
 * when no profile ID can be read.
 */
package com.dallenia.safepath.family.core.activity.phonenumber

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import an.PhoneNumberFragment
import com.google.i18n.phonenumbers.Phonenumber
import app.binding.StatusToolbarBinding
import androidx.viewbinding.ViewBindings
import app.resources4.R
import presentation.BaseResumeActivity
import timber.log.Timber
import app.ui.binding2.ContainerBinding

class ChangeProfilePhoneNumberActivity : BaseResumeActivity() {

    /**
     * Inflated without a parent. Each required child is looked up first, so a layout that lacks
     * one fails here with the resource name rather than later with a bare null.
     */
    val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_change_profile_phone_number, null, false)
        val id = R.id.fragment_container
        // The fragment container is only checked for presence; the fragment transaction finds it
        // again by ID.
        if (ViewBindings.findChildViewById<FrameLayout>(view, id) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }

        val toolbarId = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<View>(view, toolbarId)
        if (toolbar == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(toolbarId)))
        }
        // The toolbar binding result is not kept; only the binding side effects are used.
        StatusToolbarBinding.bindToolbarView(toolbar)

        val container = ContainerBinding(view as ConstraintLayout)

        container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.rootLayout)

        // This runs only on first creation, because after recreation the fragment manager restores
        // the fragment it already added and a second add would stack another copy.
        if (savedInstanceState == null && intent != null) {
            val phoneNumber = intent.extras?.getSerializable("EXTRA_PHONE_NUMBER") as Phonenumber.PhoneNumber?
            val profileId = intent.extras?.getLong("EXTRA_PROFILE_ID")

            // profileId is null only when the intent has no extras at all. If the extras exist but
            // lack the key, getLong yields 0 and the fragment is still added with 0.
            if (profileId != null) {
                val fragment = PhoneNumberFragment()
                fragment.arguments = Bundle().apply {
                    putLong("EXTRA_PROFILE_ID", profileId)
                    putSerializable("EXTRA_PHONE_NUMBER", phoneNumber)
                }
                supportFragmentManager.beginTransaction().apply {
                    // The fragment is tagged with its class simple name, so it can be found again
                    // by that tag.
                    add(R.id.fragment_container, fragment, PhoneNumberFragment::class.java.simpleName)
                }.commit()
            } else {
                Timber.d("Failed to get profile ID for Change Profile Phone Number Activity!")

                finish()
            }
        }
    }

    override fun afterContentViewSet() {
        // Left blank intentionally.
    }
}
