/*
 * Rx subscribe hook that sets the settings fragment's loading flag as soon as a subscription
 * begins, ignoring the disposable.
 */
package app.profile.settings

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.Disposable

class FlagSetConsumer<T>(val fragment: ProfileSettingsFragment) : Consumer<Disposable> {
  override fun accept(t: Disposable) {
    fragment.isLoading = true
  }
}
