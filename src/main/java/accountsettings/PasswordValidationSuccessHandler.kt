/*
 * Consumer that shows the activity's loading indicator whenever it is called; the value is
 * ignored.
 */
package accountsettings

class PasswordValidationSuccessHandler<T>(private val activity: BasePasswordValidationActivity) :
    io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(t: T) {
        activity.setLoadingVisible(true, null)
    }
}
