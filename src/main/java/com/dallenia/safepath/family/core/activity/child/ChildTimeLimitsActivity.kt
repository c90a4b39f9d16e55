/*
 * Lists a child profile's time limits for the current date. onCreate fills its dependencies from
 * the activity component, inflates and checks the layout, reads the profile ID from the intent,
 * and attaches the adapter to the recycler view. Each onResume subscribes to the view model's time
 * limits on the io scheduler and passes each result to the adapter on the main thread; errors are
 * logged and shown through showError. onPause cancels the request, so every resume fetches again;
 * onDestroy disposes the composite for good.
 */
package com.dallenia.safepath.family.core.activity.child

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallenia.safepath.family.core.data.model.dashboard.ChildTimeLimit
import app.common2.ToolbarHelper
import app.dashboard2.ChildDashboardViewModel
import app.ui.binding2.RootListBinding2
import app.di.ActivityComponentImpl
import api.error.ErrorMapper
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.dashboard3.ChildTimeLimitAdapter
import presentation.BaseResumeActivity
import app.device.Constants
import app.device.SchedulerProvider
import app.binding.StatusToolbarBinding
import java.time.LocalDate

class ChildTimeLimitsActivity : BaseResumeActivity() {

    lateinit var schedulerProvider: SchedulerProvider
    lateinit var childTimeLimitAdapter: ChildTimeLimitAdapter
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ChildDashboardViewModel::class.java)
    }

    /**
     * This value stays in place when the intent has no EXTRA_PROFILE_ID, and the request is still
     * made with it.
     */
    private var profileId: Long = Constants.UNKNOWN_PROFILE_ID.toLong()
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    private val binding by lazy {
        val root = layoutInflater.inflate(LayoutIds.activity_child_time_limits, null, false)
        var missingId = ViewIds.recycler_view
        val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById<RecyclerView>(root, missingId)
        if (recyclerView != null) {
            missingId = ViewIds.toolbar
            // The toolbar is required and bound through StatusToolbarBinding, but the returned
            // binding holds only the root and the recycler view.
            val toolbar = androidx.viewbinding.ViewBindings.findChildViewById<View>(root, missingId)
            if (toolbar != null) {
                StatusToolbarBinding.bindToolbarView(toolbar)
                return@lazy RootListBinding2(root as ConstraintLayout, recyclerView)
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = faqNavigator as ActivityComponentImpl
        analyticsEventLogger = component.appComponent.analytics()
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
        childTimeLimitAdapter = ChildTimeLimitAdapter()
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        super.onCreate(savedInstanceState)

        setContentView(binding.rootView)

        profileId = intent.getLongExtra("EXTRA_PROFILE_ID", Constants.UNKNOWN_PROFILE_ID.toLong())

        val recyclerView = binding.listItems

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = childTimeLimitAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        // clear cancels the current request but leaves the composite usable for the next onResume.
        // dispose in onDestroy makes it reject any later additions.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // The date is read on each resume, so resuming on a later day asks for that day's limits.
        val timeLimits = viewModel.getChildTimeLimits(profileId, LocalDate.now())
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
        // ConsumerSingleObserver is itself a Disposable, which lets it be added to the composite
        // and cancelled in onPause.
        val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<List<ChildTimeLimit>>(
            io.reactivex.rxjava3.functions.Consumer<List<ChildTimeLimit>> { list ->
                childTimeLimitAdapter.submitList(list)
            },
            io.reactivex.rxjava3.functions.Consumer<Throwable> { error ->
                timber.log.Timber.e(error)
                // The error is turned into an error type by ErrorMapper before it is shown.
                showError(ErrorMapper.errorTypeOf(error))
            }
        )
        timeLimits.subscribe(observer)
        disposables.add(observer)
    }

    /**
     * Sets the toolbar title and turns on the up button once the content view is in place.
     */
    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            setTitleRes(StringIds.child_time_limits_toolbar_title)
            homeAsUpEnabled = true
            applyToolbar()
        }
    }
}
