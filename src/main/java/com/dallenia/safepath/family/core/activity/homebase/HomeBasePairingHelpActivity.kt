/*
 * Shows the pairing help screen, with its layout built lazily. The first read of bindingLazy
 * inflates the layout and checks six views in order, then either returns a LabelTextBinding or
 * throws naming the first missing id. onCreate makes that first read right after super.onCreate,
 * sets the root as content and marks the label as a heading. afterContentViewSet sets a
 * string-resource title and the up arrow.
 */
package com.dallenia.safepath.family.core.activity.homebase

import androidx.core.view.ViewCompat
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.LabelTextBinding
import com.dallenia.safepath.family.core.R
import app.common2.ToolbarHelper
import presentation.BaseActivity
import androidx.viewbinding.ViewBindings

class HomeBasePairingHelpActivity : BaseActivity() {

    /**
     * Kotlin's default lazy is synchronized and caches the binding after the first successful run;
     * if the initializer throws, the next access runs it again.
     */
    val bindingLazy: LabelTextBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_home_base_pairing_help, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.about_scrollview
        // The scroll view and the four description text views must exist but are not passed to the
        // binding.
        if (ViewBindings.findChildViewById(view, missingId) as ScrollView? != null) {
            missingId = R.id.description_1_text_view
            if (ViewBindings.findChildViewById(view, missingId) as TextView? != null) {
                missingId = R.id.description_2_text_view
                if (ViewBindings.findChildViewById(view, missingId) as TextView? != null) {
                    missingId = R.id.description_3_text_view
                    if (ViewBindings.findChildViewById(view, missingId) as TextView? != null) {
                        missingId = R.id.description_4_text_view
                        if (ViewBindings.findChildViewById(view, missingId) as TextView? != null) {
                            missingId = R.id.question_text_view
                            val questionText = ViewBindings.findChildViewById(view, missingId) as TextView?
                            if (questionText != null) {
                                // Only the root and the question text view go into the binding,
                                // and return@lazy leaves the initializer with this value.
                                return@lazy LabelTextBinding(view as ConstraintLayout, questionText)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this).apply {
            setTitleRes(R.string.home_base_help_toolbar_title)
            homeAsUpEnabled = true
        }
        toolbarHelper.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access of bindingLazy, so a missing view among the six checked
        // surfaces here as the initializer's exception.
        setContentView(bindingLazy.rootLayout)
        ViewCompat.setAccessibilityHeading(bindingLazy.label, true)
    }
}
