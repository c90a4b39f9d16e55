/*
 * Shows the Home Base offline help screen and looks up the router device. onCreate calls super
 * first, then fills the injected fields and checks that every expected view is in the inflated
 * layout. It wires try again to the home base ClickDispatcher kind 2 and update credentials to
 * ClickDispatcher kind 13. It then takes the first emission from the device service and maps it
 * through FindRouterFunction. A found value goes to HomeBaseDeviceConsumer and an error to
 * HomeBaseOfflineErrorConsumer, on the main thread. The observer sits in disposables, which
 * onDestroy clears.
 */
package com.dallenia.safepath.family.core.activity.homebase

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.common2.ToolbarHelper
import app.binding.StatusToolbarBinding
import app.ui.clicks.ClickDispatcher
import com.dallenia.safepath.family.core.data.model.Device
import app.di.ActivityComponentImpl
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableElementAtMaybe
import io.reactivex.rxjava3.internal.functions.Functions
import app.homebase.DeviceViewModel
import app.homebase.FindRouterFunction
import app.homebase.ClickDispatcher as HomeBaseClickDispatcher
import app.homebase.HomeBaseDeviceConsumer
import app.homebase.HomeBaseOfflineErrorConsumer
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten
import app.resources4.LayoutIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import app.device.SchedulerProvider
import presentation.BaseResumeActivity
import androidx.viewbinding.ViewBindings
import androidx.core.view.ViewCompat

class HomeBaseOfflineActivity : BaseResumeActivity() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var schedulerProvider: SchedulerProvider
    var device: Device? = null
    /**
     * Holds the router lookup observer. clear in onDestroy disposes it but leaves the composite
     * usable.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Created on first read at the device lookup in onCreate, after viewModelFactory is assigned;
     * reading it earlier would throw from the lateinit factory.
     */
    val viewModel: DeviceViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DeviceViewModel::class.java]
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            colorRes = StyleResources.SafePath_Toolbar_ColorH_ColorC
            homeAsUpEnabled = true
            applyToolbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These fields are assigned after super.onCreate, so code the base class runs in its
        // onCreate cannot see them yet.
        val component = activityComponent as ActivityComponentImpl
        notificationHelper = component.appComponent.notificationHelper()
        analyticsEventLogger = component.appComponent.analyticsEventLogger()
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        val layoutInflater = layoutInflater.inflate(LayoutIds.activity_home_base_offline, null, false)
        // Each check throws a NullPointerException naming the missing resource. The body,
        // sub-header and scroll views are looked up only for that check.
        ViewBindings.findChildViewById<TextView>(layoutInflater, ViewIds.body_text_view_1) ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.body_text_view_1)}")
        ViewBindings.findChildViewById<TextView>(layoutInflater, ViewIds.body_text_view_2) ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.body_text_view_2)}")
        ViewBindings.findChildViewById<TextView>(layoutInflater, ViewIds.body_text_view_3) ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.body_text_view_3)}")
        ViewBindings.findChildViewById<TextView>(layoutInflater, ViewIds.body_text_view_4) ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.body_text_view_4)}")
        ViewBindings.findChildViewById<ScrollView>(layoutInflater, ViewIds.scroll_view) ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.scroll_view)}")
        ViewBindings.findChildViewById<TextView>(layoutInflater, ViewIds.sub_header_1_text_view) ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.sub_header_1_text_view)}")
        ViewBindings.findChildViewById<TextView>(layoutInflater, ViewIds.sub_header_2_text_view) ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.sub_header_2_text_view)}")
        ViewBindings.findChildViewById<TextView>(layoutInflater, ViewIds.sub_header_3_text_view) ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.sub_header_3_text_view)}")
        ViewBindings.findChildViewById<TextView>(layoutInflater, ViewIds.sub_header_4_text_view) ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.sub_header_4_text_view)}")
        val titleTextView = ViewBindings.findChildViewById<TextView>(layoutInflater, ViewIds.title_text_view)
            ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.title_text_view)}")
        val toolbar = ViewBindings.findChildViewById<View>(layoutInflater, ViewIds.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.toolbar)}")
        StatusToolbarBinding.bindToolbarView(toolbar)
        val offlineTryAgainButton = ViewBindings.findChildViewById<Button>(layoutInflater, ViewIds.try_again_button)
            ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.try_again_button)}")
        val updateCredentialsTextView = ViewBindings.findChildViewById<TextView>(layoutInflater, ViewIds.update_credentials_text_view)
            ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.update_credentials_text_view)}")

        setContentView(layoutInflater as ConstraintLayout)
        offlineTryAgainButton.setOnClickListener(HomeBaseClickDispatcher(this, 2))
        updateCredentialsTextView.setOnClickListener(ClickDispatcher(this, 13))
        ViewCompat.setAccessibilityHeading(titleTextView, true)
        // FlowableElementAtMaybe with index 0 takes the first emission of observeDevices and stops
        // there, or completes empty if the stream ends first. MaybeFlatten then applies
        // FindRouterFunction to that value and passes on the Maybe it returns.
        val routerSource = MaybeFlatten(FlowableElementAtMaybe(viewModel.deviceService.observeDevices(), 0), FindRouterFunction)
        // Success goes to HomeBaseDeviceConsumer and errors go to HomeBaseOfflineErrorConsumer.
        // Completion runs an empty action, so an empty result changes nothing on screen.
        val observer = MaybeCallbackObserver(HomeBaseDeviceConsumer(this), HomeBaseOfflineErrorConsumer(this), Functions.EMPTY_ACTION)
        // subscribeOn applies to the upstream wherever it sits in the chain, so the device query
        // starts on the io scheduler while results are delivered on the main thread.
        routerSource
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeOn(schedulerProvider.ioScheduler())
            .subscribe(observer)
        // The observer itself is the Disposable to keep, since subscribing with an observer
        // returns nothing.
        disposables.add(observer)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the lookup, so if it has not finished, neither consumer is called
        // after the screen is destroyed.
        disposables.clear()
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
