/*
 * Contract for objects that can release held resources on request.
 */
package app.ui.viewmodel

interface Clearable {
    fun clearResources()
}
