/*
 * Sort key that lowercases the SSID in the default locale, so names order without regard to case.
 */
package app.homebase

import com.dallenia.safepath.homebase.data.model.NetworkData
import java.util.Locale

val NetworkSsidLowercaseFunction: (NetworkData) -> String = {
  it.ssid.lowercase(Locale.getDefault())
}
