/*
 * Shows the drive ranking list. onAttach builds the adapter and takes the scheduler provider and
 * view model factory from the fragment's component. onCreateView checks the six required views,
 * wraps them in a binding and sets up the recycler. Each onStart subscribes to today's drive
 * statistics, mapped by DriveRankingMapper, and delivers the result or error to consumer objects.
 * onDestroyView clears those subscriptions and drops the binding, and onDestroy disposes the
 * container.
 */
package com.dallenia.safepath.family.core.activity.drive

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.FragmentComponentImpl
import com.dallenia.safepath.family.core.data.service.DeviceService
import app.device.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.drive.ui.DriveErrorConsumer
import app.drive.ui.DriveRankingConsumer
import app.drive.ui.DriveViewModel
import androidx.viewbinding.ViewBindings
import app.navigator.BaseFragment
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.family.ui.DriveRankingAdapter
import wp.DriveRankingMapper
import app.ui.binding2.ErrorLayoutBinding
import androidx.core.view.ViewCompat
import java.time.LocalDate

class DriveRankingFragment : BaseFragment() {

    lateinit var driveRankingAdapter: DriveRankingAdapter

    lateinit var schedulerProvider: SchedulerProvider

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is scoped to the activity, so other fragments of the same activity share it.
     * It can be used only after onAttach has set viewModelFactory.
     */
    val viewModel: DriveViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(DriveViewModel::class.java)
    }
    /**
     * Null outside the created view's lifetime. showEmptyState uses `!!`, so calling it after
     * onDestroyView throws.
     */
    var binding: ErrorLayoutBinding? = null
    val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        // The cast throws ClassCastException if the presenter is of another type.
        val component = (getPresenter() as FragmentComponentImpl)
        driveRankingAdapter = DriveRankingAdapter(
            com.bumptech.glide.Glide.with(this),
            component.appComponent.deviceServiceProvider.get() as DeviceService
        )
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        // The fields are filled before super.onAttach, so they are ready for any code that runs
        // from it.
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.fragment_drive_ranking, container, false)
        // Each required view is checked; the first missing one is reported by id
        var missingId = ViewIds.drive_ranking_recycler_view
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
        if (recyclerView != null) {
            missingId = ViewIds.drive_ranking_title_text_view
            val titleTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (titleTextView != null) {
                missingId = ViewIds.empty_group
                val emptyGroup = ViewBindings.findChildViewById<Group>(view, missingId)
                if (emptyGroup != null) {
                    missingId = ViewIds.empty_image_view
                    val emptyImageView = ViewBindings.findChildViewById<ImageView>(view, missingId)
                    if (emptyImageView != null) {
                        missingId = ViewIds.empty_text_view
                        val emptyTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (emptyTextView != null) {
                            missingId = ViewIds.list_group
                            val listGroup = ViewBindings.findChildViewById<Group>(view, missingId)
                            if (listGroup != null) {
                                // The constructor takes the root and the six checked views in this
                                // order.
                                binding = ErrorLayoutBinding(
                                    view as ConstraintLayout,
                                    recyclerView,
                                    titleTextView,
                                    emptyGroup,
                                    emptyImageView,
                                    emptyTextView,
                                    listGroup
                                )

                                with(recyclerView) {
                                    layoutManager = LinearLayoutManager(requireActivity())
                                    adapter = driveRankingAdapter
                                }

                                // Accessibility services announce the binding's textView as a
                                // heading.
                                ViewCompat.setAccessibilityHeading(binding!!.textView, true)
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The container is disposed only here; onDestroyView calls clear() on it and keeps the same
        // instance.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but keeps the container usable, so the next
        // onStart can add to it.
        disposables.clear()
        binding = null
    }

    companion object {}

    override fun onStart() {
        super.onStart()
        // The date is read at every start, so a screen restarted on another day asks for that
        // day's statistics.
        disposables.add(
            viewModel.driveService
                .getDriveStatisticsByProfile(LocalDate.now())
                .map(DriveRankingMapper.INSTANCE)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribe(DriveRankingConsumer(this), DriveErrorConsumer(this))
        )

        // This runs right after subscribing and does not wait for the request's result.
        showEmptyState()
    }

    override fun initViews() {
    }

    fun showEmptyState() {
        (binding!!.extra as View).visibility = View.GONE
        binding!!.accessoryView.visibility = View.VISIBLE
    }
}
