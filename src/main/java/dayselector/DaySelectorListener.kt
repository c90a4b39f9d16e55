package dayselector

/**
 * The screen side of the history day selector: told when the list of days opens and when it
 * closes (so the screen can hide the controls the list covers), and when the user asks for the
 * explanation of the screen.
 */
interface DaySelectorListener {
    fun onDaySelectorOpened()
    fun onDaySelectorClosed()
    fun onInfoRequested()
}
