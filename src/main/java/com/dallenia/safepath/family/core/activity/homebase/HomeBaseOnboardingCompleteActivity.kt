/*
 * Shows the onboarding-complete screen on the Home Base themed base class. onCreate inflates the
 * layout, requires the continue button, description, image, title and toolbar views, and binds the
 * toolbar. It then installs the root as content, sends continue clicks to ClickDispatcher kind 14
 * and marks the title as an accessibility heading.
 */
package com.dallenia.safepath.family.core.activity.homebase

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StatusToolbarBinding
import app.ui.clicks.ClickDispatcher
import app.homebase.HomeBaseThemedActivity
import app.resources4.LayoutIds
import app.resources4.ViewIds
import androidx.viewbinding.ViewBindings
import androidx.core.view.ViewCompat

class HomeBaseOnboardingCompleteActivity : HomeBaseThemedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = layoutInflater.inflate(LayoutIds.activity_home_base_onboarding_complete, null, false)
        // Any absent view throws a NullPointerException with its resource name. The description
        // and image checks exist only for that.
        val continueButton = ViewBindings.findChildViewById<Button>(layoutInflater, ViewIds.continue_button)
            ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.continue_button)}")
        ViewBindings.findChildViewById<TextView>(layoutInflater, ViewIds.description_text_view) ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.description_text_view)}")
        ViewBindings.findChildViewById<ImageView>(layoutInflater, ViewIds.main_image) ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.main_image)}")
        val titleTextView = ViewBindings.findChildViewById<TextView>(layoutInflater, ViewIds.title_text_view)
            ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.title_text_view)}")
        val toolbar = ViewBindings.findChildViewById<View>(layoutInflater, ViewIds.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.toolbar)}")
        StatusToolbarBinding.bindToolbarView(toolbar)

        // The root has to be a ConstraintLayout or this cast throws.
        setContentView(layoutInflater as ConstraintLayout)
        continueButton.setOnClickListener(ClickDispatcher(this, 14))
        // As a heading, the title can be jumped to directly by screen readers.
        ViewCompat.setAccessibilityHeading(titleTextView, true)
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
