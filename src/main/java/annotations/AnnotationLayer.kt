package annotations

import app.map.AnnotationManager

/**
 * A layer of annotations on a map (history markers, safe zones, lines).
 */
interface AnnotationLayer {

    /**
     * Told once the layer has finished placing or animating its annotations; it is an
     * [AnnotationManager.Callback2], so it can be handed to the annotation managers as is.
     */
    fun interface AnimationCallback : AnnotationManager.Callback2
}
