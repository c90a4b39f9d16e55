package app.map

import android.content.Context
import android.graphics.PointF
import androidx.compose.ui.platform.RxHelpers
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.repository.MatrixUtils
import com.dallenia.safepath.family.core.data.service.AppSettings as ClientConfigurationService
import app.device.SchedulerProvider
import app.location.LocationRepository
import app.map2.LatLngBoundsBuilder
import app.map2.MapProvider2 as MapProvider
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

/**
 * A class used for managing the placement of annotations on a map.  It creates annotations
 * based on a list of data objects, and places them on a map.  It also handles updating the
 * annotations when the set of data changes.
 *
 * @param <V> The data type
 * @param <K> The key type of the annotations
 * @param <T> The model type of the annotations
 */
abstract class AnnotationManager<V, K, T>(
    /**
     * The Android `Context`
     */
    @JvmField val context: Context,
    @JvmField val requestManager: RequestManager,
    @JvmField val schedulerProvider: SchedulerProvider,
    mapProvider: MapProvider,
    clientConfigurationService: ClientConfigurationService,
    locationManager: LocationRepository
) : CameraController(mapProvider, clientConfigurationService, locationManager) {

    fun interface Callback2 {
        /**
         * This callback will be called once the annotations have been updated.
         */
        fun onDone()

        /** The same notice under the name the Kotlin callers use. */
        fun onAnnotationsUpdated() = onDone()
    }

    /**
     * All known annotations by key.  This map is a `ConcurrentHashMap` since it is
     * updated from a background thread.
     */
    val annotationMap = ConcurrentHashMap<K, MapAnnotation<T>>()

    /**
     * The same map as [annotationMap], under the name the layers use to look up and store their
     * annotations.
     */
    @JvmField
    val annotations: ConcurrentHashMap<K, MapAnnotation<T>> = annotationMap

    /** The placed annotations as one marker set (their locations, for fitting the camera). */
    @JvmField
    val markers = Markers()

    inner class Markers {
        /** Every location of every placed annotation. */
        fun getLatLngs(): List<app.map2.LatLng> = annotationMap.values.flatMap { it.locations ?: emptyList() }
    }

    /**
     * The bounds builder containing the annotations that were last placed
     */
    @JvmField
    var bounds: LatLngBoundsBuilder = mapProvider.newLatLngBoundsBuilder()

    /**
     * This method creates the model that will be used for managing the `MapAnnotation`.
     */
    abstract fun getByObjectId(position: Int, radius: Int, objects: List<V>): T?

    /**
     * This method creates a new `MapAnnotation` based on the given model.
     *
     * @param obj         The object from which to create a `MapAnnotation`
     *
     * @return The newly created `MapAnnotation`
     */
    abstract fun createAnnotation(obj: T?): MapAnnotation<T>?

    /**
     * Gets whether or not there are annotations that have been added to the map
     *
     * @return `true` if the map contains at least one `MapAnnotation`,
     * else `false`
     */
    fun hasAnnotations(): Boolean = annotationMap.size > 0

    /**
     * Clears all map annotations, both UI elements and their corresponding
     * map objects.
     */
    fun clearAnnotations() {
        // Each annotation is removed from the map before the key map is emptied; clearing first
        // would lose the handles.
        for (mapAnnotation in annotationMap.values) {
            mapAnnotation.unbind()
        }
        annotationMap.clear()
    }

    /**
     * Removes every annotation of this layer from the map (see [clearAnnotations]).
     */
    fun clear() = clearAnnotations()

    abstract fun onBeforeRefreshAnnotations(objects: List<V>)

    fun refreshAnnotations(
        disposables: io.reactivex.rxjava3.disposables.CompositeDisposable,
        list: List<V>?,
        callback: Callback2?
    ) {
        // A null long press position leaves the radius at 0 for getByObjectId.
        updateAnnotations(disposables, list, null, callback)

    }

    /**
     * Places the annotations for [items] on the map (see [updateAnnotations]); [onNextListener]
     * hears when the pass is done.
     */
    @JvmOverloads
    fun addAnnotations(
        disposables: io.reactivex.rxjava3.disposables.CompositeDisposable,
        items: List<V>?,
        onNextListener: Callback2? = null,
        longPressPos: PointF? = null
    ) {
        updateAnnotations(disposables, items, longPressPos, onNextListener)
    }

    /**
     * Binds every placed annotation again to the model it holds, so it redraws with the current
     * map state (style, labels). Does nothing while no map is attached.
     */
    open fun refresh() {
        if (!isMapReady()) return
        for (annotation in annotationMap.values) {
            annotation.data?.let { annotation.bind(it) }
        }
    }

    /**
     * Update the map to include all annotations in the given `List` of data objects.
     * This method first adds all of the objects, then removes all existing annotations that
     * are not present in the given list of data objects.
     *
     * As a special case, if the list passed in is null, all annotations are removed from the map.
     *
     * @param objects       The `List` of objects used for updating the map
     * @param longPressPos  The position of latest long press
     */
    fun updateAnnotations(
        disposables: io.reactivex.rxjava3.disposables.CompositeDisposable,
        objects: List<V>?,
        longPressPos: PointF?,
        callback: Callback2?
    ) {
        // When map usage is not allowed, nothing happens and the callback is never called.
        if (!this.isMapReady()) return

        if (objects != null) {

            var radius = 0
            // The rounded long press distance is raised to at least 1, so any long press gives a
            // nonzero radius. Without a long press the radius stays 0.
            longPressPos?.let { radius = Math.max(MatrixUtils.roundFloat(getCenterDistance(it)), 1) }

            // Passes run one at a time: two overlapping passes each made an annotation for one item and
            // removed the other's, so its marker was gone.
            val CH = io.reactivex.rxjava3.internal.operators.single.SingleMap(
                io.reactivex.rxjava3.core.Single.just(objects),
                io.reactivex.rxjava3.functions.Function<List<V>, LatLngBoundsBuilder> { list -> synchronized(annotationMap) {
                    val listMarker =
                        mapFactory.newLatLngBoundsBuilder()
                    // Holds the annotations produced in this pass. Anything in annotationMap that
                    // is not in this list is removed below.
                    val actualMapItems: MutableList<MapAnnotation<T>> = ArrayList<MapAnnotation<T>>()
                    onBeforeRefreshAnnotations(objects)
                    val size = list.size
                    for (i in 0 until size) {
                        // getByObjectId gets the index and the whole list, not the item itself.
                        val o: T? = getByObjectId(i, radius, list)
                        val mapAnnotation =
                            createAnnotation(o)
                        // Items whose model or annotation is null are skipped, so they count as
                        // absent and their old annotation is removed below.
                        if (mapAnnotation != null && o != null) {
                            actualMapItems.add(mapAnnotation)
                            // Each kept annotation is added with its model and extends listMarker,
                            // which becomes the new bounds.
                            RxHelpers.g(io.reactivex.rxjava3.core.Completable.fromAction { mapAnnotation.bind(o); mapAnnotation.locations?.let { listMarker.include(it) } }
                                .subscribeOn(schedulerProvider.mainThreadScheduler()))
                        }
                    }

                    //Remove all annotations that do not represent visible objects
                    val annotations: MutableIterator<MapAnnotation<T>> =
                        annotationMap.values.iterator()
                    while (annotations.hasNext()) {
                        val annotation = annotations.next()
                        // The match uses equals, so createAnnotation must return the same instance
                        // it stored in annotationMap for an item to survive.
                        if (!actualMapItems.contains(annotation)) {
                            RxHelpers.g(io.reactivex.rxjava3.core.Completable.fromAction { annotation.unbind() }
                                .subscribeOn(schedulerProvider.mainThreadScheduler()))
                            // Removing through the iterator while iterating is allowed by
                            // ConcurrentHashMap.
                            annotations.remove()
                        }
                    }
                    listMarker
                } }).subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())

            val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(io.reactivex.rxjava3.functions.Consumer<LatLngBoundsBuilder> {
                // bounds changes only after a successful pass. Errors go to ErrorConsumer and
                // leave it as it was.
                bounds = it
            }, ErrorConsumer)
            Objects.requireNonNull(observer, "observer is null")
            try {
                CH.doFinally { callback?.onAnnotationsUpdated() }.subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw c2.LogHelper.toNullPointerException(e, "subscribeActual failed", e)
            }

            disposables.add(observer)
        }
        else {
            // A null list clears everything at once and calls the callback straight away.
            clearAnnotations()
            callback?.onAnnotationsUpdated()
        }
    }

    /**
     * This consumer is used to accept an error thrown by RxJava and log it.
     */
    object ErrorConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            timber.log.Timber.e(t)
        }
    }
}
