/*
 * Classifies where an item sits among count items.
 */
package app.history

enum class ItemPosition {
    START,
    MIDDLE,
    END,
    ONLY;

    companion object {
        fun positionOf(index: Int, count: Int) = when {
            // Zero or one item gives ONLY; with 3 items, index 2 is END.
            count <= 1 -> ONLY
            index == 0 -> START
            index == count - 1 -> END
            else -> MIDDLE
        }
    }
}
