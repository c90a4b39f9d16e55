/*
 * Shows the help-center screen with three tappable rows (FAQ, help, send feedback) and a
 * send-feedback alert view. onCreate takes its services from the activity component before calling
 * super, then inflates and checks the layout. It then maps the current profile through
 * AdminOrViewerFilter into isAdminProfile by blocking, and attaches the row click listeners.
 * onResume logs a page-view event and subscribes to the price plan's send-feedback flag, passing
 * the result to a consumer bound to this activity. Those subscriptions are held in a composite
 * that onDestroy disposes.
 */
package com.dallenia.safepath.family.core.activity.helpcenter

import app.analytics.user.UploadListenerHub
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.clicks.ClickDispatcher
import com.dallenia.safepath.family.core.component.AlertView
import api.service.PricePlanService
import app.common2.ToolbarHelper
import databinding.HelpCenterBinding
import app.di.ActivityComponentImpl
import io.reactivex.rxjava3.disposables.CompositeDisposable
import features.FeatureTogglesService
import io.reactivex.rxjava3.internal.functions.Functions
import app.feedback.AdminOrViewerFilter
import app.feedback.FeedbackVisibilityConsumer
import app.feedback.HelpCenterClickListener
import app.feedback.ProfileServices
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.device.SchedulerProvider
import app.binding.StatusToolbarBinding
import presentation.BaseResumeActivity
import androidx.viewbinding.ViewBindings

class HelpCenterActivity : BaseResumeActivity() {

    // Inflates the layout and fails if a required child view is missing
    val binding: HelpCenterBinding by lazy {
        // Inflated with no parent; setContentView attaches the root later.
        val view = layoutInflater.inflate(LayoutIds.activity_help_center, null, false)
        // missingId always holds the id being checked, so a failed lookup reports that exact view;
        // each nested step reassigns it before its lookup.
        var missingId = ViewIds.faq_divider_view
        // The dividers, images, texts and scroll view are only checked for presence; they are not
        // kept in the binding.
        if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
            missingId = ViewIds.faq_image_view
            if ((ViewBindings.findChildViewById(view, missingId) as ImageView?) != null) {
                missingId = ViewIds.faq_text_view
                if ((ViewBindings.findChildViewById(view, missingId) as TextView?) != null) {
                    missingId = ViewIds.help_image_view
                    if ((ViewBindings.findChildViewById(view, missingId) as ImageView?) != null) {
                        missingId = ViewIds.help_text_view
                        if ((ViewBindings.findChildViewById(view, missingId) as TextView?) != null) {
                            missingId = ViewIds.layout_faq
                            // layoutFaq, layoutHelp, layoutSendFeedback and alertView are kept
                            // because the binding exposes them.
                            val layoutFaq = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout?
                            if (layoutFaq != null) {
                                missingId = ViewIds.layout_help
                                val layoutHelp = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout?
                                if (layoutHelp != null) {
                                    missingId = ViewIds.layout_send_feedback
                                    val layoutSendFeedback =
                                        ViewBindings.findChildViewById(view, missingId) as ConstraintLayout?
                                    if (layoutSendFeedback != null) {
                                        missingId = ViewIds.scroll_view
                                        if ((ViewBindings.findChildViewById(view, missingId) as ScrollView?) != null) {
                                            missingId = ViewIds.send_feedback_alert_view
                                            val alertView = ViewBindings.findChildViewById(view, missingId) as AlertView?
                                            if (alertView != null) {
                                                missingId = ViewIds.send_feedback_divider_view
                                                if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
                                                    missingId = ViewIds.send_feedback_image_view
                                                    if ((ViewBindings.findChildViewById(view, missingId) as ImageView?) != null) {
                                                        missingId = ViewIds.send_feedback_text_view
                                                        if ((ViewBindings.findChildViewById(view, missingId) as TextView?) != null) {
                                                            missingId = ViewIds.toolbar
                                                            val toolbarView: View? =
                                                                ViewBindings.findChildViewById(view, missingId)
                                                            if (toolbarView != null) {
                                                                // The toolbar is bound here but is not passed into
                                                                // HelpCenterBinding.
                                                                StatusToolbarBinding.bindToolbarView(toolbarView)
                                                                // The root is cast to ConstraintLayout; a different
                                                                // root type would throw ClassCastException rather
                                                                // than the missing-view error.
                                                                return@lazy HelpCenterBinding(
                                                                    view as ConstraintLayout,
                                                                    layoutFaq,
                                                                    layoutHelp,
                                                                    layoutSendFeedback,
                                                                    alertView
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if layout_help is absent,
        // missingId is still ViewIds.layout_help and the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Created with the activity; once disposed in onDestroy, anything added later is disposed
     * immediately.
     */
    val disposables = CompositeDisposable()

    lateinit var analytics: UploadListenerHub
    lateinit var viewModel: ProfileServices
    lateinit var featureToggles: FeatureTogglesService
    lateinit var schedulerProvider: SchedulerProvider

    var isAdminProfile: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // These fields are assigned before super.onCreate, so they are already set while the base
        // class's onCreate runs.
        val component = activityComponent as ActivityComponentImpl
        baseService = component.appComponent.baseService()
        analyticsEventLogger = component.appComponent.analytics()
        // Combines the profile and price-plan services, which are read later in onCreate and
        // onResume.
        viewModel = ProfileServices(
            component.appComponent.profileServiceProvider.get(),
            component.appComponent.pricePlanServiceProvider.get()
        )
        analytics = component.appComponent.analytics()
        featureToggles = component.appComponent.featureTogglesServiceProvider.get()
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
        super.onCreate(savedInstanceState)

        // First access to binding runs the lazy inflation, so a missing view throws here.
        setContentView(binding.rootLayout)

        val currentProfile = viewModel.profileService.getCurrentProfile()
        // blockingGet waits on the main thread until the profile Single emits, and rethrows its
        // error from onCreate. The mapped Boolean is stored in isAdminProfile.
        isAdminProfile = SingleMap(currentProfile, AdminOrViewerFilter).blockingGet()
        // The FAQ row uses ClickDispatcher, while the help and send-feedback rows share
        // HelpCenterClickListener and differ only by the codes 0 and 1.
        binding.layoutFaq.setOnClickListener(ClickDispatcher(this, 1))
        binding.layoutHelp.setOnClickListener(HelpCenterClickListener(this, 0))
        binding.layoutSendFeedback.setOnClickListener(HelpCenterClickListener(this, 1))
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            setTitleRes(StringIds.help_center_toolbar_title)
            homeAsUpEnabled = true
            applyToolbar()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returns from screens opened by this one.
        analytics.notifyEvent("HelpCenterPgView", null)

        val sendFeedbackEnabled = viewModel.pricePlanService.isSendFeedbackEnabled
        // The flag's Single goes through RxHelpers.e together with schedulerProvider before it is
        // subscribed.
        val scheduled = RxHelpers.e(sendFeedbackEnabled, schedulerProvider)
        // Emitted values go to FeedbackVisibilityConsumer bound to this activity; no error handler
        // of its own is supplied.
        val observer = ConsumerSingleObserver(FeedbackVisibilityConsumer<Boolean>(this), Functions.ON_ERROR_MISSING)
        scheduled.subscribe(observer)
        // A new observer is added on every resume, and all of them stay in the composite until
        // onDestroy disposes them together.
        disposables.add(observer)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here cancels any flag subscription still pending, so the consumer is not
        // called after destruction.
        disposables.dispose()
    }
}
