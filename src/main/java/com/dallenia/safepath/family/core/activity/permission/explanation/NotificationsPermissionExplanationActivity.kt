/*
 * Shows an explanation screen for the notifications permission and loads the name of the profile
 * passed in the intent. onCreate builds a ProfileDependencies holder from the component's profile
 * service and scheduler provider, binds the layout, then subscribes to the profile lookup mapped
 * to its name. The name goes to NotificationsNameConsumer and any error goes to ErrorLogConsumer.
 * The subscription is kept as a dispose callback that onDestroy runs.
 */
package com.dallenia.safepath.family.core.activity.permission.explanation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import app.device.Constants
import app.ui.binding2.FilterCategoryStateBinding
import app.di.ActivityComponentImpl
import permissions.ErrorLogConsumer
import permissions.NotificationsNameConsumer
import permissions.ProfileDependencies
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.common2.ToolbarHelper
import app.binding.StatusToolbarBinding
import presentation.BaseActivity

class NotificationsPermissionExplanationActivity : BaseActivity() {

    private lateinit var viewModel: ProfileDependencies
    lateinit var binding: FilterCategoryStateBinding
    /**
     * Stays null until the profile load is subscribed, and is set back to null after onDestroy
     * releases it.
     */
    private var disposeProfileLoad: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = activityComponent as ActivityComponentImpl
        notificationHelper = component.appComponent.notificationHelper()
        analyticsEventLogger = component.appComponent.provideAnalytics()
        viewModel = ProfileDependencies(component.appComponent.profileServiceProvider.get(), component.appComponent.schedulerProvider.get())
        super.onCreate(savedInstanceState)

        // Bind the inflated layout, failing on the first missing view
        val view = layoutInflater.inflate(LayoutIds.activity_notifications_permission_explanation, null, false)
        // id is set to each ID before its lookup, so the exception below names the first view that
        // was missing.
        var id = ViewIds.description
        val description = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id) as TextView?
        if (description != null) {
            id = ViewIds.image_view
            val imageView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id) as ImageView?
            if (imageView != null) {
                id = ViewIds.title
                val title = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id) as TextView?
                if (title != null) {
                    id = ViewIds.toolbar
                    val toolbarView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id)
                    if (toolbarView != null) {
                        val toolbarBinding = StatusToolbarBinding.bind(toolbarView)
                        // The toolbar binding is kept and handed to the screen binding together
                        // with the views that were found.
                        binding = FilterCategoryStateBinding(view as ConstraintLayout, description, imageView, title, toolbarBinding, 0)
                        setContentView(binding.root)

                        // Bundle.getLong returns 0 for a missing key, so UNKNOWN_PROFILE_ID is
                        // used only when the intent has no extras at all.
                        val profileId: Long = intent.extras?.getLong("EXTRA_PROFILE_ID") ?: Constants.UNKNOWN_PROFILE_ID
                        val profileLoad = RxHelpers.e(viewModel.profileService.getProfileById(profileId).map { it.name }, viewModel.schedulerProvider)
                                .subscribe(NotificationsNameConsumer(this), ErrorLogConsumer)
                        // Kept as a callback so onDestroy can cancel a load that is still running
                        // when the screen closes.
                        disposeProfileLoad = { profileLoad.dispose() }
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        // Runs before super.onDestroy; if onCreate never reached the subscription the field is
        // null and nothing runs, and clearing it makes a second call do nothing.
        disposeProfileLoad?.invoke()
        disposeProfileLoad = null
        super.onDestroy()
    }

    override fun afterContentViewSet() {
        // Turns on the toolbar's up arrow once the content view is in place.
        ToolbarHelper(this).apply {
            homeAsUpEnabled = true
            applyToolbar()
        }
    }
}
