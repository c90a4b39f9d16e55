/*
 * Shows one device's call history as a refreshable list. onAttach must run first because it
 * supplies the view model and schedulers. onCreateView checks the required views, reads the udid
 * argument, wires the adapter and refresh gesture, and starts loadCallHistory. That method fetches
 * Call events for the device's allowed past days on the IO scheduler and hands the resulting
 * DeviceCall list to the adapter on the main thread. The request stays in disposables until the
 * view is destroyed.
 */
package callhistory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common2.ToolbarHelper
import app.di.FragmentComponentImpl
import app.device.SchedulerProvider
import app.family.ui.CallHistoryAdapter
import app.homebase.DispatchingListener
import app.navigator.BaseFragment
import app.resources4.R
import api.error.ErrorMapper
import com.dallenia.safepath.family.core.data.model.SingleDeviceData
import com.dallenia.safepath.family.core.data.model.WearableSubDevice
import com.dallenia.safepath.family.core.data.model.notification.DeviceCall
import com.dallenia.safepath.family.core.data.model.notification.NotificationType
import io.reactivex.rxjava3.core.Flowable
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import io.reactivex.rxjava3.functions.Consumer
import androidx.viewbinding.ViewBindings
import java.util.Calendar
import java.util.Date
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import presentation.BaseActivity

class CallHistoryFragment : BaseFragment() {
    /**
     * Holds the running load; clear() in onDestroyView disposes it but leaves the container usable
     * for later loads.
     */
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    lateinit var viewModel: CallHistoryViewModel
    lateinit var swipeToRefresh: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var emptyView: Group
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var callHistoryAdapter: CallHistoryAdapter
    /**
     * Set from the EXTRA_DEVICE_UDID argument in onCreateView, before loadCallHistory first reads
     * it.
     */
    lateinit var udid: String

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The presenter must be a FragmentComponentImpl, or this cast throws ClassCastException;
        // mediaProvider yields the CallHistoryViewModel.
        val component = getPresenter() as FragmentComponentImpl
        viewModel = component.mediaProvider.get()
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
    }

    override fun initViews() {
        val toolbarHelper = ToolbarHelper(activity as BaseActivity?)
        toolbarHelper.setTitleRes(R.string.call_history_title)
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.useNavigationIcon = true
        toolbarHelper.applyToolbar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_call_history, container, false)

        // Id of the view looked up last, named in the error when it is missing
        var viewId = R.id.call_history_empty_group
        // Each lookup runs only if the previous view was found, and the image and text views are
        // only checked for presence. If the recycler is missing, for example, viewId still holds
        // call_history_recycler and control falls through to the exception below.
        val group1 = ViewBindings.findChildViewById(view, viewId) as Group?
        if (group1 != null) {
            viewId = R.id.call_history_no_call_history
            val imageView = ViewBindings.findChildViewById(view, viewId) as ImageView?
            if (imageView != null) {
                viewId = R.id.call_history_recycler
                val view1 = ViewBindings.findChildViewById(view, viewId) as RecyclerView?
                if (view1 != null) {
                    viewId = R.id.call_history_text_view
                    val textView = ViewBindings.findChildViewById(view, viewId) as TextView?
                    if (textView != null) {
                        viewId = R.id.swipe_refresh_layout
                        val layout = ViewBindings.findChildViewById(view, viewId) as SwipeRefreshLayout?
                        if (layout != null) {
                            val layout1 = view as ConstraintLayout

                            val arguments = arguments
                            if (arguments != null) {
                                // An absent key yields the empty default, so a missing udid throws
                                // just as an empty one does.
                                val string = arguments.getString("EXTRA_DEVICE_UDID", "")
                                udid = string

                                val isMissing = udid.length == 0
                                if (isMissing) {
                                    throw IllegalArgumentException("Udid parameter is missing")
                                }
                            }

                            swipeToRefresh = layout

                            recyclerView = view1
                            view1.setLayoutManager(LinearLayoutManager(getActivity()))

                            emptyView = group1
                            val callHistoryAdapter = CallHistoryAdapter()
                            this.callHistoryAdapter = callHistoryAdapter

                            recyclerView.setAdapter(callHistoryAdapter)

                            swipeToRefresh.setOnRefreshListener(DispatchingListener(this, 20))
                            // The spinner is shown before the first load; the success and error
                            // handlers both switch it off.
                            swipeToRefresh.setRefreshing(true)
                            loadCallHistory()
                            return layout1
                        }
                    }
                }
            }
        }
        val resourceName = view.getResources().getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    fun loadCallHistory() {

        val device = viewModel.deviceService.get(udid).getData(SingleDeviceData::class.java).device


        // Only WearableSubDevice carries a call history limit; any other device type makes this
        // cast throw ClassCastException.
        val maxNumberOfCallHistoryDays = (device as WearableSubDevice).maxNumberOfCallHistoryDays

        // The window runs from maxNumberOfCallHistoryDays before now up to now. With 7, the start
        // is exactly one week earlier; with 0, start and end coincide.
        val instance = Date()
        val calendar = Calendar.getInstance()
        calendar.time = instance
        calendar.add(Calendar.DATE, -maxNumberOfCallHistoryDays)

        val familyEvents = viewModel.familyEventService.fetchEventReport(
            udid, listOf(NotificationType.Call), calendar.time, instance) as Flowable<List<FamilyEvent<*>>>

        // Flattens the event lists, maps every event to its call and collects the calls into one list
        val bufferSize = Flowable.bufferSize()
        val events = familyEvents.flatMapIterable(ListExtractor, bufferSize)
        val deviceCalls = events.map(DeviceCallExtractor)
        // toList emits once, and only after the source completes. The fetch is subscribed on the
        // IO scheduler and the result arrives on the main thread, where views may be touched.
        val deviceCallList = deviceCalls.toList()
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeOn(schedulerProvider.ioScheduler())

        // The observer is itself a Disposable, which is why it is added to disposables after
        // subscribing.
        val observer = ConsumerSingleObserver(object : Consumer<List<DeviceCall>> {
            override fun accept(deviceCallList: List<DeviceCall>) {
                emptyView.setVisibility(if (deviceCallList.isEmpty()) View.VISIBLE else View.GONE)

                if (swipeToRefresh.isRefreshing) {
                    swipeToRefresh.setRefreshing(false)
                }

                callHistoryAdapter.submitList(deviceCallList)
                callHistoryAdapter.notifyDataSetChanged()
            }
        }, object : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                // Stopping the spinner on failure keeps the refresh gesture usable; ErrorMapper
                // reduces the error to a type before it goes to queryWithParams.
                swipeToRefresh.setRefreshing(false)
                queryWithParams(ErrorMapper.errorTypeOf(throwable))
            }
        })
        deviceCallList.subscribe(observer)
        disposables.add(observer)
    }

    override fun onDestroyView() {
        // Cancels a load still in flight so its callbacks cannot touch views after they are
        // destroyed.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * Exposes the companion object itself as a static field named companion for Java callers.
         */
        @JvmField
        val companion: Companion = this
    }
}
