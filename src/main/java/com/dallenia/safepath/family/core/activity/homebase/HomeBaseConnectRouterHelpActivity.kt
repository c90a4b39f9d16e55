/*
 * Shows a scrollable help page about connecting to the router. The toolbar gets the help title and
 * an up button. onCreate inflates the layout and requires the scroll view, both description texts
 * and the question text. It wraps them in a DashboardItemBinding and makes that binding's root the
 * content view.
 */
package com.dallenia.safepath.family.core.activity.homebase

import androidx.core.view.ViewCompat
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common2.ToolbarHelper
import app.ui.binding2.DashboardItemBinding
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import presentation.BaseActivity
import androidx.viewbinding.ViewBindings

class HomeBaseConnectRouterHelpActivity : BaseActivity() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DashboardItemBinding

    override fun afterContentViewSet() {
        ToolbarHelper(this).run {
            setTitleRes(StringIds.home_base_help_toolbar_title)
            homeAsUpEnabled = true
            applyToolbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = this.layoutInflater.inflate(LayoutIds.activity_home_base_connect_router_help, null, false)
        // A missing view throws NullPointerException with its resource name before the binding is
        // built.
        val viewAboutScrollview = ViewBindings.findChildViewById(view, ViewIds.about_scrollview) as ScrollView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.about_scrollview))
        val viewDescription1TextView = ViewBindings.findChildViewById(view, ViewIds.description_1_text_view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.description_1_text_view))
        val viewDescription2TextView = ViewBindings.findChildViewById(view, ViewIds.description_2_text_view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.description_2_text_view))
        val viewQuestionTextView = ViewBindings.findChildViewById(view, ViewIds.question_text_view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.question_text_view))
        this.binding = DashboardItemBinding(view as ConstraintLayout, viewAboutScrollview, viewDescription1TextView, viewDescription2TextView, viewQuestionTextView, 1)
        setContentView(binding.constraintRoot)
        // Marks binding.viewF as a heading for accessibility services; the cast throws
        // ClassCastException if that view is not a TextView.
        ViewCompat.setAccessibilityHeading(binding.viewF as TextView, true)
    }
}
