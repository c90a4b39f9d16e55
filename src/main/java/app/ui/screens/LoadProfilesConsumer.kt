/*
 * Turns each Unit it receives into a profile reload on the fragment it holds.
 */
package app.ui.screens

import io.reactivex.rxjava3.functions.Consumer

class LoadProfilesConsumer(private val fragment: ProfileListFragment) : Consumer<Unit> {
    override fun accept(it: Unit) {
        fragment.loadProfiles()
    }
}
