/*
 * Shows the plug-in step. onCreate inflates its layout and requires the continue button, a
 * description, an image and the toolbar in that order, throwing with the resource name of the
 * first one absent. Once all exist it binds the toolbar view, sets the inflated root as content
 * and attaches a ClickRouter to the continue button. afterContentViewSet styles the toolbar and
 * titles it from the home base title string.
 */
package com.dallenia.safepath.family.core.activity.homebase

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

class HomeBasePlugInActivity : BaseResumeActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this).apply {
            styleRes = R.style.SafePath_Toolbar_ColorH_ColorC
            title = resources.getString(R.string.home_base_title)
            homeAsUpEnabled = true
        }
        toolbarHelper.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_home_base_plug_in, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.continue_button
        // Kept for the listener below; the description and image lookups only confirm presence.
        val continueButton = ViewBindings.findChildViewById(view, missingId) as Button?
        if (continueButton != null) {
            missingId = R.id.plug_in_home_base_description
            if (ViewBindings.findChildViewById(view, missingId) as TextView? != null) {
                missingId = R.id.plug_in_home_base_image
                if (ViewBindings.findChildViewById(view, missingId) as ImageView? != null) {
                    missingId = R.id.toolbar
                    val toolbarView = ViewBindings.findChildViewById<android.view.View>(view, missingId)
                    if (toolbarView != null) {
                        StatusToolbarBinding.bindToolbarView(toolbarView)
                        // Throws ClassCastException if the layout root is not a ConstraintLayout.
                        setContentView(view as ConstraintLayout)

                        continueButton.setOnClickListener(ClickRouter(this, 16))
                        return
                    }
                }
            }
        }
        // missingId is reassigned before each lookup, so it names whichever view failed first,
        // such as plug_in_home_base_image when only that one is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
