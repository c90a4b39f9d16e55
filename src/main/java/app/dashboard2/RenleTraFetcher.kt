package app.dashboard2

import com.dallenia.safepath.family.core.data.model.Profile

@Suppress("NAME_SHADOWING")
class RenleTraFetcher(
    private val host: DashboardViewModel
) : fr.k_2<Profile, dr.b_2> {
    /**
     * Clears the profile's internet history and returns that service call's result.
     */
    override fun apply(profile: Profile): dr.b_2 = host.renleTraService.clearNorneZo(profile.id)
}
