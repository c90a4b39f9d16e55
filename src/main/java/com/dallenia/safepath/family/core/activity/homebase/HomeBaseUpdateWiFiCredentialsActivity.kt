/*
 * Shows the Wi-Fi credentials update screen: onCreate inflates the layout, requires five views by
 * id and builds a binding from the root, the continue button and the title view. Clicks on the
 * bound button go to HomeBaseClickDispatcher kind 7, and afterContentViewSet sets the toolbar
 * title and up navigation.
 */
package com.dallenia.safepath.family.core.activity.homebase

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common2.ToolbarHelper
import androidx.core.view.ViewCompat
import app.ui.binding2.ConstraintButtonTextBinding
import app.homebase.ClickDispatcher as HomeBaseClickDispatcher
import res.R
import presentation.BaseActivity
import app.binding.StatusToolbarBinding
import androidx.viewbinding.ViewBindings

class HomeBaseUpdateWiFiCredentialsActivity : BaseActivity() {

    lateinit var binding: ConstraintButtonTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent; the root is later cast to ConstraintLayout, which throws if
        // the layout's root has another type.
        val view = layoutInflater.inflate(R.layout.activity_home_base_update_wifi_credentials, null, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.continue_button
        // The description text and main image are only checked for presence; the button, title and
        // toolbar are the views used afterwards.
        val button = ViewBindings.findChildViewById<Button>(view, missingId)
        if (button != null) {
            missingId = R.id.description_text_view
            if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                missingId = R.id.main_image
                if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
                    missingId = R.id.title_text_view
                    val titleTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (titleTextView != null) {
                        missingId = R.id.toolbar
                        val toolbarView = ViewBindings.findChildViewById<View>(view, missingId)
                        if (toolbarView != null) {
                            StatusToolbarBinding.bindToolbarView(toolbarView)
                            binding = ConstraintButtonTextBinding(view as ConstraintLayout, button, titleTextView, 4)
                            setContentView(binding.root)

                            binding.button.setOnClickListener(HomeBaseClickDispatcher(this, 7))

                            ViewCompat.setAccessibilityHeading(binding.label, true)
                            return
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; missingId then holds the id of the first missing
        // view, so the message names it.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun afterContentViewSet() {
        // applyToolbar is called only after the title and up arrow are set on the helper.
        ToolbarHelper(this).apply {
            setTitleRes(R.string.home_base_update_wifi_credentials_toolbar_title)
            homeAsUpEnabled = true
            applyToolbar()
        }
    }
}
