package app.family.core.shared.main.di.component

import androidx.fragment.app.FragmentActivity
import app.di.AppComponent
import app.family.core.shared.main.dialog.IgnoreBatteryOptimizationsDialog
import javax.inject.Provider

/** What a settings screen takes from the app: the app component plus screen-bound helpers. */
interface ActivityComponent {

    class Impl(
        @JvmField val outerComponent: AppComponent,
        @JvmField val activity: FragmentActivity
    ) : ActivityComponent {

        @JvmField
        val ignoreBatteryOptimizationsDialogProvider: Provider<IgnoreBatteryOptimizationsDialog> =
            Provider { IgnoreBatteryOptimizationsDialog(activity) }
    }
}
