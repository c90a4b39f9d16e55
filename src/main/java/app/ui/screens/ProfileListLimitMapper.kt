package app.ui.screens

import com.dallenia.safepath.family.core.data.model.ProfileWithDevices

class ProfileListLimitMapper(private val index: Int) :
        io.reactivex.rxjava3.functions.Function<List<ProfileWithDevices>,
                io.reactivex.rxjava3.core.Single<Pair<List<ProfileWithDevices>?, Boolean>>> {

    /**
     * At 8 or more profiles, emits page index of t in pages of six (the two-column layouts hold one to six cards) paired with true; index must be
     * valid for that result. Below 8, emits the whole list with false.
     */
    override fun apply(t: List<ProfileWithDevices>): io.reactivex.rxjava3.core.Single<Pair<List<ProfileWithDevices>?, Boolean>> {
        return when {
            t.size >= 8 -> {
                val localTimeList = t.chunked(6)[index]

                io.reactivex.rxjava3.core.Single.just(Pair<List<ProfileWithDevices>?, Boolean>(localTimeList, true))
            }
            else -> io.reactivex.rxjava3.core.Single.just(Pair<List<ProfileWithDevices>?, Boolean>(t, false))
        }
    }
}
