package app.map

/**
 * The trip route layer's callback type: told once the route line (or the trip's event markers)
 * has been drawn. It is an [AnnotationManager.Callback2], so the annotation managers take it as is.
 */
interface RouteAnnotationManager {
    fun interface OnDrawnListener : AnnotationManager.Callback2
}
