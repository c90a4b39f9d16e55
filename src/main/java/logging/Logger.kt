package logging

/** The app's logger (Logger2, the facade over Timber), under the name some callers import. */
typealias Logger = Logger2
