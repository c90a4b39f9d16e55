/*
 * Saves each emitted boolean as HOME_BASE_ONLINE, which BannerTypeMapper and getProfileSettings
 * later read with default true.
 */
package app.ui.screens

class HomeBaseOnlineConsumer(private val viewModel: HomeBaseViewModel) : io.reactivex.rxjava3.functions.Consumer<Boolean> {

    override fun accept(t: Boolean) {
        com.talvario.sdk.PreferenceHelpers.putBoolean(viewModel.sharedPreferences, "HOME_BASE_ONLINE", t)
    }
}
