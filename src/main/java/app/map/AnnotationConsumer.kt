package app.map

import com.dallenia.safepath.family.core.data.model.drive.TripEvent

class AnnotationConsumer<T>(
    val annotation: MapAnnotation<y2.d_2<TripEvent, String>>,
    val invalidate: Boolean
) : fr.e_2<y2.d_2<TripEvent, String>> {
    /**
     * Clears pendingModel before setting the new object. Only a TripEventMarker also updates its
     * info window visibility.
     */
    override fun accept(tripEventCallback: y2.d_2<TripEvent, String>) {
        annotation.pendingModel = null
        annotation.setAnnotationObject(tripEventCallback)

        if (annotation is TripEventMarker) {
            annotation.marker?.updateInfoWindowVisibility(invalidate)
        }
    }
}
