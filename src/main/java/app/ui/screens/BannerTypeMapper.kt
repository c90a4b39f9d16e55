/*
 * Chooses one banner from three flags. When the first and third are both set, it picks HomeBase if
 * its once-tag is not yet done and the second flag is clear, or else OfflineHomeBase if the saved
 * online flag is false. In every other case it falls back to WhatsNew or NoBanner.
 */
package app.ui.screens

import app.ui.screens.HomeBaseViewModel.BannerType

class BannerTypeMapper(private val viewModel: HomeBaseViewModel) :
        io.reactivex.rxjava3.functions.Function<Triple<Boolean, Boolean, Boolean>, BannerType> {

    override fun apply(state: Triple<Boolean, Boolean, Boolean>): BannerType {
        var bannerType: BannerType? = null

        if (state.first && state.third) {
            bannerType = when {
                !jonathanfinerty.once.Once.beenDone("ONCE_HOME_BASE_BANNER_SHOWN") && !state.second ->
                    BannerType.HomeBase

                // The preference defaults to true, so a value that was never written never selects
                // OfflineHomeBase.
                !viewModel.sharedPreferences.getBoolean("HOME_BASE_ONLINE", true) ->
                    BannerType.OfflineHomeBase
                else -> null
            }
        }

        return bannerType ?: if (viewModel.upgradeService.isWhatsNewBannerShown()) BannerType.WhatsNew else BannerType.NoBanner
    }
}
