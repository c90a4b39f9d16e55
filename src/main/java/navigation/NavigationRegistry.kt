package navigation

/** The handlers name the navigation handler interface NavigationRegistry. */
typealias NavigationRegistry = NavigationHandler
