/*
 * Shows one device's alarms as a list sorted by alarm time, or an empty-state image and message
 * when there are none. Dependencies come from the app component in onAttach, and the device udid
 * comes from the fragment arguments in onCreate. onCreateView binds the layout by hand and wires
 * the add button to the edit screen. onResume reloads the alarms and pushes the sorted list to the
 * adapter through an Rx pipeline. Toggling an alarm sends an update through the device service,
 * shows a loading state while it runs and hands failures to AlarmSendErrorObserver. All
 * subscriptions share one CompositeDisposable, which is cleared with the view and disposed with
 * the fragment.
 */
package app.alarmedit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.user.UploadListenerHub
import app.common2.FragmentNavigator
import app.common2.ToolbarHelper
import app.device.SchedulerProvider
import app.di.FragmentComponentImpl
import app.family.ui.AlarmListAdapter
import app.alarmedit.AlarmAddEditFragment as AlarmEditFragment
import app.navigator.BaseFragment
import presentation.BaseActivity
import app.resources4.R
import app.ui.binding2.ListItemBinding
import androidx.viewbinding.ViewBindings
import com.dallenia.safepath.family.core.data.model.Alarm
import java.util.Collections

/**
 * This fragment holds the Alarms list
 */
class AlarmsFragment : BaseFragment(), AlarmListAdapter.AlarmActionListener {

    // region view model
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var analytics: UploadListenerHub

    /**
     * Created on first access, so viewModelFactory must already have been assigned in onAttach.
     * Scoping to this fragment returns the same AlarmsViewModel instance for as long as the
     * fragment's ViewModelStore lives.
     */
    val viewModel: AlarmsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AlarmsViewModel::class.java)
    }
    // endregion

    // region view
    var binding: ListItemBinding? = null
    /**
     * Assigned in onCreateView; AlarmsListObserver reads it, so it must exist before any list
     * delivery arrives.
     */
    lateinit var alarmsAdapter: AlarmListAdapter

    /**
     * Cleared in onDestroyView so subscriptions tied to the old view stop while the container
     * stays reusable. It is disposed only in onDestroy, and RxJava disposes anything added after
     * that at once.
     */
    val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    // endregion

    // region udid
    lateinit var udid: String
    // endregion

    // region lifecycle
    override fun onAttach(context: Context) {
        // The injected fields are assigned here and read later by viewModel, onResume and
        // setAlarmEnabled.
        with(presenter as FragmentComponentImpl) {
            appComponent.run {
                viewModelFactory = viewModelFactoryProvider.get()
                this@AlarmsFragment.schedulerProvider = schedulerProviderProvider.get()
                analytics = provideAnalytics()
            }
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        udid = arguments?.getString("EXTRA_DEVICE_UDID") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView = inflater.inflate(R.layout.fragment_alarms_management, container, false)

        // bind the views of the layout, failing on the first one that is missing
        var viewId = R.id.alarms_add_alarm_button
        val addAlarmButton = ViewBindings.findChildViewById(fragmentView, viewId) as Button?
        if (addAlarmButton != null) {
            viewId = R.id.alarms_no_alarms_image
            val noAlarmsImage = ViewBindings.findChildViewById(fragmentView, viewId) as ImageView?
            if (noAlarmsImage != null) {
                viewId = R.id.alarms_no_alarms_message
                val noAlarmsMessage = ViewBindings.findChildViewById(fragmentView, viewId) as TextView?
                if (noAlarmsMessage != null) {
                    viewId = R.id.alarms_recycler_view
                    val recyclerView = ViewBindings.findChildViewById(fragmentView, viewId) as RecyclerView?
                    if (recyclerView != null) {
                        // binding is only assigned once all four required views have been found.
                        binding = ListItemBinding(fragmentView as ConstraintLayout, addAlarmButton, noAlarmsImage, noAlarmsMessage, recyclerView, 0)
                        // The adapter gets this fragment as its AlarmActionListener, so list rows
                        // call back into deleteAlarm and setAlarmEnabled.
                        alarmsAdapter = AlarmListAdapter(context, this)
                        binding!!.recyclerList.layoutManager = LinearLayoutManager(activity)
                        binding!!.recyclerList.adapter = alarmsAdapter

                        // Opens the edit screen with a null alarm key, whereas deleteAlarm passes
                        // the selected key.
                        binding!!.actionButton.setOnClickListener {
                            // activity is null while the fragment is detached, and in that case
                            // the click does nothing.
                            activity?.let {
                                FragmentNavigator(it, R.id.fragment_container)
                                    .replaceWithAnimation(AlarmEditFragment.newInstance(udid, null), FragmentNavigator.TransitionType.NONE)
                            }
                        }

                        return binding!!.rootLayout
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, a missing message view leaves viewId
        // at alarms_no_alarms_message, and the exception names that resource.
        val resourceName = fragmentView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Final disposal; onDestroyView has already cleared the subscriptions tied to the view.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the current subscriptions but keeps the container usable for a new view;
        // setting binding to null releases the old view hierarchy.
        disposables.clear()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the list reflects the device's stored alarms each time the
        // screen comes back to the foreground. An empty map means the device or its alarms are
        // missing.
        val alarms = viewModel.getAlarms(udid)
        if (alarms.isNotEmpty()) {
            binding!!.iconImage.visibility = View.GONE
            binding!!.titleText.visibility = View.GONE
            binding!!.recyclerList.visibility = View.VISIBLE

            // The map entries are copied into a list so they can be sorted while keeping their
            // keys. The comparator orders by each alarm's time value, so a smaller time sorts
            // first.
            val sortedAlarms = ArrayList(alarms.entries)
            Collections.sort(sortedAlarms, AlarmsViewModel.AlarmTimeComparator())

            // AlarmsListObserver receives the list on success. Errors are only logged, and the
            // completion and subscription callbacks do nothing.
            val disposable = io.reactivex.rxjava3.internal.observers.LambdaObserver(AlarmsListObserver<Map.Entry<String, Alarm>>(this), io.reactivex.rxjava3.functions.Consumer<Throwable> { timber.log.Timber.e(it) }, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
            // Emits the single sorted list. Because results are observed on the main-thread
            // scheduler, the adapter update runs on the main thread.
            io.reactivex.rxjava3.core.Observable.just(sortedAlarms)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribe(disposable)
            // Tracked so a pending delivery is dropped if the view is destroyed first.
            disposables.add(disposable)
        }
        // no alarms
        else {
            // Empty state: the image and message are shown and the list is hidden.
            binding!!.iconImage.visibility = View.VISIBLE
            binding!!.titleText.visibility = View.VISIBLE
            binding!!.recyclerList.visibility = View.GONE
        }

        // Logged on each resume, whether or not any alarms exist.
        analytics.logEvent("AlarmsPgView", TAG)
    }

    override fun initViews() {
        // The toolbar shows the alarm manager title with the up arrow enabled.
        val toolbarHelper = ToolbarHelper(activity as BaseActivity?)
        toolbarHelper.setTitleRes(R.string.alarms_alarm_manager)
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.applyToolbar()

    }
    // endregion

    override fun deleteAlarm(selectedAlarmKey: String) {
        // Opens the edit screen for the selected key; nothing happens while the fragment is
        // detached.
        activity?.apply {
            val fragment2 = AlarmEditFragment.newInstance(udid, selectedAlarmKey)
            FragmentNavigator(this, R.id.fragment_container)
                .replaceWithAnimation(fragment2, FragmentNavigator.TransitionType.NONE)
        }
    }

    override fun setAlarmEnabled(selectedAlarmKey: String, enabled: Boolean, fallback: io.reactivex.rxjava3.functions.Action) {
        // AlarmEnabledUpdater carries the alarm key and the new enabled flag into the update for
        // this udid.
        val work = viewModel.deviceService.observeDeviceUpdates(udid, AlarmEnabledUpdater(selectedAlarmKey, enabled))
        // An error runs the row's fallback action and then the error handling in
        // AlarmSendErrorObserver; success does nothing further.
        val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(AlarmSendErrorObserver<Any>(fallback, this), io.reactivex.rxjava3.functions.Action { })
        // The device update is turned into a Completable that ignores any emitted value, so only
        // completion or error matter. Loading is switched on at subscribe and switched off in
        // doFinally, which runs on completion, error or disposal.
        RxHelpers.b(io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable(work), schedulerProvider)
            .doOnSubscribe { setLoading(true) }
            .doFinally { setLoading(false) }
            .subscribe(observer)
        // Added so an update still in flight is disposed along with the view.
        disposables.add(observer)
    }


}
