/*
 * For each refresh signal, reloads profiles from the device service into the fragment, tracked in
 * its disposables.
 */
package app.ui.screens

class ScreenRefreshConsumer(private val fragment: FamilyHubFragment) : io.reactivex.rxjava3.functions.Consumer<Unit> {

    override fun accept(t: Unit) {
        fragment.disposables.add(
            fragment.viewModel.loadProfiles(false)
            .subscribe(ProfileListSetterB(fragment), ErrorLogConsumerC))
        // subscribe returns at once, so these updates run before the reloaded profiles arrive.
        fragment.updateBanners()
        fragment.observeHomeBaseOnline()
        fragment.updateFab()
        fragment.applyFilter()
    }
}
