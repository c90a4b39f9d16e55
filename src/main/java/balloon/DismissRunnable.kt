/*
 * Dismisses the given Balloon when run, for example through Handler.postDelayed.
 */
package balloon

import com.skydoves.balloon.Balloon

class DismissRunnable(val balloon: Balloon) : Runnable {

  override fun run() {
    balloon.dismiss()
  }
}
