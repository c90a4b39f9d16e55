/*
 * Click listener whose behaviour is chosen by the action code given at construction, so one class
 * serves several rows. Code 0 opens phone number editing, and code 1 loads the profile for
 * ProfileLoadedConsumer. Any other code, such as 2, starts EditWeldeNorActivity for this profile
 * with the BedTime monitoring type.
 */
package app.profile.settings

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.RxHelpers
import timber.log.Timber
import app.resources4.StringIds
import com.dallenia.safepath.family.core.data.model.MonitoringType
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

class ProfileClickListener(
    private val fragment: ProfileSettingsFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.openChangePhoneNumber()
            }
            1 -> {
                with(fragment) {
                    // The load passes through RxHelpers.e with the fragment's scheduler provider.
                    // Errors are only logged, and the observer joins disposables so it is cleared
                    // along with the fragment's other subscriptions.
                    val single = RxHelpers.e(viewModel.loadProfile(profileId), schedulerProvider)
                    val profileConsumer = ProfileLoadedConsumer<Profile>(this)
                    val errorConsumer = Consumer<Throwable> { it -> Timber.e(it) }
                    val observer = ConsumerSingleObserver(profileConsumer, errorConsumer)
                    single.subscribe(observer)
                    disposables.add(observer)
                }
            }
            else -> {
                val destination = StringIds.EditWeldeNorActivity
                val bundle = Bundle()
                bundle.putLong("EXTRA_PROFILE_ID", fragment.profileId)
                bundle.putSerializable("EXTRA_MONITORING_TYPE", MonitoringType.BedTime)
                fragment.startActivityWithExtras(destination, bundle)
            }
        }
    }
}
