/*
 * Shows the pair-with-Wi-Fi step. onCreate inflates its layout and requires an image, the pair
 * button, a description and a toolbar in that order, throwing with the resource name of the first
 * one missing. When all exist it binds the toolbar view, sets the inflated root as content and
 * attaches a ClickDispatcher to the pair button. afterContentViewSet styles the toolbar and titles
 * it from the home base title string.
 */
package com.dallenia.safepath.family.core.activity.homebase

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallenia.safepath.family.core.R
import app.binding.StatusToolbarBinding
import app.homebase.ClickDispatcher
import app.common2.ToolbarHelper
import presentation.BaseResumeActivity
import androidx.viewbinding.ViewBindings

class HomeBasePairWithWifiActivity : BaseResumeActivity() {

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
        val view = layoutInflater.inflate(R.layout.activity_home_base_pair_with_wifi, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.connect_wifi_home_base_image
        // The image and description are only checked for presence; only the button and the toolbar
        // view are used afterwards.
        if (ViewBindings.findChildViewById(view, missingId) as ImageView? != null) {
            missingId = R.id.pair_with_wifi_button
            val pairWithWifiButton = ViewBindings.findChildViewById(view, missingId) as Button?
            if (pairWithWifiButton != null) {
                missingId = R.id.pair_with_wifi_home_base_description
                if (ViewBindings.findChildViewById(view, missingId) as TextView? != null) {
                    missingId = R.id.toolbar
                    val toolbarView = ViewBindings.findChildViewById<android.view.View>(view, missingId)
                    if (toolbarView != null) {
                        StatusToolbarBinding.bindToolbarView(toolbarView)
                        // The cast throws ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        setContentView(view as ConstraintLayout)

                        pairWithWifiButton.setOnClickListener(ClickDispatcher(this, 5))
                        return
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then holds that view's id, so a
        // missing pair_with_wifi_button puts its resource name in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
