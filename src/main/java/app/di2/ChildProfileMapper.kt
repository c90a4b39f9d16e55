/*
 * Turns one child profile into a stream that joins the latest devices observed for that profile's
 * id with the profile itself, using DevicesWithProfileCombiner.
 */
package app.di2

import app.common.DevicesWithProfileCombiner
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ChildProfileMapper(val viewModel: WhatsNewViewModel) : Function<Profile, Observable<*>> {
    override fun apply(childProfile: Profile): Observable<*> {
        val deviceObservable = viewModel.deviceService.observeDevicesByProfile(childProfile.id).toObservable()
        // just emits only once, so combineLatest emits again on each device update, always paired
        // with this same profile.
        val profileObservable = Observable.just(childProfile)
        return Observable.combineLatest(deviceObservable, profileObservable, DevicesWithProfileCombiner)
    }
}
