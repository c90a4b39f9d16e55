package accountsettings

/**
 * Only turns the loading indicator on; the emitted value is ignored.
 */
class PasswordValidationSuccessHandler<in T>(private val activity: BasePasswordValidationActivity) :
    fr.e_2<T> {
    override fun accept(t: T) {
        activity.setLoadingVisible(true, null)
    }
}
