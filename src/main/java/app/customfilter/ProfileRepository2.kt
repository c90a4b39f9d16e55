package app.customfilter

/** The custom-filter screen's name for [ProfileRepository]: the same profile lookups and services. */
typealias ProfileRepository2 = ProfileRepository
