/*
 * Lists scheduled alerts and lets the user open, toggle or swipe-delete each one. onCreate fills
 * the injected fields from the activity component, then builds the adapter and RecyclerView. It
 * also attaches a swipe callback whose single button opens a delete dialog for the swiped row.
 * Every onResume reloads the list through the view model off the main thread and shows either the
 * rows or the empty-state image and text. Both this load and the enabled-state toggle put their
 * subscriptions into one CompositeDisposable, which is cleared in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.minovik.zensalor

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ActivityComponentImpl
import com.dallenia.safepath.family.core.component.DrawableAlignedButton
import app.detail.actions.ActivityActionRunnable
import app.device.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.binding.StatusToolbarBinding
import app.analytics.user.UploadListenerHub
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import app.homebase.ClickDispatcher
import app.homebase.DispatchingListener
import app.ui.SwipeActionCallback
import app.resources4.ColorIds
import app.resources4.DrawableRes
import app.resources4.LayoutIds
import app.resources4.MenuResources
import app.resources4.StringIds
import app.resources4.ViewIds
import app.safezone.destinations.EditScheduledAlertDestination
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import alerts.AlertListMapper
import alerts.AlertsTask
import alerts.DeleteAlertDialogConfigurer
import alerts.ZensaLorViewModel
import alerts.ToggleAlertEnabledMapper
import app.family.ui.ScheduledAlertAdapter
import app.common2.ToolbarHelper
import presentation.BaseResumeActivity
import timber.log.Timber
import app.ui.binding2.ZensaLorBinding
import api.error.ErrorMapper

open class ZensaLorActivity : BaseResumeActivity(), ScheduledAlertAdapter.ScheduledAlertListener {

    companion object {
        /**
         * The position that loadZensaLor hands to AlertsTask.
         */
        const val DEFAULT_POSITION = 0

        /** The class-init constant app.homebase.DispatchingListener reads (no value of its own). */
        const val defaultValue = 0
    }

    // Inflates the layout and fails with the name of the first required view that is missing.
    private val binding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_scheduled_alerts, null, false)
        // Lookups run in the order create button, description, image, list and toolbar, so the
        // error names the first missing view in that order.
        var id = ViewIds.create_button
        val createButton = androidx.viewbinding.ViewBindings.findChildViewById<DrawableAlignedButton>(view, id)
        if (createButton != null) {
            id = ViewIds.description_text_view
            val descriptionTextView = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, id)
            if (descriptionTextView != null) {
                id = ViewIds.image_view
                val imageView = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, id)
                if (imageView != null) {
                    id = ViewIds.recycle_view
                    val recycleView = androidx.viewbinding.ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (recycleView != null) {
                        id = ViewIds.toolbar
                        val toolbar = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, id)
                        if (toolbar != null) {
                            StatusToolbarBinding.bind(toolbar)
                            return@lazy ZensaLorBinding(view as ConstraintLayout, createButton, descriptionTextView, imageView, recycleView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The view model is created lazily, so it must not be read before onCreate assigns
     * viewModelFactory. Reading the lateinit factory earlier throws
     * UninitializedPropertyAccessException.
     */
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(ZensaLorViewModel::class.java) }
    /**
     * This container holds every subscription the activity makes. clear() disposes the current
     * members but leaves the container usable.
     */
    @JvmField val disposables = CompositeDisposable()

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var swipeHelper: SwipeActionCallback
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var analytics: UploadListenerHub
    lateinit var listAdapter: ScheduledAlertAdapter

    final override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the activity component is any other
        // implementation.
        val component = activityComponent as ActivityComponentImpl
        baseDependency = component.appComponent.baseDependency()
        analyticsEventLogger = component.appComponent.analytics()
        analytics = component.appComponent.analytics()
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
        // Requested from the component but not kept.
        component.appComponent.eventBusProvider.get()

        // The injected fields are assigned above this call, so they are already set when the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState)

        // The adapter receives this activity as its listener, so row clicks and switch changes
        // come back through onScheduledAlertClicked and onScheduledAlertEnabledChanged.
        listAdapter = ScheduledAlertAdapter(this)
        // This is the first access to binding, so the layout is inflated and checked here, before
        // setContentView.
        binding.recycleView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }

        binding.createButton.setOnClickListener(ClickDispatcher(this, 17))

        setContentView(binding.root)

        // The callback exposes one action button, the delete button, and ignores visibility
        // changes.
        swipeHelper = object : SwipeActionCallback(this) {
            override fun setupButtons() {
                activeButton = ActionButton(context, DrawableRes.ic_swipe_delete, ColorIds.swipe_delete_background, SwipeDeleteListener(this@ZensaLorActivity))
            }

            override fun setButtonsVisible(visible: Boolean) = Unit
        }
        swipeHelper.attachToRecyclerView(binding.recycleView)
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes any load or toggle still in flight, so its callbacks cannot touch
        // views after destruction.
        disposables.clear()
    }

    final override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, so changes made on the edit screen show up when
        // the user returns.
        loadZensaLor()
        analytics.logEvent("ScheduledMinoVikListPgView", null)
    }

    final override fun onScheduledAlertClicked(id: String) {
        launchCommand(EditScheduledAlertDestination(id))
    }

    final override fun onScheduledAlertEnabledChanged(checked: Boolean, id: String) {
        // The chain loads the alerts once and passes the result to ToggleAlertEnabledMapper, which
        // turns it into the Completable that applies the new checked state for this id. The
        // loading indicator appears on subscribe.
        val call = SingleFlatMapCompletable(viewModel.loadAlerts(), ToggleAlertEnabledMapper(checked, viewModel, id))
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .doOnSubscribe { setLoadingVisible(true, null) }
        // On error, loading is hidden and the throwable is logged. On completion,
        // ActivityActionRunnable runs with the checked value.
        val observer = CallbackCompletableObserver({ throwable: Throwable ->
            setLoadingVisible(false, null)
            Timber.e(throwable)
        }, ActivityActionRunnable(this, checked, 2))
        call.subscribe(observer)
        // CallbackCompletableObserver is itself a Disposable, so adding it lets onDestroy cancel
        // the toggle.
        disposables.add(observer)
    }

    fun loadZensaLor() {
        // The chain maps the loaded alerts through AlertListMapper, works on the io scheduler and
        // delivers on the main thread. doFinally runs AlertsTask after success, error or disposal.
        disposables.add(viewModel.loadAlerts()
                .map(AlertListMapper(viewModel))
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .doOnSubscribe { setLoadingVisible(true, null) }
                .doFinally(AlertsTask(this, DEFAULT_POSITION))
                .subscribe({ items ->
                    val alertsEmpty = items.isEmpty()
                    // For an empty list the rows are GONE and the image and description are
                    // VISIBLE; for a non-empty list it is the reverse.
                    binding.recycleView.visibility = if (!alertsEmpty) View.VISIBLE else View.GONE
                    binding.imageView.visibility = if (alertsEmpty) View.VISIBLE else View.GONE
                    binding.descriptionTextView.visibility = if (!alertsEmpty) View.GONE else View.VISIBLE
                    // The list is submitted even when empty, so rows from an earlier load are
                    // removed.
                    listAdapter.submitList(items)
                }, { e ->
                    Timber.e(e)
                    // An error shows the same empty-state views as an empty list and then reports
                    // the mapped error type.
                    binding.recycleView.visibility = View.GONE
                    binding.imageView.visibility = View.VISIBLE
                    binding.descriptionTextView.visibility = View.VISIBLE
                    showError(ErrorMapper.errorTypeOf(e))
                }))
    }

    private class SwipeDeleteListener(private val activity: ZensaLorActivity) : SwipeActionCallback.ActionListener {
        override fun onClick(adapterPosition: Int) {
            // The alert is taken from the adapter's current list at the swiped position, and the
            // delete dialog is built for that alert.
            val alert = activity.listAdapter.getItem(adapterPosition).scheduledAlert
            activity.showAlertDialog(DeleteAlertDialogConfigurer(activity, alert))
        }
    }

    final override fun afterContentViewSet() {
        val helper = ToolbarHelper(this).apply {
            setTitleRes(StringIds.scheduled_alerts_toolbar_title)
            homeAsUpEnabled = true
            iconPadding = MenuResources.menu_activity_scheduled_alerts
            menuClickListener = DispatchingListener(this@ZensaLorActivity, 6)
        }
        helper.applyToolbar()
    }
}
