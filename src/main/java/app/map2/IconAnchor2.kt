package app.map2

/** Anchor of a marker icon. */
enum class IconAnchor2 {
  /**
   * Chooses which point of the icon sits on the marker position.
   */
  Center, Bottom
}
