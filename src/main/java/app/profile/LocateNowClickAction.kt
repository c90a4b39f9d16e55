package app.profile

import android.view.View
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

internal class LocateNowClickAction(private val container: SliderCardsViewContainer) : (View) -> Unit {
    /**
     * A null profileId throws on click. Device errors are only logged, so no screen opens.
     */
    override fun invoke(p1: View) = container.compositeDisposable.a(
            androidx.compose.ui.platform.e2_2.e(
                    container.carrierService.getProfileDevice(container.profileId!!).s(DeviceStatusMapper(container)),
                    container.schedulerProvider)
                    .B(LocateNowConsumer(container), io.reactivex.rxjava3.functions.Consumer<Throwable> { timber.log.Timber.e(it) }))
            .let { Unit }
}
