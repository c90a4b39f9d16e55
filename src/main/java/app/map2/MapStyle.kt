package app.map2

/**
 * Represents all possible map styles for any [MapController] implementation.
 */
enum class MapStyle {
  /**
   * Streets is the fallback DefaultStyleStore uses for a missing or unknown stored name.
   */
  Streets, Hybrid
}
