package app.safezone.destinations

import navigation.NoArgsDestination

/**
 * The main screen with its map tab selected (MainNavigationHandler).
 */
class MapDestination : NoArgsDestination()
