/*
 * The companion holds a shared instance slot and SharedPreferences, and only instance is volatile.
 */
package balloon

import android.content.SharedPreferences

class BalloonPreferences {

  companion object {
    @Volatile
    var instance: BalloonPreferences? = null
    var preferences: SharedPreferences? = null
  }
}
