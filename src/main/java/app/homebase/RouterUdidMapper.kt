package app.homebase

import com.dallenia.safepath.family.core.data.model.Device
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a Device to the router status Single for its udid and returns it without subscribing.
 */
class RouterUdidMapper(private val viewModel: RouterHelperViewModel) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        return viewModel.routerService.getRouterStatus((o as Device).udid)
    }
}
