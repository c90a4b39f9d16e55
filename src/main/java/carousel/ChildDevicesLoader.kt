package carousel

import app.di2.WhatsNewViewModel
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

/**
 * Pairs each child profile with the devices stored for it, one pair per profile in the given
 * order; the what's-new carousel uses the pairs to find a child that has devices.
 */
class ChildDevicesLoader(private val viewModel: WhatsNewViewModel) :
    Function<List<Profile>, Publisher<Pair<Profile, List<Device>>>> {

    override fun apply(children: List<Profile>): Publisher<Pair<Profile, List<Device>>> =
        Flowable.fromIterable(children).map { child ->
            Pair(child, viewModel.deviceService.getDevicesByProfile(child.id) ?: emptyList())
        }
}
