package app.history

/**
 * Marks the host that handles taps on a history card's details. The history view holders only
 * check whether one is present: with a host the details arrow is shown and the card is clickable.
 */
interface HistoryEventCallback

/** The name the dashboard view holders use for the same host. */
typealias HistoryItemCallbacks = HistoryEventCallback
