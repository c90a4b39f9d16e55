package activity.main

import com.dallenia.safepath.family.core.activity.main.MainViewModel
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Pairs the own profile with whether the plan allows a check-in from this phone (first), the
 * pair MainActivityConsumer2 kind 6 opens check-in or the upsell flow from.
 */
class CheckInMapper<T>(private val viewModel: MainViewModel) : Function<Profile, Single<Pair<Boolean, Profile>>> {
    override fun apply(profile: Profile): Single<Pair<Boolean, Profile>> =
        viewModel.pricePlanService.allowsCheckIn(DeviceType.SmartPhone).map { allowed -> Pair(allowed, profile) }
}
