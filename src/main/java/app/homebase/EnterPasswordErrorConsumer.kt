/*
 * Handles a failed Wi-Fi pairing on the password screen. It logs the error, hides the keyboard and
 * then shows an error prompt through activity.queryByPair, always under the same pairing-error
 * title.
 */
package app.homebase

import app.common2.hideKeyboard
import timber.log.Timber
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseEnterWiFiPasswordActivity
import com.dallenia.safepath.homebase.data.exception.MultipleHWException
import com.dallenia.safepath.homebase.data.exception.WrongHWException
import io.reactivex.rxjava3.functions.Consumer

class EnterPasswordErrorConsumer(
  private val activity: HomeBaseEnterWiFiPasswordActivity
): Consumer<Any> {

  override fun accept(t: Any) {
    Timber.e(t as Throwable)
    hideKeyboard(activity)
    // Hardware mismatch errors (wrong or multiple Home Base units) get the connection-error body.
    // Every other failure, including unknown ones, is reported with the password-error body.
    when (t) {
      is WrongHWException,
      is MultipleHWException -> activity.queryByPair(
        activity.getString(StringIds.home_base_wifi_pair_error_title),
        activity.getString(StringIds.home_base_wifi_pair_connection_error_body))
      else -> activity.queryByPair(
        activity.resources.getString(StringIds.home_base_wifi_pair_error_title),
        activity.resources.getString(StringIds.home_base_wifi_pair_password_error_body))
    }
  }
}
