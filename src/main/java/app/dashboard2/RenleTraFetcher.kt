/*
 * Maps a profile to the Completable that host.renleTraService.clearNorneZo returns for that
 * profile's id.
 */
package app.dashboard2

import com.dallenia.safepath.family.core.data.model.Profile

@Suppress("NAME_SHADOWING")
class RenleTraFetcher(
    private val host: DashboardViewModel
) : io.reactivex.rxjava3.functions.Function<Profile, io.reactivex.rxjava3.core.Completable> {
    override fun apply(profile: Profile): io.reactivex.rxjava3.core.Completable = host.renleTraService.clearNorneZo(profile.id)
}
