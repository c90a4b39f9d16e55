/*
 * Shows an explanation screen built from the filter explanation layout. onCreate checks four views
 * and the toolbar in order, throwing with the resource name of the first one missing. With all
 * present it binds the toolbar, sets the inflated root as content, sets a ClickRouter on the
 * continue button and marks the title as an accessibility heading. afterContentViewSet styles the
 * toolbar and enables the up arrow but sets no title.
 */
package com.dallenia.safepath.family.core.activity.homebase

import androidx.core.view.ViewCompat
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.clicks.ClickDispatcher as ClickRouter
import com.dallenia.safepath.family.core.R
import app.binding.StatusToolbarBinding
import app.common2.ToolbarHelper
import presentation.BaseResumeActivity
import androidx.viewbinding.ViewBindings

class HomeBaseProfileExplanationActivity : BaseResumeActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this).apply {
            styleRes = R.style.SafePath_Toolbar_ColorH_ColorC
            // No title is set here, unlike the plug-in and prepare-cables steps, which set the
            // home base title.
            homeAsUpEnabled = true
        }
        toolbarHelper.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_home_base_filter_explanation, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.continue_button
        val continueButton = ViewBindings.findChildViewById(view, missingId) as Button?
        if (continueButton != null) {
            missingId = R.id.description_text_view
            if (ViewBindings.findChildViewById(view, missingId) as TextView? != null) {
                missingId = R.id.main_image
                // The description and image are only checked for presence; the button and title
                // are kept for use below.
                if (ViewBindings.findChildViewById(view, missingId) as ImageView? != null) {
                    missingId = R.id.title_text_view
                    val titleTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (titleTextView != null) {
                        missingId = R.id.toolbar
                        val toolbarView = ViewBindings.findChildViewById<android.view.View>(view, missingId)
                        if (toolbarView != null) {
                            StatusToolbarBinding.bindToolbarView(toolbarView)
                            // The cast throws ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            setContentView(view as ConstraintLayout)

                            continueButton.setOnClickListener(ClickRouter(this, 17))
                            // Lets screen readers announce the title as a heading.
                            ViewCompat.setAccessibilityHeading(titleTextView, true)
                            return
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first failed lookup: title_text_view, for example, if the
        // first three views exist but the title does not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
