package profiledetails

import dialogs.BaseDialogPresenter

/**
 * End of the profile screen's location-settings check. The screen needs nothing more from it: the
 * map and banners follow the device's location state on their own, so the end is only logged.
 */
class LocationSettingsCallback : BaseDialogPresenter.Callback2 {
    override fun onComplete() {
        timber.log.Timber.d("Location settings check complete")
    }

    companion object {
        @JvmField
        val INSTANCE = LocationSettingsCallback()
    }
}
