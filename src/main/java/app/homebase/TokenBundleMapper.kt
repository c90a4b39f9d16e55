package app.homebase

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProvisionBundle
import com.dallenia.safepath.family.core.data.model.RouterTokenBundle
import com.dallenia.safepath.homebase.data.model.Version
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The last provisioning step: the router is given its serial, the back end's tokens, its udid as
 * the circle id and the network (none in a setup without an SSID); then the token bundle becomes
 * the ProvisionBundle handed to the next screen (the Home profile's id, the router's udid and its
 * local token).
 */
class TokenBundleMapper(
    private val viewModel: HomeBaseViewModel,
    private val host: String,
    private val udid: String,
    private val firmwareVersion: Version,
    private val ssid: String?,
    private val profile: Profile
) : Function<RouterTokenBundle, Single<ProvisionBundle>> {

    override fun apply(tokens: RouterTokenBundle): Single<ProvisionBundle> =
        viewModel.homeBaseService.updateWifi(host, tokens.accessToken, tokens.refreshToken, tokens.localToken,
            firmwareVersion.hardware?.serial ?: "", udid, ssid ?: "", "", "", "", "")
            .andThen(Single.just(ProvisionBundle(profile.id, udid, tokens.localToken)))
}
