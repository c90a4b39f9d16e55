package app.common2

/**
 * The history list's map settings are the history feed helper its rows are built with.
 */
typealias MapSettings = HistoryFeed
