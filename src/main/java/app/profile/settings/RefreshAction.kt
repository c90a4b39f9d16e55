package app.profile.settings

/**
 * The image dialog's choose-from-library row: opens the photo library through the avatar helper.
 */
class RefreshAction(val fragment: ProfileSettingsFragment) : Function0<Unit> {
  override fun invoke() {
    fragment.selectAvatarHelper.pickPhoto()
  }
}
