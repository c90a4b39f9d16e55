/*
 * Shows a fixed information screen with a title, a description and a toolbar with FAQ enabled; it
 * holds no state and handles no input.
 */
package com.dallenia.safepath.family.core.activity.profile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding2.SimpleTextBinding
import app.common2.ToolbarHelper
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.binding.StatusToolbarBinding as ToolbarBinding
import presentation.BaseActivity

class ParentalControlsDisabledActivity : BaseActivity() {

    /**
     * Inflates the layout, checks that the description, title and toolbar exist, binds the
     * toolbar, and keeps only the title as label.
     */
    private val binding: SimpleTextBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_parental_controls_disabled, null, false)

        // Finds a required child view, failing with the view's resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        requireView<TextView>(ViewIds.description)
        val label = requireView<TextView>(ViewIds.title)
        ToolbarBinding.bindToolbarView(requireView<View>(ViewIds.toolbar))
        SimpleTextBinding(view as ConstraintLayout, label)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Marks the title as an accessibility heading, so screen readers announce it as a heading.
        androidx.core.view.ViewCompat.setAccessibilityHeading(binding.label, true)
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            setTitleRes(StringIds.profile_devices_help_toolbar_title)
            faqEnabled = true
        }.applyToolbar()
    }
}
