package app.map

/**
 * The lines of a trip on the trip details map: the same layer as [LineAnnotationManager] (one
 * polyline per point list), which the dependency graph hands to the trip map controller.
 */
typealias TripLineAnnotations = LineAnnotationManager
