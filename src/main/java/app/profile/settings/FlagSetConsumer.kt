package app.profile.settings

import consumers.ValueConsumer
import disposables.DisposableHandle

/**
 * Marks the fragment as loading when the subscription handle arrives, meaning when the work
 * starts.
 */
class FlagSetConsumer<T>(val fragment: ProfileSettingsFragment) : ValueConsumer<DisposableHandle> {
  override fun accept(t: DisposableHandle) {
    fragment.isLoading = true
  }
}
