package app.common2

/**
 * The map snapshot helper of the history list and notifications is the marker icon loader (shared marker bitmap cache).
 */
typealias CustomMapSnapshotHelper = MarkerIconLoader
