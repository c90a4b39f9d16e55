/*
 * Hosts the screen for creating or editing a scheduled alert. It inflates a layout that has a
 * fragment container and a toolbar, and sets that layout as the content view. On a fresh start it
 * adds a CreateOrEditScheduledAlertFragment built from the schedule id in the launching intent.
 */
package com.dallenia.safepath.family.core.activity.minovik.zensalor

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StatusToolbarBinding
import app.resources4.LayoutIds
import app.resources4.ViewIds
import presentation.BaseResumeActivity
import app.ui.binding2.ConstraintRootBinding
import app.zensalor.click.CreateOrEditScheduledAlertFragment

class CreateEditScheduledAlertActivity : BaseResumeActivity() {

    companion object {
        const val EXTRA_SCHEDULE_ID = "EXTRA_SCHEDULED_ALERT_ID"
    }

    // Inflates the layout and fails with the name of the first required view that is missing.
    private val binding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_create_edit_scheduled_alert, null, false)
        // The id variable holds the view currently being looked up, so a failed lookup throws with
        // that view's name. For example, if the container is found but the toolbar is not, id
        // already equals toolbar.
        var id = ViewIds.fragment_container
        if (androidx.viewbinding.ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
            id = ViewIds.toolbar
            val toolbar = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, id)
            if (toolbar != null) {
                StatusToolbarBinding.bind(toolbar)
                return@lazy ConstraintRootBinding(view as ConstraintLayout)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.rootLayout)

        // The fragment is skipped when state is being restored, so a recreated activity does not
        // get a second copy on top of the fragment the fragment manager restores.
        if (savedInstanceState == null && intent != null) {
            // getStringExtra returns null when the extra is absent, and that null reaches the
            // fragment unchanged.
            val id = intent.getStringExtra(EXTRA_SCHEDULE_ID)
            val fragment = CreateOrEditScheduledAlertFragment(id)
            // The fragment is tagged with its class's simple name.
            supportFragmentManager.beginTransaction()
                    .add(ViewIds.fragment_container, fragment, fragment::class.java.simpleName)
                    .commit()
        }
    }

    override fun afterContentViewSet() {

    }
}
