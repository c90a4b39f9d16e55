/*
 * Lets the owner of NorneZoAdapter react when an entry row is tapped.
 */
package app.nornezo

interface NorneZoListener {
    fun onItemSelected(listItem: NorneZoAdapter.ListItem)
}
