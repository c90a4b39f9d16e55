package account.settings

import com.dallenia.safepath.family.core.data.model.RouterData

class RouterHomeBaseQuery(private val owner: AccountServices, private val routerData: RouterData) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.CompletableSource> {
    override fun apply(t: String): io.reactivex.rxjava3.core.CompletableSource {
        // The incoming host gets the reboot request with the router's local token.
        return owner.homeBaseService.removeWifi(t, routerData.localToken)
    }
}
