package enums

/**
 * How a button group lays out its buttons; [id] is the value of the orientation attributes
 * (uiButtonsGroupOrientation, uiAnchoredButtonOrientation).
 */
enum class Orientation(val id: Int) {
    HORIZONTAL(0),
    VERTICAL(1)
}
