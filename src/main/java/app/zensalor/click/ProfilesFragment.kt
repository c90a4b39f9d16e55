/*
 * Lets the user pick which profiles a scheduled alert applies to, shown as a list with an all
 * check box. onAttach injects services before super.onAttach, and onCreateView builds the binding
 * and the ProfileSelectAdapter. Each onResume loads the current profile, the profile list and the
 * devices off the main thread and hands the combined rows to ProfilesConsumer. Every selection
 * change in the adapter copies the checked profiles into the activity-scoped
 * ScheduledAlertViewModel's local alert and refreshes the all check box. onResume adds to
 * disposables, and the two teardown callbacks release it.
 */
package app.zensalor.click

import alerts.AlertProfileStatusBuilder
import alerts.ScheduledAlertViewModel
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alarmedit.ClickDispatcher
import app.common2.ToolbarHelper
import app.device.SchedulerProvider
import app.di.FragmentComponentImpl
import app.family.ui.ProfileSelectAdapter
import app.navigator.BaseFragment
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.binding2.PhoneNumberBinding
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.service.ProfileService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import presentation.BaseActivity

class ProfilesFragment : BaseFragment() {

    lateinit var profileService: ProfileService
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var requestManager: RequestManager
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Public and nullable; ProfilesConsumer and the adapter listener read it with !!, so it must
     * not be used after onDestroyView sets it to null.
     */
    var binding: PhoneNumberBinding? = null
    /**
     * Owned by this fragment, cleared in onDestroyView and disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set in onCreateView; ProfilesConsumer and updateSelectedProfiles fail if they run before
     * that.
     */
    internal lateinit var listAdapter: ProfileSelectAdapter

    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(ScheduledAlertViewModel::class.java)
    }

    override fun initViews() {
        activity.let {
            ToolbarHelper(it as BaseActivity?).apply {
                homeAsUpEnabled = true
                setTitleRes(StringIds.scheduled_alerts_error_family_members_title)
                applyToolbar()
            }
        }
    }

    override fun onAttach(context: Context) {
        (presenter as FragmentComponentImpl).run {
            profileService = appComponent.profileServiceProvider.get()
            requestManager = activityComponent.provideGlideManager()
            schedulerProvider = appComponent.schedulerProviderProvider.get()
            viewModelFactory = appComponent.viewModelFactoryProvider.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(LayoutIds.fragment_select_profiles, container, false)
        // id tracks the view being looked up, so the exception names the missing one.
        var id = ViewIds.all_profiles_check_box
        val allCheckBox = view.findViewById<CheckBox>(id)
        if (allCheckBox != null) {
            id = ViewIds.all_text_view
            val allTextView = view.findViewById<TextView>(id)
            if (allTextView != null) {
                id = ViewIds.assign_alert_for_text_view
                val assignTextView = view.findViewById<TextView>(id)
                if (assignTextView != null) {
                    id = ViewIds.profiles_recycler_View
                    val recyclerView = view.findViewById<RecyclerView>(id)
                    if (recyclerView != null) {
                        id = ViewIds.scheduled_alert_name_divider
                        val alertNameDivider = view.findViewById<View>(id)
                        if (alertNameDivider != null) {
                            binding = PhoneNumberBinding(view as ConstraintLayout,
                                allCheckBox,
                                allTextView,
                                assignTextView,
                                recyclerView,
                                alertNameDivider,
                                11)
                            // The current profile's id, or null when profileService.get() returns
                            // null, goes to the adapter along with the Glide request manager.
                            listAdapter = ProfileSelectAdapter(
                                requestManager,
                                resources,
                                profileService.get()?.id
                            ).also {
                                it.listener = object : ProfileSelectAdapter.SelectionListener {
                                    override fun onSelectionChanged() {
                                        updateSelectedProfiles()
                                        binding!!.let {
                                            (it.view as CheckBox).isChecked =
                                                listAdapter.allChecked
                                        }
                                    }
                                }
                            }
                            (binding!!.flagImage as RecyclerView).run {
                                layoutManager = LinearLayoutManager(activity)
                                adapter = listAdapter
                            }
                            binding!!.view.setOnClickListener(ClickDispatcher(this, 11))
                            return binding!!.constraintLayout
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
            id)}")
    }

    /**
     * Keeps adapter order and only the checked rows, so unchecking everything stores an empty list
     * on the local alert.
     */
    fun updateSelectedProfiles() {
        viewModel.localAlert.profiles = listAdapter.currentList
            .filter { it.checked }.map { it.profile }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose, the composite disposes anything added to it right away, so no load
        // outlives the fragment.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing before nulling binding cancels pending loads, so ProfilesConsumer is not called
        // once binding is null; unlike dispose, clear leaves the composite usable for the next
        // view.
        disposables.clear()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Each resume adds one more observer to disposables, and all of them are released together
        // in onDestroyView or onDestroy.
        val observer = ConsumerSingleObserver(ProfilesConsumer(this), ProfilesErrorLogger)
        // Zip waits for all three sources and fails if any one fails, sending the error to
        // ProfilesErrorLogger. The device stream is cut to its first list, or to an empty list if
        // it completes without one, and AlertProfileStatusBuilder combines the three results. The
        // work runs on the io scheduler, and results arrive on the main thread, where the views
        // are touched.
        Single.zip(
            viewModel.profileService.getCurrentProfile(),
            viewModel.profileService.getProfileList(),
            viewModel.deviceService.observeDevices().first(emptyList()),
            AlertProfileStatusBuilder(viewModel)
        )
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribe(observer)
        disposables.add(observer)
    }
}
