package app.ui.screens

import com.dallenia.safepath.family.core.data.model.ProfileWithDevices

class ProfileListLimitMapper(private val index: Int) :
        io.reactivex.rxjava3.functions.Function<List<ProfileWithDevices>,
                io.reactivex.rxjava3.core.Single<Pair<Any?, Boolean>>> {

    /**
     * At 8 or more profiles, emits element index of hs.u_2.n1(t) paired with true; index must be
     * valid for that result. Below 8, emits the whole list with false.
     */
    override fun apply(t: List<ProfileWithDevices>): io.reactivex.rxjava3.core.Single<Pair<Any?, Boolean>> {
        return when {
            t.size >= 8 -> {
                val localTimeList = hs.u_2.n1(t)[index]

                io.reactivex.rxjava3.core.Single.just(Pair<Any?, Boolean>(localTimeList, true))
            }
            else -> io.reactivex.rxjava3.core.Single.just(Pair<Any?, Boolean>(t, false))
        }
    }
}
