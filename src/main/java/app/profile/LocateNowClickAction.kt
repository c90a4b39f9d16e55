/*
 * Handles a Locate Now tap by fetching the profile's device, mapping its status, and passing the
 * result to LocateNowConsumer.
 */
package app.profile

import android.view.View
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

internal class LocateNowClickAction(private val container: SliderCardsViewContainer) : (View) -> Unit {
    /**
     * profileId must be non-null. Errors are only logged, and the subscription is held by the
     * container's composite disposable.
     */
    override fun invoke(p1: View) = container.compositeDisposable.add(
            androidx.compose.ui.platform.RxHelpers.e(
                    container.carrierService.getProfileDevice(container.profileId!!).map(DeviceStatusMapper(container)),
                    container.schedulerProvider)
                    .subscribe(LocateNowConsumer(container), io.reactivex.rxjava3.functions.Consumer<Throwable> { timber.log.Timber.e(it) }))
            .let { Unit }
}
