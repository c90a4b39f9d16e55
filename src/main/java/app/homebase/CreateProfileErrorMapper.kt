package app.homebase

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProvisionBundle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * When a setup step fails, saves the profile through updateProfile and then emits the original
 * error again, so the failure still reaches subscribers. If the update fails, its error is emitted
 * instead.
 */
class CreateProfileErrorMapper(private val viewModel: HomeBaseViewModel, private val profile: Profile) : Function<Throwable, Single<ProvisionBundle>> {

    override fun apply(o: Throwable): Single<ProvisionBundle> {
        return with(viewModel) {
            profileService.updateProfile(profile).andThen(Single.error<ProvisionBundle>(o))
        }
    }

}
