/*
 * Holds one trip summary card. When summaryHelper is present, the constructor rewires the
 * constraints so the map and the title end at a now visible right arrow. resolveLocationName
 * produces place names on the IO scheduler for the description consumers. The animation extends
 * the base fade-in: startAnimation also stages a score circle animator, and setAnimationOffset
 * starts it once the offset reaches the item, if the score bar is visible. score and
 * setScoreVisible must be set before startAnimation, because both are read when the animator is
 * built.
 */
package dashboard

import android.animation.Animator
import android.location.Location
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.common2.TripUiUtils
import app.device.SchedulerProvider
import app.device.dpToPx
import app.history.HistoryItemCallbacks
import app.history.HistoryItemListener
import app.map2.MapProvider2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.resources4.ColorIds
import io.reactivex.rxjava3.core.Single
import app.ui.binding2.TripSummaryBinding
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.service.GeofenceService
import geocoding.Geocoder2
import java.text.NumberFormat
import java.util.Locale
import parentalcontrol.timelimit.AddressFormatter

class TripSummaryViewHolder(val binding: TripSummaryBinding,
                            margin: Int,
                            val requestManager: RequestManager,
                            val mapProvider: MapProvider2,
                            val hybridMapUrls: HashMap<String, String>,
                            val streetsMapUrls: HashMap<String, String>,
                            val geocoding: Geocoder2,
                            val geofenceService: GeofenceService,
                            val schedulerProvider: SchedulerProvider,
                            val detailHelper: HistoryItemListener?,
                            @JvmField val summaryHelper: HistoryItemCallbacks?,
                            val resourceHelper: CompositeDisposable?) : AnimatedViewHolder(binding, margin) {

    companion object {
        private const val SCORE_ANIMATOR_KEY = "SCORE_ANIMATOR_KEY"
    }

    /**
     * The value the score circle animates to, read when startAnimation builds the animator.
     */
    var score: Double = 0.0
    // The colour of the trip's line on the card's static map (the builder's addPolyline reads a colour
    // resource here): the primary colour, as the location history map draws trips.
    val iconSize = ColorIds.primary
    /**
     * 3 dp converted to pixels, computed once on first access.
     */
    val horizontalPadding by lazy { binding.root.context.dpToPx(3f) }

    init {
        if (summaryHelper != null) {
            val set = ConstraintSet()
            set.clone(binding.root)
            // These connections have no margin, so the map image sits directly below the map
            // container.
            set.connect(binding.mapContainer.id, ConstraintSet.END, binding.rightArrow.id, ConstraintSet.START)
            set.connect(binding.mapContainer.id, ConstraintSet.BOTTOM, binding.mapImageView.id, ConstraintSet.TOP)
            set.connect(binding.mapContainer.id, ConstraintSet.TOP, binding.headerView.id, ConstraintSet.BOTTOM)
            set.connect(binding.mapImageView.id, ConstraintSet.TOP, binding.mapContainer.id, ConstraintSet.BOTTOM, 0)
            set.connect(binding.tripTitle.id, ConstraintSet.END, binding.rightArrow.id, ConstraintSet.START)
            set.applyTo(binding.root)
            binding.rightArrow.visibility = View.VISIBLE
        }
    }

    // Uses the name of the geofence containing the location, otherwise the geocoded address.
    fun resolveLocationName(location: Location): Single<String> {
        // Geofences are scanned in the order getGeofences returns them, and the first match wins;
        // a matching geofence with no name yields an empty string, not an address.
        return Single.just(location)
                .map { l ->
                    val firstNearbyGeofence = geofenceService.getGeofences()
                            .stream()
                            .filter(GeofenceMatchPredicate(l)::invoke)
                            .findFirst()
                            .orElse(null)

                    if (firstNearbyGeofence != null) {
                        firstNearbyGeofence.name ?: ""
                    } else {
                        // If the geocoder or the formatter throws, map ends the Single with an
                        // error.
                        AddressFormatter.getHumanReadableStringFromAddress(geocoding.getAddress(l.latitude, l.longitude))
                    }
                }
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribeOn(schedulerProvider.ioScheduler())
    }

    fun startScoreAnimation(): Animator? {
        // Builds the animator but does not start it, and only while the score bar is visible;
        // otherwise returns null.
        var result: Animator? = null
        if (binding.scoreProgressBar.visibility == View.VISIBLE) {
            result = TripUiUtils.createCircleAnimator(binding.scoreProgressBar,
                    binding.scoreProgressTextView, score)
        }

        result?.apply {
            // These two listeners do what AddAnimatorListener and RemoveAnimatorListener do for
            // the fade-in, so the score animation also holds transient state while it runs.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    runningAnimators.add(animation)
                    if (runningAnimators.size == 1) itemView.setHasTransientState(true)
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    removeRunningAnimator(animation)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        return result
    }

    fun setScoreVisible(visible: Boolean) {
        // Hiding both views makes startScoreAnimation return null, so no score animation is
        // staged.
        binding.scoreProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
        binding.scoreProgressTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun startAnimation() {
        // super ends any running animators and stages the fade-in before the score display is
        // reset.
        super.startAnimation()
        startScoreAnimation()?.let {
            // Resets the circle and the localized text to zero, so the score counts up from empty.
            binding.scoreProgressBar.setOutsideCircleAngle(0.0f)
            binding.scoreProgressTextView.text = NumberFormat.getInstance(Locale.getDefault()).format(0L)
            animatorsByKey[SCORE_ANIMATOR_KEY] = it
        }
    }

    override fun setAnimationOffset(offset: Int) {
        super.setAnimationOffset(offset)
        if (binding.scoreProgressBar.visibility == View.VISIBLE) {
            // Removed before it starts, so it runs only once; if the bar is hidden at this point,
            // the animator stays staged until finishAnimation clears it.
            animatorsByKey.remove(SCORE_ANIMATOR_KEY)?.let { it.start() }
        }
    }
}
