/*
 * Shows a help screen for the Wi-Fi backup step. onCreate inflates the layout and requires a
 * scroll view and two text views, throwing with the name of the first missing one. With all
 * present it builds a TimeLimitsBinding2, sets it as content and marks one of its views as an
 * accessibility heading. afterContentViewSet sets a string-resource title and the up arrow. It
 * extends BaseActivity and injects nothing.
 */
package com.dallenia.safepath.family.core.activity.homebase

import androidx.core.view.ViewCompat
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.TimeLimitsBinding2
import com.dallenia.safepath.family.core.R
import app.common2.ToolbarHelper
import presentation.BaseActivity
import androidx.viewbinding.ViewBindings

class HomeBasePairWiFiBackupHelpActivity : BaseActivity() {

    /**
     * Assigned only when all three views are found; otherwise onCreate throws before setting it.
     */
    lateinit var binding: TimeLimitsBinding2

    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this).apply {
            setTitleRes(R.string.home_base_help_toolbar_title)
            homeAsUpEnabled = true
        }
        toolbarHelper.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_home_base_pair_wifi_backup_help, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.about_scrollview
        val scrollView = ViewBindings.findChildViewById(view, missingId) as ScrollView?
        if (scrollView != null) {
            missingId = R.id.description_text_view
            val descriptionText = ViewBindings.findChildViewById(view, missingId) as TextView?
            if (descriptionText != null) {
                missingId = R.id.question_text_view
                val questionText = ViewBindings.findChildViewById(view, missingId) as TextView?
                if (questionText != null) {
                    binding = TimeLimitsBinding2(view as ConstraintLayout, scrollView, descriptionText, questionText, 2)
                    setContentView(binding.contentLayout)
                    // timelimitsList is cast to TextView, so this throws ClassCastException if the
                    // binding holds another view type there.
                    ViewCompat.setAccessibilityHeading(binding.timelimitsList as TextView, true)
                    return
                }
            }
        }
        // Names the first lookup that failed, in the order about_scrollview,
        // description_text_view, question_text_view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
