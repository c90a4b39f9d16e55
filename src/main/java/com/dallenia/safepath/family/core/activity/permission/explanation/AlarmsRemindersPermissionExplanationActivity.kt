/*
 * Shows an explanation screen for the alarms and reminders permission, filling its texts from
 * intent extras and the PermissionsViewModel. onCreate takes its dependencies from the activity
 * component, binds the layout view by view, then compares the UDID extra with the view model's own
 * UDID. That result picks the description text and decides whether the button and subtitle stay
 * visible. onResume logs a page view, and any returned activity result closes the screen through
 * the back action.
 */
package com.dallenia.safepath.family.core.activity.permission.explanation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import parentalcontrol.timelimit.ClickRouter
import app.ui.binding2.ButtonRowBinding
import app.di.ActivityComponentImpl
import app.ui.click.ClickHandler
import permissions.AgeCategory
import permissions.PermissionsViewModel
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.common2.ToolbarHelper
import app.binding.StatusToolbarBinding
import app.analytics.user.UploadListenerHub
import presentation.BaseActivity

class AlarmsRemindersPermissionExplanationActivity : BaseActivity() {

    /**
     * Created on first read, so viewModelFactory must be assigned before then; onCreate sets it
     * before the view model is first read when pendingName is assigned.
     */
    val viewModel: PermissionsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PermissionsViewModel::class.java)
    }
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    private lateinit var binding: ButtonRowBinding

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var analytics: UploadListenerHub

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is cast to ActivityComponentImpl to reach appComponent, and every
        // dependency here is assigned before super.onCreate runs.
        val component = activityComponent as ActivityComponentImpl
        notificationHelper = component.appComponent.notificationHelper()
        analyticsEventLogger = component.appComponent.provideAnalytics()
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        analytics = component.appComponent.provideAnalytics()
        super.onCreate(savedInstanceState)

        // Bind the inflated layout, failing on the first missing view
        val view = layoutInflater.inflate(LayoutIds.activity_permission_explanation, null, false)
        // id always holds the last ID looked up, so the exception at the end names the view that
        // was missing; for example, a missing image_view is reported as image_view, not
        // description.
        var id = ViewIds.description
        val description = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id) as TextView?
        if (description != null) {
            id = ViewIds.image_view
            if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id) as ImageView? != null) {
                id = ViewIds.negative_button
                val negativeButton = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id) as TextView?
                if (negativeButton != null) {
                    id = ViewIds.positive_button
                    val positiveButton = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id) as Button?
                    if (positiveButton != null) {
                        id = ViewIds.title
                        val title = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id) as TextView?
                        if (title != null) {
                            id = ViewIds.toolbar
                            val toolbarView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id)
                            if (toolbarView != null) {
                                // The returned toolbar binding is not kept; the call only binds
                                // the toolbar view that was found.
                                StatusToolbarBinding.bind(toolbarView)
                                binding = ButtonRowBinding(view as ConstraintLayout, description, negativeButton, positiveButton, title)
                                setContentView(binding.root)

                                // With no extras or no UDID extra, pendingName becomes an empty
                                // string.
                                viewModel.pendingName = intent.extras?.getString("EXTRA_PERMISSION_EXPLANATION_UDID") ?: ""
                                // True when the UDID passed in equals ownUdid, which marks the
                                // profile as the viewer's own device.
                                viewModel.isPermissionsTampered = viewModel.pendingName == viewModel.ownUdid

                                binding.actionText.text = getString(StringIds.permission_explanation_title)
                                // The view type extra is matched to an AgeCategory by its name;
                                // categories other than Adult and Child leave titleText as the
                                // layout set it.
                                when (AgeCategory.valueOf(intent.extras?.getString("EXTRA_PERMISSION_EXPLANATION_VIEW_TYPE") ?: "")) {
                                    AgeCategory.Adult -> binding.titleText.text = androidx.core.text.HtmlCompat.fromHtml(
                                        if (viewModel.isPermissionsTampered == true) {
                                            getString(StringIds.permission_explanation_description_adult_own)
                                        } else {
                                            getString(StringIds.permission_explanation_description_adult, intent.extras?.getString("EXTRA_PERMISSION_EXPLANATION_PROFILE_NAME"))
                                        },
                                        0
                                    )
                                    AgeCategory.Child -> binding.titleText.text = androidx.core.text.HtmlCompat.fromHtml(getString(StringIds.permission_explanation_description_child), 0)
                                    else -> Unit
                                }

                                // Only an explicit false hides the button and subtitle, so both
                                // stay visible in the own-device case.
                                if (viewModel.isPermissionsTampered == false) {
                                    binding.button.visibility = View.GONE
                                    binding.subtitleText.visibility = View.GONE
                                }

                                // Both listeners are attached even when the views are hidden, but
                                // a view set to GONE receives no clicks.
                                binding.button.setOnClickListener(ClickRouter(this, 10))
                                binding.subtitleText.setOnClickListener(ClickHandler(this, 3))
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen logs another page view.
        analytics.logEvent("AlarmReminderPermissionsPgView", null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Whatever the request code or result, the screen closes through the back action.
        onBackPressed()
    }

    override fun afterContentViewSet() {
        // Turns on the toolbar's up arrow once the content view is in place.
        ToolbarHelper(this).apply {
            homeAsUpEnabled = true
            applyToolbar()
        }
    }
}
