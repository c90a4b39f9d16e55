package app.map

import com.dallenia.safepath.family.core.data.model.drive.TripEvent

class AnnotationConsumer<T>(
    val annotation: MapAnnotation<androidx.core.util.Pair<TripEvent, String>>,
    val invalidate: Boolean
) : io.reactivex.rxjava3.functions.Consumer<androidx.core.util.Pair<TripEvent, String>> {
    /**
     * Clears pendingModel before setting the new object. Only a TripMarker also updates its
     * info window visibility.
     */
    override fun accept(tripEventCallback: androidx.core.util.Pair<TripEvent, String>) {
        annotation.pendingModel = null
        annotation.setAnnotationObject(tripEventCallback)

        if (annotation is TripMarker) {
            annotation.marker?.updateInfoWindowVisibility(invalidate)
        }
    }
}
