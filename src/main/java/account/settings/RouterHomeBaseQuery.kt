package account.settings

import com.dallenia.safepath.family.core.data.model.RouterData

class RouterHomeBaseQuery(private val owner: AccountServices, private val routerData: RouterData) : io.reactivex.rxjava3.functions.Function<String, Any> {
    override fun apply(t: String): Any {
        // The incoming string is sent with the router's local token.
        return owner.homeBaseService.queryHomeBase(t, routerData.localToken)
    }
}
