/*
 * Screen showing two sections, one for safety areas and one for ZensaLor (scheduled) alerts, each
 * with a count and a click handler. onCreate pulls its dependencies from the activity component
 * before the base class starts, and then sets a lazily inflated binding as the content. Every
 * onStart resets both counts to "0" and zips four view-model lookups into one Quadruple. That
 * result reaches AlertsLayoutConsumer on the main thread, and errors go to ScreenStateErrorLogger.
 * The subscriptions are held in disposables and cleared in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.minovik

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.analytics.user.UploadListenerHub
import app.binding.StatusToolbarBinding
import app.callback.DispatchRunnable2
import app.common2.ToolbarHelper
import databinding.ActivityLocationAlertsBinding
import app.device.SchedulerProvider
import app.device.Quadruple
import app.device.setButtonClickAction
import app.di.ActivityComponentImpl
import app.minovik.AlertsLayoutConsumer
import app.minovik.MinoVikViewModel
import app.minovik.ProfileScheduleMapper
import app.minovik.ProgressConsumer
import app.minovik.RepositoryErrorMapper
import app.minovik.SafetyAreaButtonHandler
import app.minovik.ZensaLorButtonHandler
import app.minovik.ScreenStateErrorLogger
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import presentation.BaseResumeActivity

class MinoVikActivity : BaseResumeActivity() {

    /**
     * Assigned in onCreate; reading viewModel earlier would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The lazy delegate delays building the ViewModel until first use, after the factory has been
     * assigned.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MinoVikViewModel::class.java)
    }
    /**
     * Inflates the layout on first access and checks ten required children in order. Several of
     * them, such as the scroll view and the description texts, are only checked for presence and
     * are not passed to the binding.
     */
    val binding: ActivityLocationAlertsBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_location_alerts, null, false)
        var id = ViewIds.content_layout
        if (androidx.viewbinding.ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
            id = ViewIds.safety_areas_description_text_view
            if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, id) != null) {
                id = ViewIds.safety_areas_layout
                val safetyAreasLayout = androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                if (safetyAreasLayout != null) {
                    id = ViewIds.safety_areas_title_text_view
                    val safetyAreasTitleTextView = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, id)
                    if (safetyAreasTitleTextView != null) {
                        id = ViewIds.scheduled_alerts_description_text_view
                        if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = ViewIds.scheduled_alerts_layout
                            val zensaLorLayout = androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                            if (zensaLorLayout != null) {
                                id = ViewIds.scheduled_alerts_title_text_view
                                val zensaLorTitleTextView = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, id)
                                if (zensaLorTitleTextView != null) {
                                    id = ViewIds.scroll_view
                                    if (androidx.viewbinding.ViewBindings.findChildViewById<NestedScrollView>(view, id) != null) {
                                        id = ViewIds.title_text_View
                                        val titleTextView = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, id)
                                        if (titleTextView != null) {
                                            id = ViewIds.toolbar
                                            val toolbarView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, id)
                                            if (toolbarView != null) {
                                                // The toolbar binding is created only as part of
                                                // this check, and its result is not kept.
                                                StatusToolbarBinding.bind(toolbarView)
                                                return@lazy ActivityLocationAlertsBinding(
                                                    view as LinearLayout,
                                                    safetyAreasLayout,
                                                    safetyAreasTitleTextView,
                                                    zensaLorLayout,
                                                    zensaLorTitleTextView,
                                                    titleTextView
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
        // Reached only when a lookup above returned null; id then names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Collects every subscription started in onStart so that onDestroy can release them together.
     */
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    lateinit var analytics: UploadListenerHub
    lateinit var schedulerProvider: SchedulerProvider

    override fun afterContentViewSet() {
        // Enables the up arrow in the toolbar once the content view exists.
        ToolbarHelper(this).apply {
            homeAsUpEnabled = true
        }.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every field is set before super.onCreate, so the values exist for anything the base
        // class runs there. analytics and analyticsEventLogger come from the same call.
        val component = activityComponent as ActivityComponentImpl
        baseService = component.appComponent.baseService()
        analyticsEventLogger = component.appComponent.provideAnalytics()
        analytics = component.appComponent.provideAnalytics()
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        super.onCreate(savedInstanceState)
        // This is the first access to binding, so inflation and the view checks happen here.
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes any zip still running, so AlertsLayoutConsumer is not called on a
        // destroyed activity; the container stays usable.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from another screen counts as a new view.
        analytics.notifyEvent("MinoVikPgView", null)
    }

    @Suppress("MagicNumber")
    override fun onStart() {
        super.onStart()
        // onStart runs again each time the screen becomes visible, so handlers are reattached and
        // counts are reloaded every time.
        with(binding) {
            androidx.core.view.ViewCompat.setAccessibilityHeading(titleTextView, true)
            safetyAreasLayout.setButtonClickAction(SafetyAreaButtonHandler(this@MinoVikActivity))
            zensaLorLayout.setButtonClickAction(ZensaLorButtonHandler(this@MinoVikActivity))
            // "0" fills the title format until the loaded counts replace it.
            safetyAreasTitle.text =
                getString(StringIds.location_alerts_safety_areas_title, "0")
            zensaLorTitle.text =
                getString(StringIds.location_alerts_scheduled_alerts_title, "0")
        }
        // Combines the geofence plan check, the geofence count, the scheduled-alert plan check and the
        // alert count (via ProfileScheduleMapper) into a Quadruple. Results go to AlertsLayoutConsumer and errors go
        // to ScreenStateErrorLogger.
        disposables.add(
            viewModel.run {
                // zip emits once all four sources succeed; for example, three geofences and two
                // alerts put 3 in the second slot and 2 in the fourth. If any one source fails,
                // the whole result fails.
                io.reactivex.rxjava3.core.Single.zip(
                    pricePlanService.allowsGeofence(),
                    geofenceService.observeGeofences().map { it.size },
                    pricePlanService.allowsScheduledAlert(),
                    profileService.getCurrentProfile().flatMap(ProfileScheduleMapper(this)).map { it.size },
                    ::Quadruple
                )
                    .onErrorResumeNext(RepositoryErrorMapper.INSTANCE)
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .doOnSubscribe(ProgressConsumer(this@MinoVikActivity))
                    .doFinally(DispatchRunnable2(this@MinoVikActivity, 20))
                    .subscribe(AlertsLayoutConsumer(this@MinoVikActivity), ScreenStateErrorLogger)
            }
        )
    }
}
