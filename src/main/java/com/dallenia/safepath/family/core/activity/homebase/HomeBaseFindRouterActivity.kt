/*
 * Shows the find-router step. onCreate inflates the layout by hand, requires the continue button,
 * description, image and toolbar views, binds the toolbar and sets the layout as content. Continue
 * clicks go to the home base ClickDispatcher kind 1. afterContentViewSet styles the toolbar with
 * the Home Base title and up navigation.
 */
package com.dallenia.safepath.family.core.activity.homebase

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common2.ToolbarHelper
import app.binding.StatusToolbarBinding
import app.homebase.ClickDispatcher as HomeBaseClickDispatcher
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import presentation.BaseResumeActivity
import androidx.viewbinding.ViewBindings

class HomeBaseFindRouterActivity : BaseResumeActivity() {

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            colorRes = StyleResources.SafePath_Toolbar_ColorH_ColorC
            setTitleRes(StringIds.home_base_title)
            homeAsUpEnabled = true
            applyToolbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = layoutInflater.inflate(LayoutIds.activity_home_base_find_router, null, false)
        // Each lookup throws a NullPointerException naming the missing resource, so a layout
        // without any of these views fails in onCreate. The description and image lookups are kept
        // only for that check.
        val findRouterContinueButton = ViewBindings.findChildViewById<Button>(layoutInflater, ViewIds.continue_button)
            ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.continue_button)}")
        ViewBindings.findChildViewById<TextView>(layoutInflater, ViewIds.find_router_description) ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.find_router_description)}")
        ViewBindings.findChildViewById<ImageView>(layoutInflater, ViewIds.find_router_image) ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.find_router_image)}")
        val toolbar = ViewBindings.findChildViewById<View>(layoutInflater, ViewIds.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.toolbar)}")
        StatusToolbarBinding.bindToolbarView(toolbar)

        // The inflated root must be a ConstraintLayout or this cast throws.
        setContentView(layoutInflater as ConstraintLayout)
        findRouterContinueButton.setOnClickListener(HomeBaseClickDispatcher(this, 1))
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
