/*
 * Shows the screen confirming that the Home Base Wi-Fi credentials were updated. The lazy binding
 * checks five views by id and keeps only the root and the OK button. onCreate sets the root as
 * content and sends clicks on the action button to ClickDispatcher kind 18, and
 * afterContentViewSet sets the toolbar title and up navigation.
 */
package com.dallenia.safepath.family.core.activity.homebase

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common2.ToolbarHelper
import app.ui.clicks.ClickDispatcher
import app.ui.binding2.ButtonLayoutBinding
import res.R
import presentation.BaseActivity
import app.binding.StatusToolbarBinding
import androidx.viewbinding.ViewBindings

class HomeBaseUpdateWifiCredentialsSuccessActivity : BaseActivity() {

    /**
     * Built on first access in onCreate; a missing view throws from that access, so onCreate fails
     * before setContentView.
     */
    private val binding: ButtonLayoutBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_homebase_update_wifi_credentials_success, null, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.delay_disclaimer_text_view
        if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
            missingId = R.id.description_text_view
            if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                missingId = R.id.ok_button
                val button = ViewBindings.findChildViewById<Button>(view, missingId)
                if (button != null) {
                    missingId = R.id.toolbar
                    val toolbarView = ViewBindings.findChildViewById<View>(view, missingId)
                    if (toolbarView != null) {
                        // Runs before the image check, so it is reached even when the image later
                        // turns out to be missing.
                        StatusToolbarBinding.bindToolbarView(toolbarView)
                        missingId = R.id.wifi_credentials_updated_image
                        if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
                            // return@lazy hands the binding back from the lazy initializer and
                            // skips the throw.
                            return@lazy ButtonLayoutBinding(view as ConstraintLayout, button)
                        }
                    }
                }
            }
        }
        // missingId names the first absent view in lookup order; for example, if only the image is
        // missing, the message names wifi_credentials_updated_image.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.actionButton.setOnClickListener(
            ClickDispatcher(
                this,
                18
            )
        )
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            setTitleRes(R.string.home_base_update_wifi_credentials_toolbar_title)
            homeAsUpEnabled = true
            applyToolbar()
        }
    }
}
