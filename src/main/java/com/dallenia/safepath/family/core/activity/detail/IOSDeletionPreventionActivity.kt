/*
 * Shows a fixed screen about iOS deletion prevention, with a toolbar that offers up navigation but
 * sets no title text.
 */
package com.dallenia.safepath.family.core.activity.detail

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StatusToolbarBinding
import app.common2.ToolbarHelper
import app.ui.binding2.LabelBinding
import app.resources4.LayoutIds
import app.resources4.ViewIds
import presentation.BaseActivity
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings

class IOSDeletionPreventionActivity : BaseActivity() {

    // Inflates the layout and binds its views, failing on the first required view that is missing.
    private val binding: LabelBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_ios_deletion_prevention, null, false)
        // The prevention text view and the scroll view are only checked. LabelBinding receives the
        // root and the title view, and the toolbar is bound separately.
        var missingId = ViewIds.ios_prevention_text_view
        if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
            missingId = ViewIds.ios_prevention_title
            val title = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (title != null) {
                missingId = ViewIds.scrollView
                if (ViewBindings.findChildViewById<ScrollView>(view, missingId) != null) {
                    missingId = ViewIds.toolbar
                    val toolbar = ViewBindings.findChildViewById<View>(view, missingId)
                    if (toolbar != null) {
                        StatusToolbarBinding.bindToolbarView(toolbar)
                        return@lazy LabelBinding(view as ConstraintLayout, title)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            homeAsUpEnabled = true
        }.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of binding, so a missing required view throws here.
        setContentView(binding.root)

        // Makes labelView, read from LabelBinding, focusable by screen readers as one unit.
        ViewCompat.setScreenReaderFocusable(binding.labelView, true)
    }
}
