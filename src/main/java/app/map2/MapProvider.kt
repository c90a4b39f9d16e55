package app.map2

/**
 * The map provider under the name several screens import; it is the same interface as
 * [MapProvider2] (views, overlays, path encoding and static map URLs of the current provider).
 */
typealias MapProvider = MapProvider2
