/*
 * Shows a paged dialog of profiles whose ids come from a long array in the arguments, and on a tap
 * asks the map host to load that profile. onAttach pulls services and a Glide RequestManager from
 * the hosting BaseActivity. onCreate reads the ids and the own profile id and builds the slide
 * adapter. onCreateView filters and sorts the profiles and passes them to setMarkers. A tap does
 * something only when host is set and its map is ready.
 */
package com.dallenia.safepath.family.core.fragment.groupedmarker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import activity.main.MultiActionConsumer
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import app.callbacks.ActivityResultConsumer
import app.common2.DeviceLocationRules
import app.di.ActivityComponentImpl
import io.reactivex.rxjava3.core.SingleSource
import groupedlist.GroupedProfilesAdapter
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import c2.LogHelper
import app.map3.MapFragment2
import app.map3.ProfileAlwaysTrue
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import app.profile.devices.DispatchRunnable
import presentation.BaseActivity
import app.device.Constants
import timber.log.Timber
import java.util.Objects

class ProfileMarkerDialogFragment : GroupedMarkerDialogFragment<Profile>(), GroupedProfilesAdapter.ProfileClickListener {

    /**
     * Used only through a cast to MapFragment2 in onProfileClick.
     */
    @JvmField
    var host: Host? = null

    private lateinit var profileService: ProfileService
    private lateinit var deviceService: DeviceService
    private lateinit var deviceHelper: DeviceLocationRules
    private lateinit var requestManager: RequestManager

    private var overlapProfileIds = emptyList<Long>()
    /**
     * Set in onCreate from profileService.get(), before the adapter and the sort read it.
     */
    @JvmField var ownProfileId: Long = Constants.INVALID_ID

    /**
     * Puts other profiles first and the own profile last, since false orders before true, then
     * sorts by name. Example: own id 5 with (5, Ann), (7, Bob), (9, Al) gives Al, Bob, Ann. The
     * lambda reads ownProfileId at compare time, so the value set in onCreate applies.
     */
    private val itemMapper = compareBy<Profile> { it.id == ownProfileId }
        .then(compareBy { it.name })


    override fun onAttach(context: Context) {
        val baseActivity = activity as? BaseActivity

        // Dependencies come from the hosting activity's component
        baseActivity?.getActivityComponent()?.let { component ->
            val componentImpl = component as ActivityComponentImpl
            profileService = componentImpl.appComponent.profileServiceProvider.get()
            deviceService = componentImpl.appComponent.deviceServiceProvider.get() as DeviceService
            deviceHelper = componentImpl.appComponent.deviceLocationRulesProvider.get()
            // Glide is tied to this fragment, so its requests follow the fragment's lifecycle.
            requestManager = com.bumptech.glide.Glide.with(this)
        }

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.getLongArray("EXTRA_OVERLAP_MARKERS")?.let { longArray ->
            overlapProfileIds = longArray.toList()

            profileService.get()?.apply {
                // Falls back to Constants.INVALID_ID when the own profile has no id; with no own
                // profile the field keeps its initial INVALID_ID.
                ownProfileId = id ?: Constants.INVALID_ID
            }

            adapter = GroupedMarkersSlideAdapter {
                GroupedProfilesAdapter(
                    deviceService, deviceHelper, requestManager, ownProfileId, this
                )
            }
        } ?: run {
            // Without ids the adapter stays null and overlapProfileIds stays empty.
            Timber.e("Profile ids are not provided")
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val overlapSet = overlapProfileIds.toSet()
        // The set lookup drops ids that match no profile and counts duplicates once.
        val markers = profileService.all.filter { overlapSet.contains(it.id) }
        setMarkers(markers.sortedWith(itemMapper))

        return binding!!.root
    }

    override fun onProfileClick(profile: Profile) {
        val host = host
        if (host != null) {
            val mapFragment = host as MapFragment2
            // Taps before the map is ready are ignored.
            if (mapFragment.mapController.isMapReady) {
                val disposables = mapFragment.disposables
                val locationTracker = mapFragment.model
                val profileId: Long = profile.id
                val request = locationTracker.profileService.getProfileById(profileId)
                val mapper = ProfileAlwaysTrue.instance
                // Errors from the request become false right after the map step, so they reach
                // onSuccess rather than onError. The work runs on the IO scheduler and the result
                // comes back on the main thread.
                val source: SingleSource<Boolean> = SingleMap(request, mapper)
                    .onErrorReturnItem(false)
                    .subscribeOn(mapFragment.schedulers.ioScheduler())
                    .observeOn(mapFragment.schedulers.mainThreadScheduler())
                val onFinally = DispatchRunnable(mapFragment, 26)
                val onSuccess = ActivityResultConsumer(mapFragment, profile, 4)
                val onError = MultiActionConsumer(mapFragment, profile, 6)
                // The observer sends the value to onSuccess and any failure to onError; onFinally
                // runs after either.
                val observer = ConsumerSingleObserver<Boolean>(onSuccess, onError)
                Objects.requireNonNull(observer, "observer is null")
                try {
                    io.reactivex.rxjava3.core.Single.wrap(source).doFinally(onFinally).subscribe(observer)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw LogHelper.toNullPointerException(e, "subscribeActual failed", e)
                }
                // Adding it to the map fragment's disposables lets that fragment dispose it with
                // its other subscriptions.
                disposables.add(observer)
            }
        }
    }

    /**
     * Marker interface with no members; onProfileClick expects a MapFragment2 behind it.
     */
    interface Host

    companion object {
        @JvmField
        val TAG = ProfileMarkerDialogFragment::class.java.simpleName
    }
}
