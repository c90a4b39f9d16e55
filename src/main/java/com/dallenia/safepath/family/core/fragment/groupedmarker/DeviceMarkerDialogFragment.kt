/*
 * Shows a paged dialog of the devices whose udids are passed in the arguments, and reports a
 * tapped device to a DeviceSelectionListener. Callers build it through DeviceMarkerFactory or the
 * companion newInstance, which put the udids into the arguments and set the listener field.
 * onAttach pulls the services from the hosting BaseActivity's component. onCreate reads the udids
 * and builds the slide adapter. onCreateView looks the devices up and hands them, sorted by name,
 * to setMarkers in the base class.
 */
package com.dallenia.safepath.family.core.fragment.groupedmarker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.service.DeviceService
import app.common2.DeviceLocationRules
import app.common2.DeviceStateManager
import app.di.ActivityComponentImpl
import groupedlist.GroupedDevicesAdapter
import app.profile.devices.DeviceNameComparator
import presentation.BaseActivity
import timber.log.Timber

class DeviceMarkerDialogFragment : GroupedMarkerDialogFragment<Device>(), GroupedDevicesAdapter.DeviceClickListener {

    /**
     * Filled from the arguments in onCreate; it stays empty when they are missing, so onCreateView
     * then shows no devices.
     */
    private var overlapUdids = emptyList<String>()

    private var listener: DeviceSelectionListener? = null

    /**
     * Set only when the activity is a BaseActivity with a component; otherwise these stay unset
     * and the first use in onCreate or onCreateView throws.
     */
    private lateinit var deviceService: DeviceService
    private lateinit var deviceViewHelper: DeviceStateManager
    private lateinit var deviceHelper: DeviceLocationRules

    override fun onAttach(context: Context) {
        val baseActivity = activity as? BaseActivity

        // Dependencies come from the hosting activity's component
        baseActivity?.getActivityComponent()?.let { component ->
            val componentImpl = component as ActivityComponentImpl
            deviceService = componentImpl.appComponent.deviceServiceProvider.get() as DeviceService
            deviceViewHelper = componentImpl.appComponent.deviceStateManagerProvider.get()
            deviceHelper = componentImpl.appComponent.deviceLocationRulesProvider.get()
        }
        // A fragment the system recreates gets its listener back from the hosting activity.
        listener = listener ?: context as? DeviceSelectionListener

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.getStringArrayList("EXTRA_OVERLAP_MARKERS")?.let { stringList ->
            overlapUdids = stringList.toList()

            // The provider runs once per page view holder, so each page gets its own
            // GroupedDevicesAdapter with this fragment as its click listener.
            adapter = GroupedMarkersSlideAdapter {
                GroupedDevicesAdapter(
                    deviceViewHelper, this,
                    deviceHelper
                )
            }
        } ?: run {
            // Without the udid list the adapter stays null, and setMarkers then only updates the
            // dots.
            Timber.e("Device udids are not provided")
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run first: it creates binding, which setMarkers and the return below read.
        super.onCreateView(inflater, container, savedInstanceState)

        // The set lookup drops unknown udids and counts duplicates once; the result keeps the
        // service's order until it is sorted.
        val overlapSet = overlapUdids.toSet()
        val markers = deviceService.all.filter { overlapSet.contains(it.udid) }
        setMarkers(markers.sortedWith(DeviceNameComparator()))

        return binding!!.root
    }

    /**
     * Only forwards the device; nothing here closes the dialog, and without a listener the tap is
     * ignored.
     */
    override fun onDeviceClick(device: Device) {
        listener?.onDeviceSelected(device)
    }

    interface DeviceSelectionListener {
        fun onDeviceSelected(device: Device)
    }

    class DeviceMarkerFactory() {
        fun newInstance(udidList: List<String>, listener: DeviceSelectionListener?): DeviceMarkerDialogFragment {
            val args = Bundle()
            // putStringArrayList takes an ArrayList, so the list is copied into one.
            val markerData = ArrayList<String>().apply {
                udidList.toCollection(this)
            }

            args.putStringArrayList("EXTRA_OVERLAP_MARKERS", markerData)

            val fragment = DeviceMarkerDialogFragment()
            fragment.arguments = args
            // The listener lives only in a field and not in arguments. A fragment the system
            // recreates takes the hosting activity as its listener in onAttach.
            fragment.listener = listener

            return fragment
        }
    }

    companion object {
        val TAG = DeviceMarkerDialogFragment::class.java.simpleName

        val FACTORY = DeviceMarkerFactory()

        /** A dialog listing the devices [udidList] (see [DeviceMarkerFactory.newInstance]). */
        fun newInstance(udidList: List<String>, listener: DeviceSelectionListener?): DeviceMarkerDialogFragment =
            FACTORY.newInstance(udidList, listener)
    }
}
