package app.profile.settings

/**
 * Callback that only refreshes the avatar helper.
 */
class RefreshAction(val fragment: ProfileSettingsFragment) : Function0<Unit> {
  override fun invoke() {
    fragment.selectAvatarHelper.refresh()
  }
}
