/*
 * Hosts the drive ranking screen. It inflates the layout, checks that the fragment container and
 * toolbar exist, sets the content view, and adds a DriveRankingFragment only on the first
 * creation. The toolbar is then given a title, subtitle, transparent style and up navigation.
 */
package com.dallenia.safepath.family.core.activity.drive

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import databinding.ToolbarBinding
import androidx.viewbinding.ViewBindings
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import app.common2.ToolbarHelper
import presentation.BaseResumeActivity

class DriveRankingActivity : BaseResumeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(LayoutIds.activity_drive_ranking, null, false)
        // Each required view is checked; the first missing one is reported by id
        var missingId = ViewIds.fragment_container
        val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, missingId)
        if (fragmentContainer != null) {
            missingId = ViewIds.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, missingId)
            if (toolbar != null) {
                ToolbarBinding.bind(toolbar)
                // The content view is set only after both required views have been found, so a
                // broken layout never reaches the screen.
                setContentView(view as ConstraintLayout)

                // After recreation the fragment manager brings back the fragment it already held,
                // so adding it again would stack a second copy.
                if (savedInstanceState == null) {
                    val containerId = fragmentContainer.id
                    val fragment = DriveRankingFragment()
                    // The tag is the class's simple name, "DriveRankingFragment".
                    supportFragmentManager.beginTransaction()
                        .add(containerId, fragment, fragment.javaClass.simpleName)
                        .commit()
                }
                return
            }
        }
        // This is reached only when one of the two lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        toolbarHelper.setTitleRes(StringIds.drive_ranking_toolbar_title)
        toolbarHelper.subtitle = getString(StringIds.drive_ranking_toolbar_subtitle)
        toolbarHelper.colorRes = StyleResources.SafePath_Toolbar_Transparent_ColorC_Subtitle_ColorE
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.applyToolbar()
    }

    companion object
}
