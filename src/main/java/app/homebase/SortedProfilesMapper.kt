package app.homebase

import com.dallenia.safepath.family.core.data.model.ProfileDevice
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.net.host.v9_2
import app.analytics.tasks.x0_2
import app.analytics.tasks.z0_2

class SortedProfilesMapper : Function<Any, Any>, x0_2<Any> {

    override fun apply(o: Any): Any {
        // Sorts devices by name ignoring case, for example "alpha", "Beta", "gamma". The sorted
        // list is then passed to Single.just.
        return (o as List<ProfileDevice>).sortedBy(DeviceNameLowerCaseFunction.INSTANCE).let { Single.just(it) }
    }

    override fun zza(): Any {
        z0_2.c
        return v9_2.b.zza().J()
    }

    companion object {

        @JvmStatic
        val instance = SortedProfilesMapper()

        @JvmStatic
        val secondInstance = SortedProfilesMapper()
    }
}
