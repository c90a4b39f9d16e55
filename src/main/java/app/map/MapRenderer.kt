package app.map

/**
 * Something that draws a set of items onto the map (devices, safe zones, trips).
 */
interface MapRenderer {

    /**
     * Told once a drawing pass has finished; it is an [AnnotationManager.Callback2], so it can be
     * handed straight to the annotation layers.
     */
    fun interface Callback : AnnotationManager.Callback2
}
