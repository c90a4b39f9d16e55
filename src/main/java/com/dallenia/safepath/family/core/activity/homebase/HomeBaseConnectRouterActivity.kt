/*
 * Asks the user to connect the home base to the router, with a continue button and a link to other
 * options. afterContentViewSet sets up the toolbar and its menu. onCreate inflates the layout,
 * checks that each required view exists, binds the toolbar view and wires the two click targets.
 */
package com.dallenia.safepath.family.core.activity.homebase

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common2.ToolbarHelper
import app.binding.StatusToolbarBinding
import app.ui.clicks.ClickDispatcher as ActivityClickListener
import app.homebase.DispatchingListener as HomeBaseMenuClickListener
import app.homebase.ClickDispatcher as RouterContinueClickListener
import app.resources4.LayoutIds
import app.resources4.MenuResources
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import presentation.BaseResumeActivity
import androidx.viewbinding.ViewBindings

class HomeBaseConnectRouterActivity : BaseResumeActivity() {

    /**
     * Uses the same toolbar style and home base title as the connect-failed screen, with this
     * screen's own menu handled by HomeBaseMenuClickListener(this, 1).
     */
    override fun afterContentViewSet() {
        ToolbarHelper(this).run {
            styleRes = StyleResources.SafePath_Toolbar_ColorH_ColorC
            title = resources.getString(StringIds.home_base_title)
            menuRes = MenuResources.menu_activity_home_base_connect_router
            menuClickListener = HomeBaseMenuClickListener(this@HomeBaseConnectRouterActivity, 1)
            homeAsUpEnabled = true
            applyToolbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each lookup throws NullPointerException with the resource name if the id is missing. The
        // description and image are only checked, while the continue button, the other-options
        // text and the toolbar are kept.
        val view = layoutInflater.inflate(LayoutIds.activity_home_base_connect_router, null, false)
        ViewBindings.findChildViewById(view, ViewIds.connect_router_home_base_description) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.connect_router_home_base_description))
        ViewBindings.findChildViewById(view, ViewIds.connect_router_home_base_image) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.connect_router_home_base_image))
        val continueButton = ViewBindings.findChildViewById(view, ViewIds.continue_button) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.continue_button))
        val otherOptionsTextView = ViewBindings.findChildViewById(view, ViewIds.other_options_text_view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.other_options_text_view))
        val toolbarView = ViewBindings.findChildViewById<android.view.View>(view, ViewIds.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.toolbar))

        // The toolbar view is bound before setContentView, and the click listeners are attached
        // after it. Continue goes to RouterContinueClickListener and other options to
        // ActivityClickListener(this, 6).
        StatusToolbarBinding.bindToolbarView(toolbarView)
        setContentView(view as ConstraintLayout)
        continueButton.setOnClickListener(RouterContinueClickListener(this, 0))
        otherOptionsTextView.setOnClickListener(ActivityClickListener(this, 6))
    }

    companion object {
        /** Read by the click dispatchers when they touch this screen's class. */
        const val defaultValue = 0
    }
}
